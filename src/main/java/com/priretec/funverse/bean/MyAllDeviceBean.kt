/*
 * Models one device entry that may hold a generic, NFC or ring record nested inside it, and
 * derives display values and a category from whichever fields are filled. The display getters fall
 * through a fixed order of the entry's own fields and then the nested records. categoryName and
 * effectiveType classify by device_type first and by which nested record is present second.
 * matchesCategory uses both to decide whether the entry belongs under a tab. Parceling writes and
 * reads the fields in one fixed order, with int markers before the nullable numbers and before the
 * NFC and ring records.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class MyAllDeviceBean(
    var id: Long? = null,
    var device_type: String? = null,
    var name: String? = null,
    var model_number: String? = null,
    var image_url: String? = null,
    var transverse_img_url: String? = null,
    var outside_img_url: String? = null,
    var updated_at: String? = null,
    var code: String? = null,
    var digital_id: Long? = null,
    var digital_name: String? = null,
    var avatar_url: String? = null,
    var connect_code: String? = null,
    var created_at: String? = null,
    var nfcDevices: NfcDeviceData? = null,
    var ringDevice: RingDeviceData? = null,
    var device: DeviceBean? = null

) : Parcelable {
    // 获取安全的显示名称
    val displayName: String
        get() = when {
            // Blank counts as missing, so a name of "  " falls through to device.name, and with
            // nothing set the result is the fixed fallback label.
            !name.isNullOrBlank() -> name!!
            device != null && !device!!.name.isNullOrBlank() -> device!!.name!!
            nfcDevices != null && !nfcDevices!!.name.isNullOrBlank() -> nfcDevices!!.name!!
            ringDevice != null && !ringDevice!!.name.isNullOrBlank() -> ringDevice!!.name!!
            !model_number.isNullOrBlank() -> model_number!!
            else -> "设备"
        }

    // 获取安全的图片URL
    val displayImageUrl: String
        get() = when {
            !image_url.isNullOrBlank() -> image_url!!
            device != null && !device!!.image_url.isNullOrBlank() -> device!!.image_url!!
            nfcDevices != null && !nfcDevices!!.image_url.isNullOrBlank() -> nfcDevices!!.image_url!!
            ringDevice != null && !ringDevice!!.image_url.isNullOrBlank() -> ringDevice!!.image_url!!
            // The transverse and outside URLs are tried only after every nested image URL, and the
            // else branch returns an empty string, so callers never get null.
            !transverse_img_url.isNullOrBlank() -> transverse_img_url!!
            !outside_img_url.isNullOrBlank() -> outside_img_url!!
            else -> ""
        }

    // 获取安全的副标题（类型名称）
    val displaySubTitle: String
        get() = categoryName

    // 获取主分类名称（用于Tab匹配）
    val categoryName: String get() {
        // Branch order decides conflicts: device_type " Ring " gives 戒指, and device_type "nfc"
        // with a ringDevice present also gives 戒指, because the ringDevice check comes before the
        // NFC type check. Any unrecognised type, or a null one with no nested ring or NFC record,
        // falls to 玩具.
        return when {
            // 优先根据 device_type 判断分类
            device_type?.trim()?.lowercase() == "ring" || device_type?.trim() == "戒指" -> "戒指"
            ringDevice != null -> "戒指"
            device_type?.trim()?.lowercase() == "nfc" || device_type?.trim() == "手环" || device_type?.trim()?.lowercase() == "bracelet" -> "手环"
            nfcDevices != null -> "手环"
            device_type?.trim()?.lowercase() == "device" || device_type?.trim() == "玩具" -> "玩具"
            device_type?.trim()?.lowercase() == "toy" -> "玩具"  // 兼容API的toy类型
            else -> "玩具"
        }
    }

    // 获取有效的设备类型
    val effectiveType: String get() {
        // Keep this in step with categoryName: the same branch order maps to "ring", "nfc" and
        // "device".
        return when {
            device_type?.trim()?.lowercase() == "ring" || device_type?.trim() == "戒指" -> "ring"
            ringDevice != null -> "ring"
            device_type?.trim()?.lowercase() == "nfc" || device_type?.trim() == "手环" || device_type?.trim()?.lowercase() == "bracelet" -> "nfc"
            nfcDevices != null -> "nfc"
            device_type?.trim()?.lowercase() == "device" || device_type?.trim() == "玩具" -> "device"
            // The result is always one of three strings, so toy and any unknown value fold into
            // "device".
            device_type?.trim()?.lowercase() == "toy" -> "device"  // 统一为device
            else -> "device"
        }
    }

    // 判断是否匹配指定的标签类型
    fun matchesCategory(tabType: String?, tabName: String): Boolean {
        // A blank tabType, or a tab name of 全部 after trimming, accepts every entry before any type
        // check runs.
        if (tabType.isNullOrBlank() || tabName.trim() == "全部") {
            return true
        }

        // 没有 device_type 时从嵌套对象中获取设备类型
        val deviceType = device_type?.trim()?.lowercase() ?: when {
            // Nested records are consulted only when device_type is null. A non-null device_type
            // is used as given, so a Chinese label such as 戒指 is not mapped here and can only
            // match through the category-name checks below.
            ringDevice != null -> "ring"
            nfcDevices != null -> "nfc"
            else -> "device"
        }
        val normalizedTabType = tabType.trim().lowercase()

        // 首先检查设备类型是否直接匹配
        if (deviceType == normalizedTabType) {
            return true
        }

        // 处理device和toy的统一性
        if ((normalizedTabType == "device" || normalizedTabType == "toy") &&
            (deviceType == "device" || deviceType == "toy")
        ) {
            return true
        }

        // 处理ring的匹配
        if (normalizedTabType == "ring" && deviceType == "ring") {
            return true
        }

        // 处理nfc/bracelet的匹配
        if ((normalizedTabType == "nfc" || normalizedTabType == "bracelet") &&
            (deviceType == "nfc" || deviceType == "bracelet")
        ) {
            return true
        }

        // 最后检查名称匹配
        val categoryName = this.categoryName
        // Containment is checked both ways, so a tab named 戒指 matches category 戒指. A tabName that
        // trims to nothing matches every entry, since any string contains the empty string.
        if (tabName.trim().contains(categoryName) || categoryName.contains(tabName.trim())) {
            return true
        }

        // 额外检查：如果标签是"玩具"，且设备类型不是ring或nfc，则匹配
        if (normalizedTabType == "device" && categoryName == "玩具") {
            return true
        }

        // 如果标签是"戒指"，且设备类型是ring，则匹配
        if (normalizedTabType == "ring" && categoryName == "戒指") {
            return true
        }

        // 如果标签是"手环"，且设备类型是nfc，则匹配
        if (normalizedTabType == "nfc" && categoryName == "手环") {
            return true
        }

        // 兼容检查：如果嵌套对象存在，也进行匹配
        if (normalizedTabType == "device" && device != null) {
            return true
        }
        if (normalizedTabType == "ring" && ringDevice != null) {
            return true
        }
        if (normalizedTabType == "nfc" && nfcDevices != null) {
            return true
        }

        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must mirror createFromParcel exactly. Each nullable Long is preceded by a 0
     * or 1 flag, because Parcel has no null Long; a stray write would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(device_type)
        dest.writeString(name)
        dest.writeString(model_number)
        dest.writeString(image_url)
        dest.writeString(transverse_img_url)
        dest.writeString(outside_img_url)
        dest.writeString(updated_at)
        dest.writeString(code)
        if (digital_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(digital_id!!)
        }
        dest.writeString(digital_name)
        dest.writeString(avatar_url)
        dest.writeString(connect_code)
        dest.writeString(created_at)

        // The NFC and ring records are written inline through their own writeToParcel after a flag
        // and are read back through their CREATORs. device instead goes through writeParcelable,
        // which handles its own null case.
        if (nfcDevices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nfcDevices!!.writeToParcel(dest, flags)
        }

        if (ringDevice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ringDevice!!.writeToParcel(dest, flags)
        }

        dest.writeParcelable(device, flags)
    }

    companion object CREATOR : Parcelable.Creator<MyAllDeviceBean> {
        override fun createFromParcel(parcel: Parcel): MyAllDeviceBean {
            // Arguments are read in constructor order, which matches the write order, and each
            // flag int is consumed before its value. The nested device is loaded with this class's
            // class loader.
            return MyAllDeviceBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else NfcDeviceData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RingDeviceData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(MyAllDeviceBean::class.java.classLoader)
            )
        }

        /**
         * The array starts filled with nulls for the Parcelable framework to populate.
         */
        override fun newArray(size: Int): Array<MyAllDeviceBean?> {
            return arrayOfNulls(size)
        }
    }
}
