/*
 * Builds one list request per type and publishes its outcome on rippleListLiveData, which every
 * ripple list screen observes. Any type other than mine, collect or like, including TYPE_SQUARE
 * and null, builds the square query. That query uses the current orderField and the filter values
 * held by FilterRippleDialog at the moment of the call. All screens share the (page, list) result
 * convention.
 */
package com.priretec.funverse.ui.ripple

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.ripple.dialog.FilterRippleDialog

/**
 * 波纹列表的加载：我的、收藏、喜欢、广场（带筛选与排序）。
 *
 * 结果以 (页码, 列表) 发出，页码为 1 时表示刷新；失败发出 (页码, null)。
 */
class RippleViewModel(application: Application) : MBBaseViewModel(application) {

    /**
     * postValue may be called from any thread; several quick posts can merge so that only the last
     * reaches observers.
     */
    val rippleListLiveData = MutableLiveData<Pair<Int, List<RippleData>?>>()

    /** 广场排序字段，null 为默认顺序 */
    var orderField: String? = null

    fun loadRipples(type: String?, page: Int) {
        // For the square query, empty filter collections are sent as null, e.g. no selected
        // durations gives duration = null rather than an empty list.
        val request = when (type) {
            TYPE_MINE -> Request.myRippleList(page)
            TYPE_COLLECT -> Request.collectRippleList(page)
            TYPE_LIKE -> Request.likeRippleList(page)
            else -> Request.getRippleList(
                page = page,
                order = orderField?.let { listOf(mapOf("field" to it, "order" to "desc")) },
                configKeys = FilterRippleDialog.configKeys.toList().ifEmpty { null },
                deviceIds = FilterRippleDialog.deviceIds.toList().ifEmpty { null },
                duration = FilterRippleDialog.times.map { it }.ifEmpty { null }
            )
        }
        // The requested page travels with the result so each observer can tell a refresh from an
        // append and keep its own page counter.
        requestResponse(block = request,
            launchUi = false,
            success = { rippleListLiveData.postValue(page to it) },
            error = { rippleListLiveData.postValue(page to null) })
    }

    companion object {
        const val TYPE_MINE = "mine"
        const val TYPE_COLLECT = "collect"
        const val TYPE_LIKE = "like"
        /**
         * TYPE_SQUARE has no branch of its own in loadRipples; it reaches the else branch.
         */
        const val TYPE_SQUARE = "square"
    }
}
