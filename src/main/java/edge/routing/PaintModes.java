/*
 * Picks the PaintMode for an edge on a graphics context.
 */
package edge.routing;

import java.awt.Graphics2D;

final class PaintModes
{
  private PaintModes()
  {
  }

  static PaintMode select(EdgeView path, Graphics2D gfx)
  {
    return PaintHints.useSimplePainting(gfx) ? PaintMode.SIMPLE : PaintMode.FULL;
  }
}
