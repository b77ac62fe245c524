/*
 * Routing service type, the key of one member of a RoutingContext.
 */
package edge.routing;

public interface NodeMapper
{
}
