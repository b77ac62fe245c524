/*
 * Configuration type, the key of the node style of a RealizerConfig.
 */
package edge.routing;

public interface NodeStyle
{
}
