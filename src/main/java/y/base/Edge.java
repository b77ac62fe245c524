/*
 * A directed edge from a source node to a target node.
 */
package y.base;

public class Edge
{
  private final Node source;
  private final Node target;

  Edge(Node source, Node target)
  {
    this.source = source;
    this.target = target;
  }

  public Node source()
  {
    return source;
  }

  public Node target()
  {
    return target;
  }
}
