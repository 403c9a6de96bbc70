/*
 * Stand-in for JPush (cn.jpush.android.api.JPushInterface), which no package registry serves.
 * The real SDK registers the device with the JPush push service and hands out its registration
 * id. This one talks to no service: init and setDebugMode only record that they were called, and
 * getRegistrationID returns an id generated once per install and kept in the app's preferences.
 */
package cn.jpush.android.api

import android.content.Context
import java.security.SecureRandom

object JPushInterface {

    private const val PREFS = "jpush_standin"
    private const val KEY_REGISTRATION_ID = "registration_id"

    /** The last value passed to [setDebugMode]. */
    @JvmStatic
    @Volatile
    var debugMode: Boolean = false
        private set

    /** How many times [init] was called. */
    @JvmStatic
    @Volatile
    var initCount: Int = 0
        private set

    @JvmStatic
    fun setDebugMode(enable: Boolean) {
        debugMode = enable
    }

    @JvmStatic
    fun init(context: Context) {
        initCount++
    }

    /**
     * The device's registration id: 18 hex digits with a fixed "1" prefix, generated on the first
     * call of an install and returned unchanged afterwards.
     */
    @JvmStatic
    @Synchronized
    fun getRegistrationID(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_REGISTRATION_ID, null)?.let { return it }
        val bytes = ByteArray(9)
        SecureRandom().nextBytes(bytes)
        val id = "1" + bytes.joinToString("") { "%02x".format(it) }.substring(1)
        prefs.edit().putString(KEY_REGISTRATION_ID, id).apply()
        return id
    }
}
