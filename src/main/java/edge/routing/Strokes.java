/*
 * Shared strokes.
 */
package edge.routing;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * The one-unit BasicStroke that each new EdgeView starts with as its line stroke.
 */
final class Strokes
{
  static final Stroke DEFAULT = new BasicStroke(1.0F);

  private Strokes()
  {
  }
}
