/*
 * Stand-in for Tencent GDT's com.qq.e.comm.util.AdError (the GDT ad SDK is served by no registry).
 * Only the members that the app reads: the error code and its message.
 */
package com.qq.e.comm.util

/**
 * An ad error as the listener gets it.
 *
 * @param errorCode the SDK's error code, e.g. [NO_AD]
 * @param errorMsg what went wrong, in words
 */
class AdError(val errorCode: Int, val errorMsg: String?) {

    companion object {
        /** No ad was filled for the request. The stand-in answers every request with this. */
        const val NO_AD = 5004
    }

    override fun toString(): String = "AdError(errorCode=$errorCode, errorMsg=$errorMsg)"
}
