/*
 * A bottom dialog that lets the user pick a duration package and pay for it from a coin or diamond
 * balance. newInstance packs the options into the arguments Bundle. initView reads them, styles
 * the views and adapter, and sends two requests: one loads the balance into totalCoin, the other
 * loads the package list. The chosen package lives in durationAdapter.packBean, and buyPackage
 * checks it against totalCoin. The caller learns the outcome through block.
 */
package com.priretec.funverse.ui.wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogDurationBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.mine.MyDiamondActivity
import com.priretec.funverse.ui.wallet.WalletActivity
import com.priretec.funverse.ui.wallet.adapter.DurationAdapter
import unnamed.ToastHelper

class DurationDialog : MBBaseDialog<DialogDurationBinding>() {
    /**
     * Read from the "cancelable" argument in initView. It stays false when the argument is absent,
     * which is what newInstance produces when cancelable is passed as null.
     */
    private var dialogCancelable = false

    override fun cancelable(): Boolean = dialogCancelable

    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getLayoutId(): Int = R.layout.dialog_duration

    /**
     * Invoked with true after the purchase request's callback runs and with false when the cancel
     * button is pressed. The recharge path never invokes it.
     */
    var block: ((Boolean) -> Unit)? = null

    private var durationAdapter: DurationAdapter? = null

    /**
     * Balance used by the check in buyPackage. It is 0 until the balance request returns, so an
     * early tap on buy opens the recharge prompt for any package that costs more than 0.
     */
    private var totalCoin: Int = 0

    override fun initView() {
        super.initView()
        durationAdapter = DurationAdapter()
        val args = arguments
        var type = 0
        if (null != args) {
            dialogCancelable = args.getBoolean("cancelable", false)
            type = args.getInt("type", 0)
            args.getString("title")?.let { binding.tvTitle.text = it }

            // A resource id of 0 means no icon was passed, so the layout's icons and the adapter's
            // own value are left as they are.
            val coinResId = args.getInt("coinResId", 0)
            if (coinResId != 0) {
                binding.ivBalanceCoin.setImageResource(coinResId)
                binding.ivPriceCoin.setImageResource(coinResId)
                durationAdapter?.coinResId = coinResId
            }
            val themeColorRes = args.getInt("themeColor", 0)
            if (themeColorRes != 0) {
                val themeColorInt = ContextCompat.getColor(requireContext(), themeColorRes)

                binding.tvPriceLabel.setTextColor(themeColorInt)
                binding.tvPrice.setTextColor(themeColorInt)
                durationAdapter?.themeColor = themeColorInt
            }
        }
        binding.rvDuration.adapter = durationAdapter
        durationAdapter?.setOnItemClickListener { ad, view, position ->
            selectPackItem(ad, view, position)
        }

        // type 1 shows the diamond balance, anything else the coin balance
        if (type == 1) {
            request(Request.diamondNum()) { data ->
                totalCoin = data?.total ?: 0
                binding.tvBalance.text = data?.total.toString()
            }
        } else {
            request(Request.coinNum()) { data ->
                totalCoin = data?.total?.toIntOrNull() ?: 0
                binding.tvBalance.text = data?.total
            }
        }

        // The first package is preselected so that buy works without a tap. If the list is empty
        // or null, packBean keeps whatever value it already had.
        request(Request.durationPackages()) { dataList ->
            dataList?.firstOrNull()?.let {packBean->
                durationAdapter?.packBean = packBean
                binding.tvPrice.text = packBean.coin_num.toString()
            }

            durationAdapter?.setList(dataList)
        }

        binding.btnCancel.setSingleClick { onCancelClick(it) }
        binding.btnBuy.setSingleClick { buyPackage(it) }
    }

    private fun buyPackage(v: View) {
        val packBean = durationAdapter?.packBean
        if (null == packBean) {
            ToastHelper.i("请选择套餐")
            return
        }

        // A missing price counts as 0. Example: a balance of 50 against a coin_num of 80 opens the
        // recharge prompt instead of buying.
        if (totalCoin < (packBean.coin_num ?: 0)) {
            CommonDialog.newInstance("余额不足", "你当前账户余额不足，\n是否充值购买？")
                .setBtnBlock { handleRechargeChoice(it) }
                .show()
            return
        }
        // The success lambda reports true to block before closing the dialog.
        request(Request.buyDurationPackages(packBean.id.toString())){
            block?.invoke(true)
            dismissAllowingStateLoss() }
    }

    private fun selectPackItem(
        ca: BaseQuickAdapter<*, *>,
        v: View,
        index: Int,
    ) {
        val packBean = durationAdapter?.getItem(index)
        durationAdapter?.packBean = packBean
        // Refreshes the whole list so that every row is rebound against the new packBean, not just
        // the tapped one.
        durationAdapter?.notifyDataSetChanged()
        binding.tvPrice.text = packBean?.coin_num.toString()
    }

    companion object {
        /**
         * Only non-null options are written to the Bundle, so a null option leaves initView on its
         * default. The type is always stored.
         */
        fun newInstance(
            cancelable: Boolean? = true,
            title: String? = null,
            coinResId: Int? = null,
            themeColor: Int? = null,
            type: Int = 0,
        ): DurationDialog {
            val bundle = Bundle().also {
                if (null != cancelable) {
                    it.putBoolean("cancelable", cancelable)
                }
                if (null != title) {
                    it.putString("title", title)
                }
                if (null != coinResId) {
                    it.putInt("coinResId", coinResId)
                }
                if (null != themeColor) {
                    it.putInt("themeColor", themeColor)
                }
                it.putInt("type", type)
            }
            return DurationDialog().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * Only choice 1 does anything. It opens the diamond screen unless the host is already a
     * WalletActivity or MyDiamondActivity, then closes the dialog. Any other value leaves the
     * dialog open.
     */
    private fun handleRechargeChoice(i: Int) {
        when (i) {
            1 -> {
                if (activity !is WalletActivity && activity !is MyDiamondActivity) {
                    "/app/MyDiamondActivity".navigation()
                }
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onCancelClick(v: View) {
        block?.invoke(false)
        dismissAllowingStateLoss()
    }
}
