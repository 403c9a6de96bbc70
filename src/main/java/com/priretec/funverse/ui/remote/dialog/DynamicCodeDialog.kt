/*
 * Displays a code passed through newInstance and lets the user copy it to the clipboard. On copy,
 * it reports the text through block and then closes. Closing without copying skips block entirely.
 */
package com.priretec.funverse.ui.remote.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogDynamicCodeBinding

class DynamicCodeDialog : MBBaseDialog<DialogDynamicCodeBinding>() {

    var block: ((isSuccess: Boolean, code: String) -> Unit)? = null

    fun setBlock(block: (isSuccess: Boolean, code: String) -> Unit) = apply { this.block = block }

    override fun getLayoutId(): Int = R.layout.dialog_dynamic_code

    override fun initView() {
        super.initView()
        // Both null arguments and a missing key yield an empty string.
        binding.h.text = arguments?.getString("code", "") ?: ""
    }

    override fun initListener() {
        binding.a.setSingleClick { onCloseClick() }
        binding.b.setSingleClick { onCopyClick() }
    }

    private fun onCopyClick() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code is read back from the displayed text, so the clipboard and block receive
        // exactly what the user saw.
        val clip = ClipData.newPlainText("dynamic_code", binding.h.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "已复制", Toast.LENGTH_SHORT).show()
        block?.invoke(true, binding.h.text.toString())
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean = true

    companion object {
        /**
         * A null code is stored as an empty string, so initView never reads null from this key.
         */
        fun newInstance(code: String? = "") =
            DynamicCodeDialog().apply {
                val bundle = Bundle()
                bundle.putString("code", code ?: "")
                arguments = bundle
            }
    }
}
