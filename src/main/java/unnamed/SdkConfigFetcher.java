/*
 * Customises yl6. o() is fixed to true, j() returns k("sdkConfig", "obtain"), n() returns a
 * constant, and g() adds qe6.b(url) entries to the extra map before deferring to super.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigFetcher extends yl6 {
    @Override
    public boolean o() {
        return true;
    }

    @Override
    public JSONObject j() throws JSONException {
        return k("sdkConfig", "obtain");
    }

    /**
     * Changes a caller-supplied ex in place. qe6.b entries replace those with the same key, and
     * the merged map is logged under "mspl".
     */
    @Override
    public String g(ne6 url, HashMap headers, HashMap ex) throws JSONException {
        if (ex == null) {
            ex = new HashMap();
        }
        ex.putAll(qe6.b(url));
        Logger.h("mspl", "cf " + ex);

        return super.g(url, headers, ex);
    }

    @Override
    public String n() {
        return "5.0.0";
    }
}
