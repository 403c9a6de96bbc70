/*
 * Requests ripple data for a relation id and passes whatever the request delivers, together with
 * the same views, to bindRippleData.
 */
package com.priretec.funverse.ui.club

import android.widget.ImageView
import android.widget.TextView
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.view.RippleChartView

internal fun ClubDetailActivity.loadRipple(
    bean: MomentBean,
    relationId: String,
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
    // Binding runs only inside the request callback, so the views change after the response
    // arrives rather than when this method returns.
    Request.getRipple(relationId).request {
        bindRippleData(
            it, bean, vRipple, tvTitle, tvDeviceName, tvTime, tvLikeNum, tvStarNum,
            ivLike, ivStar, ivImage, tvUserName
        )
    }
}
