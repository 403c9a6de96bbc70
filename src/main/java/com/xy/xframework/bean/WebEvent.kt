package com.xy.xframework.bean

import android.app.Activity

/**
 * H5 发给 App 的事件
 *
 * @param mEventId 事件 id，例如 "toast"、"pay"
 * @param mData 事件数据，多为 JSON 字符串
 * @param webActivity 发出事件的页面，页面外（如 WebBaseFragment 所在的 Activity）也可能为空
 */
class WebEvent(
    var mEventId: String? = null,
    var mData: String? = null,
    var webActivity: Activity? = null
)
