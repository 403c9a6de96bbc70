/*
 * Base for queue entries with no real window: showDialog runs the subclass's onVirtualShow, then
 * showCallback, then sets isShown. onDismiss clears isShown and invokes dismissDialog, which
 * advances the queue for entries added through addDialog.
 */
package com.priretec.funverse.base.dialog

import androidx.appcompat.app.AppCompatActivity

/** 控制弹窗不使用真实弹窗做展示，给一个空弹窗做统一控制
 */

abstract class VirtualDialog (
    override var dialogLevel: Int = 1,//弹窗等级
    override var dismissDialog: (() -> Unit)? = null,
    override var showCallback: (() -> Unit)? = null,//弹框回调
    override var showCurrentPageCode: String? = null,
) :DialogInterceptor{
    override var isShown = false
    override var isSuspend = false

    override fun onDismiss() {
        isShown = false
        dismissDialog?.invoke()
    }

    abstract fun onVirtualShow(activity: AppCompatActivity)

    override fun showDialog(activity: AppCompatActivity) {
        onVirtualShow(activity)
        showCallback?.invoke()
        isShown = true
    }
}
