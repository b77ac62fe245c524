/*
 * An edge between two RealizerNodes as it is painted: its ports, arrows, bends, label, line paint
 * and stroke, and the highlight paint and stroke shared by all edges. It paints its own arrows,
 * label and bends; PathRenderer calls those steps.
 */
package edge.routing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Point2D;

/**
 * Each end point is computed on request from its node's box and port, so it follows the node. The
 * arrow, label and bend steps each paint on a copy of the given graphics and dispose of it,
 * leaving the caller's paint and settings unchanged. Both ports are final objects with offset (0,
 * 0), so each end point is its node's box centre. Line paint, stroke, arrows and smoothing are
 * plain settable fields with no checks.
 */
public class EdgeView
{
  /**
   * Red at alpha 128 of 255, so highlighted bends show half transparent over the line.
   */
  private static final Paint HIGHLIGHT_PAINT = new Color(255, 0, 0, 128);
  private static final Stroke HIGHLIGHT_STROKE = new BasicStroke(3.0F);

  private final RealizerNode source;
  private final RealizerNode target;
  private final PortAnchor sourcePort = new PortAnchor(0, 0);
  private final PortAnchor targetPort = new PortAnchor(0, 0);
  /**
   * Returned as is by getBends, so bends added through it are the ones painted here.
   */
  private final BendList bends = new BendList();
  private ArrowType sourceArrow = ArrowType.NONE;
  private ArrowType targetArrow = ArrowType.NONE;
  private Paint linePaint = Color.BLACK;
  private Stroke lineStroke = Strokes.DEFAULT;
  private boolean smoothed;
  private String label;

  public EdgeView(RealizerNode source, RealizerNode target)
  {
    this.source = source;
    this.target = target;
  }

  public RealizerNode getSourceNode()
  {
    return source;
  }

  public RealizerNode getTargetNode()
  {
    return target;
  }

  public PortAnchor getSourcePort()
  {
    return sourcePort;
  }

  public PortAnchor getTargetPort()
  {
    return targetPort;
  }

  public Point2D getSourcePoint()
  {
    // A new point on each call; a node at (20, 80) sized 40 by 30 gives (40, 95).
    return new Point2D.Double(source.getPortX(sourcePort), source.getPortY(sourcePort));
  }

  public Point2D getTargetPoint()
  {
    return new Point2D.Double(target.getPortX(targetPort), target.getPortY(targetPort));
  }

  public ArrowType getSourceArrow()
  {
    return sourceArrow;
  }

  public void setSourceArrow(ArrowType arrow)
  {
    this.sourceArrow = arrow;
  }

  public ArrowType getTargetArrow()
  {
    return targetArrow;
  }

  public void setTargetArrow(ArrowType arrow)
  {
    this.targetArrow = arrow;
  }

  public Paint getLinePaint()
  {
    return linePaint;
  }

  public void setLinePaint(Paint paint)
  {
    this.linePaint = paint;
  }

  public Stroke getLineStroke()
  {
    return lineStroke;
  }

  public void setLineStroke(Stroke stroke)
  {
    this.lineStroke = stroke;
  }

  public boolean isSmoothed()
  {
    return smoothed;
  }

  public void setSmoothed(boolean smoothed)
  {
    this.smoothed = smoothed;
  }

  public void setLabelText(String label)
  {
    this.label = label;
  }

  public static Paint getHighlightPaint()
  {
    return HIGHLIGHT_PAINT;
  }

  public static Stroke getHighlightStroke()
  {
    return HIGHLIGHT_STROKE;
  }

  public BendList getBends()
  {
    return bends;
  }

  /**
   * Each end's arrow points into its end point, from the nearest bend or else the other end.
   */
  void paintArrows(Graphics2D gfx)
  {
    // Working on a copy keeps the line paint set here from reaching the caller.
    Graphics2D g = (Graphics2D)gfx.create();
    g.setPaint(linePaint);
    Point2D start = getSourcePoint();
    Point2D end = getTargetPoint();
    // With no bends, each arrow is aimed along the straight line from the other end.
    Point2D afterStart = end;
    Point2D beforeEnd = start;
    // One pass leaves beforeEnd at the last bend and sets afterStart only at the first, so a
    // single bend at (140, 40) serves as both.
    for (y.base.ListCell c = bends.firstCell(); c != null; c = c.next())
    {
      BendPoint bend = (BendPoint)c.getValue();
      beforeEnd = new Point2D.Double(bend.getX(), bend.getY());
      if (c == bends.firstCell())
      {
        afterStart = beforeEnd;
      }
    }
    // NONE has length 0, so its paint call returns without drawing.
    sourceArrow.paint(g, start, afterStart);
    targetArrow.paint(g, end, beforeEnd);
    g.dispose();
  }

  /**
   * Draws the label text, if any, centred just above the middle of the end points.
   */
  void paintLabels(Graphics2D gfx)
  {
    if (label != null)
    {
      Graphics2D g = (Graphics2D)gfx.create();
      g.setPaint(linePaint);
      Point2D start = getSourcePoint();
      Point2D end = getTargetPoint();
      int width = g.getFontMetrics().stringWidth(label);
      // x is the midpoint less half the text width; ends at (40, 95) and (240, 95) with a width of
      // 24 give x 128 and baseline y 91.
      g.drawString(label, (float)((start.getX() + end.getX() - width) / 2), (float)((start.getY() + end.getY()) / 2 - 4));
      g.dispose();
    }
  }

  void paintBends(Graphics2D gfx)
  {
    fillBends(gfx, linePaint, 2);
  }

  void paintHighlightedBends(Graphics2D gfx)
  {
    fillBends(gfx, HIGHLIGHT_PAINT, 4);
  }

  /**
   * Marks each bend on the line in the paint the graphics holds.
   */
  void paintBendMarkers(Graphics2D gfx)
  {
    fillBends(gfx, gfx.getPaint(), 1);
  }

  private void fillBends(Graphics2D gfx, Paint paint, int half)
  {
    Graphics2D g = (Graphics2D)gfx.create();
    g.setPaint(paint);
    for (y.base.ListCell c = bends.firstCell(); c != null; c = c.next())
    {
      BendPoint bend = (BendPoint)c.getValue();
      // A square of side 2 * half + 1 around the truncated bend coordinates; half 2 at (140, 40)
      // fills 138 to 142 on x and 38 to 42 on y.
      g.fillRect((int)bend.getX() - half, (int)bend.getY() - half, 2 * half + 1, 2 * half + 1);
    }
    g.dispose();
  }
}
