/*
 * Joins the graph and structure listener interfaces into one type with no members of its own.
 */
package edge.routing;

abstract interface RoutingListener extends y.util.GraphListener, y.util.StructureListener
{
}
