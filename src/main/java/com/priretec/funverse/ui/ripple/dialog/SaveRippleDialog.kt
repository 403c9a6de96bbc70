/*
 * Centered dialog asking for a ripple name. A counter shows the trimmed length out of 24, and
 * confirm checks the text before handing it to block(true, name). Cancel dismisses and then calls
 * block(false, null).
 */
package com.priretec.funverse.ui.ripple.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSaveRippleBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

class SaveRippleDialog  : MBBaseDialog<DialogSaveRippleBinding>() {

    companion object {

        fun newInstance(): SaveRippleDialog {
            val bundle = Bundle()
            val dialog = SaveRippleDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * 点击回调
     * */
    var block: ((Boolean, String?) -> Unit)? = null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_save_ripple
    }

    override fun initListener() {

        binding.etRippleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val str = s.toString().trim()
                // Counts the trimmed text, so "  ab  " shows "2/24". This only displays a count
                // and does not limit the input.
                binding.tvLimit.text = "${str.length}/24"

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.tvCancel.setSingleClick {

            dismissAllowingStateLoss()
            block?.invoke(false, null)
        }

        binding.tvConfirm.setSingleClick {

            // block receives the untrimmed text, although the counter counts it trimmed.
            val name = binding.etRippleName.text.toString()
            // When isNull() reports the name, a toast asks for one and the dialog stays open.
            if (name.isNull()) {
                ToastHelper.show("请输入波纹名称")
                return@setSingleClick
            }

            // When SensitiveWordUtil.check returns true, confirm stops here without calling block
            // and the dialog stays open.
            if (SensitiveWordUtil.check(name)) {
                return@setSingleClick
            }

            // Confirm calls block before dismissing, the reverse of cancel's order.
            block?.invoke(true, name)
            dismissAllowingStateLoss()
        }

    }

}
