/*
 * A segment of a routed path along a NodeChain, holding a list of entries. chain is set here,
 * before a subclass's field initializers run.
 */
package edge.routing;

import java.util.ArrayList;
import java.util.List;

class PathSegment
{
  final y.s.model.NodeChain chain;
  final List entries = new ArrayList();

  PathSegment(RoutingGraph graph, y.s.model.NodeChain chain, int sourceIndex)
  {
    this.chain = chain;
  }
}
