/*
 * Exception holding an optional code, message, cause and response.
 */
package com.priretec.funverse.network

/**
 * 异常信息类
 */
data class ResponseThrowable(
    var code: Int? = null,
    var msg: String? = null,
    var e: Throwable? = null
) : Exception(msg, e) {
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    var response: Any? = null
}
