/*
 * What the sequencing passes know of a node: its type and the OrderedNode it carries, if any.
 */
package layout.hierarchic.sequence;

class NodeInfo
{
  private final int type;
  private final OrderedNode orderedNode;

  NodeInfo(int type, OrderedNode orderedNode)
  {
    this.type = type;
    this.orderedNode = orderedNode;
  }

  int getType()
  {
    return type;
  }

  /**
   * Null for a node with no order.
   */
  OrderedNode getOrderedNode()
  {
    return orderedNode;
  }
}
