/*
 * Fetches the default task as a single SignRewardDefaultBean and returns the service response as
 * is.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.SignRewardDefaultBean
import com.priretec.funverse.manager.NetServiceManager

/*
获取默认的任务
*/
suspend fun signRewardDefault() : MBResponse<SignRewardDefaultBean>{
    return NetServiceManager.apiService.signRewardDefault()
}
