/*
 * Concatenates four parts with no separators and throws the result as an IllegalArgumentException.
 */
package unnamed;

public final class ValidationErrors {
   public static void throwIllegalArgument(final String part1, final Object part2, final Object part3, final int part4) {
      String message = new StringBuilder(part1).append(part2).append(part3).append(part4).toString();
      throw new IllegalArgumentException(message);
   }
}
