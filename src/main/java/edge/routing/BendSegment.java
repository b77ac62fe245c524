/*
 * Path segment that owns one node of its own and adds entries with no second value.
 */
package edge.routing;

class BendSegment extends PathSegment
{
  /**
   * Field initializers run after the superclass constructor, so chain must already be set there.
   */
  private final y.base.Node pathNode = GraphHelper.createNode(chain);

  BendSegment(RoutingGraph routingGraph, y.s.model.NodeChain chain, int sourceIndex) {
    super(routingGraph, chain, sourceIndex);
  }

  void addSegment() {
    entries.add(new SegmentEntry(this, null));
  }

  static y.base.Node getPathNode(BendSegment segment)
  {
    return segment.pathNode;
  }
}
