/*
 * Stable sorting of arrays and lists; a null comparator means natural order.
 */
package y.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Sorter
{
  private Sorter()
  {
  }

  /**
   * Sorts a[from] up to, not including, a[to].
   */
  public static void sort(Object[] a, int from, int to, Comparator c)
  {
    Arrays.sort(a, from, to, c);
  }

  public static void sort(List l, Comparator c)
  {
    Collections.sort(l, c);
  }
}
