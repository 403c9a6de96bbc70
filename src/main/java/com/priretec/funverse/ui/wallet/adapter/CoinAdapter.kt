/*
 * Binds coin pack rows for a wallet list: quantity, price and a bonus badge, then one of two
 * colour schemes chosen by whether the row's id equals packId.
 */
package com.priretec.funverse.ui.wallet.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.CoinPackBean
import com.priretec.funverse.databinding.ItemCoinBinding

class CoinAdapter: BaseAdapter<CoinPackBean, ItemCoinBinding>(R.layout.item_coin) {

    /**
     * Id of the highlighted pack; it is read only when a row is bound, so rows already on screen
     * keep their old style until they are rebound.
     */
    var packId: Long? = null

    override fun convert(holder: BaseDataBindingHolder<ItemCoinBinding>, item: CoinPackBean) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding?.quantityText?.text = item.quantity.toString()
        // Extra coins granted on top of the base quantity
        val bonus = (item.activity_quantity ?: 0) - (item.quantity ?: 0)
        dataBinding?.bonusText?.text = "+ 赠" + bonus
        // Example: activity_quantity 120 and quantity 100 give bonus 20 and a visible badge
        // reading "+ 赠20"; a missing activity_quantity counts as 0, which makes bonus negative and
        // hides the badge.
        dataBinding?.bonusBadge?.visibility = if (bonus > 0) View.VISIBLE else View.GONE
        dataBinding?.priceText?.text = item.discount_price
        // Both branches set the same seven properties, so a recycled holder always ends up fully
        // in either the selected or the unselected scheme.
        if (packId == item.id) {
            dataBinding.itemRoot.setBackgroundResource(R.drawable.shape_coin_item1)
            dataBinding.quantityText.setTextColor(Color.parseColor("#000000"))
            dataBinding.bonusBadge.setBackgroundResource(R.drawable.shape_ffe500_8)
            dataBinding.bonusText.setTextColor(Color.parseColor("#000000"))
            dataBinding.buyButton.setBackgroundResource(R.drawable.theme_btn_sure)
            dataBinding.unitText.setTextColor(Color.parseColor("#000000"))
            dataBinding.priceText.setTextColor(Color.parseColor("#000000"))
        }else {
            dataBinding.itemRoot.setBackgroundResource(R.drawable.shape_coin_item)
            dataBinding.quantityText.setTextColor(Color.parseColor("#FFFFFF"))
            dataBinding.bonusBadge.setBackgroundResource(R.drawable.shape_1affe500_8)
            dataBinding.bonusText.setTextColor(Color.parseColor("#FFE500"))
            dataBinding.buyButton.setBackgroundResource(R.drawable.shape_1affffff_50)
            dataBinding.unitText.setTextColor(Color.parseColor("#FFFFFF"))
            dataBinding.priceText.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }


}
