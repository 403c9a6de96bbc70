/*
 * Stand-in for UpdateAppUtils' preferences helper (util.SPUtil of
 * com.teprinciple:updateapputilsx), which no package registry serves. Values live in the
 * "updateAppUtils" shared preferences of the library's context.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import extension.globalContext

object SPUtil {

    private const val NAME = "updateAppUtils"

    private fun prefs(): SharedPreferences? = globalContext()?.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** Stores a String, Int, Long, Float or Boolean; other types are stored as their string. */
    @JvmStatic
    fun putBase(key: String, value: Any?) {
        val editor = prefs()?.edit() ?: return
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs()?.getBoolean(key, defValue) ?: defValue
}
