package com.xy.xframework.web

import com.xy.xframework.command.SingleLiveEvent

/**
 * H5 通过 [WebViewJS] 发给页面的事件
 */
class WebViewUIChangeEvent {

    // 重新加载 H5：值非空时加载该地址，否则 reload
    val reloadH5Event = SingleLiveEvent<String?>()

    // H5 请求返回上一页
    val goBackEvent = SingleLiveEvent<Any?>()

    // 是否拦截返回键：1 拦截（交给 H5 处理），其它不拦截
    val interceptBackEvent = SingleLiveEvent<Int?>()

    // 关闭网页
    val closeWeb = SingleLiveEvent<Int?>()

    // 打开二级页面，包含 "url" 和 "title"
    val secondaryPage = SingleLiveEvent<Map<String, String>>()
}
