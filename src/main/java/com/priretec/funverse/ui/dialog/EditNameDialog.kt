/*
 * Lets the user edit a name in a centered dialog. The field starts with the "name" argument, and
 * confirming passes the trimmed text to onSaveClick and closes the dialog, while cancelling closes
 * it without a callback.
 */
package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogEditNameBinding

class EditNameDialog : MBBaseDialog<DialogEditNameBinding>() {
    var onSaveClick: ((String) -> Unit)? = null

    fun onConfirmClick(view: View) {
        // An empty or all-blank field still reaches onSaveClick as "", and the dialog closes
        // either way.
        val text = binding.b.text.toString().trim()
        onSaveClick?.invoke(text)
        dismissAllowingStateLoss()
    }

    fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun getLayoutId(): Int = R.layout.dialog_edit_name

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        val original = arguments?.getString("name") ?: ""
        binding.b.setText(original)
        if (original.isNotEmpty()) {
            // Puts the cursor after the prefilled name, e.g. at 4 for "Mina".
            binding.b.setSelection(original.length)
        }
        binding.d.setSingleClick {
            onCancelClick(it)
        }
        binding.f.setSingleClick {
            onConfirmClick(it)
        }
    }

    companion object {
        fun newInstance(name: String = ""): EditNameDialog {
            val bundle = Bundle()
            bundle.putString("name", name)
            return EditNameDialog().apply {
                arguments = bundle
            }
        }
    }
}
