/*
 * Builds an agreement prompt as a full-width Dialog whose body text holds two clickable titles,
 * each opening an agreement held by AgreementManager, and whose buttons report the user's choice.
 * The dialog is returned without being shown, so the caller must call show() on it. Agree and
 * refuse pass true or false to the agree callback and then dismiss. The close icon only dismisses,
 * so in that case the caller gets no callback at all.
 */
package com.priretec.funverse.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.AgreementManager

object DialogUtil {

    fun showLoginTipsDialog(context: Context, agree: (Boolean) -> Unit): Dialog {
        return Dialog(context, R.style.BaseCustomDialog).apply {
            val view =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.dialog_agreement,
                        null,
                        false
                    )
            setContentView(view)

            window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            val btnAgree = view.findViewById<TextView>(R.id.btnAgree)//同意
            val btnRefuse = view.findViewById<TextView>(R.id.btnRefuse)//拒绝
            val ivClose = view.findViewById<ImageView>(R.id.ivClose)//关闭

            val tvContent = view.findViewById<TextView>(R.id.tvContent)//内容

            val content = context.resources.getString(R.string.login_service_agreement)
            val ss = SpannableStringBuilder(content)

            // Span placed over 《用户协议》 below; clicking it opens AgreementManager.userAgreement, and
            // does nothing when that is null.
            val privacyAgreementClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AgreementManager.userAgreement?.navigation()
                }

                // Draws the title in the shared 333333 color with no underline, so only its color
                // sets it apart from the surrounding text.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(com.xy.xframework.R.color.color_333333)
                    ds.isUnderlineText = false
                }
            }

            // Span placed over 《隐私政策》 below; clicking it opens
            // AgreementManager.privacyPolicyAgreement, and does nothing when that is null.
            val userAgreementClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AgreementManager.privacyPolicyAgreement?.navigation()

                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(com.xy.xframework.R.color.color_333333)
                    ds.isUnderlineText = false
                }
            }
            // Both titles must appear in the string resource, because indexOf returns -1 when one
            // is missing and the span ranges below assume a match. Each title is six characters
            // including its brackets, hence the + 6.
            val privacyPolicyAgreementStart = content.indexOf("《用户协议》")
            val userAgreementStart = content.indexOf("《隐私政策》")
            ss.setSpan(
                privacyAgreementClick,
                privacyPolicyAgreementStart,
                privacyPolicyAgreementStart + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                userAgreementClick,
                userAgreementStart,
                userAgreementStart + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            // Only this assignment takes effect. LinkMovementMethod extends
            // ScrollingMovementMethod, so the text still scrolls and taps on the spans are
            // dispatched to their onClick.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.text = ss
            tvContent.highlightColor =
                Color.TRANSPARENT //点击文字时不显示背景高亮


            // agree(true) is reported before the dialog closes; refuse below follows the same
            // order with false.
            btnAgree.setSingleClick(1000) {
                agree(true)
                dismiss()
            }

            btnRefuse.setSingleClick {
                agree(false)
                dismiss()
            }

            ivClose.setSingleClick {
                dismiss()
            }
        }
    }
}
