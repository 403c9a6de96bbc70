/*
 * Shows a centered single-button dialog with a title, an optional HTML body and an optional top
 * image, and calls the block given to setBtnBlock with 1 when the button is tapped. The companion
 * factories pack every value into the fragment's arguments Bundle, and the chainable setters write
 * further keys into a bundle. initView reads arguments once, then sets texts, the image and
 * visibility in a single pass.
 */
package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.setHtmlText
import com.priretec.funverse.bean.CommonDialogBean
import com.priretec.funverse.databinding.DialogCommonPermissionBinding

class CommonPermissionDialog : MBBaseDialogFragment<DialogCommonPermissionBinding, MBBaseViewModel>() {
    companion object {
        /**
         * A bean button that is null is passed on as null, which initView then turns into the
         * default right text.
         */
        fun newInstance(bean: CommonDialogBean): CommonPermissionDialog {
            return newInstance(
                bean.title,
                bean.content,
                bean.btnLeft?.text,
                bean.btnRight?.text,
            )
        }

        fun newInstance(
            title: String? = "",
            content: String? = "",
            btnLeft: String? = "取消",
            btnRight: String? = "确认",
            cancelable: Boolean? = true,
            topResId: Int? = null
        ): CommonPermissionDialog {
            val dialog = CommonPermissionDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("btnLeftText", btnLeft)
            bundle.putString("btnRightText", btnRight)
            cancelable?.let { bundle.putBoolean("cancelable", it) }
            topResId?.let { bundle.putInt("topResId", it) }
            dialog.arguments = bundle
            return dialog
        }
    }

    private var title: String? = ""
    private var content: String? = ""
    private var mBtnLeft: String? = ""
    private var mBtnRight: String? = ""
    /**
     * Overwritten in initView by the cancelable argument, which defaults to false when absent; the
     * initial true only holds if arguments are null.
     */
    private var dialogCancelable = true
    private var mTopResId: Int? = null

    private var mBlock: ((Int) -> Unit)? = null

    fun setBtnBlock(block: (Int) -> Unit): CommonPermissionDialog {
        mBlock = block
        return this
    }

    fun setBtnLeftText(btnLeftText: String): CommonPermissionDialog {
        getDialogArgument().putString("btnLeftText", btnLeftText)
        return this
    }

    fun setBtnRightText(btnRightText: String): CommonPermissionDialog {
        getDialogArgument().putString("btnRightText", btnRightText)
        return this
    }

    fun setContent(content: String): CommonPermissionDialog {
        getDialogArgument().putString("content", content)
        return this
    }

    fun setTitle(title: String): CommonPermissionDialog {
        getDialogArgument().putString("title", title)
        return this
    }

    fun setTopResId(topResId: Int): CommonPermissionDialog {
        getDialogArgument().putInt("topResId", topResId)
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_common_permission

    override fun initView() {
        super.initView()
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            mBtnLeft = it.getString("btnLeftText", "确认")
            // Bundle.getString with a default returns that default for both a missing key and a
            // stored null, so a null right text still shows "确认"; only an empty string hides the
            // button.
            mBtnRight = it.getString("btnRightText", "确认")
            dialogCancelable = it.getBoolean("cancelable", false)
            mTopResId = it.getInt("topResId", 0)
        }

        // Set as plain text first; the else branch below replaces it with HTML whenever content is
        // not shown separately.
        binding.tvTitle.text = title
        binding.tvBtnRight.text = mBtnRight

        // 0 stands for no image, because getInt returns it when no topResId was stored.
        mTopResId?.let {
            if (it != 0) {
                binding.ivTop.setImageResource(it)
                binding.ivTop.visibility = View.VISIBLE
            }
        }

        // Example: title "Notice" with content "" hides tvContent and renders "Notice" as HTML in
        // tvTitle.
        if (!content.isNullOrEmpty() && !title.isNullOrEmpty()) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.setHtmlText(content)
        } else {
            binding.tvContent.visibility = View.GONE
            binding.tvTitle.setHtmlText(if (title.isNullOrEmpty()) content else title)
        }

        if (mBtnRight.isNullOrEmpty()) {
            binding.tvBtnRight.visibility = View.GONE
        } else {
            binding.tvBtnRight.visibility = View.VISIBLE
        }
        binding.tvBtnRight.setSingleClick { onConfirmClick(it) }
    }


    /**
     * Dismisses before calling the block, which always receives 1 because this is the only button.
     */
    private fun onConfirmClick(view: View) {
        this.dismissAllowingStateLoss()
        mBlock?.invoke(1)
    }


    override fun cancelable(): Boolean = dialogCancelable

    override fun getGravity(): Int = Gravity.CENTER

}
