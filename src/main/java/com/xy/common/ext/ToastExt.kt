/*
 * Shows a string as a toast through ToastHelper, either always or, for debugShowToast, only when
 * XBaseConfig.isDev is true.
 */
package com.xy.common.ext

import com.xy.common.base.XBaseConfig

import unnamed.ToastHelper

/**
 * debug 模式会显示toast
 */
fun String?.debugShowToast() {
    if (!XBaseConfig.isDev) {
        return
    }
    ToastHelper.show(this)
}

/**
 * String 内容显示为Toast
 */
fun String?.showToast() {
    ToastHelper.show(this)
}
