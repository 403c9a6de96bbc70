/*
 * Stand-in for the YC ring SDK's com.yucheng.ycbtsdk.response.BleConnectResponse (the vendor SDK is
 * served by no registry). Connection codes, on the main thread: 1 TimeOut, 3 Disconnect,
 * 4 Disconnecting, 5 Connecting, 6 Connected, 7 ServicesDiscovered, 8 CharacteristicDiscovered,
 * 9 CharacteristicNotification, 10 ReadWriteOK. As the answer of YCBTClient.connectBle: 0 when the
 * request was taken, anything else when it was refused.
 */
package com.yucheng.ycbtsdk.response

fun interface BleConnectResponse {
    fun onConnectResponse(code: Int)
}
