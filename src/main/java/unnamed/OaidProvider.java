/*
 * Reads the OAID for a context. It returns null for a null context or when OaidSupport reports no
 * support, and the support flag is logged before the read.
 */
package unnamed;

import android.content.Context;

public class OaidProvider implements OaidSource {

    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }
        boolean isSupported = OaidSupport.isSupported();
        DebugLog.log("getOAID", new Object[]{"isSupported", Boolean.valueOf(isSupported)});
        if (!isSupported) {
            return null;
        }
        return OaidSupport.readOaid(context);
    }
}
