/*
 * Keeps the NodeInfo of each node.
 */
package layout.hierarchic.sequence;

import java.util.HashMap;
import java.util.Map;

import y.base.Node;

/**
 * A HashMap keyed by node: setting a node again replaces its info, and an unknown node reads as
 * null.
 */
class NodeInfoMap
{
  private final Map infos = new HashMap();

  void setInfo(Node node, NodeInfo info)
  {
    infos.put(node, info);
  }

  NodeInfo getInfo(Node node)
  {
    return (NodeInfo)infos.get(node);
  }
}
