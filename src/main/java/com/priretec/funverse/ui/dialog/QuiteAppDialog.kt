/*
 * Dialog created through newInstance and configured by chained calls; an optional callback runs
 * only from the cancel view, after dismissing.
 */
package com.priretec.funverse.ui.dialog

import android.os.Bundle
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogQuiteAppBinding

class QuiteAppDialog : MBBaseDialog<DialogQuiteAppBinding>() {
    companion object {
        fun newInstance(): QuiteAppDialog {
            // The empty Bundle lets putString store values later; without it arguments stays null
            // and putString does nothing.
            val bundle = Bundle()
            val dialog = QuiteAppDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_quite_app
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun initListener() {
        binding.cancelView.setSingleClick {
            dismissAllowingStateLoss()
            // Runs after dismissAllowingStateLoss; nothing happens when no callback was set.
            block?.invoke()
        }
        binding.confirmView.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    var block: (() -> Unit)? = null

    /**
     * Returns this so calls can chain after newInstance.
     */
    fun setBtnCallBack(block: () -> Unit): QuiteAppDialog {
        this.block = block
        return this
    }

    fun putString(key: String, value: String?): QuiteAppDialog {
        arguments?.putString(key, value)
        return this
    }
}
