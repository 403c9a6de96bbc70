/*
 * Stand-in for the YC ring SDK's com.yucheng.ycbtsdk.bean.ScanDeviceBean (the vendor SDK is served
 * by no registry): a ring as a scan saw it.
 */
package com.yucheng.ycbtsdk.bean

data class ScanDeviceBean(
    val deviceName: String?,
    val deviceMac: String?,
    val deviceRssi: Int
)
