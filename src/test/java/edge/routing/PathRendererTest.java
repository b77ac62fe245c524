/*
 * Painting edge paths into an image and reading its pixels.
 */
package edge.routing;

import static org.junit.Assert.*;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Paints edge paths with PathRenderer into a white 100 by 100 RGB image and checks single pixels
 * by colour. Each test uses an edge between two 20 by 20 nodes. It hands the renderer the edge,
 * its bend list, a GeneralPath and the image's graphics, then reads pixels back through rgb. The
 * boolean argument turns on an underlay in the highlight colour. The tests expect the caller's
 * paint and stroke to be back in place afterwards.
 */
public class PathRendererTest
{
  private static final int WHITE = 0xffffff;
  private static final int BLACK = 0x000000;
  /**
   * The underlay colour as a 24-bit RGB value without alpha, comparable with what rgb returns.
   */
  private static final int HIGHLIGHT = 0xff7f7f;

  private final BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
  private final Graphics2D g = image.createGraphics();
  /** From the centre (20, 50) of its source node to the centre (80, 50) of its target node. */
  private final EdgeView edge = new EdgeView(new RealizerNode(10, 40, 20, 20), new RealizerNode(70, 40, 20, 20));
  private final PathRenderer renderer = new PathRenderer();

  /**
   * A new image of this type starts black. Filling it white first means any pixel still white had
   * nothing painted on it.
   */
  public PathRendererTest()
  {
    g.setPaint(Color.WHITE);
    g.fillRect(0, 0, 100, 100);
  }

  private int rgb(int x, int y)
  {
    // getRGB sets the alpha byte to 0xff even for this opaque image, so it is masked off before
    // comparing with the constants.
    return image.getRGB(x, y) & 0xffffff;
  }

  private static GeneralPath polyline(float[] xy)
  {
    GeneralPath path = new GeneralPath();
    path.moveTo(xy[0], xy[1]);
    for (int i = 2; i < xy.length; i += 2)
    {
      path.lineTo(xy[i], xy[i + 1]);
    }
    return path;
  }

  private GeneralPath straight()
  {
    // Runs along y = 50 between the two node centres, with a vertex at (50, 50).
    return polyline(new float[] {20, 50, 50, 50, 80, 50});
  }

  @Test
  public void paintsPathInLayers()
  {
    edge.getBends().add(new BendPoint(50, 50));
    edge.setTargetArrow(ArrowType.STANDARD);
    edge.setLabelText("label");
    // The 9-wide stroke and blue paint set on the graphics do not decide what is drawn. The checks
    // below find a thin black line and require both settings to be restored.
    Stroke stroke = new BasicStroke(9);
    g.setPaint(Color.BLUE);
    g.setStroke(stroke);
    renderer.paintPath(edge, edge.getBends(), straight(), g, true);

    // At x = 25 the line is black on row 50 and the underlay shows on row 51, but row 53 stays
    // white. The underlay is therefore wider than the line but stays within three rows of it.
    assertEquals(BLACK, rgb(25, 50));
    assertEquals(HIGHLIGHT, rgb(25, 51));
    assertEquals(WHITE, rgb(25, 53));
    // Around the bend at (50, 50), black reaches row 52 and the highlight reaches row 53, wider
    // than along the plain line.
    assertEquals(HIGHLIGHT, rgb(50, 53));
    assertEquals(BLACK, rgb(50, 52));
    // Black two rows off the line near the target is the arrow head; it turns white when the arrow
    // hint says never.
    assertEquals(BLACK, rgb(73, 52));
    // The label must put at least one black pixel in the band x 30 to 69, y 30 to 45, above the
    // line.
    boolean label = false;
    for (int x = 30; x < 70; x++)
    {
      for (int y = 30; y < 46; y++)
      {
        label |= rgb(x, y) == BLACK;
      }
    }
    assertTrue(label);
    assertEquals(Color.BLUE, g.getPaint());
    assertSame(stroke, g.getStroke());

    // without the buffer: no underlay and no highlighted bends
    g.setPaint(Color.WHITE);
    g.fillRect(0, 0, 100, 100);
    renderer.paintPath(edge, edge.getBends(), straight(), g, false);
    assertEquals(WHITE, rgb(25, 51));
    assertEquals(WHITE, rgb(50, 53));
    // The bend itself is still painted black two rows below the line.
    assertEquals(BLACK, rgb(50, 52));
  }

  @Test
  public void widensLineForUnderlayOnlyWhenNotNarrowerThanHighlight()
  {
    // With a 2.5-wide line the underlay does not reach row 52, but with a 3-wide line it does. The
    // second paint goes over the first without clearing, which is harmless because row 52 was
    // still white.
    edge.setLineStroke(new BasicStroke(2.5F));
    renderer.paintPath(edge, edge.getBends(), straight(), g, true);
    assertEquals(WHITE, rgb(25, 52));
    edge.setLineStroke(new BasicStroke(3));
    renderer.paintPath(edge, edge.getBends(), straight(), g, true);
    assertEquals(HIGHLIGHT, rgb(25, 52));
  }

  @Test
  public void paintsArrowsByHint()
  {
    edge.setTargetArrow(ArrowType.STANDARD);
    // With the NEVER hint, paintPath leaves out the arrow head it drew in paintsPathInLayers.
    g.setRenderingHint(PaintHints.KEY_ARROW_PAINTING, PaintHints.VALUE_ARROWS_NEVER);
    renderer.paintPath(edge, edge.getBends(), straight(), g, false);
    assertEquals(WHITE, rgb(73, 52));
    // Replacing all hints with an empty map drops the NEVER value. The next check therefore shows
    // that paintDashed draws no arrow without a hint, and the ALWAYS hint then makes it draw one.
    g.setRenderingHints(new java.util.HashMap());
    renderer.paintDashed(edge, edge.getBends(), straight(), g, false);
    assertEquals(WHITE, rgb(73, 52));
    g.setRenderingHint(PaintHints.KEY_ARROW_PAINTING, PaintHints.VALUE_ARROWS_ALWAYS);
    renderer.paintDashed(edge, edge.getBends(), straight(), g, false);
    assertEquals(BLACK, rgb(73, 52));
  }

  @Test
  public void roundsCornersOfSmoothedEdge()
  {
    // Two straight segments meeting in a sharp apex at (50, 20).
    GeneralPath corner = polyline(new float[] {20, 80, 50, 20, 80, 80});
    renderer.paintPath(edge, edge.getBends(), corner, g, false);
    assertEquals(BLACK, rgb(50, 20));
    g.setPaint(Color.WHITE);
    g.fillRect(0, 0, 100, 100);
    edge.setSmoothed(true);
    renderer.paintPath(edge, edge.getBends(), corner, g, false);
    // Once smoothed, the curve cuts the corner: the apex stays white and the line passes through
    // (50, 35), 15 pixels below it.
    assertEquals(WHITE, rgb(50, 20));
    assertEquals(BLACK, rgb(50, 35));
  }

  @Test
  public void paintsDashedPath()
  {
    Stroke stroke = new BasicStroke(9);
    g.setPaint(Color.BLUE);
    g.setStroke(stroke);
    edge.setSourceArrow(ArrowType.STANDARD);
    edge.setTargetArrow(ArrowType.STANDARD);
    GeneralPath inner = polyline(new float[] {30, 50, 70, 50});
    renderer.paintDashed(edge, edge.getBends(), inner, g, false);
    // With both arrows set, black reaches x = 22 and x = 78, beyond the path's own ends at 30 and
    // 70. Yet (73, 52), black for paintPath's arrow, stays white here.
    assertEquals(BLACK, rgb(22, 50));
    assertEquals(BLACK, rgb(78, 50));
    assertEquals(WHITE, rgb(73, 52));
    assertEquals(Color.BLUE, g.getPaint());
    assertSame(stroke, g.getStroke());

    edge.setSourceArrow(ArrowType.NONE);
    edge.setTargetArrow(ArrowType.NONE);
    renderer.paintDashed(edge, edge.getBends(), polyline(new float[] {30, 60, 70, 60}), g, true);
    // The underlay covers the path at x = 40 but does not extend left of its start at x = 30.
    assertEquals(HIGHLIGHT, rgb(40, 60));
    assertEquals(WHITE, rgb(25, 60));

    // under the speed hint: integer segments from port to port through the bends
    g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
    edge.getBends().add(new BendPoint(50.7, 20));
    renderer.paintDashed(edge, edge.getBends(), polyline(new float[] {30, 70, 70, 70}), g, false);
    // Both points lie on the lines from the node centres (20, 50) and (80, 50) to the bend near
    // (50, 20): at x = 35 and at x = 65, y is 35. The given path at y = 70 is not drawn, so (40,
    // 70) stays white.
    assertEquals(BLACK, rgb(35, 35));
    assertEquals(BLACK, rgb(65, 35));
    assertEquals(WHITE, rgb(40, 70));

    // With no line paint, paintDashed must leave every pixel as it was, compared against a copy
    // taken just before.
    edge.setLinePaint(null);
    BufferedImage before = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    // getData returns a copy of the raster, so later painting on image cannot change before.
    before.setData(image.getData());
    renderer.paintDashed(edge, edge.getBends(), straight(), g, false);
    for (int x = 0; x < 100; x++)
    {
      for (int y = 0; y < 100; y++)
      {
        assertEquals(before.getRGB(x, y), image.getRGB(x, y));
      }
    }
  }
}
