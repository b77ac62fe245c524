/*
 * Routing service type: the listener of a RoutingContext, told of each host it is bound to.
 */
package edge.routing;

public interface BindingListener
{
  void onRoutingContextBound(RoutingHost host);
}
