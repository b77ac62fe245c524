/*
 * Picks the registries' reachable constructors.
 */
package edge.routing;

final class AccessTag
{
}
