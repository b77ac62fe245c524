/*
 * A node of a Graph: knows its graph, its index there and its outgoing and incoming edges.
 */
package y.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Node
{
  private final Graph graph;
  private final int index;
  final List outEdges = new ArrayList();
  final List inEdges = new ArrayList();

  Node(Graph graph, int index)
  {
    this.graph = graph;
    this.index = index;
  }

  public int getIndex()
  {
    return index;
  }

  public Graph getGraph()
  {
    return graph;
  }

  /**
   * The outgoing edges in creation order, read-only.
   */
  public List outEdges()
  {
    return Collections.unmodifiableList(outEdges);
  }

  /**
   * The incoming edges in creation order, read-only.
   */
  public List inEdges()
  {
    return Collections.unmodifiableList(inEdges);
  }
}
