/*
 * Second-step privacy prompt that PrivacyPolicyDialog opens after a disagree tap. It links the 《…》
 * titles in its own agreement string with the same offset walk. It reports the pressed button as
 * the action string "refuse", "agree" or "cancel". Each button passes its string to the block set
 * by setBtnClickBlock and then dismisses, so the caller decides what the action means.
 * cancelable() returns false, leaving the three buttons to close it.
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
import com.priretec.funverse.databinding.DialogPrivacyPolicyRemainBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager

/**
 * @Description 隐私提示版本2弹窗
 */

class PrivacyPolicyDialogV2 : MBBaseDialog<DialogPrivacyPolicyRemainBinding>() {

    /**
     * While this is null, the buttons still dismiss but report nothing.
     */
    var mBtnClickBlock: ((action: String) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_privacy_policy_remain

    override fun initView() {
        super.initView()
        val text = requireContext().resources.getString(R.string.agreement_sec)

        val ss = SpannableStringBuilder(text)
        // Each piece after the first begins right after a removed 《.
        val arr = text.split("《")
        // Tracks where the current piece's 《 sits in text. Each step adds the piece length plus
        // one for that 《.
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
            // The end is current + index + 2 so both brackets are included. A piece "X》" at
            // current 4 has index 1, giving [4, 7) over "《X》".
            ss.setSpan(clickableSpan, current, current + index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            current += info.length + 1
        }
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // Only this last assignment stays in effect. It handles taps on the spans as well as
        // scrolling.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = ss
        binding.tvContent.highlightColor = Color.TRANSPARENT
    }

    override fun initListener() {
        binding.btnRefuse.setSingleClick { onRefuseClick(it) }
        binding.btnAgree.setSingleClick { onAgreeClick(it) }
        binding.btnCancel.setSingleClick { onCancelClick(it) }
    }

    private fun onRefuseClick(view: View?) {
        // The caller matches these action strings literally, as in
        // PrivacyPolicyDialog.onDialogResult.
        mBtnClickBlock?.invoke("refuse")
        dismissAllowingStateLoss()
    }

    private fun onAgreeClick(view: View?) {
        mBtnClickBlock?.invoke("agree")
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View?) {
        mBtnClickBlock?.invoke("cancel")
        dismissAllowingStateLoss()
    }

    override fun cancelable(): Boolean = false

    /**
     * Returns this so the call can chain straight into show().
     */
    fun setBtnClickBlock(block: (String) -> Unit): PrivacyPolicyDialogV2 {
        mBtnClickBlock = block
        return this
    }

    override fun getAnimation(): Int {
        return R.style.popAnimation2
    }
}
