/*
 * A named bundle of routing services, one member per service type; RoutingRegistry fills it.
 */
package edge.routing;

class RoutingContext
{
  final String name;
  BD layoutSettings;
  yJ edgeRouter;
  qR pathPainter;
  gu pathFilter;
  I_ pathOptions;
  s9 pathCalculator;
  L4 bendPolicy;
  sg labelPlacer;
  MU routeSink;
  Bc portResolver;
  Lx bendHandler;
  t3 nodeMapper;
  IG graphSource;
  BW listener;
  gU connectorStyle;
  q9 routeSolver;

  RoutingContext(String name)
  {
    this.name = name;
  }
}
