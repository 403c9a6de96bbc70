/*
 * Shows showcase cards in a horizontal row by reusing the base binding and adding spacer views.
 * Every card shows a left spacer, and only the last card also shows a right spacer; both are sized
 * to spaceHorizontal. getImageUrl picks imageUrl2 when smallStyle is set and imageUrl otherwise.
 */
package com.priretec.funverse.ui.resource

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.bean.ModuleBean
import com.priretec.funverse.databinding.ItemShowcaseHorizontalBinding

open class HorizonShowcaseAdapter2(val mLifecycleOwner: LifecycleOwner,var smallStyle: Boolean = false /** 小样式 */,var spaceHorizontal: Int = 12.dpToPx()) : ShowcaseAdapter2<ItemShowcaseHorizontalBinding>(R.layout.item_showcase_horizontal) {
    override fun convert(holder: BaseDataBindingHolder<ItemShowcaseHorizontalBinding>, item: ModuleBean) {
        super.convert(holder, item)
        holder.dataBinding?.let {
            it.spaceLeft.visibility = View.VISIBLE
            // The right spacer is hidden first so a recycled holder that was last before does not
            // keep showing it.
            it.spaceRight.visibility = View.GONE
            it.spaceLeft.layoutParams.width = spaceHorizontal
            it.spaceRight.layoutParams.width = spaceHorizontal

            // For example, with five items only layoutPosition 4 gets the trailing space.
            if (holder.layoutPosition == data.size - 1) {
                it.spaceRight.visibility = View.VISIBLE
            }
        }
    }

    override fun getImageUrl(position: Int): String? {
        return if (smallStyle) data[position].imageUrl2 else data[position].imageUrl
    }
}
