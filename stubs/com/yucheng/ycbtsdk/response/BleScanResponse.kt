/*
 * Stand-in for the YC ring SDK's com.yucheng.ycbtsdk.response.BleScanResponse (the vendor SDK is
 * served by no registry): one ring found by YCBTClient.startScanBle, on the main thread.
 */
package com.yucheng.ycbtsdk.response

import com.yucheng.ycbtsdk.bean.ScanDeviceBean

fun interface BleScanResponse {
    fun onScanResponse(code: Int, scanDeviceBean: ScanDeviceBean?)
}
