/*
 * Binds duration pack rows: minutes, coin price, a bonus label, a selection frame for the row
 * matching packBean, and optional theme tinting of the icon, texts and backgrounds.
 */
package com.priretec.funverse.ui.wallet.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.DurationPackBean
import com.priretec.funverse.databinding.ItemDurationBinding

class DurationAdapter: BaseAdapter<DurationPackBean, ItemDurationBinding>(R.layout.item_duration) {

    /**
     * The selected pack; it is matched against each row by id only.
     */
    var packBean: DurationPackBean? = null

    /**
     * Zero in coinResId or themeColor means unset, so the layout's own icon and colours stay in
     * place.
     */
    var coinResId: Int = 0
    var themeColor: Int = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemDurationBinding>,
        item: DurationPackBean
    ) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding.selectionFrame.visibility = if (packBean?.id == item.id) View.VISIBLE else View.GONE
        dataBinding.minutesText.text = item.minutes.toString()
        dataBinding.coinCountText.text = item.coin_num.toString()
        // Extra minutes granted on top of the base duration
        val bonus = (item.activity_minutes ?: 0) - (item.minutes ?: 0)
        dataBinding.bonusText.text = "+ 赠" + bonus + "分钟"
        // Example: activity_minutes 35 and minutes 30 give a visible "+ 赠5分钟"; equal values give 0
        // and hide the label.
        dataBinding.bonusText.visibility = if (bonus > 0) View.VISIBLE else View.GONE

        if (coinResId != 0) {
            dataBinding.coinIcon.setImageResource(coinResId)
        }
        if (themeColor != 0) {
            dataBinding.coinCountText.setTextColor(themeColor)
            dataBinding.bonusText.setTextColor(themeColor)

            // Alpha 25 out of 255 gives the label background a faint tint of the theme colour,
            // about 10% opaque.
            val bgColor = ColorUtils.setAlphaComponent(themeColor, 25)
            val bonusDrawable = dataBinding.bonusText.background
            // Only GradientDrawable backgrounds, such as XML shapes, are recoloured; any other
            // background stays as it is.
            if (bonusDrawable is GradientDrawable) {
                bonusDrawable.setColor(bgColor)
            }

            val frameDrawable = dataBinding.selectionFrame.background
            if (frameDrawable is GradientDrawable) {
                frameDrawable.setStroke(3, themeColor)
            }
        }
    }
}
