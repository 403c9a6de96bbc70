/*
 * Holds a level number, name and time, each of which may be null, and makes it Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order: level, name, time.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceLevel(
    val level: Int? = null,
    val name: String? = null,
    val time: Long? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is preceded by a 0/1 presence flag, so a null level writes only 0
        // and the reader skips the value.
        if (null == level) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(name)
        if (null == time) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR because Android looks up a Parcelable's creator by that name.
     */
    companion object CREATOR : Parcelable.Creator<DeviceLevel> {
        override fun createFromParcel(parcel: Parcel): DeviceLevel {
            var readLevel: Int? = null
            if (parcel.readInt() != 0) {
                readLevel = parcel.readInt()
            }
            // Name takes no flag because writeString and readString carry null themselves.
            val readName: String? = parcel.readString()

            var readTime: Long? = null
            if (parcel.readInt() != 0) {
                readTime = parcel.readLong()
            }
            return DeviceLevel(readLevel, readName, readTime)
        }

        override fun newArray(size: Int): Array<DeviceLevel?> {
            return arrayOfNulls(size)
        }
    }
}
