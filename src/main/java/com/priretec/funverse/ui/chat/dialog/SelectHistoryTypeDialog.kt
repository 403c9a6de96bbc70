/*
 * Presents a cancelable dialog at the bottom of the screen with three controls. View c reports 0
 * and view b reports 1 through block, while view a just closes it. Each handler dismisses before
 * it calls block.
 */
package com.priretec.funverse.ui.chat.dialog

import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSelectHistoryTypeBinding

class SelectHistoryTypeDialog : MBBaseDialog<DialogSelectHistoryTypeBinding>() {

    var block: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_select_history_type

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun cancelable(): Boolean = true

    override fun initListener() {
        binding.c.setSingleClick {
            // Allowing state loss lets the dismissal go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
            block?.invoke(0)
        }
        binding.b.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(1)
        }
        binding.a.setSingleClick {
            dismissAllowingStateLoss()
        }
    }
    companion object {
        fun newInstance(): SelectHistoryTypeDialog {
            return SelectHistoryTypeDialog()
        }
    }
}
