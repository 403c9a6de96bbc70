/*
 * Appends a value to the caller's message builder and throws the result as an
 * IllegalArgumentException.
 */
package unnamed;

public final class ArgumentErrors2 {
  public static void fail(StringBuilder sb, Object value) {
    sb.append(value);
    String text = sb.toString();
    throw new IllegalArgumentException(text);
  }
}
