/*
 * Holds a graph together with the type and index taken from a LayerContext.
 */
package layout.hierarchic.sequence;

import y.base.Graph;

class LayerGroup extends BaseLayer
{
  private final Graph graph;

  LayerGroup(Graph graph, LayerContext context)
  {
    super(context.getType());
    this.graph = graph;
    setIndex(context.getIndex());
  }

  public Graph getGraph()
  {
    return this.graph;
  }
}
