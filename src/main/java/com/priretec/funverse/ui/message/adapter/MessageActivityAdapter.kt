/*
 * Binds each ActivityBean into an item_message_activity row through data binding and loads its
 * banner image. A click on the row's content area opens the activity detail route, with the item's
 * id passed as a string.
 */
package com.priretec.funverse.ui.message.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ActivityBean
import com.priretec.funverse.databinding.ItemMessageActivityBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams

class MessageActivityAdapter : BaseQuickAdapter<ActivityBean, BaseDataBindingHolder<ItemMessageActivityBinding>>(
    R.layout.item_message_activity
) {

    /**
     * 跳转活动详情
     */
    private fun openDetail(bean: ActivityBean, clickView: View) {
        "/app/ActivityDetailActivity".withParams("id",bean.id.toString()).navigation()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMessageActivityBinding>,
        item: ActivityBean
    ) {
        val binding = holder.dataBinding
        binding?.setItem(item)
        // executePendingBindings applies the newly set item at once rather than on the next frame,
        // so a recycled row never shows the previous item's values.
        binding?.executePendingBindings()

        // The placeholder also stays in place when the banner URL fails to load.
        holder.getView<ImageView>(R.id.ivBanner).loadImage(item.pic_url, placeholder = R.drawable.test)
        val clContent = holder.getView<View>(R.id.clContent)

        // The listener is set again on every bind, so a recycled row opens the detail of the item
        // it now shows.
        clContent.setSingleClick { openDetail(item, clContent) }
    }
}
