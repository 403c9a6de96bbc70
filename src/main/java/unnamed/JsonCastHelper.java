/*
 * Always throws a fastjson JSONException whose message joins the fixed prefix with both arguments,
 * so the method never returns.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

public final class JsonCastHelper {
    public static void throwCastException(Object object, Object castTo) {
        throw new JSONException(
                "Can not cast '"
                        + object
                        + castTo
        );
    }
}
