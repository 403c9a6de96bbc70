/*
 * Submits a url for ID card OCR in a map body and returns the card info from that same call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.IDCardInfoBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * OCR识别身份证(上传)
 */
suspend fun ocrIdCardRequest(url: String): MBResponse<IDCardInfoBean> {
    val service = NetServiceManager.apiService
    val body = hashMapOf<String, Any>().apply {
        this["url"] = url
    }
    return service.ocrIDCard(body)
}
