/*
 * The path calculator every routing context needs by default.
 */
package edge.routing;

class DefaultPathCalculator implements PathCalculator
{
}
