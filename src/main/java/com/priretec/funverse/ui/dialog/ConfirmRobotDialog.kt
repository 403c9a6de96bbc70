/*
 * Shows a bottom-anchored dialog whose title, body, confirm text, top image and an icon after the
 * title are optional arguments packed by newInstance. initView applies only the values that are
 * present and leaves the layout's own content otherwise. A tap dismisses the dialog, then passes 0
 * for cancel or 1 for confirm to the block from setBtnBlock.
 */
package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.DialogConfirmRobotBinding

class ConfirmRobotDialog : MBBaseDialogFragment<DialogConfirmRobotBinding, MBBaseViewModel>() {
    companion object {
        fun newInstance(
            title: String? = null,
            content: String? = null,
            topRes:  Int? = null,
            titleRightIconRes: Int? = null,
            titleRightIconSize: Int? = null,
            confirmText: String? = "确认"
        ): ConfirmRobotDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            // An explicit null confirmText is stored as null, so the confirm button keeps its
            // layout text instead of "确认".
            bundle.putString("confirmText", confirmText)
            // Resource ids and the icon size are stored only when given; initView reads their
            // absence as -1 or 0.
            topRes?.let { bundle.putInt("topRes", it) }
            titleRightIconRes?.let { bundle.putInt("titleRightIconRes", it) }
            titleRightIconSize?.let { bundle.putInt("titleRightIconSize", it) }
            return ConfirmRobotDialog().also { it.arguments = bundle }
        }
    }

    private var mBlock: ((Int) -> Unit)? = null


    fun setBtnBlock(block: (Int) -> Unit): ConfirmRobotDialog {
        mBlock = block
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_confirm_robot

    override fun initView() {
        super.initView()

        arguments?.getString("title")?.let {
            binding.tvTitle.text = it
        }

        arguments?.getString("content")?.let {
            binding.tvContent.text = it
        }


        arguments?.getString("confirmText")?.let {
            binding.tvConfirm.text = it
        }

        // -1 marks a missing topRes, which leaves the layout's image in place.
        arguments?.getInt("topRes", -1)?.let {
            if (it != -1) binding.ivTop.setImageResource(it)
        }

        val titleRightIconRes = arguments?.getInt("titleRightIconRes", 0) ?: 0
        if (titleRightIconRes != 0) {
            ContextCompat.getDrawable(requireContext(), titleRightIconRes)?.let { drawable ->
                val sizeDp = arguments?.getInt("titleRightIconSize", 0) ?: 0
                // The size is in dp and gives square bounds, e.g. 16 becomes 16.dpToPx() pixels on
                // each side; 0 or less keeps the drawable's intrinsic size.
                if (sizeDp > 0) {
                    val size = sizeDp.dpToPx()
                    drawable.setBounds(0, 0, size, size)
                } else {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
                binding.tvTitle.compoundDrawablePadding = 4.dpToPx()
                // setCompoundDrawables draws the drawable with the bounds it already has, which is
                // why bounds are assigned first.
                binding.tvTitle.setCompoundDrawables(null, null, drawable, null)
            }
        }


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

    override fun cancelable(): Boolean = true
    override fun getGravity(): Int = Gravity.BOTTOM
}
