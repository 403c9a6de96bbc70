/*
 * Supplies device identifiers and properties and caches each one in a CacheStore, so that
 * DeviceUtils or CarrierUtils is asked again only while the key is missing. Most getters treat a
 * null from readString as "not cached", and they write back the fetched value or "" when none is
 * found, so an empty result is also cached and never retried. getMac and getOsVersion are the
 * exceptions: they skip caching an empty MAC or "UNKNOWN". getDeviceId builds a single ID from a
 * chain of sources, memoizes it in memory and in the store, and returns it afterwards. oaid gets
 * its value only through its setter.
 */
package com.xy.common.device

import android.content.Context
import android.text.TextUtils
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.debugLog
import com.xy.common.utils.CarrierUtils
import com.xy.common.utils.DeviceUtils
import java.util.Locale
import java.util.UUID

object DeviceInfo {
    /**
     * Lazy, so the store is opened on first use of any getter rather than when the object loads.
     */
    private val cache: CacheStore by lazy {
        CacheStore.getCacheStoreWithKey("BaseInfo_DeviceInfo")
    }

    /**
     * In-memory copy of the resolved device ID; an empty string means it has not been resolved yet
     * in this process.
     */
    private var deviceID = ""

    /**
     * Tries the sources in a fixed order and returns the first non-empty one: oaid, Android ID,
     * IMEI, serial, MAC, MEID, IMSI, then a random UUID. Only the oaid and Android ID lookups go
     * through the cache; the others call DeviceUtils directly.
     */
    private fun getDeviceUniqueId(mContext: Context): String {
        var deviceId = DeviceInfo.oaid
        if (!TextUtils.isEmpty(deviceId)) {
            "DeviceUniqueId: oaid = $deviceId".debugLog("XCommon")
            return deviceId
        }
        deviceId = getAndroidId(mContext)
        if (!TextUtils.isEmpty(deviceId)) {
            "DeviceUniqueId: androidID = $deviceId".debugLog("XCommon")
            return deviceId
        }
        deviceId = DeviceUtils.getIMEI(mContext)
        if (!TextUtils.isEmpty(deviceId)) {
            "DeviceUniqueId: imei = $deviceId".debugLog("XCommon")
            return deviceId
        }
        deviceId = DeviceUtils.getSerialId(mContext)
        if (!TextUtils.isEmpty(deviceId)) {
            "DeviceUniqueId: serialId = $deviceId".debugLog("XCommon")
            return deviceId
        }
        deviceId = DeviceUtils.getMacAddress(mContext)
        if (!TextUtils.isEmpty(deviceId)) {
            // Normalizes the MAC before use, e.g. "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
            deviceId = deviceId.replace(":", "")
            deviceId = deviceId.lowercase(Locale.ROOT)
            "DeviceUniqueId: mac = $deviceId".debugLog("XCommon")
            return deviceId
        }
        deviceId = DeviceUtils.getMEID(mContext)
        if (!TextUtils.isEmpty(deviceId)) {
            "DeviceUniqueId: meid = $deviceId".debugLog("XCommon")
            return deviceId
        }
        deviceId = DeviceUtils.getIMSI(mContext)
        if (!TextUtils.isEmpty(deviceId)) {
            "DeviceUniqueId: imsi = $deviceId".debugLog("XCommon")
            return deviceId
        }
        // The last resort changes on every call; it stays stable only because getDeviceId persists
        // it. Removing the 4 hyphens from the 36-character UUID leaves 32 hex characters.
        deviceId = UUID.randomUUID().toString()
        deviceId = deviceId.replace("-", "")
        "DeviceUniqueId: uuid = $deviceId".debugLog("XCommon")
        return deviceId
    }

    /**
     * Android ID
     *
     * @param context
     * @return
     */
    fun getAndroidId(context: Context): String {
        // Cache-or-fetch pattern: a missing key triggers one DeviceUtils call, and the result is
        // stored even when it is "", so later calls never query again.
        var result = cache.readString("android_id")
        if (result == null) {
            result = DeviceUtils.getAndroidID(context) ?: ""
            cache.write("android_id", result)
        }
        return result
    }


    fun getBrand(): String {
        var result = cache.readString("Brand")
        if (result == null) {
            result = DeviceUtils.getBrand() ?: ""
            cache.write("Brand", result)
        }
        return result
    }


    /**
     * 运营商
     *
     * @param context
     */
    fun getCarrier(context: Context): String {
        var result = cache.readString("carrier")
        if (result == null) {
            result = CarrierUtils.getCarrier(context) ?: ""
            cache.write("carrier", result)
        }
        return result
    }

    /**
     * 设备号
     *
     * @param context
     * @return
     */
    fun getDeviceId(context: Context): String {
        // Fast path: once resolved, the ID is served from memory without touching the store.
        if (!TextUtils.isEmpty(deviceID)) {
            return deviceID
        }
        // A missing key becomes "", which sends control to the source chain below.
        deviceID = cache.readString("DeviceId") ?: ""
        if (TextUtils.isEmpty(deviceID)) {
            deviceID = getDeviceUniqueId(context)
            if (!TextUtils.isEmpty(deviceID)) {
                cache.write("DeviceId", deviceID)
            }
        }
        "最终 getDeviceId = $deviceID".debugLog("XCommon")
        return deviceID
    }


    /**
     * 本地存储获取
     *
     */
    fun getDeviceKey(key: String): String {
        // Shares the store with the fixed keys used here, so passing a name such as "imei" returns
        // that cached value.
        return cache.readString(key) ?: ""
    }


    /**
     * esn码
     *
     * @param context
     * @return
     */
    fun getEsn(context: Context): String {
        var result = cache.readString("esn")
        if (result == null) {
            result = DeviceUtils.getEsn(context) ?: ""
            cache.write("esn", result)
        }
        return result
    }


    /**
     * imei
     *
     * @param context
     * @return
     */
    fun getImei(context: Context): String {
        var result = cache.readString("imei")
        if (result == null) {
            result = DeviceUtils.getIMEI(context) ?: ""
            cache.write("imei", result)
        }
        return result
    }


    /**
     * imsi
     *
     * @param context
     * @return
     */
    fun getImsi(context: Context): String {
        var result = cache.readString("imsi")
        if (result == null) {
            result = DeviceUtils.getIMSI(context) ?: ""
            cache.write("imsi", result)
        }
        return result
    }


    /**
     * Mac地址
     *
     * @param context
     * @return
     */
    fun getMac(context: Context): String {
        var result = cache.readString("mac")
        if (result == null) {
            result = DeviceUtils.getMacAddress(context) ?: ""
            // Only a non-empty MAC is cached, so an empty result is fetched again on the next
            // call.
            if (!TextUtils.isEmpty(result)) {
                cache.write("mac", result)
            }
        }
        return result
    }

    var oaid: String
        get() {
            val result = cache.readString("oaid") ?: ""
            // A stored oaid equal to this constant is reported as empty, which makes
            // getDeviceUniqueId move on to the Android ID.
            if ("00000000-0000-0000-0000-000000000000" == result) {
                return ""
            }
            return result
        }
        set(oaid) {
            // Written unchanged; the filtering happens only in the getter.
            cache.write("oaid", oaid)
        }

    fun getManufacturer(): String {
        var result = cache.readString("Manufacturer")
        if (result == null) {
            result = DeviceUtils.getManufacturer() ?: ""
            cache.write("Manufacturer", result)
        }
        return result
    }


    /**
     * meid
     *
     * @param context
     * @return
     */
    fun getMeid(context: Context): String {
        var result = cache.readString("meid")
        if (result == null) {
            result = DeviceUtils.getMEID(context) ?: ""
            cache.write("meid", result)
        }
        return result

    }

    fun getModel(): String {
        var result = cache.readString("model")
        if (result == null) {
            result = DeviceUtils.getModel() ?: ""
            cache.write("model", result)
        }
        return result

    }

    fun getOs(): String {
        return "Android"
    }

    fun getOsVersion(): String {
        var result = cache.readString("os_version")
        if (result == null) {
            // A null from DeviceUtils becomes "UNKNOWN", and that value is not cached, so the OS
            // version is looked up again next time.
            result = DeviceUtils.getOS() ?: "UNKNOWN"
            if (result != "UNKNOWN") {
                cache.write("os_version", result)
            }
        }
        return result

    }

    /**
     * 存储屏幕高度
     */
    fun getScreenHeight(context: Context): String {
        var result = cache.readString("screen_height")
        if (result == null) {
            // Index 1 is used as the height and index 0 as the width, and both are cached from
            // this one getDeviceSize call.
            val DeviceSize = DeviceUtils.getDeviceSize(context)
            result = DeviceSize[1].toString()
            cache.write("screen_width", DeviceSize[0])
            cache.write("screen_height", result)
        }
        return result
    }


    /**
     * 存储屏幕宽度
     */
    fun getScreenWidth(context: Context): String {
        var result = cache.readString("screen_width")
        if (result == null) {
            // Mirrors getScreenHeight: both dimensions are written together, from whichever getter
            // runs first.
            val DeviceSize = DeviceUtils.getDeviceSize(context)
            result = DeviceSize[0].toString()
            cache.write("screen_width", result)
            cache.write("screen_height", DeviceSize[1])
        }
        return result
    }

    /**
     * serial
     *
     * @return
     */
    fun getSerial(): String {
        var result = cache.readString("serial")
        if (result == null) {
            result = DeviceUtils.getSerialId() ?: ""
            cache.write("serial", result)
        }
        return result
    }

    /**
     * 本地存储获取
     */
    fun setDeviceKey(key: String, value: String) {
        // Writes into the same store as the cached device fields, so a key such as "DeviceId"
        // replaces the persisted device ID.
        cache.write(key, value)
    }

    /**
     * 获取请求头部
     *
     * @param context
     */
    fun getUserAgent(context: Context): String {
        // Cached like the other fields, so a user agent found once is reused until the entry is
        // removed.
        var result = cache.readString("UserAgent")
        if (result == null) {
            result = DeviceUtils.getUserAgent(context) ?: ""
            cache.write("UserAgent", result)
        }
        return result
    }

}
