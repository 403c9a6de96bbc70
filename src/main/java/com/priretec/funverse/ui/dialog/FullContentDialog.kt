/*
 * Displays a title, an optional name line and long scrollable text, all passed through the
 * fragment arguments so they survive recreation. The two-argument newInstance forwards a null
 * name, which hides the name line.
 */
package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogFullContentBinding

/**
 * 查看全文弹窗：标题、可选的名字和可滚动的全文（角色简介、存档摘要）。
 */
class FullContentDialog : MBBaseDialog<DialogFullContentBinding>() {

    companion object {
        fun newInstance(title: String?, content: String?): FullContentDialog =
            newInstance(title, null, content)

        /**
         * @param name 显示在标题下的名字，为空时不显示
         */
        fun newInstance(title: String?, name: String?, content: String?): FullContentDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("name", name)
            bundle.putString("content", content)
            return FullContentDialog().apply { arguments = bundle }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_full_content

    override fun initView() {
        super.initView()
        // A null title or content leaves the TextView empty.
        binding.titleText.text = arguments?.getString("title")
        val name = arguments?.getString("name")
        // Null and "" both hide the name view with GONE, so the layout closes the gap under the
        // title.
        binding.nameText.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.nameText.text = name
        binding.contentText.text = arguments?.getString("content")
    }

    override fun initListener() {
        super.initListener()
        binding.closeButton.setSingleClick { dismissAllowingStateLoss() }
    }
}
