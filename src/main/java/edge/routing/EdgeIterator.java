/*
 * Feeds a BendIterator by walking nodes, either of one chain or of the whole graph, and expanding
 * them into the inherited buffer. The boolean flag sets both the walk direction and the expansion:
 * true walks forward and calls expandForward, false walks backward and calls expandBackward.
 */
package edge.routing;

import java.util.Iterator;

final class EdgeIterator extends BendIterator
{
  private final Iterator nodeIterator;
  private final boolean forward;

  EdgeIterator(RoutingGraph g, y.s.model.NodeChain chain, int sourceIndex, boolean forward)
  {
    this(g, forward ? chain.forward(chain.anchorIn(g)) : chain.backward(chain.anchorIn(g)), sourceIndex, forward);
  }

  EdgeIterator(RoutingGraph g, int sourceIndex, boolean forward)
  {
    this(g, forward ? y.util.Iterators.forward(g.nodes()) : y.util.Iterators.backward(g.nodes()), sourceIndex, forward);
  }

  private EdgeIterator(RoutingGraph g, Iterator it, int sourceIndex, boolean forward) {
    super(g, sourceIndex);
    this.nodeIterator = it;
    this.forward = forward;
  }

  /**
   * Stops once the buffer is non-empty or the nodes run out, so the buffer can stay empty only
   * when no nodes remain.
   */
  void advance()
  {
    // pull nodes until the buffer holds something to return
    while (this.buffer.isEmpty() && this.nodeIterator.hasNext()) {
      y.base.Node node = (y.base.Node)this.nodeIterator.next();
      if (this.forward) {
        expandForward(node);
        continue;
      }
      expandBackward(node);
    }
  }
}
