/*
 * Marker for listeners to a graph.
 */
package y.util;

public interface GraphListener
{
}
