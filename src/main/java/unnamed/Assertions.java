/*
 * Returns quietly for null and otherwise hands off to AssertionFailures.fail.
 */
package unnamed;

public abstract class Assertions {
  public static void assertNull(Object o) {
    if (o == null) {
      return;
    }
    AssertionFailures.fail();
  }
}
