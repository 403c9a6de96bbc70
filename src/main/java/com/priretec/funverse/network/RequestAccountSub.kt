/*
 * Suspends on the shared API service to fetch one page of account sub entries between a start and
 * an end date.
 */
package com.priretec.funverse.network

import com.xy.common.ext.toJsonString
import com.priretec.funverse.bean.AccountSubBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun requestAccountSub(
    startDate: String ,
    endDate: String ,
    page : Int ,
    pageSize : Int
): MBResponse<List<AccountSubBean>>{
    // The page number goes under the key current, not page, and is packed with pageSize into one
    // JSON string.
    return NetServiceManager.apiService.accountSub(startDate, endDate,
        mapOf("current" to page , "pageSize" to pageSize).toJsonString()
    )
}
