/*
 * Fetches ripple details for one recommended item and fills that item's views once the response
 * arrives. The constructor captures the holder, the item id it was bound for and the target views.
 * load() sends the request and, in its callback, stores the ripple in the bean, then updates the
 * chart, texts, counters, icons, image and nickname. Because holders are recycled, the callback
 * first checks that the holder still shows the same item.
 */
package com.priretec.funverse.ui.club.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.ItemClubRecommendBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.TimeUtil
import com.priretec.funverse.view.RippleChartView

internal class ClubRecommendRippleLoader(
    private val relationId: String,
    private val holder: BaseDataBindingHolder<ItemClubRecommendBinding>,
    private val adapter: ClubRecommendAdapter,
    private val currentItemId: Long?,
    private val data: MomentBean,
    private val vRipple: RippleChartView,
    private val tvTitle: TextView,
    private val tvDeviceName: TextView,
    private val tvTime: TextView,
    private val tvLikeNum: TextView,
    private val tvStarNum: TextView,
    private val ivLike: ImageView,
    private val ivStar: ImageView,
    private val ivImage: ImageView,
    private val tvUserName: TextView,
) {
    fun load() {
        Request.getRipple(relationId).request { ripple ->
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val currentItemId = adapter.getItem(holder.bindingAdapterPosition)?.id
                // A holder rebound to another moment must not receive this ripple, or the wrong
                // row would show it.
                if (currentItemId == this.currentItemId) {
                    // Stored even when ripple is null, which clears earlier rippleData, but views
                    // are only touched for a non-null result.
                    data.rippleData = ripple
                    ripple?.let {
                        vRipple.initChart(ripple.config)
                        tvTitle.text = ripple.name
                        tvDeviceName.text = ripple.device?.name
                        // A missing duration is formatted as 0.
                        tvTime.text = TimeUtil.getTimeMS2(ripple.duration ?: 0L)

                        tvLikeNum.text = (ripple.user_ripple_like_count ?: 0).toString()
                        tvStarNum.text = (ripple.user_ripple_collect_count ?: 0).toString()
                        // A non-empty user_ripple_like shows the liked icon, and null or empty
                        // shows the unliked one.
                        ivLike.setImageResource(
                            if (ripple.user_ripple_like.isNullOrEmpty())
                                R.drawable.ripple_unlike else R.drawable.ripple_like
                        )
                        ivStar.setImageResource(
                            if (ripple.user_ripple_collect.isNullOrEmpty())
                                R.drawable.ripple_unstar else R.drawable.ripple_star
                        )

                        ivImage.loadImage(it.img_url, placeholder = UserManager.getMineAvatar())
                        tvUserName.text = it.wx_user?.wx_nick_name
                    }
                }
            }
        }
    }
}
