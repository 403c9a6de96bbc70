/*
 * Fetches the club message count data by delegating directly to the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ClubMessageNumBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun clubSessionNum(): MBResponse<ClubMessageNumBean> =
    NetServiceManager.apiService.clubSessionNum()
