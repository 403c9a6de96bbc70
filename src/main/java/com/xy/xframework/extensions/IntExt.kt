/*
 * Turns Int resource ids into strings, booleans, colors and drawables, read from
 * XBaseApplication.application or a given Context. It also turns Int measurements into pixels or
 * back, using that context's DisplayMetrics. Every unit result adds 0.5 before truncating to Int,
 * so 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px, and 30 px at density 2.0 gives 15 dp.
 */
package com.xy.xframework.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.xy.xframework.base.XBaseApplication

/**
 * Throws Resources.NotFoundException when the receiver is not a string resource id. A call with no
 * arguments picks this overload, not the vararg one below.
 */
fun Int.resourceString(): String {
    return XBaseApplication.application.resources.getString(this)
}

/**
 * 除并取上限整
 */
fun Int.divideCeil(divisor: Int): Int {
    // A divisor of zero or less returns 0 without dividing. Otherwise any remainder bumps the
    // quotient, e.g. 7.divideCeil(2): q=3, r=1, result 4, while 8.divideCeil(2) gives exactly 4.
    return if (divisor <= 0) {
        0
    } else {
        val r = this % divisor
        val q = this / divisor
        if (r == 0) q else q + 1
    }
}

/**
 * dp转px
 */
fun Int.dpToPx(context: Context? = null): Int = ((TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    (context ?: XBaseApplication.application).resources.displayMetrics
)) + 0.5f).toInt()

/**
 * 英寸转px
 */
fun Int.inToPx(context: Context? = null): Int = ((TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_IN,
    this.toFloat(),
    (context ?: XBaseApplication.application).resources.displayMetrics
)) + 0.5f).toInt()

/**
 * 毫米转px
 */
fun Int.mm2px(context: Context? = null): Int = ((TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_MM,
    this.toFloat(),
    (context ?: XBaseApplication.application).resources.displayMetrics
)) + 0.5f).toInt()

/**
 * 磅转px
 */
fun Int.ptToPx(context: Context? = null): Int = ((TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_PT,
    this.toFloat(),
    (context ?: XBaseApplication.application).resources.displayMetrics
)) + 0.5f).toInt()

/**
 * 像素转DP
 */
fun Int.pxToDp(context: Context? = null): Int =
    (this / (context ?: XBaseApplication.application).resources.displayMetrics.density + 0.5f).toInt()

/**
 * 像素转sp
 */
fun Int.pxToSP(context: Context? = null): Int =
    (this / (context ?: XBaseApplication.application).resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * 获取Resource 中BOOLEAN 值
 */
fun Int.resourceBoolean(): Boolean {
    return XBaseApplication.application.resources.getBoolean(this)
}

/**
 * 资源ID转颜色值
 */
fun Int.resourceColor(context: Context = XBaseApplication.application): Int {
    // ContextCompat.getColor resolves the color against the given context's theme where the
    // platform supports it.
    return ContextCompat.getColor(context, this)
}

/**
 * 获取drawable 资源文件
 */
fun Int.resourceDrawable(context: Context = XBaseApplication.application): Drawable {
    return context.resources.getDrawable(this)
}

/**
 * 获取文本
 */
fun Int.resourceString(vararg args: Any): String {
    // The resource string is used as a Formatter pattern in the default locale, so args must match
    // its placeholders, e.g. "%1$d items" with 3 yields "3 items".
    return String.format(XBaseApplication.application.resources.getString(this), *args)
}

/**
 * SP转PX
 */
fun Int.spToPx(context: Context? = null): Int = ((TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    (context ?: XBaseApplication.application).resources.displayMetrics
)) + 0.5f).toInt()
