package com.priretec.funverse.ui.device

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * 可联动的横向滚动容器：戒指详情页心率波形与时间轴一起滚动。
 *
 * 滚动时通知 [onScrollChangedListener]，其他视图可据此同步位置（[syncTo] 设置位置而不回调）。
 */
class SyncHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    var onScrollChangedListener: ((scrollX: Int) -> Unit)? = null

    private var syncing = false

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    /** 跟随别处的滚动，不再回调监听，避免互相触发 */
    fun syncTo(x: Int) {
        syncing = true
        scrollTo(x, 0)
        syncing = false
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!syncing) onScrollChangedListener?.invoke(l)
    }
}
