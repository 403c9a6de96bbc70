/*
 * Adds nothing to its parent interface, and its $init$ is empty.
 */
package unnamed;

public interface ListConvertible extends scala.collection.convert.a_2 {
   static void $init$(final ListConvertible $this) {
   }
}
