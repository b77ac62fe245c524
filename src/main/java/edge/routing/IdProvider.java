/*
 * Provider type, a key that NodeRealizerBundle reads.
 */
package edge.routing;

interface IdProvider
{
}
