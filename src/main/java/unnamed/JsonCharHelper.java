/*
 * Always throws a fastjson2 JSONException whose message is the prefix followed by ch cast to a
 * char, such as 'x' for 120.
 */
package unnamed;

import com.alibaba.fastjson2.JSONException;

public final class JsonCharHelper {
    public static void throwJsonException(String prefix, int ch) {
        throw new JSONException(
                new StringBuilder(prefix).append(
                        (char) ch
                ).toString()
        );
    }
}
