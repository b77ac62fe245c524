/*
 * Describes a view over a RoutingGraph that can refresh, take bounds, and expose its AWT frame and
 * component.
 */
package edge.routing;

import java.awt.Component;
import java.awt.Frame;

public abstract interface RoutingView
{
  public abstract RoutingGraph getGraph();

  public abstract void refresh();

  public abstract void setBounds(double x, double y, double width, double height);

  public abstract Frame getFrame();

  public abstract Component getComponent();
}
