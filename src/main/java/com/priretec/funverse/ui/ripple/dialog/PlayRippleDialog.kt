/*
 * Centered confirm/cancel prompt that reports the choice through block: cancel passes false and
 * confirm passes true. cancelable() returns false to the base dialog, and each button requests
 * dismissal before invoking block.
 */
package com.priretec.funverse.ui.ripple.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogPlayRippleBinding

class PlayRippleDialog  : MBBaseDialog<DialogPlayRippleBinding>() {

    companion object {

        fun newInstance(): PlayRippleDialog {
            val bundle = Bundle()
            val dialog = PlayRippleDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * 点击回调
     * */
    var block: ((Boolean) -> Unit)? = null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_play_ripple
    }

    override fun initListener() {

        binding.tvCancel.setSingleClick {

            dismissAllowingStateLoss()
            block?.invoke(false)
        }

        binding.tvConfirm.setSingleClick {

            dismissAllowingStateLoss()
            block?.invoke(true)
        }

    }

}
