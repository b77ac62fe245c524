/*
 * Configuration type, the key of one member of a RealizerConfig.
 */
package edge.routing;

public interface GroupConfig
{
}
