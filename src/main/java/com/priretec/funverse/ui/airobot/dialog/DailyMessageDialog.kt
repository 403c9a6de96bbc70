/*
 * A centered dialog with a fade animation that shows an image, a title and a text, all passed
 * through its arguments. Tapping the image runs onPopClick and then closes the dialog; the dialog
 * can also be cancelled.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.DialogDailyCoinBinding

class DailyMessageDialog : MBBaseDialog<DialogDailyCoinBinding>() {

    companion object {
        fun newInstance(img: String, title: String, content: String): DailyMessageDialog {
            val bundle = Bundle()
            bundle.putString("img", img)
            bundle.putString("title", title)
            bundle.putString("content", content)
            return DailyMessageDialog().apply {
                arguments = bundle
            }
        }
    }

    var onPopClick: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_daily_coin

    override fun getGravity(): Int = Gravity.CENTER

    override fun getAnimation(): Int = R.style.fadeAnimation

    override fun cancelable(): Boolean {
        return true
    }

    override fun initView() {
        // A missing argument becomes an empty string, so the views never receive null.
        val img = arguments?.getString("img") ?: ""
        val title = arguments?.getString("title") ?: ""
        val content = arguments?.getString("content") ?: ""

        binding.imgBg.loadImage(img)
        binding.tvTitle.text = title
        binding.tvContent.text = content

        // The callback runs before dismissal, while the dialog is still attached.
        binding.imgBg.setSingleClick {
            onPopClick?.invoke()
            dismissAllowingStateLoss()
        }
        // The base initView runs only after the views have been filled.
        super.initView()
    }
}
