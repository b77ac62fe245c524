/*
 * Keeps named node rendering configurations in a name-keyed map and applies them to nodes. A
 * caller fills a Class-keyed map from newMap, and registerConfig turns it into a RealizerConfig
 * through buildConfig. setNodeConfig or initNodeConfig then attaches a configuration to a
 * RealizerNode and runs realizeNode. getByType reads single entries back by their Class key. The
 * configs map is the shared state, and configNames always follows its puts and removes.
 */
package edge.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A registry of named {@link edge.routing.RealizerConfig} objects.
 * Each named configuration is built from a {@link java.util.Map} that associates
 * the {@link java.lang.Class} objects of the configuration types with the
 * configuration objects to use for them.
 *
 * @see edge.routing.RealizerConfig
 */

public final class RealizerConfigRegistry
{
  /**
   * Default configuration, named "DEFAULT".
   */
  private final RealizerConfig defaultConfig;


  /**
   * Maps from configuration name to {@link RealizerConfig} object.
   */
  Map configs;

  /**
   * Unmodifiable view of all registered configuration names.
   */
  Set configNames;

  private RealizerConfigRegistry()
  {
    // The default configuration is never put into configs, so getConfig("DEFAULT") throws unless a
    // configuration of that name is registered separately.
    defaultConfig = new RealizerConfig("DEFAULT");
    configs = new HashMap();
    // A view over the live key set, built once: names added by registerConfig and dropped by
    // removeConfig show up in it without rebuilding, while callers cannot change it through this
    // view.
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * The tag is used only to choose this constructor; all setup happens in the private one.
   */
  RealizerConfigRegistry(AccessTag tag)
  {
    this();
  }

  /**
   * Factory method to create an empty Map that associates configuration types
   * with configuration objects.
   * @see #registerConfig(String,Map)
   * @see #getByType(String, Class)
   */
  public Map newMap()
  {
    // Each call gives a new map the caller owns; the registry never keeps it, because buildConfig
    // only copies its values out.
    return new HashMap();
  }

  /**
   * Registers a new configuration under the given name.
   * The provided Map associates configuration types such as {@link LabelConfig},
   * {@link EdgeConfig}, etc. with the objects to use for them.
   * Types that are left out of the Map stay {@code null} in the configuration.
   *
   * @see #newMap()
   */
  public void registerConfig( String configName, Map cfg )
  {
    // The map is read only here, so later changes to cfg do not reach the registered
    // configuration; a value whose type does not match its Class key fails with
    // ClassCastException. Registering a name that already exists replaces the earlier object.
    final RealizerConfig realizerConfig = buildConfig(configName, cfg);

    //register the configuration in the map
    configs.put( configName, realizerConfig );
  }

  /**
   * Returns the object of the given configuration type from the named configuration.
   *
   * @return the configuration object of the given type or {@code null}
   *         if there is no such configuration or type.
   */
  public Object getByType( String configName, Class type )
  {
    final RealizerConfig realizerConfig = (RealizerConfig)configs.get(configName);
    if(realizerConfig == null)
    {
      return null;
    }

    // Keys are compared by identity, so only the exact Class objects listed here match; a subclass
    // or an unlisted type falls through to the final null, the same result as an unknown name.
    if(type == LabelConfig.class)
    {
      return realizerConfig.labelConfig;
    }
    if(type == EdgeConfig.class)
    {
      return realizerConfig.edgeConfig;
    }
    if(type == PortConfig.class)
    {
      return realizerConfig.portConfig;
    }
    if(type == BendConfig.class)
    {
      return realizerConfig.bendConfig;
    }    
    if(type == ArrowConfig.class)
    {
      return realizerConfig.arrowConfig;
    }
    if(type == DecoratorConfig.class)
    {
      return realizerConfig.decoratorConfig;
    }
    if(type == FillConfig.class)
    {
      return realizerConfig.fillConfig;
    }
    if(type == BorderConfig.class)
    {
      return realizerConfig.borderConfig;
    }
    if(type == ShapeConfig.class)
    {
      return realizerConfig.shapeConfig;
    }    
    if(type == TextConfig.class)
    {
      return realizerConfig.textConfig;
    }
    if(type == ImageConfig.class)
    {
      return realizerConfig.imageConfig;
    }
    if(type == NodeStyle.class)
    {
      return realizerConfig.nodeStyle;
    }
    if(type == GroupConfig.class)
    {
      return realizerConfig.groupConfig;
    }
    
    if(type == RealizerUpdater.class)
    {
      return realizerConfig.updater;
    }
    if(type == LabelModelConfig.class)
    {
      return realizerConfig.labelModelConfig;
    }
    if(type == PortModelConfig.class)
    {
      return realizerConfig.portModelConfig;
    }
    if(type == ExtraConfig.class)
    {
      return realizerConfig.extraConfig;
    }
    return null;
  }

  /**
   * Gets the default configuration.
   */
  RealizerConfig getDefaultConfig()
  {
    return defaultConfig;
  }

  /**
   * Gets the configuration with the given name.
   * @throws IllegalArgumentException if no such configuration is known.
   */
  RealizerConfig getConfig( String configName )
  {
    // Unlike getByType, a missing name is an error here rather than a null result.
    final RealizerConfig realizerConfig = (RealizerConfig)configs.get(configName);
    if(realizerConfig == null)
    {
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \""+configName+"\"");
    }
    return realizerConfig;
  }

  /**
   * Sets the named configuration for the given node and applies it if it differs
   * from the node's current configuration.
   * @throws IllegalArgumentException if the given config name does not exist.
   * @see #registerConfig(String, java.util.Map)
   */
  public void setNodeConfig( RealizerNode rn, String configName )
  {
    final RealizerConfig realizerConfig = getConfig(configName);
    // The comparison is by identity: after a name is registered again, a new RealizerConfig
    // exists, so the node is re-applied even if its contents are equal; with the same object the
    // node is left untouched.
    if( rn.config != realizerConfig)
    {
      rn.config = realizerConfig;
      //apply the new configuration
      realizeNode(rn);
    }
  }

  /**
   * Returns an unmodifiable set of valid configuration names.
   */
  public Set getConfigNames()
  {
    return configNames;
  }


  /**
   * Removes the given config name from the set of available configs.
   */
  public void removeConfig( String name )
  {
    configs.remove(name);
  }

  /**
   * node.config must be set before this call. The updater writes the configuration into the node
   * first, then configChanged and refresh let the node react; without an updater only the two
   * refresh steps run.
   */
  static void realizeNode(RealizerNode node)
  {
    RealizerUpdater updater = node.config.updater;
    if(updater != null)
    {
      //first apply the updater to the realizer
      updater.update(node);
    }
    //then let the node refresh itself
    node.configChanged();
    node.refresh();
  }

  static void initNodeConfig(RealizerNode node, String name, Map configs)
  {
    // The built configuration is never registered, so it is absent from getConfigNames, and a
    // later setNodeConfig call always sees a different object and re-applies.
    RealizerConfig config = buildConfig(name, configs);
    node.config = config;
    realizeNode(node);
  }

  private static RealizerConfig buildConfig(String configName, Map configs)
  {
    // Only the types listed below are read from the map, and any other keys are ignored; a null
    // map fails with NullPointerException at the first get.
    final RealizerConfig realizerConfig = new RealizerConfig(configName);

    //take the configuration objects by type; missing ones stay null
    realizerConfig.labelConfig = (LabelConfig)
                                        configs.get(LabelConfig.class);
    realizerConfig.edgeConfig = (EdgeConfig)
                                        configs.get(EdgeConfig.class);
    realizerConfig.portConfig = (PortConfig)
                                        configs.get(PortConfig.class);
    realizerConfig.bendConfig = (BendConfig)
                                        configs.get(BendConfig.class);
    realizerConfig.arrowConfig = (ArrowConfig)
                                        configs.get(ArrowConfig.class);
    realizerConfig.decoratorConfig = (DecoratorConfig)
                                        configs.get(DecoratorConfig.class);
    realizerConfig.fillConfig = (FillConfig)
                                        configs.get(FillConfig.class);
    realizerConfig.borderConfig = (BorderConfig)
                                        configs.get(BorderConfig.class);
    realizerConfig.shapeConfig = (ShapeConfig)
                                        configs.get(ShapeConfig.class);
    realizerConfig.textConfig = (TextConfig)
                                        configs.get(TextConfig.class);
    realizerConfig.imageConfig = (ImageConfig)
                                        configs.get(ImageConfig.class);
    realizerConfig.nodeStyle = (NodeStyle)
                                        configs.get(NodeStyle.class);
    realizerConfig.groupConfig = (GroupConfig)
                                        configs.get(GroupConfig.class);
    realizerConfig.updater = (RealizerUpdater)
                                        configs.get(RealizerUpdater.class);
    realizerConfig.labelModelConfig = (LabelModelConfig)
                                        configs.get(LabelModelConfig.class);
    realizerConfig.portModelConfig = (PortModelConfig)
                                        configs.get(PortModelConfig.class);
    realizerConfig.extraConfig = (ExtraConfig)
                                        configs.get(ExtraConfig.class);
    return realizerConfig;
  }

}
