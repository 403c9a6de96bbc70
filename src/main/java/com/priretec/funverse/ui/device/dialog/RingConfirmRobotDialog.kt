/*
 * Asks the user to confirm a companion robot choice, with wording that differs for a first choice
 * and for a replacement. newInstance stores the robot and the flag in arguments; initView reads
 * them back, fills the texts and avatar and wires the three buttons. Every exit path clears both
 * callbacks before dismissing, so across a click and the dismissal that follows at most one
 * callback runs, once.
 */
package com.priretec.funverse.ui.device.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.DialogRingConfirmRobotBinding

class RingConfirmRobotDialog : MBBaseDialog<DialogRingConfirmRobotBinding>() {
    private var robot: AiRobotBean?=null
    private var isFirstSelect = false

    var onConfirm: ((AiRobotBean) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    companion object {
        // 区分「更换选择」和「首次选择」场景
        fun newInstance(robot: AiRobotBean, isFirstSelect: Boolean = false) = RingConfirmRobotDialog().apply {
            arguments = Bundle().apply {
                putParcelable("robot", robot)
                putBoolean("isFirstSelect", isFirstSelect)
            }
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutId(): Int = R.layout.dialog_ring_confirm_robot

    override fun initView() {
        super.initView()
        // Android 13 and later use the typed lookup; older versions use the untyped call.
        robot = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("robot", AiRobotBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("robot")
        }
        isFirstSelect = arguments?.getBoolean("isFirstSelect", false) ?: false
        // Without a robot the method returns here, before any text, avatar or click listener is
        // set.
        val curRobot = robot?:return
        // A null or blank name, such as "  ", is shown as "TA".
        val robotName = curRobot.name?.takeIf { it.isNotBlank() } ?: "TA"

        // 首次选择与更换场景的标题、内容和按钮文字不同
        if (isFirstSelect) {
            binding.tvTitle.text = "将陪伴对象选择为$robotName？"
            binding.tvContent.text = "选择陪伴对象后，${robotName}将开始结合你的戒指状态提供个性化陪伴。"
            binding.tvConfirm.text = "确认选择"
        } else {
            binding.tvTitle.text = "将陪伴对象更换为$robotName？"
            binding.tvContent.text = "更换陪伴对象后，${robotName}将开始结合你的戒指状态提供个性化陪伴。"
            binding.tvConfirm.text = "确认更换"
        }
        binding.tvTip.text = "你的历史健康数据不会丢失"

        // 加载头像
        if (curRobot.avatar.isNullOrEmpty()) {
            binding.ivAvatar.setImageResource(R.drawable.mine_avatar_girl)
        } else binding.ivAvatar.loadImage(curRobot.avatar, placeholder = R.drawable.mine_avatar_girl)
        binding.btnCancel.setSingleClick { onCancelClick() }
        binding.btnClose.setSingleClick { onCloseClick() }
        binding.tvConfirm.setSingleClick { onConfirmClick(curRobot) }
    }

    /**
     * Takes the callback and clears both fields before dismissing, so the onDismiss that follows
     * finds no cancel callback and only the confirm callback runs.
     */
    private fun onConfirmClick(robot: AiRobotBean) {
        val confirm = onConfirm
        onConfirm = null
        onCancel = null
        dismissAllowingStateLoss()
        confirm?.invoke(robot)
    }

    private fun onCancelClick() {
        val cancel = onCancel
        onConfirm = null
        onCancel = null
        dismissAllowingStateLoss()
        cancel?.invoke()
    }

    /**
     * Behaves like cancel: closing also reports through onCancel.
     */
    private fun onCloseClick() {
        val cancel = onCancel
        onConfirm = null
        onCancel = null
        dismissAllowingStateLoss()
        cancel?.invoke()
    }

    /**
     * Handles dismissals not started by the buttons; after a button click both fields are already
     * null, so nothing runs twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val cancel = onCancel
        onCancel = null
        onConfirm = null
        cancel?.invoke()
    }
}
