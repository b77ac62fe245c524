/*
 * The BendPoints of an edge, in path order.
 */
package edge.routing;

public class BendList extends y.base.CellList
{
  public y.base.ListCell firstCell()
  {
    return getFirstCell();
  }
}
