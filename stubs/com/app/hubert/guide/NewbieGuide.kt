/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves: a small
 * working guide overlay. A guide is a list of pages laid over the activity's content, each dimming
 * the screen except its highlighted views; a label remembers (in SharedPreferences) that it was
 * shown, so it shows once unless alwaysShow is set. Only the members that the app calls are here.
 */
package com.app.hubert.guide

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.app.hubert.guide.core.Builder

object NewbieGuide {

    internal const val PREFS = "NewbieGuide"

    @JvmStatic
    fun with(activity: Activity): Builder = Builder(activity)

    @JvmStatic
    fun with(fragment: Fragment): Builder = Builder(fragment.requireActivity())

    /**
     * Forgets that the guide [label] was shown.
     */
    @JvmStatic
    fun resetLabel(context: Context, label: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(label).apply()
    }
}
