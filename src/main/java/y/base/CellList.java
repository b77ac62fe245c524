/*
 * A singly linked list of ListCells whose values can be changed in place.
 */
package y.base;

public class CellList
{
  private ListCell first;
  private ListCell last;
  private int size;

  public void add(Object value)
  {
    ListCell cell = new ListCell(value);
    if (last == null)
    {
      first = cell;
    }
    else
    {
      last.next = cell;
    }
    last = cell;
    size++;
  }

  /**
   * The first cell, or null for an empty list.
   */
  public ListCell getFirstCell()
  {
    return first;
  }

  public int size()
  {
    return size;
  }
}
