/*
 * A bend of an edge path.
 */
package edge.routing;

public class BendPoint
{
  private final double x;
  private final double y;

  public BendPoint(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }
}
