/*
 * Collects edges while a walk admits nodes and records node-edge-node pairs.
 */
package edge.routing;

interface EdgeCollector
{
  void onStart(int outDegree);

  boolean flushPairs(int outDegree);

  void recordPair(y.base.Node first, y.base.Edge edge, y.base.Node second, int indexOfEdge);

  boolean addEdgeAfter(y.base.Node pivot, y.base.Edge pivotEdge, y.base.Node newNode, int indexOfEdge);

  void addNode(y.base.Node node);
}
