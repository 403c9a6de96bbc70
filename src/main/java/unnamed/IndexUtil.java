package unnamed;

/**
 * Utility factory to throw an index out of bounds exception
 */
public final class IndexUtil {
    /**
     * Throws exception with a given index
     */
    public static void throwIndexOutOfBounds(String infoString, int index) {
        // Always throws. The message is infoString with the index appended directly, so "Index: "
        // and 5 give "Index: 5".
        throw new IndexOutOfBoundsException(new StringBuilder(infoString).append(index).toString());
    }
}
