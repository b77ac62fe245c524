/*
 * Compares nodes by the OrderedNodes at their positions, as LayerOrdering holds them; a node
 * whose position is -1 has none and comes first.
 */
package layout.hierarchic.sequence;

import java.util.Comparator;

import y.base.Node;

class IndexComparator implements Comparator
{
  private final LayerOrdering ordering;
  private final int[] index;

  IndexComparator(LayerOrdering ordering, int[] index)
  {
    this.ordering = ordering;
    this.index = index;
  }

  public int compare(Object a, Object b)
  {
    OrderedNode first = ordering.getNodeAt(index[((Node)a).getIndex()]);
    OrderedNode second = ordering.getNodeAt(index[((Node)b).getIndex()]);
    if (first == null || second == null)
    {
      return (first == null ? 0 : 1) - (second == null ? 0 : 1);
    }
    return first.compareTo(second);
  }
}
