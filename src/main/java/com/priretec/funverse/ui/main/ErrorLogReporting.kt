/*
 * Marks one error log entry as reported by passing its api name, params and error message to
 * NetLaunchManager.markErrorReported.
 */
package com.priretec.funverse.ui.main

import com.priretec.funverse.manager.NetLaunchManager
import com.priretec.funverse.network.MBResponse

suspend fun markErrorLogReported(errorLog: NetLaunchManager.ErrorLogInfo, response: MBResponse<Any?>) {
    NetLaunchManager.markErrorReported(
        errorLog.apiName,
        errorLog.params,
        errorLog.errorMsg
    )
}
