/*
 * Rounds the corners of a polyline: each corner becomes a quadratic curve from the middle of the
 * segment before it to the middle of the one after it, and the end points stay.
 */
package edge.routing;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

final class PathSmoother
{
  private PathSmoother()
  {
  }

  static GeneralPath smooth(GeneralPath polyline)
  {
    List points = new ArrayList();
    float[] coords = new float[6];
    for (PathIterator it = polyline.getPathIterator(null); !it.isDone(); it.next())
    {
      if (it.currentSegment(coords) != PathIterator.SEG_CLOSE)
      {
        points.add(new float[] {coords[0], coords[1]});
      }
    }
    GeneralPath smooth = new GeneralPath(polyline.getWindingRule());
    if (points.size() < 3)
    {
      smooth.append(polyline, false);
      return smooth;
    }
    float[] first = (float[])points.get(0);
    smooth.moveTo(first[0], first[1]);
    for (int i = 1; i < points.size() - 1; i++)
    {
      float[] before = (float[])points.get(i - 1);
      float[] corner = (float[])points.get(i);
      float[] after = (float[])points.get(i + 1);
      smooth.lineTo((before[0] + corner[0]) / 2, (before[1] + corner[1]) / 2);
      smooth.quadTo(corner[0], corner[1], (corner[0] + after[0]) / 2, (corner[1] + after[1]) / 2);
    }
    float[] last = (float[])points.get(points.size() - 1);
    smooth.lineTo(last[0], last[1]);
    return smooth;
  }
}
