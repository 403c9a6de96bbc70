/*
 * Asks for one line of text in a centered dialog with a given title, hint and optional confirm
 * label. The confirm button sends the raw text to the callback from setBlock and closes the
 * dialog, but empty input is refused with a toast unless allowEmpty was set.
 */
package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogEditTextBinding
import unnamed.ToastHelper

class EditTextDialog : MBBaseDialog<DialogEditTextBinding>() {

    companion object {
        /**
         * @param confirmText 确认按钮文字；null 时用布局里的文字
         * @param allowEmpty 为 true 时允许提交空内容（例如设备搜索中提交空关键字即清除搜索）
         */
        fun newInstance(title: String, hint: String, confirmText: String? = null, allowEmpty: Boolean = false): EditTextDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("hint", hint)
            bundle.putString("confirmText", confirmText)
            bundle.putBoolean("allowEmpty", allowEmpty)
            return EditTextDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_edit_text

    override fun initListener() {
        // Only confirm is wired here; closing without a result relies on the dialog being
        // cancelable.
        binding.b.setSingleClick {
            onConfirmClick(it)
        }
    }

    override fun initView() {
        super.initView()
        val title = arguments?.getString("title") ?: ""
        val hint = arguments?.getString("hint") ?: ""
        binding.c.text = title
        binding.a.hint = hint
        // Without confirmText the layout's own button label stays.
        arguments?.getString("confirmText")?.let { binding.b.text = it }
    }

    /**
     * Without a callback, a valid confirm only closes the dialog.
     */
    private var block: ((String) -> Unit)? = null

    /** 确认回调，参数为输入的文字 */
    fun setBlock(block: (String) -> Unit) {
        this.block = block
    }

    fun onConfirmClick(view: View) {
        val text = binding.a.text.toString()
        // Empty input shows a toast and keeps the dialog open, unless allowEmpty was given.
        // Whitespace-only text passes, since nothing is trimmed.
        if (text.isEmpty() && arguments?.getBoolean("allowEmpty", false) != true) {
            ToastHelper.show("请输入要修改的值")
            return
        }
        // The text goes out untrimmed, so leading and trailing spaces reach the callback.
        block?.invoke(text)
        dismissAllowingStateLoss()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun cancelable(): Boolean {
        return true
    }

}
