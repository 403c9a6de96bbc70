/*
 * Shows a cancelable centred dialog whose text view a displays an icon, a fixed label and a
 * description passed in through newInstance. initView reads the description from the arguments
 * bundle and builds one SpannableStringBuilder laid out as icon placeholder, label, then
 * description. It styles each part by fixed character offsets, then makes the view scroll.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.AiStyleBean
import com.priretec.funverse.databinding.DialogRobotDescBinding
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.view.TypefaceSpan

class RobotDescDialog : MBBaseDialog<DialogRobotDescBinding>() {

    var block: ((AiStyleBean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_robot_desc

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean = true

    override fun initView() {
        // ImageSpan draws the drawable at its bounds, so the bounds must be set to the intrinsic
        // size or the icon would have zero size.
        val iconDrawable = ContextCompat.getDrawable(context!!, R.drawable.ic_text_tag)!!
        iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)

        val typeface = ResourcesCompat.getFont(context!!, R.font.dingtalk_jinbuti)!!
        val descColor = ColorUtil.parseColor("#BEBCBD")
        resources.getDimensionPixelSize(R.dimen.sp_16)
        resources.getDimensionPixelSize(com.xy.xframework.R.dimen.sp_14)

        // getString with a default returns "" when the key is missing or null, so robotDesc is
        // null only if no arguments were set.
        val robotDesc = arguments?.getString("desc", "")
        val textSpannableStringBuilder = SpannableStringBuilder()
        // This single space occupies index 0 and is replaced on screen by the icon span.
        textSpannableStringBuilder.append(" ")
        textSpannableStringBuilder.setSpan(
            ImageSpan(iconDrawable, ImageSpan.ALIGN_BOTTOM),
            0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textSpannableStringBuilder.append("介绍：")
        textSpannableStringBuilder.append(robotDesc!!)

        // For example, with desc "ab" the text is space, 介绍：, then ab, length 6. Indices 1 to 3
        // are the label, so the label is styled here, but the description span below is skipped
        // because the length is not above 2.
        if (robotDesc.length >= 2) {
            textSpannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.WHITE),
                1,
                4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textSpannableStringBuilder.setSpan(
                TypefaceSpan(typeface),
                1,
                4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textSpannableStringBuilder.setSpan(
                AbsoluteSizeSpan(16, true),
                1,
                4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (robotDesc.length > 2) {
            // The description starts after the icon and the 3-character label
            textSpannableStringBuilder.setSpan(
                ForegroundColorSpan(descColor),
                4,
                textSpannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The span ends at the current builder length, so it covers the whole description to
            // its end.
            textSpannableStringBuilder.setSpan(
                AbsoluteSizeSpan(14, true),
                4,
                textSpannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.a.text = textSpannableStringBuilder
        binding.a.apply {
            // ScrollingMovementMethod lets long text scroll inside the view instead of being cut
            // off.
            movementMethod = ScrollingMovementMethod()
            isVerticalScrollBarEnabled = true
            // Posting delays the reset until after layout, so the text opens scrolled to the top.
            post { scrollTo(0, 0) }
        }
    }

    companion object {
        fun newInstance(desc: String?): RobotDescDialog {
            return RobotDescDialog().apply {
                arguments = Bundle().apply {
                    putString("desc", desc)
                }
            }
        }
    }
}
