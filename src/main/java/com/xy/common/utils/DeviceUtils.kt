package com.xy.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.annotation.Keep
import com.xy.common.ext.errorLogByCommon
import unnamed.PermissionHelper
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

/**
 * 设备信息工具类
 */
@Keep
object DeviceUtils {

    /**
     * Vendor spellings that getManufacturer returns when Build.MANUFACTURER matches one of them
     * ignoring case, so a lower-case form of an entry comes back in the spelling stored here.
     */
    private val sManufacturer = object : ArrayList<String>() {
        init {
            this.add("HUAWEI")
            this.add("OPPO")
            this.add("vivo")
        }
    }
    private const val marshmallowMacAddress = "00:00:00:00:00:00"

    /**
     * 唤醒并且解锁屏幕
     */
    @SuppressLint("InvalidWakeLockTag")
    fun wakeUpAndUnlock(context: Context): Boolean {
        // Disables the keyguard first, then wakes the screen only if it is not already
        // interactive. Any exception from the system services makes the method return false;
        // otherwise it returns true even when nothing had to change.
        try {
            val km = (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
            val kl = km.newKeyguardLock("unLock")
            //解锁
            kl.disableKeyguard()
            //获取电源管理
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (pm.isInteractive) {
                //电源管理已经点亮屏幕完毕
            } else {
                //电源管理没有打开屏幕
                //获取电源管理器对象
                val wl: PowerManager.WakeLock = pm.newWakeLock(
                        PowerManager.SCREEN_DIM_WAKE_LOCK or
                                PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright")
                //点亮屏幕
                wl.acquire()
                //释放
                wl.release()
            }
            Log.d("DeviceUtil", "wakeUpAndUnlock = true")
            return true
        } catch (e: Exception) {
            Log.d("DeviceUtil", "wakeUpAndUnlock Exception = $e")
            e.printStackTrace()
        }
        Log.d("DeviceUtil", "wakeUpAndUnlock = false")
        return false
    }

    /**
     * Tries Build.getSerial(), and falls back to Build.SERIAL when that throws or yields
     * "unknown". A remaining "unknown" is mapped to "", and errors at any stage give "". Unlike
     * the overload below, it does not check READ_PHONE_STATE first and relies on the catch
     * instead.
     */
    @SuppressLint("MissingPermission")
    fun getSerialId(): String {
        return try {
            var serialId: String = "unknown"
            try {
                serialId = Build.getSerial()
            } catch (e: Throwable) {
                serialId = "unknown"
                e.printStackTrace()
            }
            try {
                serialId = if ("unknown" == serialId) Build.SERIAL else serialId
                serialId = if ("unknown" == serialId) "" else serialId
                serialId
            } catch (e: Throwable) {
                e.errorLogByCommon()
                ""
            }
        } catch (e: Throwable) {
            e.errorLogByCommon()
            ""
        }
    }


    /**
     * Same fallback chain as getSerialId(), but Build.getSerial() is only attempted when
     * READ_PHONE_STATE is granted. Without that permission the value stays "unknown", so the
     * result comes from Build.SERIAL or becomes "".
     */
    @SuppressLint("MissingPermission")
    fun getSerialId(context: Context): String {
        var serialId: String = "unknown"
        try {
            if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                serialId = Build.getSerial()
            }
        } catch (e: Throwable) {
            serialId = "unknown"
        }
        try {
            serialId = if ("unknown" == serialId) Build.SERIAL else serialId
            return if ("unknown" == serialId) "" else serialId
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * Calls Context.checkSelfPermission through reflection and compares the returned Int with
     * PERMISSION_GRANTED. Any exception from the method lookup, the invocation or the cast gives
     * false.
     */
    private fun checkPermission(context: Context, permission: String?): Boolean {
        return try {
            val clazz = Class.forName("android.content.Context")
            val method = clazz.getMethod("checkSelfPermission", *arrayOf<Class<*>>(String::class.java))
            val rest = method.invoke(context, permission)
            val result = rest as Int
            result == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * 获取AndroidID
     *
     * @param context 上下文

     * @return 获取AndroidID
     */
    private fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * 获取设备devideId
     *
     * @param context    上下文
     * @param slotNumber sim卡卡槽，-1为默认设备ID，-2为MEID
     *
     * @return String 设备ID
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getDeviceID(context: Context, slotNumber: Int): String {
        // Starts as "" so that a missing permission or any thrown error returns an empty string.
        // Slot values other than -1 and -2, for example 0 or 1, are passed straight to getDeviceId
        // as a slot index.
        var data = ""
        try {
            if (!hasReadPhoneStatePermission(context)) {
                return data
            }
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            data = when (slotNumber) {
                -1 -> tm.deviceId
                -2 -> tm.meid
                else -> tm.getDeviceId(slotNumber)
            }
        } catch (e: Throwable) {
            e.errorLogByCommon()
        }
        return data
    }


    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getMacAddress(context: Context): String {
        // Stays empty, and is returned, when ACCESS_WIFI_STATE is not granted or when any
        // exception escapes the lookup below.
        var mMacAddress = ""
        try {
            if (!PermissionHelper.isGranted(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                return mMacAddress
            }
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wm.connectionInfo
            // When Wi-Fi reports the all-zero or 02:00:00:00:00:00 address, the wlan0 interface is
            // read instead; an all-zero or 02:00:00:00:00:00 result from either source counts as
            // unavailable and gives "".
            if (null != wifiInfo && (marshmallowMacAddress == wifiInfo.macAddress || "02:00:00:00:00:00" == wifiInfo.macAddress)) {
                var macAddress: String?
                macAddress = macAddressByInterface
                return if (null != macAddress && marshmallowMacAddress != macAddress && "02:00:00:00:00:00" != macAddress) {
                    macAddress
                } else {
                    ""
                }
            }
            return if (null != wifiInfo && null != wifiInfo.macAddress && marshmallowMacAddress != wifiInfo.macAddress && "02:00:00:00:00:00" != wifiInfo.macAddress) {
                wifiInfo.macAddress
            } else {
                ""
            }
        } catch (ignored: Exception) {
        }
        return mMacAddress
    }

    /**
     * Finds the interface named wlan0 (case-insensitive) and formats its hardware address as
     * upper-case hex pairs joined by colons, so bytes 0x0A, 0x1B give "0A:1B". A wlan0 without a
     * hardware address gives "", while no wlan0 or an exception gives null; getMacAddress treats
     * both as unavailable.
     */
    private val macAddressByInterface: String?
        get() {
            try {
                val all = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                    val macBytes = nif.hardwareAddress
                    if (null == macBytes) {
                        return ""
                    }
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        res1.append(String.format("%02X:", b))
                    }
                    // Drops the trailing colon left by the loop. The length check keeps an empty
                    // byte array from failing here, and such an array yields "".
                    if (res1.length > 0) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
            } catch (ignored: Exception) {
            }
            return null
        }

    private fun hasReadPhoneStatePermission(context: Context): Boolean {
        // Above Android P, meaning API 29 and later, the check is for READ_PRECISE_PHONE_STATE; on
        // older versions it is for READ_PHONE_STATE. getDeviceID, getIMEI and getIMSI all return
        // "" when this is false.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!PermissionHelper.isGranted(context, "android.permission.READ_PRECISE_PHONE_STATE")) {
                Log.i("DeviceUtils", "Don't have permission android.permission.READ_PRECISE_PHONE_STATE,getDeviceID failed")
                return false
            }
        } else {
            if (!PermissionHelper.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                Log.i("DeviceUtils", "Don't have permission android.permission.READ_PHONE_STATE,getDeviceID failed")
                return false
            }
        }
        return true
    }

    /**
     * 读取Android系统的安卓ID
     *
     * @param context 上下文
     * @return 唯一的安卓ID，可能为空
     */
    @SuppressLint("HardwareIds")
    fun getAndroidID(context: Context): String? {
        // Never returns null despite the nullable type: a null setting, the constant compared
        // below, or an exception each give "".
        return try {
            var androidId: String? = ""
            androidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (null == androidId || "0000000000000000" == androidId) {
                androidId = ""
            }
            androidId
        } catch (e: Exception) {
            e.errorLogByCommon()
            ""
        }
    }

    /**
     * Trims characters up to and including space from both ends. A null or empty BRAND gives
     * "UNKNOWN", but a BRAND made only of spaces gives "".
     */
    fun getBrand(): String {
        val brand = Build.BRAND
        return if (TextUtils.isEmpty(brand)) {
            "UNKNOWN"
        } else brand.trim { it <= ' ' }
    }


    /**
     * 获取设备的分辨率
     *
     * @param context 上下文
     * @return size[width,height]
     */
    fun getDeviceSize(context: Context): IntArray {
        // Reports the size in the display's natural orientation from getRealSize, which includes
        // system decorations. If that path throws, it falls back to displayMetrics, which are not
        // rotation-corrected; a null resources object leaves {0, 0}.
        val size = IntArray(2)
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = windowManager.defaultDisplay
            val rotation = defaultDisplay.rotation
            val point = Point()
            defaultDisplay.getRealSize(point)
            val width = point.x
            val height = point.y
            size[0] = getNaturalWidth(rotation, width, height)
            size[1] = getNaturalHeight(rotation, width, height)
            return size
        } catch (e: Exception) {

        }
        val resources = context.resources
        if (resources != null) {
            val metrics = resources.displayMetrics
            size[0] = metrics.widthPixels
            size[1] = metrics.heightPixels
        }
        return size
    }

    /**
     * Swaps the axes for quarter-turn rotations: a 2400x1080 real size at ROTATION_90 gives a
     * natural width of 1080. Unknown rotation values are treated like a quarter turn.
     */
    private fun getNaturalWidth(rotation: Int, width: Int, height: Int): Int {
        return when (rotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> width
            Surface.ROTATION_90, Surface.ROTATION_270 -> height
            else -> height
        }
    }


    /**
     * Mirrors getNaturalWidth, so the pair returned by getDeviceSize in that example is 1080x2400.
     */
    private fun getNaturalHeight(rotation: Int, width: Int, height: Int): Int {
        return when (rotation) {
            Surface.ROTATION_270, Surface.ROTATION_90 -> width
            Surface.ROTATION_180, Surface.ROTATION_0 -> height
            else -> width
        }
    }

    fun getEsn(context: Context?): String {
        return ""
    }

    private fun getOaid(): String? {
        return ""
    }

    fun getGprsIP(): String {
        try {
            val enumeration = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val netWorkInterface = enumeration.nextElement()
                val enumIpAddr = netWorkInterface.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        val ip: String = inetAddress.hostAddress
                        return ip
                    }
                }
            }
        } catch (e: SocketException) {
            e.errorLogByCommon()
        }
        return "0.0.0.0"
    }


    /**
     * 获取设备的IMEI
     *
     * @param context 上下文
     *
     * @return IMEI号，双卡时以逗号分隔
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(context: Context): String {
        // Above Android P the IMEI is returned only when the app has carrier privileges; otherwise
        // the result is "" after a log line. On older versions slot 0 is read and slot 1 is
        // appended after a comma, for example "111,222", or slot 0 is returned alone when slot 1
        // is null. Any exception leaves whatever was collected before it, possibly the slot-0
        // value.
        var imei = ""
        try {
            if (!hasReadPhoneStatePermission(context)) {
                return imei
            }
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                if (telephonyManager.hasCarrierPrivileges()) {
                    return telephonyManager.imei
                }
                Log.d("DeviceUtils", "Can not get IMEI info.")
            } else {
                val slotZeroIMEI = telephonyManager.getImei(0)
                imei = slotZeroIMEI
                val slotOneIMEI = telephonyManager.getImei(1) ?: return imei
                imei += ",$slotOneIMEI"
            }

        } catch (e: Throwable) {
            e.errorLogByCommon()
        }
        return imei
    }


    /**
     * Returns the subscriber ID when the permission check passes. A missing permission or an
     * exception gives "".
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMSI(context: Context): String {
        return try {
            if (!hasReadPhoneStatePermission(context)) {
                return ""
            }
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.subscriberId
        } catch (e: Exception) {
            e.errorLogByCommon()
            ""
        }
    }


    fun getIP(context: Context): String {
        val wifiIP = getWifiIP(context)
        val gprsIP = getGprsIP()
        val ip: String
        ip = if ("0.0.0.0" != wifiIP) {
            wifiIP
        } else {
            gprsIP
        }
        return ip
    }

    /**
     * 获取设备MEID
     *
     * @param context 上下文
     *
     * @return String MEID
     */
    fun getMEID(context: Context): String {
        return getDeviceID(context, -2)
    }

    /**
     * A null MANUFACTURER becomes "UNKNOWN". Otherwise the trimmed value is matched ignoring case
     * against sManufacturer, and the stored spelling is returned on a match. Unmatched names come
     * back trimmed but in their own case.
     */
    fun getManufacturer(): String? {
        val manufacturer = Build.MANUFACTURER
        val trimmer: String = if (manufacturer != null) {
            manufacturer.trim { it <= ' ' }
        } else {
            "UNKNOWN"
        }
        return try {
            if (!TextUtils.isEmpty(trimmer)) {
                for (vendor in sManufacturer) {
                    if (vendor.equals(trimmer, true)) {
                        return vendor
                    }
                }
            }
            trimmer
        } catch (e: Exception) {
            e.errorLogByCommon()
            trimmer
        }
    }

    fun getModel(): String {
        val model = Build.MODEL
        return if (TextUtils.isEmpty(model)) {
            "UNKNOWN"
        } else model.trim { it <= ' ' }
    }

    /**
     * Returns RELEASE unchanged, without trimming, or "UNKNOWN" when it is null.
     */
    fun getOS(): String {
        val OS = Build.VERSION.RELEASE
        return if (OS != null) {
            OS
        } else "UNKNOWN"
    }

    fun getWifiIP(context: Context): String {
        val wm =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wm.isWifiEnabled) {
            wm.isWifiEnabled = true
        }
        val i = wm.connectionInfo.ipAddress
        return if (i != 0) {
            intToIP(i)
        } else "0.0.0.0"
    }

    /**
     * 获取设备系统的UserAgent
     *
     * @param context 上下文
     *
     * @return String UserAgent
     */
    fun getUserAgent(context: Context?): String? {
        // Returns null only when WebSettings throws. An empty default agent is replaced by the
        // http.agent system property, which may itself be null.
        var userAgent: String?
        userAgent = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            e.errorLogByCommon()
            return null
        }
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = System.getProperty("http.agent")
        }
        return userAgent
    }

    fun intToIP(i: Int): String {
        return ((i and 0xFF).toString() + "." + (i shr 8 and 0xFF) + "." + (i shr 16 and 0xFF)
                + "." + (i shr 24 and 0xFF))
    }

    /**
     * Bring the app's first task to the front if the application is not in the foreground
     */
    fun moveTaskToFront(context: Context): Boolean {
        // Returns true without touching tasks when the app is already in the foreground. Otherwise
        // it moves only the first entry of appTasks to the front and returns true, and returns
        // false when the list is empty or a call throws.
        try {
            if (isRunningForeground(context)) {
                return true
            }
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val list = activityManager.appTasks
            for (info in list) {
                info.moveToFront()
                Log.d("DeviceUtil", "VERSION >= LOLLIPOP(21) moveTaskToFront = true")
                return true
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("DeviceUtil", "moveTaskToFront Exception = $e")
        }
        Log.d("DeviceUtil", "moveTaskToFront = false")
        return false
    }

    /**
     * Determine if the application is in the foreground
     */
    fun isRunningForeground(context: Context): Boolean {
        // Compares the running processes against this app's main process name and requires
        // IMPORTANCE_FOREGROUND, so a foreground secondary process of the app does not count.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses =
            am.runningAppProcesses
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == context.applicationInfo.processName
            ) {
                Log.d("DeviceUtil", "isRunningForeground = true")
                return true
            }
        }
        Log.d("DeviceUtil", "isRunningForeground = false")
        return false
    }
}
