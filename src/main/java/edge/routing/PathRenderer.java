/*
 * Paints an edge path onto a Graphics2D in layered passes, and each visual choice sits behind an
 * overridable protected hook. paintPath picks a paint mode and works on a copy of the graphics
 * context. It may smooth the polyline, then draws a wide highlight underlay, the line, any
 * outline, arrows, labels and bends in that order, and finally disposes the copy. paintDashed is a
 * separate entry point that draws the whole path with the default stroke, either as integer
 * segments from port to port or as one shape. The arrow rendering hint decides which entry point
 * paints arrows.
 */
package edge.routing;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class PathRenderer
  implements PathPainter
{
  /**
   * Ignores the bend list and paint mode; the polyline comes back unchanged unless the path is
   * smoothed.
   */
  protected GeneralPath clipPath(EdgeView path, BendList bends, GeneralPath polyline, PaintMode type, boolean useBuffer)
  {
    if (path.isSmoothed())
      polyline = PathSmoother.smooth(polyline);
    return polyline;
  }

  protected Paint createFillPaint(EdgeView path, boolean useBuffer)
  {
    return path.getLinePaint();
  }

  protected Paint createHighlightPaint(EdgeView path, boolean useBuffer) {
    return EdgeView.getHighlightPaint();
  }

  protected Stroke createStroke(EdgeView path, boolean useBuffer) {
    return path.getLineStroke();
  }

  protected Stroke createHighlightStroke(EdgeView path, boolean useBuffer) {
    return EdgeView.getHighlightStroke();
  }

  protected Stroke createDefaultStroke(EdgeView path, boolean useBuffer) {
    return Strokes.DEFAULT;
  }

  /**
   * Draws nothing itself; it prepares gfx and reports whether an underlay should be drawn, which
   * needs both a highlight paint and useBuffer. Example: line width 3 against highlight width 2
   * gives 3 >= 2, so the stroke becomes width 7 with square caps and bevel joins. Widths 2.0
   * against 2.5 give 2.0 < 2.5, so the highlight stroke is used as is.
   */
  protected boolean paintThick(EdgeView path, Graphics2D gfx, boolean useBuffer) {
    Paint highlightPaint = createHighlightPaint(path, useBuffer);
    if ((highlightPaint != null) && (useBuffer)) {
      Stroke refStroke = createStroke(path, true);
      Stroke hiStroke = createHighlightStroke(path, useBuffer);
      // widen the line stroke unless the highlight stroke is already wider
      if (((refStroke instanceof BasicStroke)) && ((hiStroke instanceof BasicStroke)) && 
        (((BasicStroke)refStroke).getLineWidth() >= ((BasicStroke)hiStroke).getLineWidth())) {
        gfx.setStroke(new BasicStroke(((BasicStroke)refStroke).getLineWidth() + 4.0F, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
      }
      else
      {
        gfx.setStroke(hiStroke);
      }
      gfx.setPaint(highlightPaint);
      return true;
    }
    return false;
  }

  /**
   * Sets the path's own stroke and the fill paint; when there is no fill paint it returns false
   * and leaves gfx untouched.
   */
  protected boolean paintFill(EdgeView path, Graphics2D gfx, boolean useBuffer)
  {
    Paint fillPaint = createFillPaint(path, useBuffer);
    if (fillPaint != null) {
      gfx.setStroke(createStroke(path, useBuffer));
      gfx.setPaint(fillPaint);
      return true;
    }
    return false;
  }

  /**
   * Returns false, so paintOutline draws nothing unless a subclass overrides this.
   */
  protected boolean paintHighlight(EdgeView path, Graphics2D gfx, boolean useBuffer)
  {
    return false;
  }

  public void paintPath(EdgeView path, BendList bends, GeneralPath polyline, Graphics2D gfx, boolean useBuffer)
  {
    PaintMode type = PaintModes.select(path, gfx);
    // The hooks change the stroke and paint of g, so working on a copy keeps the caller's gfx as
    // it was; the finally block disposes the copy even if a hook throws.
    Graphics2D g = (Graphics2D)gfx.create();
    try {
      GeneralPath clipped = clipPath(path, bends, polyline, type, useBuffer);

      paintBase(path, bends, clipped, g, useBuffer);
      paintOutline(path, bends, clipped, g, useBuffer);

      // When no arrow hint is set, arrows are painted here; only the never value stops them.
      if (paintsArrows(g, false)) {
        paintArrows(path, g, useBuffer);
      }
      paintLabels(path, bends, clipped, g, useBuffer);
      paintBends(path, bends, clipped, g, useBuffer);
    } finally {
      g.dispose();
    }
  }

  protected void paintBase(EdgeView path, BendList bends, GeneralPath polyline, Graphics2D g, boolean useBuffer)
  {
    // The underlay is drawn first so the normal line lands on top of it; bend markers are drawn
    // only together with the filled line.
    if (paintThick(path, g, useBuffer)) {
      drawPath(path, g, polyline, true);
    }

    if (paintFill(path, g, useBuffer)) {
      drawPath(path, g, polyline, false);
      paintBendMarkers(path, bends, polyline, g);
    }
  }

  protected void paintOutline(EdgeView path, BendList bends, GeneralPath polyline, Graphics2D g, boolean useBuffer)
  {
    if (paintHighlight(path, g, useBuffer))
      drawPath(path, g, polyline, useBuffer);
  }

  /**
   * The highlight flag is ignored here; subclasses can use it to draw the underlay and the line
   * differently.
   */
  protected void drawPath(EdgeView path, Graphics2D gfx, GeneralPath polyline, boolean highlight)
  {
    gfx.draw(polyline);
  }

  protected void paintArrows(EdgeView path, Graphics2D gfx, boolean useBuffer)
  {
    path.paintArrows(gfx);
  }

  protected void paintLabels(EdgeView path, BendList bends, GeneralPath polyline, Graphics2D gfx, boolean useBuffer)
  {
    path.paintLabels(gfx);
  }

  protected void paintHighlightedBends(EdgeView path, BendList bends, GeneralPath polyline, Graphics2D gfx)
  {
    path.paintHighlightedBends(gfx);
  }

  protected void paintBends(EdgeView path, BendList bends, GeneralPath polyline, Graphics2D gfx, boolean useBuffer)
  {
    // Highlighted bends are painted only in buffer mode, and before the normal bends, so the
    // normal bends land on top.
    if (useBuffer) {
      paintHighlightedBends(path, bends, polyline, gfx);
    }
    path.paintBends(gfx);
  }

  protected void paintBendMarkers(EdgeView path, BendList bends, GeneralPath polyline, Graphics2D gfx)
  {
    path.paintBendMarkers(gfx);
  }

  /**
   * useBuffer picks the highlight paint, otherwise the fill paint; if that paint is null the
   * method returns before changing anything.
   */
  public void paintDashed(EdgeView path, BendList bends, GeneralPath polyline, Graphics2D gfx, boolean useBuffer)
  {
    // The original paint and stroke are saved here and put back before any arrows are painted.
    Paint p = gfx.getPaint(); Stroke s = gfx.getStroke();
    if (useBuffer) {
      Paint hp = createHighlightPaint(path, useBuffer);
      if (hp == null) return;
      gfx.setPaint(hp);
    } else {
      Paint fp = createFillPaint(path, useBuffer);
      if (fp == null) return;
      gfx.setPaint(fp);
    }
    gfx.setStroke(createDefaultStroke(path, useBuffer));
    // Simple mode ignores the polyline and draws integer segments from the source port through
    // each bend to the target port. Example: source port (0,0), one bend (10.7,5) and target port
    // (20,5) give lines (0,0)-(10,5) and (10,5)-(20,5), because every coordinate is truncated.
    if (PaintHints.useSimplePainting(gfx)) {
      PortAnchor sourcePort = path.getSourcePort();
      double lastX = path.getSourceNode().getPortX(sourcePort);
      double lastY = path.getSourceNode().getPortY(sourcePort);
      y.base.ListCell cell = bends.firstCell();
      while (true) {
        if (cell != null) {
          BendPoint currentLoc = (BendPoint)cell.getValue();
          double x = currentLoc.getX();
          double y = currentLoc.getY();
          gfx.drawLine((int)lastX, (int)lastY, (int)x, (int)y);
          lastX = x;
          lastY = y;
          cell = cell.next();
          continue;
        }
        PortAnchor targetPort = path.getTargetPort();
        gfx.drawLine((int)lastX, (int)lastY, (int)path.getTargetNode().getPortX(targetPort), (int)path.getTargetNode().getPortY(targetPort));
        break;
      }
    }
    else {
      // Otherwise the polyline is drawn, extended by a straight piece to the source point or the
      // target point at each end that has an arrow.
      boolean startsWithArrow = path.getSourceArrow() != ArrowType.NONE;
      boolean endsWithArrow = path.getTargetArrow() != ArrowType.NONE;
      if ((startsWithArrow) || (endsWithArrow)) {
        GeneralPath undecoratedPath = new GeneralPath(polyline.getWindingRule());
        if (startsWithArrow) {
          Point2D p2 = path.getSourcePoint();
          undecoratedPath.moveTo((float)p2.getX(), (float)p2.getY());
        }
        // append joins the polyline to the source point only when a source arrow started the path;
        // otherwise the polyline's own first move begins it.
        undecoratedPath.append(polyline, startsWithArrow);
        if (endsWithArrow) {
          Point2D p2 = path.getTargetPoint();
          undecoratedPath.lineTo((float)p2.getX(), (float)p2.getY());
        }
        gfx.draw(undecoratedPath);
      }
      else {
        gfx.draw(polyline);
      }
    }
    gfx.setStroke(s);
    gfx.setPaint(p);
    // Arrows are painted here only with the always value, so under the default hint they come only
    // from paintPath.
    if (paintsArrows(gfx, true))
      paintArrows(path, gfx, useBuffer);
  }

  /**
   * With forDrawing true the hint must be exactly the always value; with false it need only differ
   * from the never value, so a missing hint gives false and true respectively.
   */
  static boolean paintsArrows(Graphics2D gfx, boolean forDrawing)
  {
    Object hint = gfx.getRenderingHint(PaintHints.KEY_ARROW_PAINTING);
    return forDrawing ? PaintHints.VALUE_ARROWS_ALWAYS.equals(hint) : 
      !PaintHints.VALUE_ARROWS_NEVER.equals(hint);
  }
}
