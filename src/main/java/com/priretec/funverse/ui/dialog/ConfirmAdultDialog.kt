/*
 * Shows a bottom-anchored, cancelable dialog with fixed layout text and two buttons, and takes no
 * arguments. Each tap dismisses the dialog and then calls the block from setBtnBlock with 0 for
 * cancel or 1 for confirm.
 */
package com.priretec.funverse.ui.dialog

import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.DialogConfirmAdultBinding

class ConfirmAdultDialog : MBBaseDialogFragment<DialogConfirmAdultBinding, MBBaseViewModel>() {
    companion object {
        fun newInstance() = ConfirmAdultDialog()
    }

    /**
     * Held only on this instance; if it is unset, taps just dismiss.
     */
    private var mBlock: ((Int) -> Unit)? = null

    fun setBtnBlock(block: (Int) -> Unit): ConfirmAdultDialog {
        mBlock = block
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirm_adult

    override fun initView() {
        super.initView()
        binding.tvCancel.setSingleClick { onCancelClick(it) }
        binding.tvConfirm.setSingleClick { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        this.dismissAllowingStateLoss()
        mBlock?.invoke(0)
    }

    private fun onConfirmClick(view: View) {
        this.dismissAllowingStateLoss()
        mBlock?.invoke(1)
    }

    /**
     * Lets the user dismiss without tapping a button, in which case the block is not called.
     */
    override fun cancelable(): Boolean = true
    override fun getGravity(): Int = Gravity.BOTTOM

}
