/*
 * Shows a centred confirmation before buying companion energy. initView reads price, payName and
 * amount from the arguments, puts them into the message and the "+amount" badge, and wires three
 * buttons. Close and cancel only dismiss. Confirm dismisses first and then calls the block set
 * through setBtnBlock with 1, so setBtnBlock must be called before the user can tap confirm.
 */
package com.priretec.funverse.ui.dialog

import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogBuyEnergyConfirmBinding

class BuyConfirmDialog : MBBaseDialog<DialogBuyEnergyConfirmBinding>() {
    /**
     * These are nullable because Bundle.getString returns null for a missing key, and a null value
     * appears as the text "null" in the templates below.
     */
    private var price: String? = ""
    private var payName: String? = ""
    private var amount: String? = ""

    private var mBlock: ((Int) -> Unit)? = null

    override fun initView() {
        super.initView()
        arguments?.let {
            price = it.getString("price")
            payName = it.getString("payName")
            amount = it.getString("amount")
        }

        binding.contentText.text =
            "将支付 ${price} ${payName}，获得 ${amount} 陪伴能量"

        binding.amountText.text = "+${amount}"

        binding.closeButton.setSingleClick {
            onDismissClick()
        }
        binding.cancelButton.setSingleClick {
            onCancelClick()
        }
        binding.gradientView.setSingleClick {
            onConfirmClick()
        }
    }

    private fun onDismissClick() {
        dismissAllowingStateLoss()
    }

    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick() {
        dismissAllowingStateLoss()
        // With no block set, confirm only closes the dialog.
        mBlock?.invoke(1)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_buy_energy_confirm
    }


    /**
     * Returns the dialog itself so it can be chained after newInstance.
     */
    fun setBtnBlock(block: (Int) -> Unit) = apply {
        mBlock = block
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun cancelable(): Boolean {
        return true
    }

    companion object{
        fun newInstance(price: String,payName: String,amount: String): BuyConfirmDialog{
            return BuyConfirmDialog().apply{
                // The keys here must match the ones initView reads back.
                dialogArgument.putString("price", price)
                dialogArgument.putString("payName", payName)
                dialogArgument.putString("amount", amount)
            }
        }
    }
}
