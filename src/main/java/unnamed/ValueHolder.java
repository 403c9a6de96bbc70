/*
 * Abstract holder of a kind byte and a data array, which subclasses handle in process().
 */
package unnamed;

public abstract class ValueHolder {
  public abstract void process();

  public byte kind;
  public byte[] data;

}
