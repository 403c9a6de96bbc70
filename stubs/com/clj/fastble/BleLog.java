/*
 * Stand-in for FastBle's com.clj.fastble.utils.BleLog (com.clj.fastble:FastBleLib, which no registry
 * that the build reaches serves): the library's log lines, on android.util.Log when
 * BleManager.enableLog(true) was called.
 */
package com.clj.fastble;

import android.util.Log;

final class BleLog {

    private static final String TAG = "FastBle";
    static boolean isPrint = false;

    private BleLog() {
    }

    static void d(String msg) {
        if (isPrint && msg != null) Log.d(TAG, msg);
    }

    static void w(String msg) {
        if (isPrint && msg != null) Log.w(TAG, msg);
    }
}
