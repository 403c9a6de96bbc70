/*
 * Shows a prompt dialog whose upload button dismisses it and then runs the callback set through
 * setOnUploadClick; the close button only dismisses.
 */
package com.priretec.funverse.ui.airobot.dialog

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogRobotSelectBinding

/**
 * 角色还没有视频形象时的提示弹窗：说明需要一张人像照片，点“上传图片生成”后交给
 * [setOnUploadClick] 的回调（聊天页接着让用户选图片来源）。
 */
class RobotSelectDialog : MBBaseDialog<DialogRobotSelectBinding>() {

    companion object {
        fun newInstance(): RobotSelectDialog = RobotSelectDialog()
    }

    private var onUploadClick: (() -> Unit)? = null

    fun setOnUploadClick(block: () -> Unit): RobotSelectDialog {
        onUploadClick = block
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_robot_select

    override fun initListener() {
        super.initListener()
        binding.closeButton.setSingleClick { dismissAllowingStateLoss() }
        binding.uploadButton.setSingleClick {
            dismissAllowingStateLoss()
            // The callback runs after dismissal. If it was never set, tapping upload just closes
            // the dialog.
            onUploadClick?.invoke()
        }
    }
}
