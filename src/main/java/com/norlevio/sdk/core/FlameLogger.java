package com.norlevio.sdk.core;

import android.util.Log;

/**
 * SDK log output.
 */
public class FlameLogger {
    /**
     * Tag shared by every SDK log line, so all output can be filtered by it.
     */
    public static final String TAG = "FlameSDK";

    /**
     * Output SDK info logs
     *
     * @param message log message.
     */
    public static void i(final String message) {
        // The message sits between two banner lines, so each call writes three entries at the same
        // level. The same holds for w, e and d.
        Log.i(TAG, "------------------------- Flame SDK Log -------------------------");
        Log.i(TAG, message);
        Log.i(TAG, "------------------------- Flame SDK Log -------------------------");
    }

    /**
     * Output SDK warning logs
     *
     * @param message log message.
     */
    public static void w(final String message) {
        Log.w(TAG, "------------------------- Flame SDK Log -------------------------");
        Log.w(TAG, message);
        Log.w(TAG, "------------------------- Flame SDK Log -------------------------");
    }


    /**
     * Output SDK error logs
     *
     * @param message log message.
     */
    public static void e(final String message) {
        Log.e(TAG, "------------------------- Flame SDK Log -------------------------");
        Log.e(TAG, message);
        Log.e(TAG, "------------------------- Flame SDK Log -------------------------");
    }

    /**
     * Output SDK debugging logs
     *
     * @param message log message.
     */
    public static void d(final String message) {
        Log.d(TAG, "------------------------- Flame SDK Log -------------------------");
        Log.d(TAG, message);
        Log.d(TAG, "------------------------- Flame SDK Log -------------------------");
    }
}
