/*
 * Binds a ShowcaseBean into one of two layouts picked by its layout string. The row layouts build
 * item views by hand into two LinearLayouts inside a horizontal scroll. The list layouts hand the
 * up and down lists to two VerticalShowcaseAdapter2 RecyclerViews. For rows, addItemView sizes
 * each image from two values decoded from its imageUrl and returns the width used, which convert
 * compares with the screen to decide on the scroll bar.
 */
package com.priretec.funverse.ui.resource

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.getScreenWidth
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseBindingItemBinder
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ModuleBean
import com.priretec.funverse.bean.ShowcaseBean
import com.priretec.funverse.constant.isPagUrl
import com.priretec.funverse.databinding.ItemBinderShowcase2Binding
import com.priretec.funverse.databinding.ItemShowcaseHorizontalBinding
import com.priretec.funverse.ext.decodeArray
import com.priretec.funverse.ext.loadImage
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.BusinessManager

/**
 * spaceHorizontal is the pixel width of each spacer around row items; paddingBottom is set under
 * the container on every bind.
 */
class ShowcaseItemBinder2(var mLifecycleOwner: LifecycleOwner,
                          var spaceHorizontal: Int = 12.dpToPx(),
                          var paddingBottom: Int = 8.dpToPx()) :
    BaseBindingItemBinder<ShowcaseBean, ItemBinderShowcase2Binding>() {

    override fun getLayoutId(): Int {
        return R.layout.item_binder_showcase2
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseDataBindingHolder<ItemBinderShowcase2Binding>, data: ShowcaseBean) {
        holder.dataBinding?.apply {
            holder.dataBinding?.container?.apply {
                // The qualified this is required because inside the container's apply an
                // unqualified paddingBottom resolves to the View's own bottom padding.
                setPadding(0, 0, 0, this@ShowcaseItemBinder2.paddingBottom)
            }
            // A layout value matching neither branch leaves visibility and contents as the
            // holder's previous bind set them.
            when (data.layout) {
                "snsShowcaseOneRow", "snsShowcaseTowRow" -> {
                    vertical.isVisible = false
                    horizontal.isVisible = true
                    // Only items whose first decoded value is positive are kept, so the division
                    // by it[0] in addItemView never meets zero.
                    val upAppResourceImageList = data.upAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()
                    val downAppResourceImageList = data.downAppResourceImageList?.filter { it.imageUrl.decodeArray()[0] > 0 }?.toMutableList()
                    val scrollWidth1 = addItemView(llShowcaseUpLayout, upAppResourceImageList, spaceHorizontal)
                    val scrollWidth2 = addItemView(llShowcaseDownLayout, downAppResourceImageList, spaceHorizontal)
                    // The threshold is screen width plus one spacer, e.g. 1080 and 36 give 1116,
                    // while a row of n items measures its widths plus n+1 spacers.
                    val screenWidth = context.getScreenWidth() + spaceHorizontal
                    debugLog("scrollWidth1 = $scrollWidth1, scrollWidth2=$scrollWidth2, screenWidth=$screenWidth", "ShowcaseItemBinder2")
                    if (scrollWidth1 > screenWidth || scrollWidth2 > screenWidth) {
                        scrollBar.isVisible = true
                        scrollBar.attachScrollView(horizontalScroll)
                    } else {
                        scrollBar.isVisible = false
                    }
                    // Only the lower row is hidden when empty; the upper row stays visible even
                    // with no items.
                    llShowcaseDownLayout.isVisible = !downAppResourceImageList.isNullOrEmpty()
                }

                "snsShowcaseOneList", "snsShowcaseTowList" -> {
                    vertical.isVisible = true
                    horizontal.isVisible = false
                    // Each RecyclerView shows only when its list has items, and a null list is
                    // passed on as empty.
                    if (!data.upAppResourceImageList.isNullOrEmpty()) {
                        recyclerViewUpList.isVisible = true
                    } else {
                        recyclerViewUpList.isVisible = false
                    }
                    if (!data.downAppResourceImageList.isNullOrEmpty()) {
                        recyclerViewDownList.isVisible = true
                    } else {
                        recyclerViewDownList.isVisible = false
                    }
                    val adapter1 = VerticalShowcaseAdapter2(mLifecycleOwner)
                    val adapter2 = VerticalShowcaseAdapter2(mLifecycleOwner)
                    recyclerViewUpList.adapter = adapter1
                    recyclerViewDownList.adapter = adapter2
                    adapter1.setList(data.upAppResourceImageList ?: arrayListOf())
                    adapter2.setList(data.downAppResourceImageList ?: arrayListOf())
                }

            }
        }
    }

    /**
     * 添加 Item View，返回总滚动宽度
     */
    @SuppressLint("CheckResult", "InflateParams")
    private fun addItemView(llContainer: LinearLayoutCompat, list: List<ModuleBean>?, spaceHorizontal: Int = 12.dpToPx()): Int {
        // Holders are recycled, so earlier item views are cleared first; otherwise a rebind would
        // append a second set.
        llContainer.removeAllViews()
        var scrollWidth = 0
		list?.forEachIndexed { index, bean ->
			bean.imageUrl?.decodeArray()?.let {
				// Scales the first value by a third of the screen over 375, e.g. 300 on a 1080 px
				// screen gives 300/3/375*1080 = 288.
				val itemWidth = (it[0].toFloat() / 3.0f / 375f * context.getScreenWidth()).toInt()
		        // Height keeps the second value's ratio to the first in integer math: 600 over 300
		        // at width 288 gives 576.
		        val itemHeight = it[1] * itemWidth / it[0]
		        debugLog("($index)itemWidth = $itemWidth,itemHeight = $itemHeight", "ShowcaseItemBinder2")
				val showcaseViewBinding = ItemShowcaseHorizontalBinding.inflate(LayoutInflater.from(context))
				itemShow(bean)
				showcaseViewBinding.apply {
					// Every item shows its left spacer and only the last also shows its right one,
					// which is why the last adds a second spacer to the total.
					spaceLeft.isVisible = true
					spaceRight.isVisible = false
					spaceLeft.layoutParams.width = spaceHorizontal
					spaceRight.layoutParams.width = spaceHorizontal
					constrainImage.layoutParams.width = itemWidth
					constrainImage.layoutParams.height = itemHeight
					scrollWidth += itemWidth
					scrollWidth += spaceHorizontal

					if (index == list.size - 1) {
						spaceRight.isVisible = true
						scrollWidth += spaceHorizontal
					}

					// isPagUrl picks which view loads the URL; the other one is hidden.
					if (isPagUrl(bean.imageUrl)) {
						imageView.isVisible = false
						pagView.isVisible = true
						pagView.loadImage(bean.imageUrl, 3)
		            } else {
						imageView.isVisible = true
						pagView.isVisible = false
						imageView.loadImage(bean.imageUrl)
		            }
					if (!bean.equityMaskImage.isNullOrBlank()) {
			            ivMask.isVisible = true
						ivMask.loadImage(bean.equityMaskImage)
					} else {
						ivMask.isVisible = false
					}
					// The handler receives the binder so the companion function can reach the
					// private itemClick.
					root.setSingleClick {
						handleItemClick(bean, this@ShowcaseItemBinder2, it)
					}
					llContainer.addView(showcaseViewBinding.root)
		        }
		    }
		}
        return scrollWidth
    }

    private fun itemShow(data: ModuleBean) {
        if (!data.isShow) {
            data.isShow = true
        }
    }

    private fun itemClick(data: ModuleBean) {
    }

    companion object {
        private fun handleItemClick(bean: ModuleBean, binder: ShowcaseItemBinder2, view: View) {
            // Navigation runs only when trackFromUrl returns non-null; itemClick follows either
            // way.
            BusinessManager.trackFromUrl(bean.linkUrl, "2")?.navigation()
            binder.itemClick(bean)
        }
    }
}
