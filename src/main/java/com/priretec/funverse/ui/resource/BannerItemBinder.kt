/*
 * Binds a banner list item. It converts the item's style values from dp to pixels, pads the
 * container and loads its background, then sets up the BannerViewPager's size, page style and
 * indicator before giving it the image list. The banner's height is scaled from a width/height
 * pair decoded from the first image URL, so the picture keeps its aspect ratio; without that pair
 * the view wraps its content. Auto-play is switched off on every bind and is only restarted by a
 * countdown job kept in the pager's tag, so a recycled holder cancels the old countdown first.
 */
package com.priretec.funverse.ui.resource

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.screenWidth
import com.priretec.funverse.base.BaseBindingItemBinder
import com.priretec.funverse.base.loadBgDrawable
import com.priretec.funverse.bean.BannerItem
import com.priretec.funverse.bean.ModuleBean
import com.priretec.funverse.databinding.ItemBinderBannerBinding
import com.priretec.funverse.ext.decodeArray
import com.priretec.funverse.util.TimeUtil
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Job
import unnamed.ToastHelper

/**
 * @Description: banner
 */
class BannerItemBinder(var lifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<BannerItem, ItemBinderBannerBinding>() {

    companion object {
        /**
         * Runs when the countdown finishes. The interval is in seconds and is multiplied by 1000
         * for setInterval, so 5 becomes 5000.
         */
        private fun startBannerLoop(pager: BannerViewPager<ModuleBean>, interval: Int) {
            pager.setAutoPlay(true)
            pager.setInterval(interval * 1000)
            pager.startLoop()
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemBinderBannerBinding>,
        data: BannerItem
    ) {
        //非全屏banner空出82的距离
        val remainder = if (data.layoutCode == "bannerFull") {
            0
        } else {
            // Any layout code other than bannerFull leaves 82dp of the screen width unused by the
            // banner.
            82.dpToPx()
        }

        // A missing style object or a missing value gives 0 px for each padding and for the corner
        // radius.
        val paddingTop = (data.moduleItemStyleVo?.paddingTop ?: 0).dpToPx()
        val paddingLeft = (data.moduleItemStyleVo?.paddingLeft ?: 0).dpToPx()
        val paddingRight = (data.moduleItemStyleVo?.paddingRight ?: 0).dpToPx()
        val paddingBottom = (data.moduleItemStyleVo?.paddingBottom ?: 0).dpToPx()
        val roundRadius = (data.moduleItemStyleVo?.bannerRadius ?: 0).dpToPx()

        // Only the first image's timings are read. Both fall back to 5 when the list is null or
        // empty, or when the field is missing.
        val delayTime = data.appResourceImageVoList?.getOrNull(0)?.delayTime ?: 5//倒计时
        val changenTime = data.appResourceImageVoList?.getOrNull(0)?.changenTime ?: 5//切换时间

        //banner width
        val width = context.screenWidth() - paddingLeft - paddingRight - remainder
        //根据宽计算出banner的高度，实现banner有图状态下的宽高比等比缩放，无图状态下设置成默认高度
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        val bg = data.moduleItemStyleVo?.bgUrl
        // The binding is nullable, so with plus this?.apply skips padding and background when it
        // is absent.
        with(holder.dataBinding?.layoutBanner) {
            this?.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                loadBgDrawable(bg)
            }
        }
        holder.dataBinding?.banner?.apply {
            setRoundCorner(roundRadius)
        }

        with(holder.getView<BannerViewPager<ModuleBean>>(R.id.banner)) {
            setCanLoop(true)
            layoutParams = layoutParams.apply {
                // The decoded array is read as [width, height], and h = width * it[1] / it[0] uses
                // integer division. For example, a width of 1000 px and [750, 300] give 400 px. A
                // zero or negative value shows a toast and keeps WRAP_CONTENT.
                this.height = data.appResourceImageVoList?.getOrNull(0)?.imageUrl?.decodeArray()
                    ?.let {
                        if (it[0] <= 0 || it[1] <= 0) {
                            ToastHelper.showToast("banner：图片地址未配置宽高")
                            return@let height
                        }
                        val h = width.times(it[1]).div(it[0])
                        debugLog("width = $width height=$h", "BannerItemBinder")
                        h
                    } ?: height
            }
            // Looping is reset on each bind so a reused pager does not keep auto-playing before
            // the new countdown starts it again.
            setAutoPlay(false)
            setInterval(0)
            // Layout codes other than bannerGallery and bannerFull change no page style, margin or
            // reveal width, so a recycled pager keeps the values from its previous bind.
            if (data.layoutCode == "bannerGallery") {
                setPageStyle(BannerViewPager.PAGE_STYLE_MULTI_PAGE_SCALE)
                setPageMargin(6.dpToPx())
                setRevealWidth(35.dpToPx())
            } else if (data.layoutCode == "bannerFull") {
                setPageStyle(BannerViewPager.PAGE_STYLE_NORMAL)
                setPageMargin(0)
                setRevealWidth(0)
            }
            setIndicatorSliderWidth(7.dpToPx())
            setIndicatorMargin(0, 0, 0, 8.dpToPx())
            setIndicatorSliderGap(2.dpToPx())
            setIndicatorHeight(3.dpToPx())
            // The indicator is shown only for bannerFull with more than one image. A gallery with
            // three images, or a full banner with one, hides it.
            setIndicatorVisibility(
                if (data.layoutCode == "bannerFull" && (data.appResourceImageVoList?.size ?: 0) > 1) {
                    View.VISIBLE
                } else View.GONE
            )
            // A fresh adapter is created on each bind and tied to the same lifecycle as the pager.
            adapter = BannerAdapter(lifecycleOwner)
            setLifecycleRegistry(lifecycleOwner.lifecycle)
            (getTag() as? Job)?.cancel()
            // The countdown job runs in the owner's lifecycleScope and is stored in the tag, so
            // the next bind of this view can cancel it.
            setTag(
                TimeUtil.countDown(delayTime.toLong(), null, { startBannerLoop(this, changenTime) },
                    lifecycleOwner.lifecycleScope)
            )
            // The data is passed in last, after the adapter and all pager settings are in place.
            create(data.appResourceImageVoList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_binder_banner
    }
}
