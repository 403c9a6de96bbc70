/*
 * Binds story rows and holds the price rules that StoryActivity also uses: storyPrice picks the
 * effective coin price, and priceText turns it into the label shown in each row.
 */
package com.priretec.funverse.ui.story.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiStoryBean
import com.priretec.funverse.databinding.ItemRobotStoryBinding

/**
 * 故事列表项：封面、名称、介绍，以及价格或“已解锁”。Implementing LoadMoreModule gives the story
 * list its load-more footer.
 */
class RobotStoryAdapter : BaseAdapter<AiStoryBean, ItemRobotStoryBinding>(R.layout.item_robot_story), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemRobotStoryBinding>, item: AiStoryBean) {
        holder.dataBinding?.run {
            ivCover.loadImage(item.video_cover_file_url ?: item.gif_cover_url)
            tvName.text = item.name
            tvDesc.text = item.description
            tvPrice.text = priceText(item)
        }
    }

    companion object {
        /** 已解锁或免费的故事不显示价格；有优惠价时按优惠价 */
        fun priceText(item: AiStoryBean): String {
            val price = storyPrice(item)
            return when {
                // The unlock status is checked first, so an unlocked paid story reads 已解锁 rather
                // than its price.
                item.user_unlock_status != null -> "已解锁"
                price <= 0 -> "免费"
                else -> "$price 金币"
            }
        }

        fun storyPrice(item: AiStoryBean): Int {
            val discount = item.discount_coin ?: 0
            // discount_coin is used only when above 0. Coin 50 with discount 30 gives 30; a
            // discount of 0 or null gives 50; both null give 0, which shows as 免费.
            return if (discount > 0) discount else item.coin ?: 0
        }
    }
}
