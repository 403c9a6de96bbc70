/*
 * Shows a title, a message and up to two buttons, and hands the button choice to a callback that
 * decides whether the dialog closes. Texts travel through the arguments bundle built by
 * newInstance, and an optional "mode" entry can be added afterwards with putString. initListener
 * reads all of them once the view exists, fills the four views, hides buttons without text, and
 * for mode "2" rebuilds the layout around one stretched button.
 */
package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogDeleteConfimBinding
import com.priretec.funverse.ext.getConstraintLayoutLayoutParams

class DeleteConfirmDialog : MBBaseDialog<DialogDeleteConfimBinding>() {

    companion object {
        var showed = false
        /**
         * The bundle carries no "mode"; add it with putString("mode", "2") after this call and
         * before the dialog is shown.
         */
        fun newInstance(title: String, content: String, leftBtn: String, rightBtn: String): DeleteConfirmDialog {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putString("leftBtn", leftBtn)
            bundle.putString("rightBtn", rightBtn)
            return DeleteConfirmDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Back press and outside touches do not close it; only the buttons and the callback do.
     */
    override fun cancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.dialog_delete_confim
    /**
     * Return true from the callback to dismiss; false keeps the dialog open.
     */
    var block: ((Boolean) -> Boolean)? = null
    /**
     * Read once, on first use inside initListener, so a "mode" put after the view is set up has no
     * effect.
     */
    val mode: String by lazy {
        readModeArgument()
    }
    override fun initListener() {
        title = arguments?.getString("title") ?: title
        content = arguments?.getString("content") ?: content
        // A missing button text becomes "" rather than the field default, and the checks below
        // then hide that button.
        leftBtn = arguments?.getString("leftBtn") ?: ""
        rightBtn = arguments?.getString("rightBtn") ?: ""
        binding.e.text = title
        binding.d.text = content
        binding.a.text = leftBtn
        binding.b.text = rightBtn
        if(leftBtn.isBlank()){
            binding.a.visibility = View.GONE
        }
        if(rightBtn.isBlank()){
            binding.b.visibility = View.GONE
        }
        binding.a.setSingleClick {
            onCancelClick(it)
        }
        binding.b.setSingleClick {
            onConfirmClick(it)
        }
        // Mode "2": single full-width button placed below the title
        if (mode == "2") {
            binding.d.visibility = View.GONE
            binding.a.visibility = View.GONE
            // With the content hidden, the larger top margin on the title fills the space it
            // leaves.
            binding.e.getConstraintLayoutLayoutParams()?.apply {
                topMargin = 71.dpToPx()
            }
            binding.b.getConstraintLayoutLayoutParams()?.apply {
                // A width of 0 with constraints on both sides stretches the button between its
                // left and right margins.
                width = 0
                topMargin = 24.dpToPx()
                leftMargin = 18.dpToPx()
                rightMargin = 18.dpToPx()
                bottomMargin = 20.dpToPx()
                // -1 clears the top-to-top constraint, so the button hangs below the title and is
                // held to the parent's bottom.
                topToTop = -1
                topToBottom = R.id.tvTitle
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
    }


    var title: String = "是否注销账号？"
    var content: String = "若审核通过，15天内您的账号将被注\n销成功。注销完成后，该设备无法再\n次注册或使用此APP，请您谨慎操作"
    var leftBtn: String = "确认"
    var rightBtn: String = "取消"


    private fun readModeArgument(): String {
        return arguments?.getString("mode") ?: ""
    }

    /**
     * Does nothing when arguments is null, which happens only for an instance not built by
     * newInstance.
     */
    fun putString(key: String, value: String?): DeleteConfirmDialog {
        arguments?.putString(key, value)
        return this
    }

    /**
     * The callback gets true here (button b); with no callback the dialog just closes.
     */
    fun onConfirmClick(view: View) {
        block?.let {
            if(it(true)){
                dismissAllowingStateLoss()
            }
        } ?: dismissAllowingStateLoss()
    }

    /**
     * The callback gets false here (button a, the left one).
     */
    fun onCancelClick(view: View) {
        block?.let {
            if(it(false)){
                dismissAllowingStateLoss()
            }
        } ?: dismissAllowingStateLoss()
    }

    fun setBtnCallBack(block: ((isLeftBtn: Boolean) -> Boolean)): DeleteConfirmDialog {
        this.block = block
        return this
    }
}
