/*
 * Keeps a table of named routing contexts, each a bundle of service objects keyed by their
 * interface class, and attaches one of them to a RoutingHost on request. register builds a
 * RoutingContext from a map of class-to-instance entries, insists on a path calculator and a bend
 * handler, and stores it under its name. lookup later returns the member that matches a given
 * class, and bindView installs a context on a view, notifies its listener and refreshes the view.
 * Every class key comes from a RoutingHost static that is loaded on first use and then cached, so
 * all methods share those Class objects. A separate DEFAULT context, built in the constructor,
 * lives outside the named table.
 */
package edge.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The no-argument constructor is private, so code outside this class can only get an instance
 * through the AccessTag constructor.
 */
public final class RoutingRegistry {
  /**
   * This context is never put into contexts, so getContextNames never lists it, and lookup or
   * bindView with "DEFAULT" finds a context only if one was registered under that name.
   */
  private final RoutingContext defaultContext = new RoutingContext("DEFAULT");
  /**
   * Read-only view of the keys of contexts, made once in the constructor, so it follows every
   * later register and unregister while callers cannot change it.
   */
  Set contextNames;
  /**
   * Maps each context name to its RoutingContext; names are unique, so registering a name again
   * replaces the earlier context.
   */
  Map contexts;

  /**
   * Sets only a bend handler and a path calculator on the default context, the two members that
   * register also demands; every other member keeps its initial value.
   */
  private RoutingRegistry() {
    this.defaultContext.bendHandler = new DefaultBendHandler();
    this.defaultContext.pathCalculator = new DefaultPathCalculator();

    this.contexts = new HashMap();
    // Must come after contexts is created, because the view is tied to that one map; if contexts
    // were later reassigned, this set would no longer follow the table.
    this.contextNames = Collections.unmodifiableSet(this.contexts.keySet());
  }

  /**
   * Returns a new, mutable map holding just the two entries register requires, under their class
   * keys, so it can be passed to register as is or extended first.
   */
  public Map createDefaultServices()
  {
    Map servicesMap = new HashMap();
    // service classes are resolved lazily and cached on RoutingHost
    servicesMap.put(RoutingHost.bendHandlerClass == null ? (RoutingHost.bendHandlerClass = RoutingHost.loadClass("edge.routing.BendHandler")) : RoutingHost.bendHandlerClass, new DefaultBendHandler());
    servicesMap.put(RoutingHost.pathCalculatorClass == null ? (RoutingHost.pathCalculatorClass = RoutingHost.loadClass("edge.routing.PathCalculator")) : RoutingHost.pathCalculatorClass, new DefaultPathCalculator());

    return servicesMap;
  }

	 /**
	  * Entries missing from the map leave the matching member null. Keys must be the Class objects
	  * cached on RoutingHost, because Map.get looks them up by equality. A value of the wrong type
	  * for its key fails its cast before anything is stored. The context is stored only after both
	  * checks pass, so a failing call leaves the table unchanged. Example: the map from
	  * createDefaultServices gives a context with just the bend handler and path calculator set.
	  */
	 public void register(String name, Map partialImplementation)
	   {
	     RoutingContext ctx = new RoutingContext(name);
	     ctx.layoutSettings = ((LayoutSettings)partialImplementation.get(RoutingHost.layoutSettingsClass == null ? (RoutingHost.layoutSettingsClass = RoutingHost.loadClass("edge.routing.LayoutSettings")) : RoutingHost.layoutSettingsClass));

	     ctx.edgeRouter = ((EdgeRouter)partialImplementation.get(RoutingHost.edgeRouterClass == null ? (RoutingHost.edgeRouterClass = RoutingHost.loadClass("edge.routing.EdgeRouter")) : RoutingHost.edgeRouterClass));

	     ctx.pathPainter = ((PathPainter)partialImplementation.get(RoutingHost.pathPainterClass == null ? (RoutingHost.pathPainterClass = RoutingHost.loadClass("edge.routing.PathPainter")) : RoutingHost.pathPainterClass));
	     ctx.pathFilter = ((PathFilter)partialImplementation.get(RoutingHost.pathFilterClass == null ? (RoutingHost.pathFilterClass = RoutingHost.loadClass("edge.routing.PathFilter")) : RoutingHost.pathFilterClass));
	     ctx.pathOptions = ((PathOptions)partialImplementation.get(RoutingHost.pathOptionsClass == null ? (RoutingHost.pathOptionsClass = RoutingHost.loadClass("edge.routing.PathOptions")) : RoutingHost.pathOptionsClass));
	     ctx.pathCalculator = ((PathCalculator)partialImplementation.get(RoutingHost.pathCalculatorClass == null ? (RoutingHost.pathCalculatorClass = RoutingHost.loadClass("edge.routing.PathCalculator")) : RoutingHost.pathCalculatorClass));
	     ctx.bendPolicy = ((BendPolicy)partialImplementation.get(RoutingHost.bendPolicyClass == null ? (RoutingHost.bendPolicyClass = RoutingHost.loadClass("edge.routing.BendPolicy")) : RoutingHost.bendPolicyClass));
	     ctx.labelPlacer = ((LabelPlacer)partialImplementation.get(RoutingHost.labelPlacerClass == null ? (RoutingHost.labelPlacerClass = RoutingHost.loadClass("edge.routing.LabelPlacer")) : RoutingHost.labelPlacerClass));
	     ctx.routeSink = ((RouteSink)partialImplementation.get(RoutingHost.routeSinkClass == null ? (RoutingHost.routeSinkClass = RoutingHost.loadClass("edge.routing.RouteSink")) : RoutingHost.routeSinkClass));

	     ctx.portResolver = ((PortResolver)partialImplementation.get(RoutingHost.portResolverClass == null ? (RoutingHost.portResolverClass = RoutingHost.loadClass("edge.routing.PortResolver")) : RoutingHost.portResolverClass));

	     ctx.bendHandler = ((BendHandler)partialImplementation.get(RoutingHost.bendHandlerClass == null ? (RoutingHost.bendHandlerClass = RoutingHost.loadClass("edge.routing.BendHandler")) : RoutingHost.bendHandlerClass));
	     ctx.nodeMapper = ((NodeMapper)partialImplementation.get(RoutingHost.nodeMapperClass == null ? (RoutingHost.nodeMapperClass = RoutingHost.loadClass("edge.routing.NodeMapper")) : RoutingHost.nodeMapperClass));
	     ctx.graphSource = ((GraphSource)partialImplementation.get(RoutingHost.graphSourceClass == null ? (RoutingHost.graphSourceClass = RoutingHost.loadClass("edge.routing.GraphSource")) : RoutingHost.graphSourceClass));
	     // bindView notifies the listener after binding.
	     ctx.listener = ((BindingListener)partialImplementation.get(RoutingHost.bindingListenerClass == null ? (RoutingHost.bindingListenerClass = RoutingHost.loadClass("edge.routing.BindingListener")) : RoutingHost.bindingListenerClass));
	     ctx.connectorStyle = ((ConnectorStyle)partialImplementation.get(RoutingHost.connectorStyleClass == null ? (RoutingHost.connectorStyleClass = RoutingHost.loadClass("edge.routing.ConnectorStyle")) : RoutingHost.connectorStyleClass));

	     ctx.routeSolver = ((RouteSolver)partialImplementation.get(RoutingHost.routeSolverClass == null ? (RoutingHost.routeSolverClass = RoutingHost.loadClass("edge.routing.RouteSolver")) : RoutingHost.routeSolverClass));
	     // This check runs before the bend handler check, so a map lacking both reports the
	     // missing path calculator.
	     if (ctx.pathCalculator == null)
	     {
	       throw new IllegalArgumentException("Need PathCalculator instance!");
	     }
	     if (ctx.bendHandler == null)
	     {
	       throw new IllegalArgumentException("Need BendHandler instance!");
	     }
	     // Replaces any context already stored under this name; views bound to the old context are
	     // not rebound here.
	     this.contexts.put(name, ctx);
	   }

  /**
   * Package-private access to the context built in the constructor, the only way to reach it,
   * since contexts never holds it.
   */
  RoutingContext getDefaultContext()
  {
    return this.defaultContext;
  }

  /**
   * Throws IllegalArgumentException when no context is registered under the name. Binding a view
   * to the context it already has returns early, so the listener fires and the view updates only
   * on a real change. The listener is read back through getBinding after setBinding, so it is
   * taken from the binding RoutingHost actually stored.
   */
  public void bindView(RoutingHost newView, String contextName)
  {
    RoutingContext ctx = (RoutingContext)this.contexts.get(contextName);

    if (ctx != null)
    {
      if (RoutingHost.getBinding(newView) == ctx)
      {
        return;
      }
      RoutingHost.setBinding(newView, ctx);
      if (RoutingHost.getBinding(newView).listener != null)
      {
        RoutingHost.getBinding(newView).listener.onRoutingContextBound(newView);
      }
      newView.updateView();
      return;
    }
    // unknown context names are rejected
    throw new IllegalArgumentException();
  }

  /**
   * Returns null both for an unknown context name and for a class that matches none of the sixteen
   * keys. Classes are compared with ==, so a subclass or any other type than the exact cached key
   * gets null, even if the stored object implements it. Each comparison may load and cache its key
   * class on first use. Example: lookup(name, RoutingHost.bendHandlerClass) returns the handler
   * given to register, while lookup(name, Object.class) returns null.
   */
  public Object lookup(String contextName, Class interfaze) {
    RoutingContext ctx = (RoutingContext)this.contexts.get(contextName);
    if (ctx == null)
    {
      return null;
    }
    if (interfaze == (RoutingHost.layoutSettingsClass == null ? (RoutingHost.layoutSettingsClass = RoutingHost.loadClass("edge.routing.LayoutSettings")) : RoutingHost.layoutSettingsClass)) return ctx.layoutSettings;
    if (interfaze == (RoutingHost.edgeRouterClass == null ? (RoutingHost.edgeRouterClass = RoutingHost.loadClass("edge.routing.EdgeRouter")) : RoutingHost.edgeRouterClass)) return ctx.edgeRouter;
    if (interfaze == (RoutingHost.pathPainterClass == null ? (RoutingHost.pathPainterClass = RoutingHost.loadClass("edge.routing.PathPainter")) : RoutingHost.pathPainterClass)) return ctx.pathPainter;
    if (interfaze == (RoutingHost.pathFilterClass == null ? (RoutingHost.pathFilterClass = RoutingHost.loadClass("edge.routing.PathFilter")) : RoutingHost.pathFilterClass)) return ctx.pathFilter;
    if (interfaze == (RoutingHost.pathOptionsClass == null ? (RoutingHost.pathOptionsClass = RoutingHost.loadClass("edge.routing.PathOptions")) : RoutingHost.pathOptionsClass)) return ctx.pathOptions;
    if (interfaze == (RoutingHost.pathCalculatorClass == null ? (RoutingHost.pathCalculatorClass = RoutingHost.loadClass("edge.routing.PathCalculator")) : RoutingHost.pathCalculatorClass)) return ctx.pathCalculator;
    if (interfaze == (RoutingHost.bendPolicyClass == null ? (RoutingHost.bendPolicyClass = RoutingHost.loadClass("edge.routing.BendPolicy")) : RoutingHost.bendPolicyClass)) return ctx.bendPolicy;
    if (interfaze == (RoutingHost.labelPlacerClass == null ? (RoutingHost.labelPlacerClass = RoutingHost.loadClass("edge.routing.LabelPlacer")) : RoutingHost.labelPlacerClass)) return ctx.labelPlacer;
    if (interfaze == (RoutingHost.routeSinkClass == null ? (RoutingHost.routeSinkClass = RoutingHost.loadClass("edge.routing.RouteSink")) : RoutingHost.routeSinkClass)) return ctx.routeSink;
    if (interfaze == (RoutingHost.portResolverClass == null ? (RoutingHost.portResolverClass = RoutingHost.loadClass("edge.routing.PortResolver")) : RoutingHost.portResolverClass)) return ctx.portResolver;
    if (interfaze == (RoutingHost.bendHandlerClass == null ? (RoutingHost.bendHandlerClass = RoutingHost.loadClass("edge.routing.BendHandler")) : RoutingHost.bendHandlerClass)) return ctx.bendHandler;
    if (interfaze == (RoutingHost.nodeMapperClass == null ? (RoutingHost.nodeMapperClass = RoutingHost.loadClass("edge.routing.NodeMapper")) : RoutingHost.nodeMapperClass)) return ctx.nodeMapper;
    if (interfaze == (RoutingHost.graphSourceClass == null ? (RoutingHost.graphSourceClass = RoutingHost.loadClass("edge.routing.GraphSource")) : RoutingHost.graphSourceClass)) return ctx.graphSource;
    if (interfaze == (RoutingHost.bindingListenerClass == null ? (RoutingHost.bindingListenerClass = RoutingHost.loadClass("edge.routing.BindingListener")) : RoutingHost.bindingListenerClass)) return ctx.listener;
    if (interfaze == (RoutingHost.connectorStyleClass == null ? (RoutingHost.connectorStyleClass = RoutingHost.loadClass("edge.routing.ConnectorStyle")) : RoutingHost.connectorStyleClass)) return ctx.connectorStyle;
    if (interfaze == (RoutingHost.routeSolverClass == null ? (RoutingHost.routeSolverClass = RoutingHost.loadClass("edge.routing.RouteSolver")) : RoutingHost.routeSolverClass)) return ctx.routeSolver;
    return null;
  }

  /**
   * Removing an unknown name does nothing; the name leaves getContextNames at once, but views
   * already bound keep their context.
   */
  public void unregister(String contextName) {
    this.contexts.remove(contextName);
  }

  /**
   * Returns the same read-only view on every call, so a set held by a caller reflects later
   * register and unregister calls.
   */
  public Set getContextNames() {
    return this.contextNames;
  }

  /**
   * The tag is used only to choose this constructor; all setup happens in the private one.
   */
  RoutingRegistry(AccessTag tag) {
    this();
  }
}
