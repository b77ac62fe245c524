/*
 * Marker for listeners to a graph's structure.
 */
package y.util;

public interface StructureListener
{
}
