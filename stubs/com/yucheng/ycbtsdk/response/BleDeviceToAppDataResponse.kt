/*
 * Stand-in for the YC ring SDK's com.yucheng.ycbtsdk.response.BleDeviceToAppDataResponse (the vendor
 * SDK is served by no registry): what the ring reports on its own (dataType 1038: a measurement
 * ended), on the main thread.
 */
package com.yucheng.ycbtsdk.response

fun interface BleDeviceToAppDataResponse {
    fun onDataResponse(dataType: Int, dataMap: HashMap<*, *>?)
}
