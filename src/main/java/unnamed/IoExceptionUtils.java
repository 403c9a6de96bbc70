/*
 * Throws an IOException whose message is the given text followed by the value, without callers
 * having to declare or catch it.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptionUtils {
    public static void throwIoException(String message, Object value) {
        throw IoExceptionUtils.<RuntimeException>sneakyThrow(new IOException(new StringBuilder(message).append(value).toString()));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
