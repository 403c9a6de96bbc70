/*
 * Dialog for editing a single step time in one text field, opened with the current time through
 * newInstance and reporting a positive Long through block when confirmed.
 */
package com.priretec.funverse.ui.control.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogEditStepTimeBinding
import unnamed.ToastHelper

class EditStepTimeDialog : MBBaseDialog<DialogEditStepTimeBinding>() {

    override fun getGravity(): Int = Gravity.CENTER
    override fun getLayoutId(): Int = R.layout.dialog_edit_step_time

    var block: ((Long) -> Unit)? = null

    companion object {
        fun newInstance(time: Long): EditStepTimeDialog {
            val args = Bundle()
            args.putLong("time", time)
            val fragment = EditStepTimeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun cancelable(): Boolean = true

    override fun initListener() {
        binding.b.setSingleClick {
            val time = binding.a.text.toString()
            if (time.isEmpty()) {
                ToastHelper.show("请输入时间")
                return@setSingleClick
            }
            // Input that is not a valid Long falls back to 200, so "abc" is accepted as 200, while
            // "0" or "-5" are rejected by the next check.
            val timeValue = time.toLongOrNull() ?: 200L
            if (timeValue <= 0) {
                ToastHelper.show("时间必须大于0")
                return@setSingleClick
            }
            // The callback runs before the dialog dismisses itself.
            block?.invoke(timeValue)
            dismissAllowingStateLoss()
        }
    }

    override fun initView() {
        super.initView()
        // The 200 default applies only when there are no arguments at all; a Bundle without the
        // key yields 0.
        val time = arguments?.getLong("time") ?: 200L
        binding.a.setText(time.toString())
    }

}
