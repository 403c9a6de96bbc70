/*
 * Stores the ripple data on the moment and, when that data is present, fills the chart, text
 * fields, like and star icons, image and user name from it.
 */
package com.priretec.funverse.ui.club

import android.widget.ImageView
import android.widget.TextView
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.util.TimeUtil
import com.priretec.funverse.view.RippleChartView

internal fun ClubDetailActivity.bindRippleData(
    data: RippleData?,
    bean: MomentBean,
    vRipple: RippleChartView,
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
    // The assignment happens before the null check, so passing null clears any ripple data stored
    // earlier while leaving the views unchanged.
    bean.rippleData = data
    data?.let {
        vRipple.initChart(it.config)
        tvTitle.text = it.name
        tvDeviceName.text = it.device?.name
        // A missing duration is formatted as 0.
        tvTime.text = TimeUtil.getTimeMS2(it.duration ?: 0L)
        tvLikeNum.text = (it.user_ripple_like_count
            ?: 0L).toString()
        tvStarNum.text = (it.user_ripple_collect_count ?: 0L).toString()
        // Each icon shows the liked or starred state only when its list is non-empty; a null or
        // empty list shows the unliked or unstarred icon.
        ivLike.setImageResource(if (it.user_ripple_like.isNullOrEmpty()) R.drawable.ripple_unlike else R.drawable.ripple_like)
        ivStar.setImageResource(if (it.user_ripple_collect.isNullOrEmpty()) R.drawable.ripple_unstar else R.drawable.ripple_star)
        ivImage.loadImage(
            it.img_url,
            placeholder = UserManager.getMineAvatar()
        )
        tvUserName.text = it.wx_user?.wx_nick_name
    }
}
