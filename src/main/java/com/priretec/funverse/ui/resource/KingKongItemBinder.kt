/*
 * Binds one horizontally scrolling icon row from a KingKongItem. The container takes its padding
 * and background from the item's style, then icon width and height come from the first image's
 * encoded size. With itemSize at or below zero the width is scaled against a 375 baseline;
 * otherwise it is a share of the padded screen width. Every icon in a KingKongAdapter then uses
 * that one size. The recycler height follows the icon height, the scroll indicator is attached,
 * and the first itemSize beans are marked as shown. The page name and code are read once at
 * construction when the lifecycle owner implements IActivityPoint.
 */
package com.priretec.funverse.ui.resource

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenWidth
import com.priretec.funverse.base.BaseBindingItemBinder
import com.priretec.funverse.base.loadBgDrawable
import com.priretec.funverse.bean.KingKongItem
import com.priretec.funverse.bean.ListShowItem
import com.priretec.funverse.bean.ModuleBean
import com.priretec.funverse.databinding.ItemBinderKingKongBinding
import com.priretec.funverse.ext.decodeArray
import com.priretec.funverse.ext.listItemShow
import unnamed.ToastHelper

/**
 * @param lifecycleOwner 上下文（activity）
 * @param itemSize 每个item的宽度是多少个（屏宽/此值），小于等于0时按图片宽度计算
 * @param scrollBar true：在宽度超出的情况下显示滚动条，false：不显示滚动条
 */
class KingKongItemBinder(
    var lifecycleOwner: LifecycleOwner,
    val itemSize: Int = 5,
    val scrollBar: Boolean = false
) : BaseBindingItemBinder<KingKongItem, ItemBinderKingKongBinding>() {

    //  父页面
    var page: String = "首页"
    /**
     * Stays empty unless the lifecycle owner implements IActivityPoint.
     */
    var pageCode: String = ""

    /**
     * Runs only at construction, so reassigning lifecycleOwner later does not refresh page or
     * pageCode.
     */
    init {
        if (lifecycleOwner is IActivityPoint) {
            page = (lifecycleOwner as IActivityPoint).getPageName()
            pageCode = (lifecycleOwner as IActivityPoint).getPageCode()
        }
    }

    /**
     * onItemShown is passed by reference to listItemShow in convert; its empty body means those
     * callbacks have no effect here.
     */
    companion object {
        /**
         * item展示回调，当前不做处理
         */
        private fun onItemShown(data: ListShowItem) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_binder_king_kong
    }

    /**
     * 累加每张图片宽度的 1/3，超过 375 时需要展示滚动条
     */
    private fun showScrollBar(list: List<ModuleBean>?): Boolean {
        // A null list never shows the bar.
        list ?: return false
        var total = 0f
        list.forEach {
            // Images whose size does not decode are skipped; for widths 300, 450, 450 the running
            // total is 100, 250, 400, so the third image returns true.
            it.imageUrl?.decodeArray()?.let { n ->
                total += n[0] / 3f
                // Returns as soon as the total passes 375, without reading the rest of the list.
                if (total > 375f) {
                    return true
                }
            }
        }
        return false
    }

    override fun convert(holder: BaseDataBindingHolder<ItemBinderKingKongBinding>, data: KingKongItem) {
        holder.dataBinding?.let { dataBind ->
            val moduleStyleVo = data.moduleItemStyleVo
            // Style padding is given in dp and converted to px; a missing style gives zero, and pl
            // and pr are reused below to size the icons.
            val pt = (moduleStyleVo?.paddingTop ?: 0).dpToPx()
            val pl = (moduleStyleVo?.paddingLeft ?: 0).dpToPx()
            val pr = (moduleStyleVo?.paddingRight ?: 0).dpToPx()
            val pb = (moduleStyleVo?.paddingBottom ?: 0).dpToPx()
            dataBind.container.setPadding(pl, pt, pr, pb)
            dataBind.container.loadBgDrawable(moduleStyleVo?.bgUrl)
            // An empty list is treated like null: nothing below runs and the recycler keeps
            // whatever adapter it already had.
            val subList = data.appResourceImageVoList?.takeIf { it.isNotEmpty() }
            subList?.let {
                var firstIconW = -1
                var firstIconH = -1
                // Image-scaled mode: the icon width follows the first image's own width rather
                // than a share of the screen.
                if (itemSize <= 0) {
                    val size = it[0].imageUrl?.decodeArray()
                    if (size != null) {
                        // Multiplying before dividing keeps integer precision, e.g. width 150 on a
                        // 1080 px screen gives 150*1080=162000, /3=54000, /375=144.
                        firstIconW = size[0] * context.screenWidth() / 3 / 375
                        val w = size[0]
                        val h = size[1]
                        // Keeps the image aspect ratio, e.g. height 120 gives 144*120/150 = 115.
                        firstIconH = firstIconW * h / w
                        if (w == -1 || h == -1) {
                            ToastHelper.i("金刚区：图片地址未配置宽高")
                        }
                    }
                    // The bar needs both the constructor flag and a summed scaled width over 375.
                    dataBind.scrollIndicator.visibility = if (scrollBar&&showScrollBar(it)) View.VISIBLE else View.GONE
                } else {
                    // Few icons fill the row, many scroll, e.g. with itemSize 5, three icons
                    // divide the width by 3 and eight icons divide it by 5.
                    val layoutWidth = if (it.size <= itemSize) it.size else itemSize
                    // Padding is removed first, e.g. 1080 minus 32 and 32 gives 1016, and 1016/5 =
                    // 203.
                    firstIconW = (context.screenWidth() - pl - pr) / layoutWidth
                    val size = it[0].imageUrl?.decodeArray()
                    // A size that does not decode falls back to 1:1, so the icon is square.
                    val w = size?.get(0) ?: 1
                    val h = size?.get(1) ?: 1
                    if (w == -1 || h == -1) {
                        ToastHelper.i("金刚区：图片地址未配置宽高")
                    }
                    firstIconH =
                        if (it[0].imageUrl == null) WRAP_CONTENT else firstIconW * h / w
                    dataBind.scrollIndicator.visibility =
                        if (scrollBar && it.size > itemSize) View.VISIBLE else View.GONE
                }

                // All icons share the first icon's size; the list is copied into a mutable list
                // for the adapter.
                val adapter = KingKongAdapter(firstIconW, firstIconH, it.toMutableList(), lifecycleOwner)

                // The row height is fixed to the first icon's height.
                dataBind.recycler.layoutParams.height = firstIconH

                dataBind.recycler.adapter = adapter
                dataBind.recycler.listItemShow(::onItemShown)
                // Attached after the adapter is set, so the indicator tracks the new content.
                dataBind.scrollIndicator.attachRecyclerView(dataBind.recycler)

                // 标记首屏内的item已曝光
                it.forEachIndexed { index, bean ->
                    if (index < itemSize) {
                        // Records the outer list position so exposure can be tied to this row.
                        bean.itemPosition = holder.adapterPosition
                        if (!bean.isShow) {
                            bean.isShow = true
                        }
                    }
                }
            }
        }
    }
}
