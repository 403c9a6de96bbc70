/*
 * Looks up values in a device's comparison_table, using BLEManager.mDevice when no device is
 * passed. The table is turned into a map and cached together with the model number it came from,
 * and it is rebuilt when the model differs. clearCache forces the next lookup to rebuild. The
 * overload that takes action values first builds its key from range_gear_sort and then looks that
 * key up.
 */
package com.priretec.funverse.util

import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.manager.BLEManager

// 设备工具类
object DeviceUtil {

    // 缓存的 comparisonMap
    private var cachedComparisonMap: Map<String, String>? = null
    private var lastDeviceModel: String? = null

    // 根据 key 获取对照值
    fun getComparisonValue(key: String?, deviceBean: DeviceBean? = null): String? {
        if (key.isNullOrEmpty()) return null
        val comparisonMap = getComparisonMap(deviceBean) ?: return null
        return comparisonMap[key]
    }

    // 使用缓存
    private fun getComparisonMap(deviceBean: DeviceBean?): Map<String, String>? {
        val targetDevice = deviceBean ?: BLEManager.mDevice
        val currentModel = targetDevice?.model_number

        // 如果缓存存在且设备型号未变化，直接返回缓存
        if (cachedComparisonMap != null && currentModel == lastDeviceModel) {
            return cachedComparisonMap
        }

        // 构建新的 Map 并缓存
        cachedComparisonMap = targetDevice?.comparison_table?.filter { it.key != null && it.value != null }
            ?.associate { it.key!! to it.value!! }
        lastDeviceModel = currentModel
        return cachedComparisonMap
    }

    // 清除缓存
    fun clearCache() {
        cachedComparisonMap = null
        lastDeviceModel = null
    }

    @JvmStatic
    fun buildSortedKey(valuesMap: Map<String, String>, sortOrder: List<String>?): String {
        // For example, values {a="2"} with order [a, b] give "2-0". A null or empty order gives
        // "", which getComparisonValue treats as no key and answers with null.
        if (sortOrder.isNullOrEmpty()) return ""
        // 不足值补0
        return sortOrder.joinToString("-") { valuesMap[it] ?: "0" }
    }

    fun getComparisonValue(actionValues: Map<String, String>, deviceBean: DeviceBean? = null): String? {
        val targetDevice = deviceBean ?: BLEManager.mDevice
        // 使用 buildSortedKey 方法构造 key
        val constructedKey = buildSortedKey(actionValues, targetDevice?.range_gear_sort)
        debugLog("constructedKey = $constructedKey", "DeviceUtil")

        // 调用 getComparisonValue 并返回结果
        val comparisonValue = getComparisonValue(constructedKey, targetDevice)
        debugLog("comparisonValue = $comparisonValue", "DeviceUtil")
        return comparisonValue
    }

}
