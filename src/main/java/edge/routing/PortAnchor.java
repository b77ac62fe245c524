/*
 * Where an edge meets its node: an offset from the node's centre.
 */
package edge.routing;

public class PortAnchor
{
  final double dx;
  final double dy;

  public PortAnchor(double dx, double dy)
  {
    this.dx = dx;
    this.dy = dy;
  }
}
