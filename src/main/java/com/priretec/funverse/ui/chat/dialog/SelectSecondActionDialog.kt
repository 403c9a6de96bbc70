/*
 * Shows a cancelable bottom dialog listing text actions and reports the tapped one as an Int
 * through block. The labels travel through the fragment arguments as a string list. All wiring
 * happens in initListener, which copies the labels into actions and hands them to ActionAdapter.
 * ActionAdapter's callback dismisses the dialog before invoking block.
 */
package com.priretec.funverse.ui.chat.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSecondActionBinding

class SelectSecondActionDialog : MBBaseDialog<DialogSecondActionBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_second_action

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun cancelable(): Boolean = true

    companion object {
        /**
         * The labels are copied into an ArrayList because Bundle stores string lists only as
         * ArrayList.
         */
        fun newInstance(actions: List<String>): SelectSecondActionDialog {
            val bundle = Bundle()
            bundle.putStringArrayList("actions", ArrayList(actions))
            return SelectSecondActionDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Filled from the arguments in initListener. A missing key leaves the list empty.
     */
    private val actions = mutableListOf<String>()
    var block: ((Int) -> Unit)? = null

    override fun initListener() {
        val acts = arguments?.getStringArrayList("actions") ?: arrayListOf()
        actions.addAll(acts)

        // The Int passed to block is whatever ActionAdapter reports for the tapped item.
        val adapter = ActionAdapter(actions) {
            dismissAllowingStateLoss()
            block?.invoke(it)
        }

        binding.recyclerView.adapter = adapter

        // Closing does not invoke block.
        binding.closeButton.setSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
