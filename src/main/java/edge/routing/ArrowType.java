/*
 * How an edge end is decorated: NONE, or STANDARD, a filled triangle. An arrow paints itself at
 * a tip, pointing away from a given point.
 */
package edge.routing;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public final class ArrowType
{
  public static final ArrowType NONE = new ArrowType(0);
  public static final ArrowType STANDARD = new ArrowType(12);

  private final double length;

  private ArrowType(double length)
  {
    this.length = length;
  }

  void paint(Graphics2D gfx, Point2D tip, Point2D from)
  {
    double dx = tip.getX() - from.getX();
    double dy = tip.getY() - from.getY();
    double distance = Math.sqrt(dx * dx + dy * dy);
    if (length == 0 || distance == 0)
    {
      return;
    }
    // unit vector along the arrow, and the base of the triangle behind the tip
    dx /= distance;
    dy /= distance;
    double baseX = tip.getX() - dx * length;
    double baseY = tip.getY() - dy * length;
    double half = length / 2;
    GeneralPath triangle = new GeneralPath();
    triangle.moveTo((float)tip.getX(), (float)tip.getY());
    triangle.lineTo((float)(baseX - dy * half), (float)(baseY + dx * half));
    triangle.lineTo((float)(baseX + dy * half), (float)(baseY - dx * half));
    triangle.closePath();
    gfx.fill(triangle);
  }
}
