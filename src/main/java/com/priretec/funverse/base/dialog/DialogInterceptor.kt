/*
 * Contract a dialog implements so DialogListUtil can order it by level, show it on an activity and
 * learn of its dismissal.
 */
package com.priretec.funverse.base.dialog

import androidx.appcompat.app.AppCompatActivity

/**统一弹窗
 */
interface DialogInterceptor{
    fun showDialog(activity: AppCompatActivity)
    var dialogLevel: Int//弹窗等级
    fun onDismiss()
    var dismissDialog :(()->Unit)?
    var showCallback :(()->Unit)?//弹框回调
    var isShown:Boolean
    var isSuspend:Boolean
    var showCurrentPageCode:String?
}
