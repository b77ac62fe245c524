/*
 * The graph that a hierarchic layout works on.
 */
package y.layout;

import y.base.Graph;

public class HierarchicGraph extends Graph
{
}
