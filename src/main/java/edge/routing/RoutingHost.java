/*
 * A host that a routing context is bound to, and that refreshes its RoutingView when that
 * happens. Also caches the Class of each routing service type, loaded on first use, and holds
 * the one shared RoutingRegistry.
 */
package edge.routing;

public class RoutingHost
{
  public static Class layoutSettingsClass;
  public static Class edgeRouterClass;
  public static Class pathPainterClass;
  public static Class pathFilterClass;
  public static Class pathOptionsClass;
  public static Class pathCalculatorClass;
  public static Class bendPolicyClass;
  public static Class labelPlacerClass;
  public static Class routeSinkClass;
  public static Class portResolverClass;
  public static Class bendHandlerClass;
  public static Class nodeMapperClass;
  public static Class graphSourceClass;
  public static Class bindingListenerClass;
  public static Class connectorStyleClass;
  public static Class routeSolverClass;

  private static final RoutingRegistry REGISTRY = new RoutingRegistry(new AccessTag());

  private final RoutingView view;
  private RoutingContext binding;

  public RoutingHost(RoutingView view)
  {
    this.view = view;
  }

  /**
   * A class that cannot be found is an error, never a null.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static RoutingContext getBinding(RoutingHost host)
  {
    return host.binding;
  }

  static void setBinding(RoutingHost host, RoutingContext context)
  {
    host.binding = context;
  }

  void updateView()
  {
    view.refresh();
  }

  public static RoutingRegistry getRegistry()
  {
    return REGISTRY;
  }
}
