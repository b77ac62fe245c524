/*
 * A named bundle of routing services, one member per service type; RoutingRegistry fills it.
 */
package edge.routing;

class RoutingContext
{
  final String name;
  LayoutSettings layoutSettings;
  EdgeRouter edgeRouter;
  PathPainter pathPainter;
  PathFilter pathFilter;
  PathOptions pathOptions;
  PathCalculator pathCalculator;
  BendPolicy bendPolicy;
  LabelPlacer labelPlacer;
  RouteSink routeSink;
  PortResolver portResolver;
  BendHandler bendHandler;
  NodeMapper nodeMapper;
  GraphSource graphSource;
  BindingListener listener;
  ConnectorStyle connectorStyle;
  RouteSolver routeSolver;

  RoutingContext(String name)
  {
    this.name = name;
  }
}
