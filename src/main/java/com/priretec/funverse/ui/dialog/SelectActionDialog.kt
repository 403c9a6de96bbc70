package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.DialogSelectActionBinding

/**
 * 底部操作弹窗：一个操作（如“删除动态”“取消关注”“登录重置”）和“取消”
 */
class SelectActionDialog : MBBaseDialogFragment<DialogSelectActionBinding, MBBaseViewModel>() {

    companion object {
        private const val KEY_ACTION = "action"

        /**
         * The action text goes into the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(action: String?): SelectActionDialog {
            return SelectActionDialog().apply {
                arguments = Bundle().apply { putString(KEY_ACTION, action) }
            }
        }
    }

    private var mBlock: ((Int) -> Unit)? = null

    /**
     * The block receives 1 for the action and 0 for cancel. Closing the dialog any other way
     * reports nothing; use dismissDialog for that.
     */
    fun setBlock(block: (Int) -> Unit): SelectActionDialog {
        mBlock = block
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_action

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getAnimation(): Int = R.style.popAnimation2

    override fun initView() {
        super.initView()
        binding.tvAction.text = arguments?.getString(KEY_ACTION)
        binding.tvAction.setSingleClick { onActionClick(it) }
        binding.tvCancel.setSingleClick { onCancelClick(it) }
    }

    /**
     * The block runs before the dismiss, so a dismiss handler set by the caller already sees the
     * choice that was made.
     */
    private fun onActionClick(view: View) {
        mBlock?.invoke(1)
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        mBlock?.invoke(0)
        dismissAllowingStateLoss()
    }
}
