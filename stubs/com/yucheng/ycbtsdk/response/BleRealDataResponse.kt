/*
 * Stand-in for the YC ring SDK's com.yucheng.ycbtsdk.response.BleRealDataResponse (the vendor SDK is
 * served by no registry): the live values that the ring streams once YCBTClient.appRealSportFromDevice
 * / appRealDataFromDevice switched them on (dataType 1536 steps, 1537 heart rate, 1546 HRV), on the
 * main thread.
 */
package com.yucheng.ycbtsdk.response

fun interface BleRealDataResponse {
    fun onRealDataResponse(dataType: Int, dataMap: HashMap<*, *>?)
}
