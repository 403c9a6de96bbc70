/*
 * Fills an inspiration card in the chat with up to three suggestion lines and an optional refresh
 * control. Each slot is shown only when the list has that index, and a tap reports the card and
 * that slot's text to onSuggestionClick. Suggestions past the third are not displayed. The refresh
 * row shows the remaining count and calls onRefreshClick.
 */
package com.priretec.funverse.ui.chat.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseBindingItemBinder
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.databinding.ItemChatInspirationBinding
import com.priretec.funverse.util.TextUtils

/**
 * The callbacks are fixed at construction, and onRefreshClick defaults to a no-op for cards that
 * never show refresh.
 */
class InspirationBinder(
    val onSuggestionClick: (InspirationBean, String) -> Unit,
    val onRefreshClick: (InspirationBean) -> Unit = {}
): BaseBindingItemBinder<InspirationBean, ItemChatInspirationBinding>() {
    override fun getLayoutId() = R.layout.item_chat_inspiration

    override fun convert(holder: BaseDataBindingHolder<ItemChatInspirationBinding>, data: InspirationBean) {
        val binding = holder.dataBinding
        if (binding != null) {
            val suggestions = data.suggestions
            // Every slot is hidden again when absent because rows are recycled; with two
            // suggestions, the first and second show and the third is set to GONE.
            if (suggestions.isNotEmpty()) {
                val textFirst = suggestions[0]
                // The view shows the styled text, but the click passes back the raw string.
                binding.textFirst.text = TextUtils.setBracketTextColor(textFirst, true)
                binding.textFirst.visibility = View.VISIBLE
                binding.textFirst.setSingleClick {
                    onSuggestionClick(data, textFirst)
                }
            } else {
                binding.textFirst.visibility = View.GONE
            }
            if (suggestions.size > 1) {
                val textSecond = suggestions[1]
                binding.textSecond.text = TextUtils.setBracketTextColor(textSecond, true)
                binding.textSecond.visibility = View.VISIBLE
                binding.textSecond.setSingleClick {
                    onSuggestionClick(data, textSecond)
                }
            } else {
                binding.textSecond.visibility = View.GONE
            }
            if (suggestions.size > 2) {
                val textThird = suggestions[2]
                binding.textThird.text = TextUtils.setBracketTextColor(textThird, true)
                binding.textThird.visibility = View.VISIBLE
                binding.textThird.setSingleClick {
                    onSuggestionClick(data, textThird)
                }
            } else {
                binding.textThird.visibility = View.GONE
            }

            // showRefresh controls the count label and the icon together.
            if(data.showRefresh){
                binding.tvRefreshCount.visibility = View.VISIBLE
                binding.imgRefresh.visibility = View.VISIBLE
                // refreshCount is inserted into the label, so a count of 3 reads 剩余次数3次.
                binding.tvRefreshCount.text = "剩余次数${data.refreshCount}次"
                binding.imgRefresh.setSingleClick { onRefreshClick(data) }
            } else {
                // Hiding both views keeps the old listener on imgRefresh, but a GONE view can't be
                // tapped.
                binding.tvRefreshCount.visibility = View.GONE
                binding.imgRefresh.visibility = View.GONE
            }
        }
    }
}
