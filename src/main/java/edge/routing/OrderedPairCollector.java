/*
 * Adds edges to a caller-supplied selection when they join two allowed nodes whose recorded orders
 * differ by exactly one. addNode and addEdgeAfter admit nodes and give each an order, recordPair
 * buffers node-edge-node triples, and flushPairs tests the buffered triples and then clears them.
 * Both collections belong to the caller and are changed in place.
 */
package edge.routing;

import java.util.ArrayList;
import java.util.Collection;

class OrderedPairCollector
  implements EdgeCollector
{
  private final Collection allowedNodes;
  private final Collection selectedEdges;
  private final y.base.NodeMap orderModel;
  private final ArrayList firstNodes;
  private final ArrayList edges;
  private final ArrayList secondNodes;

  /**
   * The first argument receives every admitted node and is checked in flushPairs. Both collections
   * are kept by reference, so the caller sees every addition.
   */
  OrderedPairCollector(Collection allowedNodes, Collection selectedEdges)
  {
    this.allowedNodes = allowedNodes;
    this.selectedEdges = selectedEdges;
    this.orderModel = y.util.Maps.createNodeMap();
    this.firstNodes = new ArrayList();
    this.edges = new ArrayList();
    this.secondNodes = new ArrayList();
  }

  public void onStart(int outDegree) {
  }

  /**
   * Example: node A with order 0 and node B with order 1, both allowed, make the triple (A, e, B)
   * add e, while (B, e, A) does not, because only first + 1 == second counts. Edges already
   * selected are skipped.
   */
  public boolean flushPairs(int outDegree) {
    int i = 0; for (int m = this.edges.size(); i < m; i++) {
      y.base.Edge edge = (y.base.Edge)this.edges.get(i);
      if (!this.selectedEdges.contains(edge))
      {
        Object first = this.firstNodes.get(i);
        Object second = this.secondNodes.get(i);
        // select the edge when it links two consecutively ordered allowed nodes
        if ((this.allowedNodes.contains(first)) && 
          (this.allowedNodes.contains(second)) && 
          (this.orderModel.getInt(first) + 1 == this.orderModel.getInt(second))) {
          this.selectedEdges.add(edge);
        }
      }
    }
    this.firstNodes.clear();
    this.edges.clear();
    this.secondNodes.clear();
    return true;
  }

  public void recordPair(y.base.Node first, y.base.Edge edge, y.base.Node second, int indexOfEdge) {
    this.firstNodes.add(first);
    this.edges.add(edge);
    this.secondNodes.add(second);
  }

  public boolean addEdgeAfter(y.base.Node pivot, y.base.Edge pivotEdge, y.base.Node newNode, int indexOfEdge)
  {
    this.allowedNodes.add(newNode);
    // The order is the edge index passed in, so whether two nodes count as consecutive depends on
    // those indices.
    this.orderModel.setInt(newNode, indexOfEdge);
    return true;
  }

  public void addNode(y.base.Node node)
  {
    this.allowedNodes.add(node);
    this.orderModel.setInt(node, 0);
  }
}
