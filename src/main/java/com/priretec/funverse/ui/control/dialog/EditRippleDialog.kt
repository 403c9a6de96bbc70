/*
 * Dialog that shows a ripple's value and time in two editable fields, checks them on confirm, and
 * hands the raw strings to the caller's callback before dismissing itself. The caller creates it
 * through newInstance and sets block before the confirm click, otherwise accepted entries are
 * simply dropped.
 */
package com.priretec.funverse.ui.control.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogEditRippleBinding
import com.priretec.funverse.ext.isNull
import unnamed.ToastHelper

/**
 * 编辑窗口
 */
class EditRippleDialog : MBBaseDialog<DialogEditRippleBinding>() {

    /**
     * Receives the entered value and time as unparsed strings, and the time is only checked for
     * being present.
     */
    var block: ((String, String) -> Unit)? = null

    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutId(): Int = R.layout.dialog_edit_ripple

    override fun cancelable(): Boolean = true

    companion object {
        fun newInstance(value: Int, time: Long): EditRippleDialog {
            val args = Bundle()
            args.putInt("value", value)
            args.putLong("time", time)
            val fragment = EditRippleDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initListener() {
        binding.c.setSingleClick {
            val value = binding.a.text.toString()
            val time = binding.b.text.toString()
            // Checks run in order and stop at the first failure; text that is not a number becomes
            // Float.MAX_VALUE, so both "abc" and "150" get the range message.
            when {
                value.isNull() -> ToastHelper.show("请输入值")
                time.isNull() -> ToastHelper.show("请输入时间")
                (value.toFloatOrNull() ?: Float.MAX_VALUE) > 100 -> ToastHelper.show("值必须为0～100区间")
                else -> {
                    block?.invoke(value, time)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Bundle.getInt and getLong return 0 for a missing key, so the fields then show 0.
        val value = arguments?.getInt("value")
        val time = arguments?.getLong("time")
        binding.a.setText(value.toString())
        binding.b.setText(time.toString())
    }

}
