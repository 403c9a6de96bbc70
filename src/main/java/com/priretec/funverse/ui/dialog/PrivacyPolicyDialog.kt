/*
 * Non-cancelable privacy consent dialog that turns each 《…》 title in the agreement string into a
 * link to a web page. It reports agree or refuse through ClickBtnListener. Agreeing dismisses the
 * dialog and notifies at once. Disagreeing hides the content and opens PrivacyPolicyDialogV2,
 * whose action string comes back into onDialogResult. There, "cancel" shows the content again,
 * while "refuse" and "agree" notify the listener and dismiss.
 */
package com.priretec.funverse.ui.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogPrivacyPolicyBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager

/**
 * @Description 隐私政策弹窗
 */

class PrivacyPolicyDialog : MBBaseDialog<DialogPrivacyPolicyBinding>() {

    companion object {
        fun newInstance() = PrivacyPolicyDialog()
    }

    var clickBtnListener: ClickBtnListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_privacy_policy

    override fun initView() {
        super.initView()
        binding.tvTitle.text = getString(R.string.agreement_title, requireContext().getString(R.string.app_name))

        val text = requireContext().resources.getString(R.string.agreement)

        val ss = SpannableStringBuilder(text)
        // Every bracketed title begins a piece. The first piece is the text before the first 《 and
        // has no 《 ahead of it.
        val arr = text.split("《")
        // Offset in text of the 《 that opened the current piece. Adding each piece's length plus
        // one for the 《 removed by split keeps it aligned while every 《 has a matching 》.
        var current = 0
        for (info in arr) {
            val index = info.indexOf("》")
            if (index == -1) {
                current += info.length
                continue
            }
            val clickableSpan =
                if (info.contains("隐私政策")) { // 隐私政策点击
                    object : ClickableSpan() {
                        override fun onClick(v: View) {
                            "/app/WebNativeActivity"
                                .withParams("title", "隐私政策")
                                .withParams("url", DataStoreManager.globalConfig.privacy_policy_huawei)
                                .navigation()

                        }
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = R.color.link_text_color.resourceColor()
                            ds.isUnderlineText = false
                        }
                    }
                } else { // 用户协议点击
                    object : ClickableSpan() {
                        override fun onClick(v: View) {
                            "/app/WebNativeActivity"
                                .withParams("title", "用户协议")
                                .withParams("url", DataStoreManager.globalConfig.user_agreement_huawei)
                                .navigation()
                        }
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = R.color.link_text_color.resourceColor()
                            ds.isUnderlineText = false
                        }
                    }
                }
            // The span covers 《, the title and 》. For "A《B》C《D》", piece "B》C" has current 1 and
            // index 1, giving [1, 4). current then becomes 1+3+1 = 5, the position of the second
            // 《.
            ss.setSpan(clickableSpan, current, current + index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            current += info.length + 1
        }
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // This replaces the previous assignment and routes taps to the ClickableSpans while still
        // scrolling.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = ss
        // A transparent highlight avoids a colored box over tapped links.
        binding.tvContent.highlightColor = Color.TRANSPARENT
    }

    override fun initListener() {
        binding.btnDisagree.setSingleClick { showRemainDialog(it) }
        binding.btnAgree.setSingleClick { onConfirmClick(it) }
    }

    private fun showRemainDialog(view: View?) {
        // INVISIBLE keeps the layout's space while the second dialog is up. onDialogResult
        // restores it on "cancel".
        binding.contentLayout.visibility = View.INVISIBLE
        PrivacyPolicyDialogV2()
            .setBtnClickBlock {
                onDialogResult(it)
            }.show()
    }

    private fun onDialogResult(action: String?) {
        // These strings must match what PrivacyPolicyDialogV2 sends; other values do nothing.
        when (action) {
            "cancel" -> {
                binding.contentLayout.visibility = View.VISIBLE
            }
            "refuse" -> {
                clickBtnListener?.onClickRefuseListener()
                dismissAllowingStateLoss()
            }
            "agree" -> {
                clickBtnListener?.onClickConfirmListener()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onConfirmClick(view: View?) {
        // The dialog is dismissed before the listener runs here, while onDialogResult notifies
        // first.
        dismissAllowingStateLoss()
        clickBtnListener?.onClickConfirmListener()
    }

    interface ClickBtnListener {
        fun onClickConfirmListener()
        fun onClickRefuseListener()
    }

    override fun cancelable(): Boolean = false
}
