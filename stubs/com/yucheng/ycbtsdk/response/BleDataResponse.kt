/*
 * Stand-in for the YC ring SDK's com.yucheng.ycbtsdk.response.BleDataResponse (the vendor SDK is
 * served by no registry): the answer to one YCBTClient command, on the main thread. code 0 is
 * success; ratio is the transfer progress (1.0 when complete); resultMap holds what the ring sent.
 */
package com.yucheng.ycbtsdk.response

fun interface BleDataResponse {
    fun onDataResponse(code: Int, ratio: Float, resultMap: HashMap<*, *>?)
}
