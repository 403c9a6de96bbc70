/*
 * Holds one level of a device control, made of three nullable strings and a list of string values,
 * and flattens it into a Parcel. The Creator reads the strings back in write order. level_val goes
 * through writeStringList and createStringArrayList, which keep a null list as null.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceControlLevel(
    val light_icon: String? = null,
    val default_icon: String? = null,
    val level_name: String? = null,
    val level_val: List<String>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(light_icon)
        writeString(default_icon)
        writeString(level_name)
        writeStringList(level_val)
    }

    class Creator : Parcelable.Creator<DeviceControlLevel> {
        override fun createFromParcel(source: Parcel): DeviceControlLevel = DeviceControlLevel(
            source.readString(),
            source.readString(),
            source.readString(),
            source.createStringArrayList()
        )

        override fun newArray(size: Int): Array<DeviceControlLevel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceControlLevel> = Creator()
    }
}
