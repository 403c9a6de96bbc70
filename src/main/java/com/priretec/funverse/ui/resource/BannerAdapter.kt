/*
 * Binds banner items for a BannerView page. For each item it loads the image with a corner radius,
 * sets up a click that navigates to the item's link with a tracking source, and shows an optional
 * countdown overlay. Page name and code come from the lifecycle owner when it implements
 * IActivityPoint. Each countdown coroutine Job is stored in the overlay view's tag, so rebinding a
 * recycled view cancels the earlier countdown first. The countdown runs in the owner's
 * lifecycleScope. When it ends, the overlay posts pageCode on the "refreshData" bus and hides
 * itself.
 */
package com.priretec.funverse.ui.resource

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.R
import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadBgDrawable
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ModuleBean
import com.priretec.funverse.databinding.ViewCountDownBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.BusinessManager
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.TimeUtil
import com.priretec.funverse.view.CommonImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Job

class BannerAdapter(
    var lifecycleOwner: LifecycleOwner,
    var radius: Int = 0,
    var trackFrom: String = "1"
) : BaseBannerAdapter<ModuleBean>() {
    /**
     * This default name, and an empty code, stay in place when the owner is not an IActivityPoint.
     */
    var page = "首页"
    var pageCode: String = ""

    /**
     * Page info is read once, when the adapter is built, so assigning a new lifecycleOwner later
     * does not refresh page or pageCode.
     */
    init {
        if (lifecycleOwner is IActivityPoint) {
            val app = lifecycleOwner as IActivityPoint
            page = app.getPageName()
            pageCode = app.getPageCode()
        }
    }

    override fun bindData(
        holder: BaseViewHolder<ModuleBean>,
        data: ModuleBean,
        position: Int,
        pageSize: Int
    ) {
        itemShow(data)
        holder.findViewById<CommonImageView>(R.id.image)?.apply {
            setRadius(this@BannerAdapter.radius)
            loadImage(data.imageUrl)
            setSingleClick {
                itemClick(data)
                // When trackFromUrl returns null, the click does nothing beyond itemClick.
                BusinessManager.trackFromUrl(data.linkUrl, trackFrom)?.navigation()
            }
        }
        holder.findViewById<ConstraintLayout>(com.xmxyxl.funverse.R.id.viewCountDown)?.run {
            // A null binding leaves the overlay exactly as it was.
            val binding = DataBindingUtil.bind<ViewCountDownBinding>(this)
            if (binding != null) {
                binding.clTimer.layoutParams.height = 16.dpToPx()
                val resVo = data.countDownResVo
                val time =
                    TimeUtil.stringToMillis(resVo?.countdownEndTime) - System.currentTimeMillis()
                // The overlay is shown only when the flag is "1" and the end is still ahead; any
                // other case goes to the hiding branch.
                if (resVo != null && resVo.countdownFlag == "1" && time > 0) {
                    visibility = View.VISIBLE
                    val url = resVo.countdownBgImg
                    // A background image gets a 12dp left padding, while the plain drawable below
                    // gets 5dp.
                    if (url.isNullOrBlank().not()) {
                        binding.clTimer.loadBgDrawable(resVo.countdownBgImg)
                        binding.clTimer.setPadding(12.dpToPx(), 2.dpToPx(), 5.dpToPx(), 2.dpToPx())
                    } else {
                        val drawable = GradientDrawable()
                        val cornerRadius = 4.dpToPx(context).toFloat()
                        drawable.setColor(ColorUtil.parseColor(resVo.countdownNumBgColor, "#00ffffff"))
                        // The radii are x/y pairs in the order top-left, top-right, bottom-right,
                        // bottom-left, so only the right-hand corners are rounded.
                        drawable.cornerRadii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
                        binding.clTimer.setPadding(5.dpToPx(), 2.dpToPx(), 5.dpToPx(), 2.dpToPx())
                        binding.clTimer.background = drawable
                    }
                    val titleColor = ColorUtil.parseColor(resVo.countdownTitleColor)
                    val unionColor = ColorUtil.parseColor(resVo.countdownTextColor)
                    val timeColor = ColorUtil.parseColor(resVo.countdownNumColor)
                    binding.tvTitle.text = resVo.countdownTitle
                    binding.tvTitle.setTextColor(titleColor)
                    // The day label and separators use the text colour, while the hour, minute and
                    // second digits use the number colour.
                    arrayOf(binding.tvDay, binding.tvSeparator1, binding.tvSeparator2).forEach {
                        it.setTextColor(unionColor)
                    }
                    arrayOf(binding.tvHour, binding.tvMinute, binding.tvSecond).forEach {
                        it.setTextColor(timeColor)
                    }
                    // The earlier Job must be cancelled before a new one is stored, or two
                    // countdowns would write to the same recycled binding.
                    val job: Job? = getTag() as? Job
                    job?.cancel()
                    // (time + 1000) / 1000 adds one second to the whole seconds left: 3725400 ms
                    // gives 3726. onTick then splits that into second 6, minute 62 % 60 = 2, hour
                    // 1 and day 0, and the day label is hidden because day is 0.
                    tag = TimeUtil.countDown(
                        (time + 1000) / 1000,
                        onTick = { it ->
                            val second: Long = (it % 60 % 60)
                            val minute: Long = (it / 60 % 60)
                            val hour: Long = (it / 60 / 60 % 24)
                            val day: Long = (it / 60 / 60 / 24)
                            binding.tvDay.text = "${day}天"
                            binding.tvDay.setVisibility(if (day > 0) View.VISIBLE else View.GONE)
                            binding.tvHour.text = TimeUtil.fixNum(hour)
                            binding.tvMinute.text = TimeUtil.fixNum(minute)
                            binding.tvSecond.text = TimeUtil.fixNum(second)
                        },
                        onFinish = {
                            LiveEventBus.get<String>("refreshData").post(pageCode)
                            visibility = View.GONE
                        },
                        scope = lifecycleOwner.lifecycleScope
                    )
                } else {
                    (getTag() as? Job)?.cancel()
                    // The Job from any item that earlier used this recycled view is cancelled
                    // above, so its ticks cannot show the overlay again.
                    visibility = View.GONE
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // bindData looks up the image and viewCountDown views with safe calls, so a view this
        // layout lacks is simply skipped.
        return com.xmxyxl.funverse.R.layout.item_common_banner
    }

    /**
     * desc   :轮播图展示
     */
    private fun itemShow(data: ModuleBean) {
        // The flag only ever goes from false to true, and this check skips rewriting an item that
        // is already marked as shown.
        if (!data.isShow) {
            data.isShow = true
        }
    }

    /**
     * desc   :轮播图点击
     */
    private fun itemClick(data: ModuleBean) {

    }
}
