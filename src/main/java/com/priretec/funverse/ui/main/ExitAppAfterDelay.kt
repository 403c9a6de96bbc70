/*
 * Suspends the caller for 500 milliseconds, then calls ActivityManager.exitApp().
 */
package com.priretec.funverse.ui.main

import com.xy.xframework.lifecycle.ActivityManager
import kotlinx.coroutines.delay

suspend fun MainActivity.exitAppAfterDelay() {
    delay(500)
    ActivityManager.exitApp()
}
