/*
 * The type and index of a layer.
 */
package layout.hierarchic.sequence;

interface LayerContext
{
  int getType();

  int getIndex();
}
