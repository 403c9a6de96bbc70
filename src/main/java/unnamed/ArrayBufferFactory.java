/*
 * Singleton factory whose builders are new Scala ArrayBuffer instances; the static initializer
 * runs the constructor, which fills INSTANCE when the class loads.
 */
package unnamed;

import scala.collection.mutable.ArrayBuffer;

public final class ArrayBufferFactory extends SeqFactory {
    public static ArrayBufferFactory INSTANCE;
    static {
        new ArrayBufferFactory();
    }

    @Override
    public SeqBuilder newBuilder() {
        return new ArrayBuffer();
    }

    public ArrayBufferFactory() {
        INSTANCE = this;
    }
}
