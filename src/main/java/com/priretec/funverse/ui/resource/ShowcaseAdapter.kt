/*
 * Renders showcase rows made of two to four banners in one of six arrangements chosen by itemType.
 * convert dispatches on the type to a bind method, and that method calls bannerStyle once per slot
 * with that slot's position key. bannerStyle keeps only the item's images whose position equals
 * the key and sorts them by sort. Their first entry drives the banner's aspect ratio, start delay
 * and loop interval. Autoplay begins only when a countdown ends; its Job is kept in the view's
 * tag, so rebinding a recycled view cancels the earlier countdown before starting a new one.
 */
package com.priretec.funverse.ui.resource

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.bean.ModuleBean
import com.priretec.funverse.bean.ShowcaseItem
import com.priretec.funverse.databinding.ItemShowcaseLeft1Right1Binding
import com.priretec.funverse.databinding.ItemShowcaseLeft1Right2Binding
import com.priretec.funverse.databinding.ItemShowcaseLeft2Right1Binding
import com.priretec.funverse.databinding.ItemShowcaseLeft2Right2Binding
import com.priretec.funverse.databinding.ItemShowcaseUp1Down2Binding
import com.priretec.funverse.databinding.ItemShowcaseUp2Down1Binding
import com.priretec.funverse.ext.decodeArray
import com.priretec.funverse.util.TimeUtil
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.Job
import com.xy.xframework.extensions.dpToPx
import unnamed.ToastHelper

class ShowcaseAdapter(val mLifecycleOwner: LifecycleOwner) :
    BaseMultiItemQuickAdapter<ShowcaseItem, BaseViewHolder>() {
    /**
     * Each type constant is tied to its layout; convert handles exactly these six, and any other
     * itemType is left unbound.
     */
    init {
        addItemType(LEFT1_RIGHT1, R.layout.item_showcase_left1_right1)
        addItemType(LEFT1_RIGHT2, R.layout.item_showcase_left1_right2)
        addItemType(LEFT2_RIGHT1, R.layout.item_showcase_left2_right1)
        addItemType(LEFT2_RIGHT2, R.layout.item_showcase_left2_right2)
        addItemType(UP1_DOWN2, R.layout.item_showcase_up1_down2)
        addItemType(UP2_DOWN1, R.layout.item_showcase_up2_down1)
    }

    /**
     * Configures one banner slot from the images whose position matches the given key.
     */
    private fun bannerStyle(view: BannerViewPager<ModuleBean>, item: ShowcaseItem, position: String?) {
        var intervalTime = 5
        // Stays null when the item has no image list, in which case the banner is created with
        // null data and default timing.
        var moduleArray: ArrayList<ModuleBean>? = null
        item.appResourceImageVoList?.let { imageList ->
            moduleArray = arrayListOf()
            imageList.forEach { image ->
                if (image.position == position) {
                    // Images whose position differs from the key are dropped, so each slot shows
                    // only its own images.
                    moduleArray!!.add(image)
                }
            }
            // Sorting before reading index 0 makes the lowest sort value set the ratio and timing
            // for the whole slot.
            moduleArray?.sortBy { it.sort }
        }
        var loopTime = 5
        // With no matching images, the defaults of 5 and 5 are left for the clamps below.
        if (moduleArray?.isNotEmpty() == true) {
            intervalTime = moduleArray?.get(0)?.delayTime ?: 5
            loopTime = moduleArray?.get(0)?.changenTime ?: 5
            val url = moduleArray?.get(0)?.imageUrl
            val imageWH = (url ?: "").decodeArray()

            // The size is applied only when the parent is a ConstraintLayout, through
            // dimensionRatio; other parents keep their existing size.
            val layoutPrams = view.layoutParams
            if (layoutPrams is ConstraintLayout.LayoutParams) {
                if (imageWH[0] == -1 || imageWH[1] == -1) {
                    ToastHelper.i("橱窗：图片地址未配置宽高")
                } else {
                    // A 345 by 200 image gives the ratio "345:200", so the slot keeps that shape
                    // at whatever width constraints give it.
                    layoutPrams.dimensionRatio = "${imageWH[0]}:${imageWH[1]}"
                    view.layoutParams = layoutPrams
                }
            }
        }
        // Out-of-range timing is replaced, e.g. delayTime 0 becomes a countdown of 3 and
        // changenTime 1 becomes a 5-second loop.
        if (intervalTime < 1) intervalTime = 3
        if (loopTime < 2) loopTime = 5
        view.apply {
            setIndicatorSliderWidth(7.dpToPx())
            setIndicatorSliderGap(2.dpToPx())
            setIndicatorHeight(3.dpToPx())
            // The banner starts still; autoplay and the interval are set only when the countdown
            // finishes.
            setAutoPlay(false)
            setInterval(0)

            // A new BannerAdapter is created on every bind, tagged with trackFrom "2".
            adapter = BannerAdapter(
                mLifecycleOwner,
                trackFrom = "2"
            )

            // Ties the banner to the owner's lifecycle.
            setLifecycleRegistry(mLifecycleOwner.lifecycle)

            // Cancelling the Job left by an earlier bind stops it from later starting a loop with
            // stale timing on a recycled view.
            tag?.let { if (it is Job) it.cancel() }
            // Runs in the owner's lifecycleScope; loopTime is in seconds and is multiplied by 1000
            // for setInterval.
            tag = TimeUtil.countDown(intervalTime.toLong(), onFinish = {
                view.apply {
                    setAutoPlay(true)
                    setInterval(loopTime * 1000)
                    startLoop()
                }
            }, scope = mLifecycleOwner.lifecycleScope)
        }.create(moduleArray)
    }

    private fun bindLeft1Right1View(holder: BaseViewHolder, item: ShowcaseItem) {
        // The binding result only gates the calls; the banner views are fetched by id from the
        // holder.
        val binding = DataBindingUtil.bind<ItemShowcaseLeft1Right1Binding>(holder.itemView)
        binding?.run {
            bannerStyle(holder.getView(R.id.showcaseLeft1), item, LEFT1)
            bannerStyle(holder.getView(R.id.showcaseRight1), item, RIGHT1)
        }
    }

    private fun bindLeft1Right2View(holder: BaseViewHolder, item: ShowcaseItem) {
        val binding = DataBindingUtil.bind<ItemShowcaseLeft1Right2Binding>(holder.itemView)
        binding?.run {
            bannerStyle(holder.getView(R.id.showcaseLeft1), item, LEFT1)
            bannerStyle(holder.getView(R.id.showcaseRight1), item, RIGHT1)
            bannerStyle(holder.getView(R.id.showcaseRight2), item, RIGHT2)
        }
    }

    private fun bindLeft2Right1View(holder: BaseViewHolder, item: ShowcaseItem) {
        val binding = DataBindingUtil.bind<ItemShowcaseLeft2Right1Binding>(holder.itemView)
        binding?.run {
            bannerStyle(holder.getView(R.id.showcaseLeft1), item, LEFT1)
            bannerStyle(holder.getView(R.id.showcaseLeft2), item, LEFT2)
            bannerStyle(holder.getView(R.id.showcaseRight1), item, RIGHT1)
        }
    }

    private fun bindLeft2Right2View(holder: BaseViewHolder, item: ShowcaseItem) {
        val binding = DataBindingUtil.bind<ItemShowcaseLeft2Right2Binding>(holder.itemView)
        binding?.run {
            bannerStyle(holder.getView(R.id.showcaseLeft1), item, LEFT1)
            bannerStyle(holder.getView(R.id.showcaseLeft2), item, LEFT2)
            bannerStyle(holder.getView(R.id.showcaseRight1), item, RIGHT1)
            bannerStyle(holder.getView(R.id.showcaseRight2), item, RIGHT2)
        }
    }

    /**
     * The vertical arrangements use the up and down keys in the same way the horizontal ones use
     * left and right.
     */
    private fun bindUp1Down2View(holder: BaseViewHolder, item: ShowcaseItem) {
        val binding = DataBindingUtil.bind<ItemShowcaseUp1Down2Binding>(holder.itemView)
        binding?.run {
            bannerStyle(holder.getView(R.id.showcaseUp1), item, UP1)
            bannerStyle(holder.getView(R.id.showcaseDown1), item, DOWN1)
            bannerStyle(holder.getView(R.id.showcaseDown2), item, DOWN2)
        }
    }

    private fun bindUp2Down1View(holder: BaseViewHolder, item: ShowcaseItem) {
        val binding = DataBindingUtil.bind<ItemShowcaseUp2Down1Binding>(holder.itemView)
        binding?.run {
            bannerStyle(holder.getView(R.id.showcaseUp1), item, UP1)
            bannerStyle(holder.getView(R.id.showcaseUp2), item, UP2)
            bannerStyle(holder.getView(R.id.showcaseDown1), item, DOWN1)
        }
    }

    /**
     * Maps each itemType to the bind method whose layout was registered for it in init.
     */
    override fun convert(holder: BaseViewHolder, item: ShowcaseItem) {
        when (item.itemType) {
            LEFT1_RIGHT1 -> {
                bindLeft1Right1View(holder, item)
            }

            LEFT1_RIGHT2 -> {
                bindLeft1Right2View(holder, item)
            }

            LEFT2_RIGHT1 -> {
                bindLeft2Right1View(holder, item)
            }

            LEFT2_RIGHT2 -> {
                bindLeft2Right2View(holder, item)
            }

            UP1_DOWN2 -> {
                bindUp1Down2View(holder, item)
            }

            UP2_DOWN1 -> {
                bindUp2Down1View(holder, item)
            }
        }
    }

    companion object {
        /**
         * The position keys are compared against each image's position value, so they must match
         * the data exactly.
         */
        const val LEFT1 = "left1"
        const val LEFT2 = "left2"
        const val RIGHT1 = "right1"
        const val RIGHT2 = "right2"
        const val UP1 = "up1"
        const val UP2 = "up2"
        const val DOWN1 = "down1"
        const val DOWN2 = "down2"

        /**
         * These ints must equal the itemType values that ShowcaseItem carries.
         */
        private const val LEFT1_RIGHT1 = 1
        private const val LEFT1_RIGHT2 = 2
        private const val LEFT2_RIGHT1 = 3
        private const val LEFT2_RIGHT2 = 4
        private const val UP1_DOWN2 = 5
        private const val UP2_DOWN1 = 6
    }
}
