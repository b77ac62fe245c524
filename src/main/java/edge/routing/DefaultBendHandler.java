/*
 * The bend handler every routing context needs by default.
 */
package edge.routing;

class DefaultBendHandler implements BendHandler
{
}
