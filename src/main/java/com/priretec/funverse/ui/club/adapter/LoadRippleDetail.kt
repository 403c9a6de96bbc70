package com.priretec.funverse.ui.club.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.databinding.ItemClubRecommendBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.TimeUtil
import com.priretec.funverse.view.RippleChartView

/**
 * 加载涟漪详情数据
 * @param relationId 涟漪关联ID
 * @param holder 列表项 ViewHolder
 * @param adapter 列表适配器，用于校验 Holder 是否仍绑定同一 item
 * @param currentItemId 发起请求时绑定的 item ID
 * @param moment 动态数据
 * @param ripple 涟漪展示视图
 * @param tvTitle 标题 TextView
 * @param tvDeviceName 设备名称 TextView
 * @param tvTime 持续时间 TextView
 * @param tvLikeNum 点赞数 TextView
 * @param tvStarNum 收藏数 TextView
 * @param ivLike 点赞图标
 * @param ivStar 收藏图标
 * @param ivImage 涟漪图片
 * @param tvUserName 用户昵称 TextView
 */
fun loadRippleDetail(
    relationId: String,
    holder: BaseDataBindingHolder<ItemClubRecommendBinding>,
    adapter: ClubRecommendAdapter,
    currentItemId: Long?,
    moment: MomentBean,
    ripple: RippleChartView,
    tvTitle: TextView,
    tvDeviceName: TextView,
    tvTime: TextView,
    tvLikeNum: TextView,
    tvStarNum: TextView,
    ivLike: ImageView,
    ivStar: ImageView,
    ivImage: ImageView,
    tvUserName: TextView
) {
    // The response can arrive after this holder was recycled for another row, so the checks below
    // drop stale results rather than overwrite another item's views.
    Request.getRipple(relationId).request { data: RippleData? ->
        val currentPos = holder.bindingAdapterPosition
        // NO_POSITION means the holder is detached or its item was removed, so the result is
        // discarded.
        if (currentPos != RecyclerView.NO_POSITION) {
            val currentItem = adapter.getItem(currentPos)
            // Compares against the ID captured when the request started; a mismatch means the
            // holder now shows a different item. Two nulls also count as a match.
            if (currentItem?.id == currentItemId) {
                // Stored even when null, which replaces any earlier ripple data on the moment.
                moment.rippleData = data
                data?.let { rippleData ->
                    ripple.initChart(rippleData.config)
                    tvTitle.text = rippleData.name
                    tvDeviceName.text = rippleData.device?.name
                    // A missing duration is shown as zero.
                    tvTime.text = TimeUtil.getTimeMS2(rippleData.duration ?: 0L)
                    tvLikeNum.text = (rippleData.user_ripple_like_count ?: 0L).toString()
                    tvStarNum.text = (rippleData.user_ripple_collect_count ?: 0L).toString()
                    // Any non-empty user_ripple_like value counts as liked; null or empty shows
                    // the unliked icon.
                    ivLike.setImageResource(
                        if (!rippleData.user_ripple_like.isNullOrEmpty()) R.drawable.ripple_like
                        else R.drawable.ripple_unlike
                    )
                    ivStar.setImageResource(
                        if (!rippleData.user_ripple_collect.isNullOrEmpty()) R.drawable.ripple_star
                        else R.drawable.ripple_unstar
                    )
                    ivImage.loadImage(rippleData.img_url, placeholder = UserManager.getMineAvatar())
                    tvUserName.text = rippleData.wx_user?.wx_nick_name
                }
            }
        }
    }
}
