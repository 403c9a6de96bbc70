/*
 * Parcelable device description holding Bluetooth UUIDs, an image URL, a feature code, an id, a
 * nested config and lists. Every constructor property is optional, so partial data still builds an
 * instance.
 */
package com.priretec.funverse.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize only writes primary-constructor properties, so an unparcelled copy gets a fresh
 * connectTime. Data class equals, hashCode and copy also ignore connectTime, so copy() resets it.
 */
@Parcelize
data class DeviceBean(
    val name: String? = null,
    val model_number: String? = null,
    val service_uuid: String? = null,           //蓝牙设备服务UUID
    val notify_service_uuid: String? = null,   // 蓝牙设备接收服务UUID
    val characteristic_uuid: String? = null,            //服务特征UUID
    val notify_characteristic_uuid: String? = null,           //通知特征UUID
    val image_url: String? = null,               //设备图片url
    val is_inspection: Int? = 0,
    val command_type: Int? = 0,
    val feature_code: String? = null,           //功能码
    val id: Long? = null,
    val config: DeviceLevelConfig? = null,
    val range_gear_sort: List<String>? = null,
    val device_user: List<DeviceConnect>? = null,
    val comparison_table: List<ComparisonTable>? = null,
    val controls: List<DeviceControl>? = null
) : Parcelable {

    // Not part of the parcel; set when the instance is created
    var connectTime: Long = System.currentTimeMillis()
}
