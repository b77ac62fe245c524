/*
 * Collects the providers a node realizer uses from two Class-keyed maps and keeps the factory name
 * alongside them.
 */
package edge.routing;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the providers taken from a property map and a provider map.
 * Entries of the property map take precedence over those of the provider map.
 */
final class NodeRealizerBundle
{

  final TextProvider textProvider;
  final String name;
  final ProviderRegistry handlerFactory;
  final IdProvider idProvider;
  final GeometryProvider geometryProvider;
  final LayoutProvider layoutProvider;
  
  public NodeRealizerBundle(Map properties, Map providers, String factoryName)
  {
    Map props = new HashMap();
    props.putAll(providers);
    // Providers go in first and properties second, so a property entry overwrites a provider entry
    // with the same key; a TextProvider in both maps yields the one from properties.
    props.putAll(properties);

    textProvider = (TextProvider) props.get(TextProvider.class);
    handlerFactory = (ProviderRegistry) props.get(ProviderRegistry.class);
    idProvider = (IdProvider) props.get(IdProvider.class);
    geometryProvider = (GeometryProvider) props.get(GeometryProvider.class);
    layoutProvider = (LayoutProvider) props.get(LayoutProvider.class);
    this.name = factoryName;
  }
}
