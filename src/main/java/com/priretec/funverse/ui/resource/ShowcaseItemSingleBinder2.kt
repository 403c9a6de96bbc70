/*
 * Binds a ShowcaseBean's totalResourceImageList into a horizontal RecyclerView through a
 * HorizonShowcaseAdapter2 in small style with the configured spacing, and hides the scroll bar on
 * each bind. showScrollBar totals item widths with the same scaling as
 * ShowcaseItemBinder2.addItemView but leaves out spacers.
 */
package com.priretec.funverse.ui.resource

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.priretec.funverse.base.BaseBindingItemBinder
import com.priretec.funverse.bean.ModuleBean
import com.priretec.funverse.bean.ShowcaseBean
import com.priretec.funverse.databinding.ItemBinderSingleShowcase2Binding
import com.priretec.funverse.ext.decodeArray

class ShowcaseItemSingleBinder2(var mLifecycleOwner: LifecycleOwner,
                                var spaceHorizontal: Int = 12.dpToPx()) :
    BaseBindingItemBinder<ShowcaseBean, ItemBinderSingleShowcase2Binding>() {

    override fun getLayoutId(): Int {
        return R.layout.item_binder_single_showcase2
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseDataBindingHolder<ItemBinderSingleShowcase2Binding>, data: ShowcaseBean) {
        holder.dataBinding?.apply {

            // A fresh adapter is attached on each bind, so nothing carries over from the holder's
            // previous item.
            val adapter = HorizonShowcaseAdapter2(mLifecycleOwner, smallStyle = true, spaceHorizontal)
            recyclerView.adapter = adapter
            adapter.setList(data.totalResourceImageList)
            scrollBar.isVisible = false
        }
    }

    // 遍历获取所有子项图片的宽度, 将所有子项图片宽度累计到一个总宽度，以此来判断是否需要展示滚动条
    private fun showScrollBar(data: List<ModuleBean>?): Int {
        var scrollWidth = 0f
        data?.forEach { bean ->
			bean.imageUrl?.decodeArray()?.let {
				// Each width is truncated to Int before joining the Float total, e.g. values 100
				// and 101 on a 1080 px screen both add 96; items without an imageUrl add nothing.
				scrollWidth += (it[0].toFloat() / 3.0f / 375f * context.getScreenWidth()).toInt()
			}
		}
        return scrollWidth.toInt()
    }
}
