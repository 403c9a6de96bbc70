package unnamed;

import android.util.Log;

/**
 * Reports a misuse of an SDK's API (FlameSdk calls it when ads are requested before the SDK is
 * initialised). A report is logged as an error; the call that was misused goes on, and what it
 * then does is up to the caller.
 */
public final class CoroutineMisuseReporter {
    /** Tag of every report, so they can be filtered. */
    public static final String TAG = "MisuseReporter";

    private CoroutineMisuseReporter() {
    }

    /**
     * Logs a misuse.
     *
     * @param message what was misused and how to use it
     */
    public static void report(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }
}
