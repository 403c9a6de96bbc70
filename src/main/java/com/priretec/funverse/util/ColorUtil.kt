/*
 * Turns a color string into an Android color int, using defaultColor for null, blank or unparsable
 * input, while an unparsable defaultColor still throws.
 */
package com.priretec.funverse.util

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorUtil {
    @ColorInt
    fun parseColor(solidColor: String?, defaultColor: String = "#ffffffff"): Int {
        return try {
            val colorStr = if (solidColor.isNullOrBlank()) defaultColor else solidColor
            Color.parseColor(colorStr)
        } catch (e: Exception) {
            Color.parseColor(defaultColor)
        }
    }
}
