/*
 * Throws an IndexOutOfBoundsException with no message from a single static call.
 */
package unnamed;

public final class IndexErrors {
   public static void throwOutOfBounds() {
      throw new IndexOutOfBoundsException();
   }
}
