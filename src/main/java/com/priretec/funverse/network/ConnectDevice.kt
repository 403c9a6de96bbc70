/*
 * Sends a device's model number, MAC address and Bluetooth name to the server in one map as a bind
 * request.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

//绑定设备
suspend fun connectDevice(
    model: String,
    mac: String,
    name: String
): MBResponse<Any> {
    val params = hashMapOf<String, Any?>()
    params["model_number"] = model
    params["mac_addr"] = mac
    params["bluetooth_mame"] = name
    return NetServiceManager.apiService.connectDevice(params)
}
