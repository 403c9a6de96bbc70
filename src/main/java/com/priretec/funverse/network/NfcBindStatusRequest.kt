/*
 * Looks up NFC bind status for a code, passing the code straight to the API service with no body.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.NFCBindBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * NFC绑定状态
 */
suspend fun nfcBindStatusRequest(code: String): MBResponse<NFCBindBean> {
    val service = NetServiceManager.apiService
    return service.nfcBindStatus(code)
}
