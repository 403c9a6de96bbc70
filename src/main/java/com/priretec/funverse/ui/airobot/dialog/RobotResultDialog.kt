/*
 * A confirmation dialog for generating from an album image. The image path travels in the
 * arguments, and the callback is kept in a field that the caller sets through the chained setter
 * before showing. Tapping generate dismisses the dialog and then hands over the path.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.DialogRobotResultBinding
import com.priretec.funverse.manager.DataStoreManager

/**
 * 用相册图片生成视频形象的确认弹窗：预览所选图片和所需钻石（全局配置 ugc_photo_video_diamond），
 * 点“生成”把图片路径交给 [setOnGenerateClick] 的回调。
 */
class RobotResultDialog : MBBaseDialog<DialogRobotResultBinding>() {

    companion object {
        /**
         * @param path 所选图片的本地路径
         */
        fun newInstance(path: String): RobotResultDialog {
            // The path is stored in the arguments, so it is still there when the dialog is
            // recreated.
            val bundle = Bundle()
            bundle.putString("path", path)
            return RobotResultDialog().apply { arguments = bundle }
        }
    }

    /**
     * Held only in this field, not in the arguments.
     */
    private var onGenerateClick: ((String) -> Unit)? = null

    fun setOnGenerateClick(block: (String) -> Unit): RobotResultDialog {
        onGenerateClick = block
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_robot_result

    override fun initView() {
        super.initView()
        binding.previewImage.loadImage(arguments?.getString("path"))
        // A missing config value shows as "0钻石".
        binding.priceText.text = "${DataStoreManager.globalConfig.ugc_photo_video_diamond ?: "0"}钻石"
    }

    override fun initListener() {
        super.initListener()
        binding.closeButton.setSingleClick { dismissAllowingStateLoss() }
        binding.generateButton.setSingleClick {
            // An empty or missing path dismisses the dialog without calling back.
            val path = arguments?.getString("path").orEmpty()
            dismissAllowingStateLoss()
            if (path.isNotEmpty()) onGenerateClick?.invoke(path)
        }
    }
}
