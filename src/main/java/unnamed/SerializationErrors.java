/*
 * Throws a SerializationException whose message is the given text followed directly by the index.
 */
package unnamed;

import org.conscrypt.ct.SerializationException;

public final class SerializationErrors {
   public static void throwSerializationError(String message,int index) throws SerializationException {
       throw new SerializationException(new StringBuilder(message).append(index).toString());
    }
}
