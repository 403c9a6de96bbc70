/*
 * Always throws IllegalArgumentException with message, then obj, then args appended as one char,
 * not digits.
 */
package unnamed;

public final class CharThrowHelper {

    public static void throwIllegalArgument(String message, Object obj, int args) {
        StringBuilder sb = new StringBuilder(message).append(obj)
                .append((char) args);
        throw new IllegalArgumentException(sb.toString());
    }
}
