/*
 * Lets the user pick an energy package priced in coins or diamonds and buy it. Products and
 * account balances are each fetched once at start-up. The selected payment tab filters the full
 * product list into the list the adapter shows and selects its first entry. The selected product
 * fills the summary area; buying goes through a confirmation dialog and then a purchase request,
 * and a failure dialog can open the matching top-up page. The paymentType field is shared by the
 * balance label, the summary icon and every list row.
 */
package com.priretec.funverse.ui.chat

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.setEvBgGradient
import com.priretec.funverse.bean.AccountInfoBean
import com.priretec.funverse.bean.BuyTokenProductBean
import com.priretec.funverse.bean.TokenProductBean
import com.priretec.funverse.databinding.ActivityBuyEnergyBinding
import com.priretec.funverse.databinding.ItemBuyEnergyBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.dialog.BuyConfirmDialog
import com.priretec.funverse.ui.dialog.BuyFailDialog
import unnamed.ToastHelper

class BuyEnergyActivity : MBBaseActivity<ActivityBuyEnergyBinding, BuyEnergyViewModel>() {
    /**
     * Compared directly with each product's payment_type when filtering; every UI branch treats
     * any value other than 1 as diamonds.
     */
    private var paymentType = 1 // 1: 金币, 2: 钻石
    private val allProducts = mutableListOf<TokenProductBean>()
    /**
     * The adapter holds this same list instance, so it must be changed in place and then notified;
     * assigning a new list would leave the adapter showing the old one.
     */
    private val displayList = mutableListOf<TokenProductBean>()
    /**
     * Null whenever the current tab has no products, which makes the buy button show a prompt
     * instead of opening the dialog.
     */
    private var currentProduct: TokenProductBean? = null
    private var currentCoinBalance: Long = 0
    private var currentDiamondBalance: Long = 0

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        
        binding.backButton.setSingleClick { finish() }
        
        binding.buyButton.setEvBgGradient("#F3D5FC", "#FEF044")

        // initTabs runs before the adapter exists, so its first updateList only sets state on an
        // empty product list; rows appear once loadData's callback calls updateList again.
        initTabs()
        initRecyclerView()
        loadData()
        loadBalance()
        
        // 设置删除线
        binding.originalPriceText.paintFlags = binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.buyButton.setSingleClick { onBuyClick(it) }
    }

    private fun initTabs() {
        binding.coinTab.setSingleClick { switchTab(1) }
        binding.diamondTab.setSingleClick { switchTab(2) }
        
        // 默认选中金币
        switchTab(1)
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A row click marks only the clicked index as selected and redraws the whole list, so
        // exactly one row stays highlighted.
        adapter = BuyEnergyAdapter(displayList) { position ->
            // 选中项
            displayList.forEachIndexed { index, bean ->
                bean.isSelected = index == position
            }
            adapter?.notifyDataSetChanged()
            // The position was captured when the row was bound, so it is checked against the
            // current size before indexing.
            if (position < displayList.size) {
                updateSelectedInfo(displayList[position])
            }
        }
        binding.recyclerView.adapter = adapter
    }

    private var adapter: BuyEnergyAdapter? = null

    private fun loadData() {
        Request.tokenProducts().request(
            viewModel = viewModel,
            onSuccess = { list: List<TokenProductBean>? ->
                if (list != null) {
                    // A successful load replaces all products; a null list keeps whatever was
                    // there before.
                    allProducts.clear()
                    allProducts.addAll(list)
                    updateList()
                }
            }
        )
    }

    private fun loadBalance() {
        Request.accountInfo().request(
            viewModel = viewModel,
            onSuccess = { bean: AccountInfoBean? ->
                currentCoinBalance = bean?.userVolumePacks?.total?.toLong() ?: 0L
                currentDiamondBalance = bean?.userDiamond?.total?.toLong() ?: 0L
                
                updateBalanceUI()
            }
        )
    }

    private fun updateBalanceUI() {
        // Both balances are kept, so switching tabs only swaps which one is shown, with no new
        // request.
        if (paymentType == 1) {
            binding.balanceLabel.setText("当前可用金币余额: ")
            binding.balanceText.setText(currentCoinBalance.toString())
        } else {
            binding.balanceLabel.setText("当前可用钻石余额: ")
            binding.balanceText.setText(currentDiamondBalance.toString())
        }
    }

    private fun switchTab(type: Int) {
        paymentType = type
        if (type == 1) {
            binding.coinTab.setBackgroundResource(R.drawable.shape_buy_tab_selected)
            binding.coinTab.setTextColor(Color.parseColor("#FEF044"))
            binding.diamondTab.setBackgroundColor(Color.TRANSPARENT)
            binding.diamondTab.setTextColor(Color.parseColor("#888888"))
        } else {
            binding.diamondTab.setBackgroundResource(R.drawable.shape_buy_tab_selected)
            binding.diamondTab.setTextColor(Color.parseColor("#FEF044"))
            binding.coinTab.setBackgroundColor(Color.TRANSPARENT)
            binding.coinTab.setTextColor(Color.parseColor("#888888"))
        }
        
        updateBalanceUI()
        updateList()
    }

    private fun updateList() {
        // Example: products with payment types [2, 1, 1] on the coin tab give two rows, and the
        // first type-1 product is preselected.
        val filtered = allProducts.filter { it.payment_type == paymentType }
        displayList.clear()
        filtered.forEachIndexed { index, bean ->
            bean.isSelected = (index == 0)
            displayList.add(bean)
        }
        adapter?.notifyDataSetChanged()
        
        val isEmpty = displayList.isEmpty()
        // The empty view and the list are toggled as a pair, so only one of them is visible at a
        // time.
        binding.viewEmpty.root.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
        binding.recyclerView.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        
        if (displayList.isNotEmpty()) {
            updateSelectedInfo(displayList[0])
        } else {
            // Clearing the selection here keeps a product from the other tab from being bought.
            currentProduct = null
            binding.selectedNameText.text = "暂无可用套餐"
            binding.priceText.text = "0"
            binding.originalPriceText.text = "0"
        }
    }

    private fun updateSelectedInfo(product: TokenProductBean) {
        currentProduct = product
        binding.selectedNameText.setText("已选：${product.name}")
        binding.priceText.setText(product.price)
        binding.originalPriceText.setText(product.original_price)

        if (paymentType == 1) {
            binding.currencyIcon.setImageResource(R.drawable.coin)
        } else {
            binding.currencyIcon.setImageResource(R.drawable.diamond)
        }
    }

    private fun onBuyClick(view: View) {
        val product = currentProduct ?: run {
            ToastHelper.showToast("请先选择套餐")
            return
        }

        val currencyName = if (paymentType == 1) "金币" else "钻石"
        val price = product.price ?: "0"
        // Shown amount is base plus bonus credits, with null as 0; for example, 100 credits and 20
        // save_credits give 120.
        val rechargeCount = (product.credits ?: 0) + (product.save_credits ?: 0)

        BuyConfirmDialog.newInstance(price, currencyName, rechargeCount.toString())
            .setBtnBlock { onBuyConfirmed(price, currencyName, it) }
            .show(supportFragmentManager, "BuyConfirmDialog")
    }

    // 确认购买后发起购买请求，成功则提示并关闭页面
    private fun onBuyConfirmed(price: String, currencyName: String, type: Int) {
        // Only button type 1 from the confirmation dialog starts a purchase; other values do
        // nothing.
        when(type) {
            1 -> {
                // The product id is read from currentProduct when the user confirms, not from the
                // product the dialog was opened for.
                Request.buyTokenProducts(currentProduct?.id.toString()).request(
                    viewModel = viewModel,
                    showLoading = true,
                    error = { showBuyFailDialog  (price,currencyName,it) },
                    onSuccess = { bean: BuyTokenProductBean? ->
                        if(bean !=null) {
                            // A successful response with a null body neither shows the toast nor
                            // closes the page.
                            ToastHelper.showToast("购买成功")
                            finish()
                        }
                    }
                )
            }
        }
    }

    // 购买请求失败时弹出购买失败的弹框
    private fun showBuyFailDialog(price: String, currencyName: String, error: ResponseThrowable) {
        BuyFailDialog.newInstance(price, currencyName)
            .setBtnBlock { onBuyFailAction(it) }
            .show(supportFragmentManager, "BuyFailDialog")
    }

    // 点击跳转到对应的金币/钻石充值
    private fun onBuyFailAction(type: Int) {
        // Only action type 1 navigates, and the target page follows the tab that is open now.
        if(type == 1) {
            if (paymentType == 1) {
                "/app/MyCoinActivity".navigation()
            } else {
                "/app/MyDiamondActivity".navigation()
            }
        }
    }

    inner class BuyEnergyAdapter(
        private val list: List<TokenProductBean>,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<BuyEnergyAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemBuyEnergyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.binding.nameText.setText(item.name)
            holder.binding.priceText.setText(item.price)
            // Uses the same credits plus save_credits sum as the confirmation dialog, so list and
            // dialog agree.
            holder.binding.amountText.setText("${(item.credits ?: 0) + (item.save_credits ?: 0)}")
            holder.binding.descText.setText(item.description ?: "")

            // Reads the activity's paymentType through the inner class, so a tab switch is shown
            // only after notifyDataSetChanged rebinds the rows.
            if (paymentType == 1) {
                holder.binding.currencyIcon.setImageResource(R.drawable.coin)
            } else {
                holder.binding.currencyIcon.setImageResource(R.drawable.diamond)
            }

            // 角标
            holder.binding.tagText.visibility = if (item.name_tag.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Each bind sets the tag's gradient and colour again because recycled views may come
            // from any row.
            holder.binding.tagText.setEvBgGradient("#F3D5FC", "#FEF044")
            holder.binding.tagText.setTextColor(Color.parseColor("#333333"))
            holder.binding.tagText.text = item.name_tag

            // 选中状态
            if (item.isSelected) {
                // Both branches set a background, so a recycled view never keeps a stale
                // highlight.
                holder.binding.rootLayout.setBackgroundResource(R.drawable.shape_buy_item_selected)
            } else {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.shape_info_box_re)
            }

            // The click passes the position captured at bind time to the activity's selection
            // handler.
            holder.binding.root.setSingleClick { onItemClick(position) }
        }

        override fun getItemCount(): Int = list.size

        inner class ViewHolder(val binding: ItemBuyEnergyBinding) : RecyclerView.ViewHolder(binding.root)
    }

    override fun getLayoutId(): Int = R.layout.activity_buy_energy
    /**
     * The base title bar is turned off; the layout's own back button closes the page.
     */
    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "购买能量包"
    }
}
