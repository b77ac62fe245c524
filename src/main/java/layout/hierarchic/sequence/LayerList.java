/*
 * The layers of a hierarchic layout, in order.
 */
package layout.hierarchic.sequence;

import java.util.ArrayList;
import java.util.List;

class LayerList
{
  private final List layers = new ArrayList();

  void add(Layer layer)
  {
    layers.add(layer);
  }

  int size()
  {
    return layers.size();
  }

  Layer getLayer(int i)
  {
    return (Layer)layers.get(i);
  }
}
