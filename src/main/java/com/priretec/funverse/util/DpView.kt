/*
 * Groups one view with its optional margins, width and height; every field starts null.
 */
package com.priretec.funverse.util

import android.view.View

/**
 * 视图及其宽高、边距设置
 */
class DpView {
    var view: View? = null
    var leftMargin: Int? = null
    var rightMargin: Int? = null
    var topMargin: Int? = null
    var bottomMargin: Int? = null
    var width: Int? = null
    var height: Int? = null
}
