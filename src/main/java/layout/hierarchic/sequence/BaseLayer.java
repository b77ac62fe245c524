/*
 * A layer with a type, an index and its own list of nodes.
 */
package layout.hierarchic.sequence;

import y.base.CellList;

class BaseLayer implements Layer, LayerContext
{
  private final int type;
  private int index;
  private CellList nodes = new CellList();

  BaseLayer(int type)
  {
    this.type = type;
  }

  void setIndex(int index)
  {
    this.index = index;
  }

  public int getType()
  {
    return type;
  }

  public int getIndex()
  {
    return index;
  }

  public CellList getNodes()
  {
    return nodes;
  }

  public void setNodes(CellList nodes)
  {
    this.nodes = nodes;
  }
}
