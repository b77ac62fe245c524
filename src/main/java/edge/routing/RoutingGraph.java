/*
 * The graph that routing works on and that a RoutingView shows.
 */
package edge.routing;

public class RoutingGraph extends y.base.Graph
{
}
