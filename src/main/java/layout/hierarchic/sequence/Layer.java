/*
 * A layer of a hierarchic layout: the list of its nodes in order.
 */
package layout.hierarchic.sequence;

import y.base.CellList;

interface Layer
{
  CellList getNodes();

  void setNodes(CellList nodes);
}
