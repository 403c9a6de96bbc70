/*
 * String helper methods reached through one instance that the static initializer creates. The
 * constructor stores each new instance in instance, so constructing another one replaces it.
 */
package unnamed;

import scala.collection.mutable.StringBuilder$;

public final class StringOpsModule {
    public static StringOpsModule instance;

    static {
        new StringOpsModule();
    }

    public StringOpsModule() {
        instance = this;
    }

    public final char charAt(String str, int index) {
        return str.charAt(index);
    }

    public final boolean matchesRepr(String str, Object them) {
        // A null them fails the instanceof test, so null yields false here.
        if (!(them instanceof Reprable)) {
            return false;
        }
        Object obj = them == null ? null : ((Reprable) them).repr();
        return str == null ? obj == null : str.equals(obj);
    }

    public final int hashOf(String str) {
        return str.hashCode();
    }

    public final int lengthOf(String str) {
        return str.length();
    }

    public final scala.collection.mutable.StringBuilder newBuilder(String str) {
        return StringBuilder$.MODULE$.newBuilder();
    }

    public final StringRef wrap(String value) {
        return new StringRef(value);
    }

    /**
     * Clamps the range instead of throwing: an i below zero becomes 0 and a j past the end becomes
     * the length. For example, "hello" with i = -2 and j = 10 gives i = 0 and j = 5 and returns
     * "hello", while i = 3 and j = 2 returns "".
     */
    public final String safeSubstring(String str, int i, int j) {
        if (i < 0) i = 0;
        if (j <= i || i >= str.length())
            return "";
        else if (j > lengthOf(str)) j = lengthOf(str);
        return str.substring(i, j);
    }

    public final StringRef wrapValue(String s) {
        return new StringRef(s);
    }

    public final StringRef wrapSecond(String s1, String s2) {
        return new StringRef(s2);
    }

    public final String identity(String s) {
        return s;
    }

}
