/*
 * Ordering nodes within layers, some of them layer groups.
 */
package layout.hierarchic.sequence;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import y.base.ListCell;
import y.base.Node;
import y.layout.HierarchicGraph;

/**
 * Fills layers of a HierarchicGraph with nodes, each carrying a NodeInfo of a type and an optional
 * OrderedNode rank. It then runs LayerOrdering's assignPositions and reorderLayers in that order
 * and reads each layer back cell by cell. The expected orders sort nodes by rank, with each
 * unranked node kept right behind the node added before it.
 */
public class LayerOrderingTest
{
  private final HierarchicGraph graph = new HierarchicGraph();
  private final LayerList layers = new LayerList();
  private final NodeInfoMap infos = new NodeInfoMap();

  /** Adds a node of the given type to the layer; rank -1 means no OrderedNode. */
  private Node node(Layer layer, int type, int rank)
  {
    Node node = graph.createNode();
    infos.setInfo(node, new NodeInfo(type, rank < 0 ? null : new OrderedNode(rank)));
    layer.getNodes().add(node);
    return node;
  }

  /**
   * Follows the ListCell links from the first cell until next returns null.
   */
  private static List nodes(Layer layer)
  {
    List result = new ArrayList();
    for (ListCell c = layer.getNodes().getFirstCell(); c != null; c = c.next())
    {
      result.add(c.getValue());
    }
    return result;
  }

  @Test
  public void ordersNodesByRankWithinEachLayer()
  {
    // A BaseLayer of type 3 and index 0 serves as context. A LayerGroup built on it reports that
    // type and index, and the graph it was given.
    BaseLayer context = new BaseLayer(3);
    context.setIndex(0);
    LayerGroup first = new LayerGroup(graph, context);
    assertEquals(3, first.getType());
    assertEquals(0, first.getIndex());
    assertSame(graph, first.getGraph());
    Layer inOrder = new BaseLayer(0);
    Layer third = new LayerGroup(graph, context);
    layers.add(first);
    layers.add(inOrder);
    layers.add(third);

    Node a = node(first, 0, 3);
    Node u = node(first, 0, -1);
    Node b = node(first, 0, 1);
    Node c = node(first, 0, 1);
    Node d = node(inOrder, 0, 2);
    Node w = node(inOrder, 0, -1);
    Node e = node(inOrder, 0, 5);
    Node g = node(third, 0, 5);
    Node t = node(third, 12, 2);
    Node v = node(third, 0, -1);
    Node h = node(third, 0, 3);

    LayerOrdering ordering = new LayerOrdering();
    ordering.assignPositions(graph, layers, infos);
    ordering.reorderLayers(graph, layers, infos);

    // unordered u follows a; equal ranks b and c share a position
    assertEquals(Arrays.asList(new Node[] {b, c, a, u}), nodes(first));
    assertEquals(Arrays.asList(new Node[] {d, w, e}), nodes(inOrder));
    // type 12 lowers the running position, so v stays behind t
    assertEquals(Arrays.asList(new Node[] {t, v, h, g}), nodes(third));

    // Positions count from 0 within a layer. Tied b and c both get 0, and g, fourth in its layer,
    // gets 3.
    OrderedNode rankOne = infos.getInfo(b).getOrderedNode();
    assertEquals(0, rankOne.getPosition());
    assertEquals(0, infos.getInfo(c).getOrderedNode().getPosition());
    assertEquals(3, infos.getInfo(g).getOrderedNode().getPosition());
    // getNodeAt(0) gives b's OrderedNode rather than c's, and positions with no node, such as 4
    // and -1, give null.
    assertSame(rankOne, ordering.getNodeAt(0));
    assertNull(ordering.getNodeAt(4));
    assertNull(ordering.getNodeAt(-1));
  }

  @Test
  public void leavesLayersWithoutOrderedNodesAsTheyAre()
  {
    Layer layer = new BaseLayer(0);
    layers.add(layer);
    Node x = node(layer, 0, -1);
    Node y = node(layer, 12, -1);
    LayerOrdering ordering = new LayerOrdering();
    ordering.assignPositions(graph, layers, infos);
    ordering.reorderLayers(graph, layers, infos);
    // Without any ranked node the layer keeps its insertion order and no position is filled, so
    // getNodeAt(0) is null.
    assertEquals(Arrays.asList(new Node[] {x, y}), nodes(layer));
    assertNull(ordering.getNodeAt(0));
  }
}
