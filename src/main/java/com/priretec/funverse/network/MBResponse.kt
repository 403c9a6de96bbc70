package com.priretec.funverse.network

import com.alibaba.fastjson.annotation.JSONField

/**
 * 接口返回的统一信封：{"code":200,"message":"ok","data":{...},"page":{...}}
 *
 * Every answer of the backend has this shape, business failures included (they come with HTTP
 * 200 and a code other than [SUCCESS_CODE]). Every property has a default, so the class has the
 * no-argument constructor that fastjson needs to fill it. T is covariant (an
 * MBResponse<AppUpdateBean> is an MBResponse<AppUpdateBean?>); only the converters set data.
 */
class MBResponse<out T> {
    /**
     * 业务码，[SUCCESS_CODE] 表示成功；1001-1004 需要重新登录，40008 需要更新，4002/4008 余额不足
     */
    var code: Int = 0

    /**
     * 提示信息，失败时由 NetLaunchManager 原样提示
     */
    var message: String? = null

    /**
     * 业务数据；删除、上报一类接口可为 null
     */
    var data: @UnsafeVariance T? = null

    /**
     * 分页信息，只有列表接口会带；见 [PageBean.isAll]
     */
    var page: PageBean? = null

    /**
     * 是否请求成功，即 [code] 等于 [SUCCESS_CODE]
     */
    val isSuccess: Boolean
        @JSONField(serialize = false)
        get() = code == SUCCESS_CODE

    /**
     * The same test as [isSuccess], for the callers that call it as a function. The JVM name
     * keeps it apart from the property's getter, which is also called isSuccess.
     */
    @JSONField(serialize = false)
    @JvmName("checkSuccess")
    fun isSuccess(): Boolean = isSuccess

    companion object {
        /**
         * 成功业务码. The backend answers every successful call with this code, and the stand-in
         * backend reuses this constant (MBResponse.SUCCESS_CODE from Java) so both sides agree.
         */
        const val SUCCESS_CODE = 200
    }
}
