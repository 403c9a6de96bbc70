/*
 * Singleton that creates a builder backed by a Scala StringBuilder, paired with a mapper that
 * wraps each String result in a new StringRef.
 */
package unnamed;

import java.io.Serializable;

import scala.collection.mutable.StringBuilder$;

public final class MappedStringBuilderFactory {
    public static MappedStringBuilderFactory INSTANCE;
    static {
        new MappedStringBuilderFactory();
    }

    public MappedStringBuilderFactory() {
        INSTANCE = this;
    }

    public SeqBuilder newMappedBuilder() {
        scala.collection.mutable.StringBuilder builder = StringBuilder$.MODULE$.newBuilder();
        // The intersection cast makes the lambda serializable under both Java's and Scala's marker
        // interfaces.
        ValueFunction mapper = (ValueFunction & Serializable & scala.Serializable) str -> new StringRef((String) str);
        return new SeqBuilder$MappedBuilder(builder, mapper);
    }
}
