/*
 * Fetches the list of sign-in rewards straight from the API service, with no parameters.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.SignRewardBean
import com.priretec.funverse.manager.NetServiceManager

/*
获取签到奖励
*/
suspend fun signReward() : MBResponse<List<SignRewardBean>>{
    return NetServiceManager.apiService.signReward()
}
