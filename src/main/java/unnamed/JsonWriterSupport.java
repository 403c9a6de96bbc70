/*
 * Filter that lets subclass code write extra key/value pairs after an object. A thread-local holds
 * the writer in use, so writeKeyValue only works while writeAfter(Object) is running on the same
 * thread.
 */
package unnamed;

import com.alibaba.fastjson2.JSONWriter;

public abstract class JsonWriterSupport implements Filter {

  private static final ThreadLocal<JSONWriter> writerLocal = new ThreadLocal<>();

  public void writeAfter(final JSONWriter writer, final Object obj) {
    ThreadLocal<JSONWriter> writerLocal = JsonWriterSupport.writerLocal;
    final JSONWriter previousWriter = writerLocal.get();
    writerLocal.set(writer);
    this.writeAfter(obj);
    // Putting back the previous writer keeps nested writeAfter calls on one thread from clobbering
    // each other's writer.
    writerLocal.set(previousWriter);
  }

  public abstract void writeAfter(final Object obj);


  public final void writeKeyValue(String key, Object value) {
    final JSONWriter modifiedWriter = JsonWriterSupport.writerLocal.get();
    final boolean referenced = modifiedWriter.c(value);
    modifiedWriter.k1(key);
    modifiedWriter.w0();
    modifiedWriter.m0(value);
    if (!referenced) {
      modifiedWriter.Z(value);
    }
  }
}
