/*
 * Shared helpers for the ripple screens. One routes a ripple to the player as a JSON string, and
 * the other merges a loaded page into a RippleAdapter and updates the refresh layout's state.
 */
package com.priretec.funverse.ui.ripple

import com.alibaba.fastjson.JSON
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.ui.ripple.adapter.RippleAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 打开播放页：波纹以 JSON 交给 PlayRippleActivity。
 */
internal fun openPlayRipple(ripple: RippleData) {
    "/app/PlayRippleActivity".withParams("rippleJson", JSON.toJSONString(ripple)).navigation()
}

/**
 * 把一页结果放进列表：第 1 页替换，之后追加；不足 10 条时关闭加载更多。返回列表是否为空。
 */
internal fun RippleAdapter.applyPage(refreshLayout: SmartRefreshLayout, page: Int, list: List<RippleData>?): Boolean {
    // Both finish calls run on every result, so whichever spinner started the load is stopped,
    // even on failure.
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()
    if (list != null) { if (page <= 1) setList(list) else addData(list) }
    // A failed first page leaves load-more as it was. Otherwise, e.g., 10 items keep load-more on,
    // 7 turn it off, and a failed later page (size 0) turns it off.
    if (list != null || page > 1) refreshLayout.setEnableLoadMore((list?.size ?: 0) >= 10)
    return data.isEmpty()
}
