/*
 * A cancelable dialog that offers to open the teen-mode page. Setting up its view stamps
 * youngDialogTime, and each button dismisses it; the enter button first navigates to
 * YoungActivity.
 */
package com.priretec.funverse.ui.young

import android.os.Bundle
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogYoungBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.DataStoreManager

class YoungDialog : MBBaseDialog<DialogYoungBinding>() {
    override fun cancelable(): Boolean = true

    override fun getLayoutId(): Int = R.layout.dialog_young

    override fun initView() {
        super.initView()
        // The time is stored when the view is built, before any button is pressed, so just closing
        // the dialog still counts as shown.
        DataStoreManager.youngDialogTime = System.currentTimeMillis()
        binding.tvEnter.setSingleClick {
            "/app/YoungActivity".navigation()
            dismissAllowingStateLoss()
        }
        binding.tvClose.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(): YoungDialog {
            val args = Bundle()
            val fragment = YoungDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
