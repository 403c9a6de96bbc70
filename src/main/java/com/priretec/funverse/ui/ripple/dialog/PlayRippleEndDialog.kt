/*
 * Shows a centered, cancelable dialog when same-screen ripple playback ends. It offers a close
 * button and two buttons that each dismiss the dialog, navigate by route string to another screen
 * and then finish the hosting activity. After layout, its image is scaled by a matrix so that it
 * fills the view's width while keeping its aspect ratio.
 */
package com.priretec.funverse.ui.ripple.dialog

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogPlayRippleEndBinding
import com.priretec.funverse.ext.navigation

/**
 * 同屏波纹播放视频结束弹窗
 */
class PlayRippleEndDialog : MBBaseDialog<DialogPlayRippleEndBinding>() {

    override fun getLayoutId() = R.layout.dialog_play_ripple_end

    override fun getGravity() = Gravity.CENTER

    override fun cancelable() = true

    companion object {
        fun newInstance(): PlayRippleEndDialog {
            val args = Bundle()
            val fragment = PlayRippleEndDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // Posting defers the work until the view has been laid out; before that its width is 0,
        // which would produce a scale of 0.
        binding.ivImage.post { fitImageMatrix() }
    }

    override fun initListener() {
        // 关闭按钮
        binding.ivClose.setSingleClick {
            onCloseClick(it)
        }
        // 前往群波纹机器人设置按钮
        binding.tvGroupRobot.setSingleClick {
            onGroupRobotClick(it)
        }
        // 同屏波纹介绍
        binding.tvPlayIntro.setSingleClick {
            onPlayIntroClick(it)
        }
    }

    /**
     * 关闭按钮点击事件
     */
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * 前往群波纹机器人设置按钮点击事件
     */
    private fun onGroupRobotClick(view: View) {
        // The host is captured before dismissing so it can still be finished after the dialog goes
        // away; the safe call skips finish when there is no host.
        val activity = activity
        dismissAllowingStateLoss()
        "/app/GroupRobotActivity".navigation()
        activity?.finish()
    }

    /**
     * 同屏波纹介绍按钮点击事件
     */
    private fun onPlayIntroClick(view: View) {
        // Same order as the group robot button: capture the host, dismiss, navigate, then finish
        // the host.
        val activity = activity
        dismissAllowingStateLoss()
        "/app/PlayIntroActivity".navigation()
        activity?.finish()
    }

    /**
     * 通过矩阵按控件宽度等比缩放图片
     */
    private fun fitImageMatrix() {
        // 获取图片 Drawable
        var drawable: Drawable? = binding.ivImage.drawable
        // Without a drawable there is nothing to measure, so the current image matrix is left
        // unchanged.
        if (null == drawable) {
            return
        }
        // 重置
        val matrix = Matrix()

        /* 调整宽度：控件宽度除以图片本身的宽度，得到缩放比例 */
        val scale = binding.ivImage.width.toFloat() / drawable.intrinsicWidth
        matrix.setScale(scale, scale)

        binding.ivImage.imageMatrix = matrix
    }
}
