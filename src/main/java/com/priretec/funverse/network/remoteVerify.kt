/*
 * Sends the code in a one-entry map and returns a response of the same RemoteShareBean type that
 * remoteShare returns.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun remoteVerify(code: String): MBResponse<RemoteShareBean> {
    return NetServiceManager.apiService.remoteVerify(
        hashMapOf<String, Any>(
            "code" to code
        )
    )
}
