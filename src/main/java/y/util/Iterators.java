/*
 * Iterators over a list, first to last or last to first.
 */
package y.util;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Gives iterators over a list in either direction; the backward one drives a list iterator that
 * starts just past the last element and steps toward the front.
 */
public final class Iterators
{
  private Iterators()
  {
  }

  public static Iterator forward(List list)
  {
    return list.iterator();
  }

  public static Iterator backward(List list)
  {
    final ListIterator it = list.listIterator(list.size());
    return new Iterator()
    {
      public boolean hasNext()
      {
        return it.hasPrevious();
      }

      public Object next()
      {
        // Once the front has been passed, previous throws NoSuchElementException, just as forward
        // iteration does at the end.
        return it.previous();
      }
    };
  }
}
