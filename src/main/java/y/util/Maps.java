/*
 * Factory for node maps.
 */
package y.util;

import y.base.NodeMap;

public final class Maps
{
  private Maps()
  {
  }

  public static NodeMap createNodeMap()
  {
    return new NodeMap();
  }
}
