/*
 * How fully an edge is painted: FULL, or SIMPLE when speed is asked for.
 */
package edge.routing;

public final class PaintMode
{
  public static final PaintMode FULL = new PaintMode();
  public static final PaintMode SIMPLE = new PaintMode();

  private PaintMode()
  {
  }
}
