/*
 * Shows a centred, cancelable dialog that offers a VIP upgrade. The cancel and close buttons only
 * dismiss it, while the VIP button first routes to the VIP centre page.
 */
package com.priretec.funverse.ui.remote.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogDeviceMemberBinding
import com.priretec.funverse.ext.navigation

class DeviceMemberDialog : MBBaseDialog<DialogDeviceMemberBinding>() {


    companion object {
        /**
         * The arguments are an empty Bundle, so the dialog carries no input state.
         */
        fun newInstance(): DeviceMemberDialog {
            val args = Bundle()
            val fragment = DeviceMemberDialog()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId() = R.layout.dialog_device_member

    override fun cancelable() = true

    override fun getGravity() = Gravity.CENTER

    /**
     * setSingleClick wraps every button, and each of the three handlers ends by dismissing the
     * dialog.
     */
    override fun initListener() {
        binding.btnCancel.setSingleClick {
            onCancelClick(it)
        }

        binding.ivClose.setSingleClick {
            onCloseClick(it)
        }

        binding.btnVip.setSingleClick {
            onVipClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Routes by path string to the VIP centre, then closes the dialog.
     */
    private fun onVipClick(view: View) {
        "/app/VipCenterActivity".navigation()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
        
    }
}
