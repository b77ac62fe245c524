/*
 * Keeps nodes that carry an OrderedNode in ranked order within each layer. assignPositions must
 * run first: it collects every OrderedNode in the layers, sorts them, gives equal ones a shared
 * dense position and enables reordering. reorderLayers then maps positions by node index, and for
 * each layer whose ordered nodes are out of sequence it sorts the nodes and writes them back into
 * the same list cells.
 */
package layout.hierarchic.sequence;

import java.util.ArrayList;
import java.util.List;
import y.base.ListCell;
import y.base.Node;
import y.base.NodeCursor;
import y.layout.HierarchicGraph;
import y.util.Sorter;

class LayerOrdering
{
  /**
   * Stays false until assignPositions finds at least one OrderedNode, so reorderLayers does
   * nothing before then.
   */
  private boolean enabled = false;
  /**
   * One OrderedNode per distinct position, indexed by that position.
   */
  private OrderedNode[] orderedNodes = null;

  public LayerOrdering()
  {
  }

  public void reorderLayers(HierarchicGraph graph, LayerList layers, NodeInfoMap nodeInfos)
  {
    if (enabled)
    {
      // Position of each node by node index, or -1 for nodes without an OrderedNode.
      final int[] index = new int[graph.getNodeCount()];
      final IndexComparator nci = new IndexComparator(this, index);
      for (NodeCursor nc = graph.nodeCursor(); nc.hasCurrent(); nc.advance())
      {
        Node node = nc.current();
        NodeInfo ni = nodeInfos.getInfo(node);
        OrderedNode on = ni.getOrderedNode();
        index[node.getIndex()] = on == null ? -1 : on.getPosition();
      }
      Node[] order = null;
      for (int i = 0; i < layers.size(); i++)
      {
        Layer layer = layers.getLayer(i);
        int okIndex = 1;
        int lastIndex = -1;
        ListCell cursor = layer.getNodes().getFirstCell();
        // a layer needs reordering once its ordered nodes are out of sequence
        while (cursor != null)
        {
          int currentIndex = index[((Node)cursor.getValue()).getIndex()];
          // Only ordered nodes are checked: for positions 2, -1, 0 the 0 falls below the last seen
          // 2, so okIndex becomes 0.
          if (currentIndex >= 0)
          {
            if (index[((Node)cursor.getValue()).getIndex()] < lastIndex)
            {
              okIndex = 0;
              break;
            }
            lastIndex = index[((Node)cursor.getValue()).getIndex()];
          }
          cursor = cursor.next();
        }
        if (okIndex == 0)
        {
          int lastOrdered = -1;
          // The buffer is shared by all layers and only grown when a layer has more nodes than it
          // holds.
          if (order == null || order.length < layer.getNodes().size())
          {
            order = new Node[layer.getNodes().size()];
          }
          int nc = 0;
          cursor = layer.getNodes().getFirstCell();
          int ii;
          while (true)
          {
            if (cursor != null)
            {
              Node node = (Node)cursor.getValue();
              ii = node.getIndex();
              int orderedIndex = index[ii];
              NodeInfo ni = nodeInfos.getInfo(node);
              if (orderedIndex < 0)
              {
                // unordered nodes take the index of the preceding ordered node
                index[ii] = lastOrdered;
              }
              else if (ni.getType() == 12)
              {
                // A node of type 12 sets the running value to its own position even if smaller;
                // other ordered nodes keep the largest seen.
                lastOrdered = orderedIndex;
              }
              else
              {
                lastOrdered = Math.max(lastOrdered, orderedIndex);
              }
              // A layer with positions 2, -1, 0 is rewritten to keys 2, 2, 0 before sorting.
              order[nc] = node;
              cursor = cursor.next();
              nc++;
              continue;
            }
            // Only the first nc entries are sorted; later slots may still hold nodes from an
            // earlier, larger layer.
            Sorter.sort(order, 0, nc, nci);
            break;
          }
          nc = 0;
          // The list keeps its cells and length; only the values they hold change.
          for (cursor = layer.getNodes().getFirstCell(); cursor != null; nc++)
          {
            cursor.setValue(order[nc]);
            cursor = cursor.next();
          }
          layer.setNodes(layer.getNodes());
        }
      }

    }
  }

  public void assignPositions(HierarchicGraph graph, LayerList layers, NodeInfoMap nodeInfos)
  {
    List l = new ArrayList();
    for (int i = 0; i < layers.size(); i++)
    {
      Layer layer = layers.getLayer(i);
      for (ListCell c = layer.getNodes().getFirstCell(); c != null; c = c.next())
      {
        Node node = (Node)c.getValue();
        NodeInfo ni = nodeInfos.getInfo(node);
        OrderedNode on = ni.getOrderedNode();
        if (on != null)
        {
          l.add(on);
        }
      }
    }
    // With no OrderedNode in any layer, reordering stays disabled.
    if (l.size() > 0)
    {
      OrderedNode[] uniques = new OrderedNode[l.size()];
      enabled = true;
      Sorter.sort(l, null);
      // Example: sorted A, A, B, C with both A equal gets positions 0, 0, 1, 2, and orderedNodes
      // holds A, B, C.
      int lastUniquePos = 0;
      OrderedNode lastNode = (OrderedNode)l.get(lastUniquePos);
      uniques[lastUniquePos] = lastNode;
      lastNode.setPosition(lastUniquePos);
      // equal nodes share a position, greater ones get the next
      for (int i = 1; i < l.size(); i++)
      {
        OrderedNode on = (OrderedNode)l.get(i);
        // A node not greater than its predecessor shares the current position.
        if (!(on.compareTo(lastNode) > 0))
        {
          on.setPosition(lastUniquePos);
        }
        else
        {
          uniques[(++lastUniquePos)] = on;
          on.setPosition(lastUniquePos);
        }
        lastNode = on;
      }
      orderedNodes = new OrderedNode[lastUniquePos + 1];
      System.arraycopy(uniques, 0, orderedNodes, 0, orderedNodes.length);
    }
  }

  OrderedNode getNodeAt(int index)
  {
    // Returns null for out-of-range positions and before any positions were assigned.
    return orderedNodes == null || index < 0 || index >= orderedNodes.length ? null : orderedNodes[index];
  }
}
