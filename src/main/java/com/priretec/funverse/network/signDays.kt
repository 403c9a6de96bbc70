/*
 * Fetches sign-in records for a date range, where either bound may be null and is passed on
 * unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.SignTodayBean
import com.priretec.funverse.manager.NetServiceManager

/*
获取签到记录
*/
suspend fun signDays(startDate: String?, endDate: String?) : MBResponse<List<SignTodayBean>>{
    return NetServiceManager.apiService.signDays(startDate,endDate)
}
