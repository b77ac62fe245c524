/*
 * One short example of the library: registers a routing context and binds a host to it,
 * registers a node configuration and applies it to two nodes, then paints an edge between them
 * into the PNG file named by the first argument.
 */
package example;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import edge.routing.ArrowType;
import edge.routing.BindingListener;
import edge.routing.BendPoint;
import edge.routing.EdgeView;
import edge.routing.PathRenderer;
import edge.routing.RealizerConfigRegistry;
import edge.routing.RealizerNode;
import edge.routing.RealizerUpdater;
import edge.routing.RoutingGraph;
import edge.routing.RoutingHost;
import edge.routing.RoutingRegistry;
import edge.routing.RoutingView;
import edge.routing.PathPainter;

/**
 * Both registries are static fields, reached through RoutingHost and RealizerNode. Routing
 * services go into a map under their interface class, and the map is registered under a name. That
 * name is then used to bind the host and to look the painter back up. The node configuration
 * follows the same pattern: a map from configuration type to object, registered under a name and
 * applied to nodes by that name. The edge geometry is built by hand so that the painted line meets
 * the boxes drawn on the image.
 */
public class RoutingExample
{
  public static void main(String[] args) throws IOException
  {
    RoutingRegistry routing = RoutingHost.getRegistry();
    Map services = routing.createDefaultServices();
    // The cast after the lookup below expects this entry to be a PathRenderer.
    services.put(PathPainter.class, new PathRenderer());
    services.put(BindingListener.class, new BindingListener()
    {
      public void onRoutingContextBound(RoutingHost host)
      {
        System.out.println("listener: context bound to " + host);
      }
    });
    routing.register("example", services);
    System.out.println("registered routing contexts " + routing.getContextNames());

    // The stub view returns null for its graph, frame and component; refresh only prints, which
    // makes any refresh visible in the output.
    RoutingHost host = new RoutingHost(new RoutingView()
    {
      public RoutingGraph getGraph()
      {
        return null;
      }

      public void refresh()
      {
        System.out.println("view: refreshed");
      }

      public void setBounds(double x, double y, double width, double height)
      {
      }

      public Frame getFrame()
      {
        return null;
      }

      public Component getComponent()
      {
        return null;
      }
    });
    routing.bindView(host, "example");
    PathRenderer painter = (PathRenderer)routing.lookup("example", PathPainter.class);
    System.out.println("looked up painter " + painter);

    RealizerConfigRegistry configs = RealizerNode.getRegistry();
    Map config = configs.newMap();
    config.put(RealizerUpdater.class, new RealizerUpdater()
    {
      public void update(RealizerNode node)
      {
        System.out.println("updater: configuring " + node);
      }
    });
    configs.registerConfig("box", config);
    // The centres, (40, 95) and (220 + 20, 80 + 15) = (240, 95), match the polyline's ends and the
    // grey rectangles.
    RealizerNode source = new RealizerNode(20, 80, 40, 30);
    RealizerNode target = new RealizerNode(220, 80, 40, 30);
    configs.setNodeConfig(source, "box");
    configs.setNodeConfig(target, "box");
    System.out.println("applied configuration \"box\" to two nodes");

    EdgeView edge = new EdgeView(source, target);
    edge.getBends().add(new BendPoint(140, 40));
    edge.setTargetArrow(ArrowType.STANDARD);
    edge.setLabelText("edge");
    // The polyline repeats the route by hand: source centre, the bend at (140, 40), then target
    // centre.
    GeneralPath polyline = new GeneralPath();
    polyline.moveTo(40, 95);
    polyline.lineTo(140, 40);
    polyline.lineTo(240, 95);
    BufferedImage image = new BufferedImage(280, 140, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setPaint(Color.WHITE);
    g.fillRect(0, 0, image.getWidth(), image.getHeight());
    g.setPaint(Color.GRAY);
    g.drawRect(20, 80, 40, 30);
    g.drawRect(220, 80, 40, 30);
    painter.paintPath(edge, edge.getBends(), polyline, g, true);
    g.dispose();
    // With no argument, args[0] throws ArrayIndexOutOfBoundsException, after the image is already
    // painted.
    ImageIO.write(image, "png", new File(args[0]));
    System.out.println("painted the edge into " + args[0]);
  }
}
