/*
 * Shows and hides the soft keyboard through InputMethodManager and detects whether it is visible
 * from window geometry. Hiding needs a window token, so the Activity variant uses the focused view
 * or else the decor view.
 */
package com.xy.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具
 */
object KeyboardUtils {

    /**
     * 显示软键盘，view 获得焦点
     */
    fun showKeyboard(view: View) {
        // Making the view focusable first lets requestFocus succeed on views that are not
        // focusable by default, so the keyboard has a target.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 隐藏 view 弹出的软键盘
     */
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 隐藏页面上的软键盘
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(view)
    }

    /**
     * 监听软键盘显示/隐藏：可见区域比页面高度少四分之一以上时认为软键盘已显示
     *
     * @param onChanged 参数为软键盘是否显示，只在状态变化时回调
     */
    fun setupKeyboardListener(activity: Activity, onChanged: (Boolean) -> Unit) {
        val root = activity.window?.decorView ?: return
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            val height = root.rootView.height
            // For example, with a root height of 2000 and a visible frame bottom of 1200, 800 >
            // 500, so the keyboard counts as shown. A height of 0 counts as hidden.
            val visible = height > 0 && height - rect.bottom > height / 4
            if (visible != shown) {
                shown = visible
                onChanged(visible)
            }
        })
    }
}
