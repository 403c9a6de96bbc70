/*
 * Always throws IllegalArgumentException with message followed by e; a null e appends "null".
 */
package unnamed;

public final class SimpleThrowHelper {

    public static void throwIllegalArgument(String message, Object e) {
        StringBuilder sb = new StringBuilder(message).append(e);
        throw new IllegalArgumentException(sb.toString());
    }
}
