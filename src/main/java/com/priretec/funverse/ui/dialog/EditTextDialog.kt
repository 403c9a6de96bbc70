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
        fun newInstance(title: String, hint: String): EditTextDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("hint", hint)
            return EditTextDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_edit_text

    override fun initListener() {
        // Only the confirm button is wired. Closing otherwise relies on cancelable() returning
        // true.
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
    }

    var block: ((String) -> Unit)? = null

    fun onConfirmClick(view: View) {
        val text = binding.a.text.toString()
        // Empty input shows a toast and keeps the dialog open. Whitespace-only text passes, since
        // nothing is trimmed.
        if (text.isEmpty()) {
            ToastHelper.show("请输入要修改的值")
            return
        }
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
