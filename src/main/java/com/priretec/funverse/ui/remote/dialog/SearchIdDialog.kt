/*
 * Collects a typed ID and passes it to block when the search action is clicked. Blank input shows
 * a hint toast and keeps the dialog open for another try.
 */
package com.priretec.funverse.ui.remote.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSearchIdBinding
import unnamed.ToastHelper

class SearchIdDialog : MBBaseDialog<DialogSearchIdBinding>() {

    var block: ((isSuccess: Boolean, id: String) -> Unit)? = null

    fun setBlock(block: (isSuccess: Boolean, id: String) -> Unit) = apply { this.block = block }

    override fun getLayoutId(): Int = R.layout.dialog_search_id

    override fun initListener() {
        binding.d.setSingleClick { onSearchClick() }
    }

    private fun onSearchClick() {
        val keywords = binding.a.text
        // isNullOrBlank rejects empty and whitespace-only input, so block only receives text that
        // contains a non-whitespace character.
        if (keywords.isNullOrBlank()) {
            ToastHelper.show(getString(R.string.remote_control_search_dialog_hint))
            return
        }
        // The text is passed exactly as typed, including any leading or trailing spaces.
        block?.invoke(true, keywords.toString())
        dismiss()
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean = true

    companion object {
        fun newInstance() =
            SearchIdDialog().apply {
                val bundle = Bundle()
                arguments = bundle
            }
    }
}
