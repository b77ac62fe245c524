/*
 * Graph helpers for routing.
 */
package edge.routing;

final class GraphHelper
{
  private GraphHelper()
  {
  }

  /**
   * A new node in the chain's graph, appended to the chain.
   */
  static y.base.Node createNode(y.s.model.NodeChain chain)
  {
    y.base.Node node = chain.getGraph().createNode();
    chain.add(node);
    return node;
  }
}
