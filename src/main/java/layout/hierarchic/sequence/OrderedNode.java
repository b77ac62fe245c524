/*
 * A rank that orders a node within its layer, and the position assignPositions gives it.
 */
package layout.hierarchic.sequence;

class OrderedNode implements Comparable
{
  private final int rank;
  private int position;

  OrderedNode(int rank)
  {
    this.rank = rank;
  }

  public int compareTo(Object o)
  {
    int other = ((OrderedNode)o).rank;
    return rank < other ? -1 : (rank == other ? 0 : 1);
  }

  int getPosition()
  {
    return position;
  }

  void setPosition(int position)
  {
    this.position = position;
  }
}
