/*
 * Binds each RippleData into an item_ripple row: it draws the item's config in a chart view and
 * shows the formatted duration. It hides each of the vibrate, suck and stretch labels whose list
 * is null or empty, and builds the title from the nickname and the ripple name. LoadMoreModule
 * lets the list append further pages.
 */
package com.priretec.funverse.ui.ripple.adapter

import androidx.core.view.isGone
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.marginBottom
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.databinding.ItemRippleBinding
import com.priretec.funverse.util.TimeUtil

class RippleAdapter : BaseAdapter<RippleData, ItemRippleBinding>(R.layout.item_ripple), LoadMoreModule {

    var showUserInfo = false

    var rippleId: Long? = 0

    override fun convert(holder: BaseDataBindingHolder<ItemRippleBinding>, item: RippleData) {

        holder.dataBinding?.apply {
            // The row at position itemCount - 1 gets a 24dp bottom margin and every other row gets
            // 12dp. The margin is set on every bind because recycled holders keep their old
            // margin.
            if (holder.layoutPosition == itemCount -1){
                llItem.marginBottom(24.dpToPx())
            } else {
                llItem.marginBottom(12.dpToPx())
            }
            configView.initChart(item.config)
            // A null duration is formatted as 0.
            tvTime.text = TimeUtil.getTimeMS2(item.duration ?: 0)

            tvVibrate.isGone = item.config?.vibrateList.isNullOrEmpty()
            tvSuck.isGone = item.config?.suckList.isNullOrEmpty()
            tvStretch.isGone = item.config?.stretchList.isNullOrEmpty()
            // With a nickname the title reads like "nick [Wave]". Without one it is only the
            // ripple name, which is empty when name is null.
            val userName = item.wx_user?.wx_nick_name ?: ""
            val rippleName = item.name ?: ""

            if (userName.isNotEmpty()) {
                tvName.text = "$userName [${rippleName}]"
            } else {
                tvName.text = rippleName
            }

        }

    }

}
