/*
 * Lets subclasses write extra key-value pairs before an object is serialized.
 * writeBefore(JSONWriter, Object) publishes the writer in a per-thread slot, and writeKeyValue
 * reads it from there.
 */
package unnamed;

import com.alibaba.fastjson2.JSONWriter;

public abstract class AbstractJsonSerializer implements BeforeWriteFilter {
  private static final ThreadLocal<JSONWriter> serializerLocal = new ThreadLocal();

  public void writeBefore(JSONWriter serializer, Object object) {
    ThreadLocal<JSONWriter> local = serializerLocal;
    // Saves the writer already in the slot and puts it back afterwards, so a nested writeBefore on
    // the same thread gets the outer writer again once it returns.
    JSONWriter prev = local.get();
    local.set(serializer);
    this.writeBefore(object);
    local.set(prev);
  }

  public abstract void writeBefore(Object object);

  public final void writeKeyValue(String key, Object value) {
    // Only valid inside writeBefore(Object) on the same thread; otherwise the slot holds no writer
    // set here.
    JSONWriter serializer = serializerLocal.get();
    boolean referenceDetect = serializer.c(value);
    serializer.k1(key);
    serializer.w0();
    serializer.m0(value);
    // Z runs only when c returned false for this value.
    if (!referenceDetect) {
      serializer.Z(value);
    }

  }
}
