/*
 * Rendering hints for edge painting: the arrow hint says whether arrows are painted always or
 * never, and the speed rendering hint asks for simple painting.
 */
package edge.routing;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

public final class PaintHints
{
  public static final Object VALUE_ARROWS_ALWAYS = "ARROWS_ALWAYS";
  public static final Object VALUE_ARROWS_NEVER = "ARROWS_NEVER";
  public static final RenderingHints.Key KEY_ARROW_PAINTING = new RenderingHints.Key(0)
  {
    public boolean isCompatibleValue(Object value)
    {
      return value == VALUE_ARROWS_ALWAYS || value == VALUE_ARROWS_NEVER;
    }
  };

  private PaintHints()
  {
  }

  static boolean useSimplePainting(Graphics2D gfx)
  {
    return RenderingHints.VALUE_RENDER_SPEED.equals(gfx.getRenderingHint(RenderingHints.KEY_RENDERING));
  }
}
