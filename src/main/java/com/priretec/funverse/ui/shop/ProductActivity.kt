/*
 * Shows one product's detail, fetched by the id that ARouter injects, and routes on to order
 * submission. initView checks the id, sets up the views, shows the privacy dialog and then calls
 * loadDetail. The loadDetail callback fills the views and stores productBean. onBuyClick reads
 * productBean, so buying works only once the detail has answered.
 */
package com.priretec.funverse.ui.shop

import android.graphics.Paint
import android.text.Html
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ProductBean
import com.priretec.funverse.databinding.ActivityProductBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

/**
 * 商品详情：封面、价格、名称、销量和详情文字，“立即购买”去提交订单。打开时先给出商品隐私提示
 * （ProductPrivacyDialog）。
 */
@Route(path = "/app/ProductActivity")
class ProductActivity : MBBaseActivity<ActivityProductBinding, MBBaseViewModel>() {

    /**
     * 商品 id, from the "id" extra (ShopGoodsAdapter).
     */
    @JvmField
    @Autowired
    var id: String? = null

    /**
     * Stays null until loadDetail's callback runs; onBuyClick refuses to navigate while it is null
     * or has no id.
     */
    private var productBean: ProductBean? = null

    override fun getLayoutId(): Int = R.layout.activity_product

    override fun getPageName(): String = "商品详情"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // Without a product id nothing can load, so the page closes at once.
        if (id.isNull()) {
            ToastHelper.show("商品信息错误！")
            finish()
            return
        }
        ImmersionBar.with(this).init()
        binding.ivBack.setSingleClick { finish() }
        // OR-ing in the strike-through flag keeps the view's other paint flags set.
        binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.btnBuy.setSingleClick { onBuyClick() }

        // The dialog is shown while the detail request runs; nothing here waits for it to be
        // dismissed.
        ProductPrivacyDialog.newInstance().show(supportFragmentManager, "ProductPrivacyDialog")
        loadDetail()
    }

    private fun loadDetail() {
        Request.getProductDetail(id).request(viewModel) { bean ->
            productBean = bean
            // The bean may be null; every field then reads as null, so the texts are cleared and
            // the cover gets no URL.
            binding.ivCover.loadImage(bean?.cover_image, placeholder = R.drawable.device_icon)
            binding.tvName.text = bean?.name
            binding.tvSubTitle.text = bean?.sub_title
            binding.tvPrice.text = bean?.price
            // Prefixes are added only to values that are present: original_price 99 shows ￥99 and
            // sales_volume 1000 shows 全网已售1000+, while a null value leaves the text empty.
            binding.tvOriginalPrice.text = bean?.original_price?.let { "￥$it" }
            binding.tvSales.text = bean?.sales_volume?.let { "全网已售$it+" }
            // The rich description is HTML; the plain text is the fallback.
            val html = bean?.description
            // Because of isNullOrBlank, an HTML description made only of spaces also falls back to
            // description_text.
            binding.tvDescription.text = if (!html.isNullOrBlank()) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            } else {
                bean?.description_text
            }
        }
    }

    private fun onBuyClick() {
        // Buying needs the loaded product; before it answers the tap does nothing but say so.
        val bean = productBean
        if (bean?.id == null) {
            ToastHelper.show("商品信息加载中")
            return
        }
        "/app/SubmitOrderActivity".withParams("productId", bean.id).navigation()
    }
}
