/*
 * Fetches today's sign-in as one SignTodayBean, the same type that signDays returns in lists.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.SignTodayBean
import com.priretec.funverse.manager.NetServiceManager

/*
获取今日签到
*/
suspend fun signToday() : MBResponse<SignTodayBean>{
    return NetServiceManager.apiService.signToday()
}
