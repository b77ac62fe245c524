/*
 * A directed graph: nodes get the indices 0, 1, 2 ... in creation order, and each edge is listed
 * as an outgoing edge of its source and an incoming edge of its target.
 */
package y.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Graph
{
  private final List nodes = new ArrayList();

  public Node createNode()
  {
    Node node = new Node(this, nodes.size());
    nodes.add(node);
    return node;
  }

  public Edge createEdge(Node source, Node target)
  {
    Edge edge = new Edge(source, target);
    source.outEdges.add(edge);
    target.inEdges.add(edge);
    return edge;
  }

  /**
   * The nodes in creation order, read-only.
   */
  public List nodes()
  {
    return Collections.unmodifiableList(nodes);
  }

  public int getNodeCount()
  {
    return nodes.size();
  }

  public NodeCursor nodeCursor()
  {
    return new NodeCursor(nodes);
  }
}
