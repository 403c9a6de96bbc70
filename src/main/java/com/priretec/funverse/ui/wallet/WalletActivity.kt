package com.priretec.funverse.ui.wallet

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.CoinPackBean
import com.priretec.funverse.bean.PayInfoBean
import com.priretec.funverse.databinding.ActivityWalletBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.PayManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.order.adapter.PayTypeAdapter
import com.priretec.funverse.ui.wallet.adapter.CoinAdapter
import unnamed.ToastHelper

/**
 * 钱包：金币余额，用真钱（支付宝 / 微信）购买金币套餐，明细见 CoinLogActivity。
 *
 * 点一项套餐把它选中（高亮），点它的价格按钮买下它。金币只在支付成功后由服务端记账，这里在支付
 * 结果为成功时刷新余额。
 */
@Route(path = "/app/WalletActivity")
class WalletActivity : MBBaseActivity<ActivityWalletBinding, MBBaseViewModel>() {

    private var coinAdapter: CoinAdapter? = null
    private var payTypeAdapter: PayTypeAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_wallet

    override fun getPageName(): String = "钱包"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        binding.ivBack.setSingleClick { finish() }
        binding.tvDetail.setSingleClick { "/app/CoinLogActivity".navigation() }

        coinAdapter = CoinAdapter()
        binding.rvCoin.adapter = coinAdapter
        coinAdapter?.setOnItemClickListener { _, _, position ->
            coinAdapter?.packId = coinAdapter?.getItem(position)?.id
            // Every row is rebound because the highlight moves from one row to another.
            coinAdapter?.notifyDataSetChanged()
        }
        coinAdapter?.addChildClickViewIds(R.id.buyButton)
        coinAdapter?.setOnItemChildClickListener { _, _, position ->
            val pack = coinAdapter?.getItem(position) ?: return@setOnItemChildClickListener
            coinAdapter?.packId = pack.id
            coinAdapter?.notifyDataSetChanged()
            buy(pack)
        }

        payTypeAdapter = PayTypeAdapter()
        binding.rvPayType.adapter = payTypeAdapter
        payTypeAdapter?.setOnItemClickListener { _, _, position ->
            payTypeAdapter?.payType = payTypeAdapter?.getItem(position)?.type
            payTypeAdapter?.notifyDataSetChanged()
        }

        loadPackages()
        loadPayTypes()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every return, so a purchase or an exchange made elsewhere shows.
        loadCoinNum()
    }

    private fun loadCoinNum() {
        Request.coinNum().request(viewModel) { bean ->
            binding.tvCoinNum.text = bean?.total ?: "0"
        }
    }

    private fun loadPackages() {
        Request.coinPackages().request(viewModel) { list ->
            // The first pack starts highlighted.
            if (coinAdapter?.packId == null) {
                coinAdapter?.packId = list?.firstOrNull()?.id
            }
            coinAdapter?.setList(list)
        }
    }

    private fun loadPayTypes() {
        Request.getPayType().request(viewModel) { list ->
            if (payTypeAdapter?.payType == null) {
                payTypeAdapter?.payType = list?.firstOrNull()?.type
            }
            payTypeAdapter?.setList(list)
        }
    }

    private fun buy(pack: CoinPackBean) {
        val payType = payTypeAdapter?.payType
        if (payType == null) {
            ToastHelper.show("请选择支付方式")
            return
        }
        // The server makes an unpaid order; the coins are credited only once the payment service
        // reports it paid.
        Request.buyCoinPackages(pack.id?.toString(), payType.toString())
            .request(viewModel, showLoading = true) { payInfo: PayInfoBean? ->
                PayManager.startPay(this@WalletActivity, payInfo) { success, message ->
                    if (success) {
                        ToastHelper.show("购买成功")
                        loadCoinNum()
                    } else {
                        ToastHelper.show(message ?: "支付未完成")
                    }
                }
            }
    }
}
