/*
 * Declares the device-connecting dialog as a centered, wrap-content MBBaseDialog that the user
 * cannot cancel; its layout, gravity, width, cancel flag and page name are all handed to the base
 * class through overrides.
 */
package com.priretec.funverse.ui.device.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogConnectingBinding

/**
 * 设备连接中弹窗：转圈加“设备连接中…”，由 MBBaseActivity.showConnectingDialog 弹出、
 * dismissConnectingDialog 关闭（可带自动关闭的延时）。连接过程不能被返回键或点外部打断。
 */
class ConnectingDialog : MBBaseDialog<DialogConnectingBinding>() {

    companion object {
        fun newInstance(): ConnectingDialog {
            val dialog = ConnectingDialog()
            // An empty Bundle is attached, so arguments is non-null even though this dialog takes
            // no parameters.
            dialog.arguments = Bundle()
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_connecting

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun cancelable(): Boolean = false

    override fun getPageName(): String = "设备连接中弹窗"
}
