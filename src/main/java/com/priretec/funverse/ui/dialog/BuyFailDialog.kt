/*
 * Tells the user their payName balance cannot cover the price and offers to recharge. initView
 * reads price and payName from the arguments and uses payName both in the message and in the
 * recharge button label. Close and cancel only dismiss. The recharge button dismisses and then
 * invokes the setBtnBlock callback with 1, leaving the recharge step itself to the caller.
 */
package com.priretec.funverse.ui.dialog

import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogBuyEnergyFailBinding

class BuyFailDialog : MBBaseDialog<DialogBuyEnergyFailBinding>() {
    private var price: String? = ""
    private var payName: String? = ""

    private var mBlock: ((Int) -> Unit)? = null

    override fun initView() {
        super.initView()
        arguments?.let {
            price = it.getString("price")
            payName = it.getString("payName")
        }

        binding.contentText.text =
            "本次将支付 ${price} ${payName}，您的${payName}余额不足。请充值后进行购买能量包。"
        binding.gradientView.text =
            "去充值${payName}"

        binding.closeButton.setSingleClick {
            onDismissClick()
        }
        binding.cancelButton.setSingleClick {
            onCancelClick()
        }
        binding.gradientView.setSingleClick {
            onRechargeClick()
        }
    }

    private fun onDismissClick() {
        dismissAllowingStateLoss()
    }

    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    private fun onRechargeClick() {
        dismissAllowingStateLoss()
        // This runs after the dismiss request, and with no block set the button only closes the
        // dialog.
        mBlock?.invoke(1)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_buy_energy_fail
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
        fun newInstance(price: String,payName: String): BuyFailDialog{
            return BuyFailDialog().apply {
                // The keys here must match the ones initView reads back.
                dialogArgument.putString("price", price)
                dialogArgument.putString("payName", payName)
            }

        }
    }
}
