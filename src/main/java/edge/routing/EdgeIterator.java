/*
 * Feeds a BendIterator by walking nodes, either of one chain or of the whole graph, and expanding
 * them into the inherited buffer. The boolean flag sets both the walk direction and the expansion:
 * true walks forward and calls expandForward, false walks backward and calls expandBackward.
 */
package edge.routing;

import java.util.Iterator;

final class EdgeIterator extends BendIterator
{
  private final Iterator edgeIterator;
  private final boolean directed;

  EdgeIterator(RoutingGraph g, y.s.model.NodeChain e, int sourceIndex, boolean undirectedEdges)
  {
    this(g, undirectedEdges ? e.forward(e.anchorIn(g)) : e.backward(e.anchorIn(g)), sourceIndex, undirectedEdges);
  }

  EdgeIterator(RoutingGraph g, int sourceIndex, boolean undirectedEdges)
  {
    this(g, undirectedEdges ? y.util.Iterators.forward(g.nodes()) : y.util.Iterators.backward(g.nodes()), sourceIndex, undirectedEdges);
  }

  private EdgeIterator(RoutingGraph g, Iterator it, int sourceIndex, boolean undirectedEdges) {
    super(g, sourceIndex);
    this.edgeIterator = it;
    this.directed = undirectedEdges;
  }

  /**
   * Stops once the buffer is non-empty or the nodes run out, so the buffer can stay empty only
   * when no nodes remain.
   */
  void advance()
  {
  	boolean debug = PortAnchor.debug;
    // pull nodes until the buffer holds something to return
    while (this.buffer.isEmpty() && this.edgeIterator.hasNext()) {
      y.base.Node edge = (y.base.Node)this.edgeIterator.next();
      if (this.directed) {
        expandForward(edge);
        if (!debug)
          continue;
      }
      expandBackward(edge);
      if (debug)
        break;
    }
  }
}
