/*
 * A task that runs and reports success.
 */
package edge.routing;

interface BooleanTask
{
  boolean execute();
}
