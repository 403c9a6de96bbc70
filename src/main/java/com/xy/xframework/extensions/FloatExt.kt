package com.xy.xframework.extensions

import android.content.Context
import android.util.TypedValue

import com.xy.xframework.base.XBaseApplication

/**
 * dp转px，保留小数（画笔宽度、圆角半径等用浮点的地方）
 *
 * Without a context the application's display metrics are used.
 */
fun Float.dpToPx(context: Context? = null): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    (context ?: XBaseApplication.application).resources.displayMetrics
)

