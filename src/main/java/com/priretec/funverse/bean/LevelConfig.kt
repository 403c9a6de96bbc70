/*
 * Wraps an optional vibrate level, suck level and index so they can travel in a Parcel.
 * writeToParcel and the Creator must handle the fields in the same order, each preceded by a
 * presence flag.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 档位设备包装类,为了下发
 */
data class LevelConfig(
    var vibrate: DeviceLevel? = null,
    var suck: DeviceLevel? = null,
    //索引
    var index: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes vibrate, suck and index in that order. A lone 0 stands for null, and a 1 is followed
     * by the value, so index 3 writes 1 then 3.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (vibrate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vibrate?.writeToParcel(dest, flags)
        }
        if (suck == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            suck?.writeToParcel(dest, flags)
        }

        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index!!)
        }
    }

    class Creator : Parcelable.Creator<LevelConfig> {
        /**
         * Arguments are evaluated left to right, so each flag is read just before its value,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): LevelConfig {
            return LevelConfig(
                if (parcel.readInt() == 0) null else DeviceLevel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeviceLevel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LevelConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelConfig> = Creator()
    }
}
