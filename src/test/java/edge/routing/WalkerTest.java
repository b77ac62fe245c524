/*
 * Walking chains and graphs edge by edge, selecting edges between consecutive nodes, and bend
 * segments.
 */
package edge.routing;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

import y.base.Edge;
import y.base.Node;
import y.s.model.NodeChain;

/**
 * Builds a graph of four nodes and five edges and checks the edge order produced by EdgeIterator,
 * which can walk a NodeChain or the whole graph. It also checks which edges OrderedPairCollector
 * selects and what a BendSegment adds to a chain. drain empties an iterator and also requires one
 * further next call to throw NoSuchElementException.
 */
public class WalkerTest
{
  private final RoutingGraph graph = new RoutingGraph();
  private final Node n0 = graph.createNode();
  private final Node n1 = graph.createNode();
  private final Node n2 = graph.createNode();
  private final Node n3 = graph.createNode();
  private final Edge e01 = graph.createEdge(n0, n1);
  private final Edge e02 = graph.createEdge(n0, n2);
  private final Edge e12 = graph.createEdge(n1, n2);
  private final Edge e10 = graph.createEdge(n1, n0);
  private final Edge e23 = graph.createEdge(n2, n3);

  private static List drain(Iterator it)
  {
    List result = new ArrayList();
    while (it.hasNext())
    {
      result.add(it.next());
    }
    try
    {
      it.next();
      fail();
    }
    catch (NoSuchElementException expected)
    {
    }
    return result;
  }

  @Test
  public void walksChainFromItsAnchor()
  {
    NodeChain chain = new NodeChain(graph);
    chain.add(new RoutingGraph().createNode());
    chain.add(n1);
    chain.add(n2);
    // The chain's first node lies in another graph, so its first node in graph is n1.
    assertEquals(Arrays.asList(new Edge[] {e12, e23}), drain(new EdgeIterator(graph, chain, 0, true)));
    // The expected edges match walking back from n2 to n1: n2's incoming e02 and e12, then n1's
    // only incoming edge, e01.
    assertEquals(Arrays.asList(new Edge[] {e02, e12, e01}), drain(new EdgeIterator(graph, chain, -1, false)));
  }

  @Test
  public void walksWholeGraph()
  {
    // With -1 and true, all five edges come out in creation order.
    assertEquals(Arrays.asList(new Edge[] {e01, e02, e12, e10, e23}), drain(new EdgeIterator(graph, -1, true)));
    assertEquals(Arrays.asList(new Edge[] {e23, e02, e01}), drain(new EdgeIterator(graph, 1, false)));
  }

  @Test
  public void selectsEdgesBetweenConsecutivelyOrderedAllowedNodes()
  {
    HashSet allowed = new HashSet();
    List selected = new ArrayList();
    selected.add(e10);
    OrderedPairCollector collector = new OrderedPairCollector(allowed, selected);
    collector.addNode(n0);
    collector.addEdgeAfter(n0, e01, n1, 1);
    collector.addEdgeAfter(n1, e12, n2, 3);
    collector.recordPair(n1, e12, n2, 0);
    collector.recordPair(n1, e10, n0, 0);
    collector.recordPair(n0, e10, n1, 0);
    collector.recordPair(n1, e02, n0, 0);
    collector.recordPair(n3, e23, n1, 0);
    collector.recordPair(n0, e01, n1, 0);
    // flushPairs returns true. Of the six recorded pairs, only the one for n0, e01, n1 is added,
    // behind the e10 that was already selected.
    assertTrue(collector.flushPairs(0));
    assertEquals(Arrays.asList(new Edge[] {e10, e01}), selected);
    // The allowed set ends up with exactly the nodes passed to addNode and addEdgeAfter.
    assertEquals(new HashSet(Arrays.asList(new Node[] {n0, n1, n2})), allowed);

    collector.addEdgeAfter(n1, e12, n2, 2);
    collector.flushPairs(0);
    // No pair has been recorded since the last flush, and this flush adds nothing: the list keeps
    // its two edges.
    assertEquals(2, selected.size());
  }

  @Test
  public void bendSegmentOwnsNodeInChainGraph()
  {
    NodeChain chain = new NodeChain(graph);
    chain.add(n0);
    BendSegment segment = new BendSegment(graph, chain, 0);
    Node pathNode = BendSegment.getPathNode(segment);
    assertSame(graph, pathNode.getGraph());
    // The segment made its path node in the chain's graph as a fifth node and appended it to the
    // chain right after n0.
    assertEquals(5, graph.getNodeCount());
    assertEquals(Arrays.asList(new Node[] {n0, pathNode}), drain(chain.forward(n0)));
    segment.addSegment();
    segment.addSegment();
    assertEquals(2, segment.entries.size());
    // Each addSegment adds one entry, and the entry's value starts as null.
    assertNull(((SegmentEntry)segment.entries.get(1)).value);
  }
}
