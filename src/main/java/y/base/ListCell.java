/*
 * One cell of a CellList: holds a value and links to the next cell.
 */
package y.base;

public class ListCell
{
  private Object value;
  ListCell next;

  ListCell(Object value)
  {
    this.value = value;
  }

  public Object getValue()
  {
    return value;
  }

  public void setValue(Object value)
  {
    this.value = value;
  }

  /**
   * The following cell, or null for the last one.
   */
  public ListCell next()
  {
    return next;
  }
}
