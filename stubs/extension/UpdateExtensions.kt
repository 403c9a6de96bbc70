/*
 * Stand-in for UpdateAppUtils' helpers (extension package of com.teprinciple:updateapputilsx),
 * which no package registry serves: the library's context and leaving the app.
 */
package extension

import android.app.Application
import android.content.Context
import android.os.Process
import update.UpdateAppUtils

/**
 * The context that UpdateAppUtils.init was given, else the process's Application; null when
 * neither is known.
 */
fun globalContext(): Context? = UpdateAppUtils.context ?: currentApplication()

/**
 * Leaves the app: ends the process, and with it the app's activities.
 */
fun exitApp() {
    Process.killProcess(Process.myPid())
}

private fun currentApplication(): Application? = try {
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
} catch (e: Exception) {
    null
}
