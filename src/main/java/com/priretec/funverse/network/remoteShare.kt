/*
 * Suspending call with no arguments that returns apiService's response typed with RemoteShareBean.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun remoteShare(): MBResponse<RemoteShareBean> {
    return NetServiceManager.apiService.remoteShare()
}
