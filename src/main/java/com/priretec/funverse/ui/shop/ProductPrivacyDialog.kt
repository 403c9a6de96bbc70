/*
 * Bottom-anchored dialog, built through newInstance, that reports itself as not cancelable to its
 * base and closes only from its confirm button.
 */
package com.priretec.funverse.ui.shop

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogProductPrivacyBinding

/**
 * 描述：商品隐私提示弹窗
 */
class ProductPrivacyDialog : MBBaseDialog<DialogProductPrivacyBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_product_privacy

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun cancelable(): Boolean = false

    override fun initListener() {
        binding.confirmButton.setSingleClick {
            // Dismisses allowing state loss so a tap after the host's state is saved does not
            // throw.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance() = ProductPrivacyDialog().apply {
            // Empty arguments bundle; no extras are passed.
            arguments = Bundle()
        }
    }
}
