/*
 * Binds product rows for the shop list, filling name, subtitle, prices, sales text and cover image
 * from each ProductBean. A tap on the row routes to the product detail path with the product id.
 * Implementing LoadMoreModule lets the adapter library attach its load-more handling to this list.
 */
package com.priretec.funverse.ui.shop.adapter

import android.view.View
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ProductBean
import com.priretec.funverse.databinding.ItemShopGoodsBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams

class ShopGoodsAdapter :
    BaseAdapter<ProductBean, ItemShopGoodsBinding>(R.layout.item_shop_goods), LoadMoreModule {
    /**
     * Builds the route from the detail path with the bean's id as the "id" parameter, then calls
     * navigation on it.
     */
    companion object {

        /**
         * 打开商品详情页
         */
        private fun openProductDetail(bean: ProductBean, view: View) {
            "/app/ProductActivity"
                .withParams("id", bean.id)
                .navigation()
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemShopGoodsBinding>,
        item: ProductBean
    ) {
        val binder = holder.dataBinding
        // When the binding is null, nothing on the row is set.
        binder?.apply {
            tvName.text = item.name
            tvSubTitle.text = item.sub_title
            tvPrice.text = item.price
            tvOriginalPrice.text = item.original_price
            // The sales volume gets a fixed prefix and a trailing plus, so 120 shows as 全网已售120+.
            tvSales.text = "全网已售" + item.sales_volume + "+"

            ivCover.loadImage(
                url = item.cover_image,
                placeholder = R.drawable.device_icon
            )

            // The listener is set again on each bind and captures the current item, so a recycled
            // row opens the product it now shows.
            layoutGoods.setSingleClick {
                openProductDetail(item, it)
            }
        }

    }
}
