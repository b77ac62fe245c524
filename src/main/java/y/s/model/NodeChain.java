/*
 * The nodes one routed edge runs through, in order, together with the graph its new nodes are
 * made in. The chain may hold nodes of several graphs; anchorIn finds where it enters one.
 */
package y.s.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import y.base.Graph;
import y.base.Node;
import y.util.Iterators;

public class NodeChain
{
  private final Graph graph;
  private final List nodes = new ArrayList();

  public NodeChain(Graph graph)
  {
    this.graph = graph;
  }

  public Graph getGraph()
  {
    return graph;
  }

  public void add(Node node)
  {
    nodes.add(node);
  }

  /**
   * The first node of the chain that lies in g, or null.
   */
  public Node anchorIn(Graph g)
  {
    for (Iterator it = nodes.iterator(); it.hasNext();)
    {
      Node node = (Node)it.next();
      if (node.getGraph() == g)
      {
        return node;
      }
    }
    return null;
  }

  /**
   * The chain from the given node to its end; empty for null.
   */
  public Iterator forward(Node from)
  {
    return tail(from).iterator();
  }

  /**
   * The same nodes as forward, from the chain's end back to the given node.
   */
  public Iterator backward(Node from)
  {
    return Iterators.backward(tail(from));
  }

  private List tail(Node from)
  {
    int start = nodes.indexOf(from);
    return start < 0 ? Collections.EMPTY_LIST : nodes.subList(start, nodes.size());
  }
}
