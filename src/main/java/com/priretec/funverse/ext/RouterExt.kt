package com.priretec.funverse.ext

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * description 路由(ARouter)的扩展函数：用路由字符串跳转、带参数
 */

/**
 * 按路由跳转，如 "/app/SettingActivity".navigation()
 * Returns what ARouter returns: null for an activity, the instance for a fragment or provider route.
 */
fun String.navigation(): Any? = ARouter.getInstance().build(this).navigation()

/**
 * 跳转，结束后回调一次：arrived 为 true 表示页面已打开；路由找不到或被拦截时为 false
 */
fun Postcard.navigation(onResult: (postcard: Postcard, arrived: Boolean) -> Unit): Any? {
    return navigation(null, object : NavCallback() {
        override fun onArrival(postcard: Postcard) {
            onResult(postcard, true)
        }

        override fun onLost(postcard: Postcard) {
            onResult(postcard, false)
        }

        override fun onInterrupt(postcard: Postcard) {
            onResult(postcard, false)
        }
    })
}

/**
 * 带参数的路由，如 "/app/ChatActivity".withParams("id", id).withParams("type", "2").navigation()
 */
fun String.withParams(key: String, value: Any?): Postcard =
    ARouter.getInstance().build(this).withParams(key, value)

/**
 * The route table records every extra as a String or a boolean, so a Boolean goes in as a
 * boolean and any other value as its text (an Int 2 arrives as "2"). A null value is left out,
 * and the target's field keeps its default.
 */
fun Postcard.withParams(key: String, value: Any?): Postcard = when (value) {
    null -> this
    is Boolean -> withBoolean(key, value)
    else -> withString(key, value.toString())
}
