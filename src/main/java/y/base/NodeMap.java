/*
 * Maps nodes to int values; a node never set maps to 0.
 */
package y.base;

import java.util.HashMap;
import java.util.Map;

public class NodeMap
{
  private final Map values = new HashMap();

  public void setInt(Object key, int value)
  {
    values.put(key, Integer.valueOf(value));
  }

  public int getInt(Object key)
  {
    Integer value = (Integer)values.get(key);
    return value == null ? 0 : value.intValue();
  }
}
