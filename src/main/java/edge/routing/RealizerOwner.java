/*
 * Owns a RealizerNode and applies configurations to it by name; current holds the name in force.
 */
package edge.routing;

class RealizerOwner
{
  final y.B.Element current = new y.B.Element(null);
  private final RealizerNode node;

  RealizerOwner(RealizerNode node)
  {
    this.node = node;
  }

  void apply(y.B.Element target)
  {
    RealizerNode.getRegistry().setNodeConfig(node, (String)target.getValue());
  }
}
