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
import com.priretec.funverse.databinding.ItemBinderBannerBinding
import com.priretec.funverse.ext.decodeArray
import com.priretec.funverse.util.TimeUtil
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Job
import unnamed.DimensionUtil
import unnamed.ToastHelper

/**
 * @Description: banner
 */
class BannerItemBinder(var lifecycleOwner: LifecycleOwner) :
    BaseBindingItemBinder<BannerItem, ItemBinderBannerBinding>() {

    companion object {
        private fun startBannerLoop(pager: BannerViewPager, interval: Int) {
            pager.z(true)
            pager.P()
            // With the default interval of 5, this passes 5000.
            pager.H(interval * 1000)
        }
    }

    /**
     * Only the first image's delayTime and changenTime drive the whole banner, and each defaults
     * to 5 when the list or the field is null.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemBinderBannerBinding>,
        data: BannerItem
    ) {
        //非全屏banner空出82的距离
        val remainder = if (data.layoutCode == "bannerFull") {
            0
        } else {
            82.dpToPx()
        }

        val paddingTop = (data.moduleItemStyleVo?.paddingTop ?: 0).dpToPx()
        val paddingLeft = (data.moduleItemStyleVo?.paddingLeft ?: 0).dpToPx()
        val paddingRight = (data.moduleItemStyleVo?.paddingRight ?: 0).dpToPx()
        val paddingBottom = (data.moduleItemStyleVo?.paddingBottom ?: 0).dpToPx()
        val roundRadius = (data.moduleItemStyleVo?.bannerRadius ?: 0).dpToPx()

        val delayTime = data.appResourceImageVoList?.get(0)?.delayTime ?: 5//倒计时
        val changenTime = data.appResourceImageVoList?.get(0)?.changenTime ?: 5//切换时间

        //banner width
        val width = context.screenWidth() - paddingLeft - paddingRight - remainder
        //根据宽计算出banner的高度，实现banner有图状态下的宽高比等比缩放，无图状态下设置成默认高度
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        val bg = data.moduleItemStyleVo?.bgUrl
        with(holder.dataBinding?.layoutBanner) {
            this?.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                loadBgDrawable(bg)
            }
        }
        holder.dataBinding?.banner?.apply {
            O(roundRadius)
        }

        with(holder.getView<BannerViewPager>(R.id.banner)) {
            f(true)
            layoutParams = layoutParams.apply {
                // Height is width scaled by the decoded pair, e.g. width 900 and [750, 300] give
                // 900 * 300 / 750 = 360 in integer math. It falls back to WRAP_CONTENT when there
                // is no URL or decodeArray returns null.
                this.height = data.appResourceImageVoList?.get(0)?.imageUrl?.decodeArray()
                    ?.let {
                        if (it[0] == -1 || it[1] == -1) {
                            ToastHelper.showToast("banner：图片地址未配置宽高")
                        }
                        val h = width.times(it[1]).div(it[0])
                        debugLog("width = $width height=$h", "BannerItemBinder")
                        h
                    } ?: height
            }
            z(false)
            H(0)
            // Layout codes other than these two leave these three settings as they were on this
            // view.
            if (data.layoutCode == "bannerGallery") {
                K(View.GONE)
                J(6.dpToPx())
                M(35.dpToPx())
            } else if (data.layoutCode == "bannerFull") {
                K(View.VISIBLE)
                J(0)
                M(0)
            }
            E(DimensionUtil.dpToPx(7f))
            setIndicatorMargin(0, 0, 0, 8.dpToPx())
            B(DimensionUtil.dpToPx(2f))
            D(DimensionUtil.dpToPx(3f))
            // Shown only for a full banner with more than one image.
            G(
                if (data.layoutCode == "bannerFull" && (data.appResourceImageVoList?.size ?: 0) > 1) {
                    View.VISIBLE
                } else View.GONE
            )
            setAdapter(BannerAdapter(lifecycleOwner))
            setLifecycleRegistry(lifecycleOwner.lifecycle)
            (getTag() as? Job)?.cancel()
            // The loop starts only after the delayTime countdown. Running in lifecycleScope, it is
            // cancelled with the owner's lifecycle.
            setTag(
                TimeUtil.countDown(delayTime, null, { startBannerLoop(this, changenTime) },
                    lifecycleOwner.lifecycleScope)
            )
            e(data.appResourceImageVoList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_binder_banner
    }
}
