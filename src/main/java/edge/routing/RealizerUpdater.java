/*
 * Writes a configuration into a node when the configuration is applied to it.
 */
package edge.routing;

public interface RealizerUpdater
{
  void update(RealizerNode node);
}
