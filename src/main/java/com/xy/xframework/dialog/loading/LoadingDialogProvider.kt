package com.xy.xframework.dialog.loading

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.xy.xframework.R

/**
 * 创建加载中对话框
 */
object LoadingDialogProvider {

    /**
     * 使用框架自带的布局（圆形进度 + 提示文字）
     *
     * @param title 提示文字，为空时显示 "加载中..."
     */
    fun createLoadingDialog(context: Context, title: String?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.xframework_loading_dialog, null)
        if (!title.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.xframeworkLoadingTitle)?.text = title
        }
        return createLoadingDialog(context, title, view)
    }

    /**
     * 使用调用方提供的布局
     *
     * @param title 提示文字；view 中有 id 为 xframeworkLoadingTitle 的 TextView 时才会显示
     * @param view 对话框的内容
     */
    fun createLoadingDialog(context: Context, title: String?, view: View): Dialog {
        if (!title.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.xframeworkLoadingTitle)?.text = title
        }
        val dialog = Dialog(context, R.style.XFrameworkLoadingDialog)
        dialog.setContentView(view)
        // Defaults; callers set their own cancel behaviour before showing.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
