/*
 * Iterates over the edges that a subclass buffers while it walks nodes. advance fills the buffer;
 * expandForward and expandBackward buffer a node's outgoing or incoming edges, leaving out each
 * edge whose other end is the walk's source node (sourceIndex -1 leaves none out).
 */
package edge.routing;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

abstract class BendIterator implements Iterator
{
  /**
   * Read first in, first out.
   */
  final LinkedList buffer = new LinkedList();
  private final int sourceIndex;

  BendIterator(RoutingGraph graph, int sourceIndex)
  {
    this.sourceIndex = sourceIndex;
  }

  abstract void advance();

  public boolean hasNext()
  {
    if (buffer.isEmpty())
    {
      advance();
    }
    return !buffer.isEmpty();
  }

  public Object next()
  {
    if (!hasNext())
    {
      throw new NoSuchElementException();
    }
    return buffer.removeFirst();
  }

  void expandForward(y.base.Node node)
  {
    for (Iterator it = node.outEdges().iterator(); it.hasNext();)
    {
      y.base.Edge edge = (y.base.Edge)it.next();
      if (edge.target().getIndex() != sourceIndex)
      {
        buffer.add(edge);
      }
    }
  }

  void expandBackward(y.base.Node node)
  {
    for (Iterator it = node.inEdges().iterator(); it.hasNext();)
    {
      y.base.Edge edge = (y.base.Edge)it.next();
      if (edge.source().getIndex() != sourceIndex)
      {
        buffer.add(edge);
      }
    }
  }
}
