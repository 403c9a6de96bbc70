/*
 * Fetches the ID card OCR result from the shared API service; the call takes no arguments.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.IDCardInfoBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * OCR识别身份证结果
 */
suspend fun ocrIdCardInfoRequest(): MBResponse<IDCardInfoBean> {
    val service = NetServiceManager.apiService
    return service.ocrIDCardInfo()
}
