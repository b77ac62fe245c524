/*
 * A node's box, with the RealizerConfig in force on it. Applying a configuration runs its updater,
 * then configChanged and refresh, which subclasses override to react. Also holds the one shared
 * RealizerConfigRegistry.
 */
package edge.routing;

public class RealizerNode
{
  private static final RealizerConfigRegistry REGISTRY = new RealizerConfigRegistry(new AccessTag());

  private final double x;
  private final double y;
  private final double width;
  private final double height;
  RealizerConfig config;

  public RealizerNode(double x, double y, double width, double height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  double getPortX(PortAnchor port)
  {
    return x + width / 2 + port.dx;
  }

  double getPortY(PortAnchor port)
  {
    return y + height / 2 + port.dy;
  }

  protected void configChanged()
  {
  }

  protected void refresh()
  {
  }

  public static RealizerConfigRegistry getRegistry()
  {
    return REGISTRY;
  }
}
