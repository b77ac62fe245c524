/*
 * Routing contexts and their binding to hosts, node configurations and how they are applied,
 * and provider bundles.
 */
package edge.routing;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Exercises the registries reached through RoutingHost and RealizerNode, and the
 * NodeRealizerBundle. Anonymous subclasses append names to events, so tests can check which
 * callbacks ran and in what order. Routing contexts are service maps keyed by interface class.
 * Registering one requires a PathCalculator and a BendHandler, and binding a host calls the
 * BindingListener and then refreshes the view. Configurations are applied to nodes by running the
 * RealizerUpdater, then configChanged, then refresh. Each test registers under its own name, since
 * the registries come from static getters and may keep entries between tests.
 */
public class RegistryTest
{
  /**
   * Holds callback names in call order. JUnit builds a new instance for each test, so every test
   * starts with this list empty.
   */
  private final List events = new ArrayList();

  /**
   * A view that only records refresh calls; its graph, frame and component are null.
   */
  private RoutingView view()
  {
    return new RoutingView()
    {
      public RoutingGraph getGraph() { return null; }
      public void refresh() { events.add("refresh"); }
      public void setBounds(double x, double y, double width, double height) { }
      public Frame getFrame() { return null; }
      public Component getComponent() { return null; }
    };
  }

  /**
   * A 10 by 10 node whose configChanged and refresh hooks append their names to events.
   */
  private RealizerNode node()
  {
    return new RealizerNode(0, 0, 10, 10)
    {
      protected void configChanged() { events.add("configChanged"); }
      protected void refresh() { events.add("refresh"); }
    };
  }

  /**
   * A new map from the configuration registry holding a RealizerUpdater that logs update, the
   * first event expected whenever a configuration is applied.
   */
  private Map updating()
  {
    Map map = RealizerNode.getRegistry().newMap();
    map.put(RealizerUpdater.class, new RealizerUpdater()
    {
      public void update(RealizerNode node) { events.add("update"); }
    });
    return map;
  }

  /**
   * Returns the exception that register throws for these services, and fails the test if none is
   * thrown.
   */
  private static IllegalArgumentException refusal(Map services)
  {
    try
    {
      RoutingHost.getRegistry().register("refused", services);
    }
    catch (IllegalArgumentException e)
    {
      return e;
    }
    throw new AssertionError("not refused");
  }

  @Test
  public void registersAndLooksUpRoutingContexts()
  {
    RoutingRegistry registry = RoutingHost.getRegistry();
    PathRenderer painter = new PathRenderer();
    BindingListener listener = new BindingListener() { public void onRoutingContextBound(RoutingHost host) { } };
    // The default services already hold a BendHandler and a PathCalculator, as the lookups below
    // show; the painter and listener are added on top of them.
    Map services = registry.createDefaultServices();
    services.put(PathPainter.class, painter);
    services.put(BindingListener.class, listener);
    registry.register("lookup", services);

    assertSame(painter, registry.lookup("lookup", PathPainter.class));
    assertSame(listener, registry.lookup("lookup", BindingListener.class));
    assertTrue(registry.lookup("lookup", BendHandler.class) instanceof DefaultBendHandler);
    assertTrue(registry.lookup("lookup", PathCalculator.class) instanceof DefaultPathCalculator);
    // A type missing from the map, including Object, gives null rather than an exception, and so
    // does an unknown context name.
    assertNull(registry.lookup("lookup", RouteSolver.class));
    assertNull(registry.lookup("lookup", Object.class));
    assertNull(registry.lookup("unknown", PathPainter.class));
    assertTrue(registry.getContextNames().contains("lookup"));
    registry.unregister("lookup");
    assertFalse(registry.getContextNames().contains("lookup"));
    assertNull(registry.lookup("lookup", PathPainter.class));
  }

  @Test
  public void refusesContextsWithoutCalculatorOrBendHandler()
  {
    Map noCalculator = RoutingHost.getRegistry().createDefaultServices();
    noCalculator.remove(PathCalculator.class);
    assertEquals("Need PathCalculator instance!", refusal(noCalculator).getMessage());
    // An empty map is refused with the calculator message, so that check runs before the bend
    // handler check.
    assertEquals("Need PathCalculator instance!", refusal(new HashMap()).getMessage());
    Map noBendHandler = RoutingHost.getRegistry().createDefaultServices();
    noBendHandler.remove(BendHandler.class);
    assertEquals("Need BendHandler instance!", refusal(noBendHandler).getMessage());
    // A refused registration leaves no context under that name.
    assertFalse(RoutingHost.getRegistry().getContextNames().contains("refused"));
  }

  @Test
  public void bindsContextToHostOnce()
  {
    RoutingRegistry registry = RoutingHost.getRegistry();
    final RoutingHost host = new RoutingHost(view());
    Map services = registry.createDefaultServices();
    services.put(BindingListener.class, new BindingListener()
    {
      public void onRoutingContextBound(RoutingHost bound)
      {
        events.add(bound == host ? "bound" : "other host");
      }
    });
    registry.register("bind", services);
    registry.bindView(host, "bind");
    // Binding the same context again adds nothing: events must hold exactly one bound, from the
    // listener, followed by the view's single refresh.
    registry.bindView(host, "bind");
    assertEquals(Arrays.asList(new String[] {"bound", "refresh"}), events);
    try
    {
      registry.bindView(host, "unknown");
      fail();
    }
    catch (IllegalArgumentException expected)
    {
    }
  }

  @Test
  public void registersConfigurationsOfEveryType()
  {
    Class[] types = {LabelConfig.class, EdgeConfig.class, PortConfig.class, BendConfig.class,
        ArrowConfig.class, DecoratorConfig.class, FillConfig.class, BorderConfig.class,
        ShapeConfig.class, TextConfig.class, ImageConfig.class, NodeStyle.class, GroupConfig.class,
        RealizerUpdater.class, LabelModelConfig.class, PortModelConfig.class, ExtraConfig.class};
    // A dynamic proxy implements all seventeen configuration interfaces, with every method
    // returning null. This lets one object stand under each type key.
    Object all = Proxy.newProxyInstance(getClass().getClassLoader(), types, new InvocationHandler()
    {
      public Object invoke(Object proxy, Method method, Object[] args) { return null; }
    });
    RealizerConfigRegistry registry = RealizerNode.getRegistry();
    Map map = registry.newMap();
    for (int i = 0; i < types.length; i++)
    {
      map.put(types[i], all);
    }
    registry.registerConfig("all", map);
    for (int i = 0; i < types.length; i++)
    {
      // The type name serves as the failure message, pointing at the type whose lookup went wrong.
      assertSame(types[i].getName(), all, registry.getByType("all", types[i]));
    }
    assertNull(registry.getByType("all", Object.class));
    assertNull(registry.getByType("unknown", LabelConfig.class));
    assertTrue(registry.getConfigNames().contains("all"));
    registry.removeConfig("all");
    assertFalse(registry.getConfigNames().contains("all"));
  }

  @Test
  public void appliesConfigurationToNodeOnce()
  {
    RealizerConfigRegistry registry = RealizerNode.getRegistry();
    registry.registerConfig("apply", updating());
    RealizerNode node = node();
    registry.setNodeConfig(node, "apply");
    // Applying the same name a second time adds no events, so the list holds each of the three
    // events once.
    registry.setNodeConfig(node, "apply");
    assertEquals(Arrays.asList(new String[] {"update", "configChanged", "refresh"}), events);
    assertEquals("apply", node.config.name);
    try
    {
      registry.setNodeConfig(node, "unknown");
      fail();
    }
    catch (IllegalArgumentException expected)
    {
    }

    events.clear();
    // initNodeConfig applies the given map directly and gives the node that name, without
    // registering the map under it.
    RealizerConfigRegistry.initNodeConfig(node, "unregistered", updating());
    assertEquals(Arrays.asList(new String[] {"update", "configChanged", "refresh"}), events);
    assertEquals("unregistered", node.config.name);
    assertFalse(registry.getConfigNames().contains("unregistered"));
  }

  @Test
  public void taskAppliesConfigurationByName()
  {
    RealizerNode.getRegistry().registerConfig("task", updating());
    RealizerNode node = node();
    RealizerOwner owner = new RealizerOwner(node);
    // The task is built from the name task, and execute returns true. The owner's current value
    // and the node's config then both carry that name, and the usual three events ran.
    assertTrue(new ConfigApplyTask(owner, new y.B.Element("task")).execute());
    assertEquals("task", owner.current.getValue());
    assertEquals("task", node.config.name);
    assertEquals(Arrays.asList(new String[] {"update", "configChanged", "refresh"}), events);
  }

  /**
   * When both maps hold a text or id provider, the bundle takes it from the properties map. The
   * registry, geometry and layout providers come from the providers map.
   */
  @Test
  public void bundleTakesProvidersFromBothMapsPropertiesFirst()
  {
    TextProvider propertyText = new TextProvider() { };
    IdProvider propertyId = new IdProvider() { };
    Map properties = new HashMap();
    properties.put(TextProvider.class, propertyText);
    properties.put(IdProvider.class, propertyId);
    Map providers = new HashMap();
    ProviderRegistry registry = new ProviderRegistry() { };
    GeometryProvider geometry = new GeometryProvider() { };
    LayoutProvider layout = new LayoutProvider() { };
    providers.put(TextProvider.class, new TextProvider() { });
    providers.put(IdProvider.class, new IdProvider() { });
    providers.put(ProviderRegistry.class, registry);
    providers.put(GeometryProvider.class, geometry);
    providers.put(LayoutProvider.class, layout);

    NodeRealizerBundle bundle = new NodeRealizerBundle(properties, providers, "factory");
    assertSame(propertyText, bundle.textProvider);
    assertSame(propertyId, bundle.idProvider);
    // The ProviderRegistry ends up in the field named handlerFactory.
    assertSame(registry, bundle.handlerFactory);
    assertSame(geometry, bundle.geometryProvider);
    assertSame(layout, bundle.layoutProvider);
  }
}
