/*
 * Fetches the current sign-in status as one SignStatusBean in a direct service call.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.SignStatusBean
import com.priretec.funverse.manager.NetServiceManager

/*
获取签到状态
*/
suspend fun signStatus() : MBResponse<SignStatusBean>{
    return NetServiceManager.apiService.signStatus()
}
