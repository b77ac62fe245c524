/*
 * A cell holding one value that can be read and replaced.
 */
package y.B;

public class Element
{
  private Object value;

  public Element(Object value)
  {
    this.value = value;
  }

  public Object getValue()
  {
    return value;
  }

  public void set(Object value)
  {
    this.value = value;
  }
}
