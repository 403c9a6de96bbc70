/*
 * Builds a message from a prefix and a value and throws it as a KotlinReflectionInternalError, so
 * it never returns normally.
 */
package unnamed;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class ReflectionErrors {
  public static void fail(String message, Object value) {
    StringBuilder sb = new StringBuilder(message);
    sb.append(value);
    String text = sb.toString();
    throw new KotlinReflectionInternalError(text);
  }
}
