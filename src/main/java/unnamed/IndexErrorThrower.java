/*
 * Always throws IndexOutOfBoundsException. Its message joins test, min, max and currentVerCode
 * with no separators and ends with ").", so ("x", 1, 2, 3) gives "x123).".
 */
package unnamed;

public final class IndexErrorThrower {
    public static void throwIndexError(String test, int min, Object max, int currentVerCode) {
        throw new IndexOutOfBoundsException(new StringBuilder(test)
                .append(min)
                .append(max)
                .append(currentVerCode)
                .append(").")
                .toString());
    }
}
