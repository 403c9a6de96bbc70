/*
 * Groups two optional lists of DeviceLevel entries, vibrate and suck, and parcels them. Each entry
 * is written and read through DeviceLevel's own writer and creator, so the two classes' layouts
 * must stay in step.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceLevelConfig(
    val vibrate: List<DeviceLevel>? = null,
    val suck: List<DeviceLevel>? = null
) : Parcelable {
    /**
     * Each list is written as a 0/1 presence flag, then its size, then each level's fields with no
     * marker between items. For example, vibrate with two levels writes 1, 2, then both levels.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (null == vibrate) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vibrate.size)
            vibrate.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (null == suck) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suck.size)
            suck.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceLevelConfig> {
        override fun createFromParcel(parcel: Parcel): DeviceLevelConfig {
            var vibrate: ArrayList<DeviceLevel>? = null
            // Reads mirror the write order: the vibrate block comes first and then suck. The size
            // read here says how many levels to take before the suck flag.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                vibrate = ArrayList(size)
                for (index in 0 until size) {
                    vibrate.add(DeviceLevel.createFromParcel(parcel))
                }
            }

            var suck: ArrayList<DeviceLevel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                suck = ArrayList(size)
                for (index in 0 until size) {
                    suck.add(DeviceLevel.createFromParcel(parcel))
                }
            }

            return DeviceLevelConfig(vibrate, suck)
        }

        override fun newArray(size: Int): Array<DeviceLevelConfig?> {
            return arrayOfNulls(size)
        }
    }
}
