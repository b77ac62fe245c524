/*
 * Walks a list of nodes from first to last: current() is valid while hasCurrent() is true.
 */
package y.base;

import java.util.List;

public class NodeCursor
{
  private final List nodes;
  private int position = 0;

  NodeCursor(List nodes)
  {
    this.nodes = nodes;
  }

  public boolean hasCurrent()
  {
    return position < nodes.size();
  }

  public void advance()
  {
    position++;
  }

  public Node current()
  {
    return (Node)nodes.get(position);
  }
}
