/*
 * Carries one heart-rate reading as a Parcelable. writeToParcel writes measure_time, then a flag
 * and a long for timestamp, then a flag and an int for heart_rate, and Creator reads them back in
 * that same order.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class RingTodayHeartRateItem(
    var measure_time: String? = null,
    var timestamp: Long? = null,
    var heart_rate: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(measure_time)
        // The !! on the next line runs only after this null check. Flag 0 means no value follows,
        // and Creator maps it back to null.
        if (timestamp != null) {
            parcel.writeInt(1)
            parcel.writeLong(timestamp!!)
        } else {
            parcel.writeInt(0)
        }
        if (heart_rate != null) {
            parcel.writeInt(1)
            parcel.writeInt(heart_rate!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RingTodayHeartRateItem> {
        override fun createFromParcel(parcel: Parcel): RingTodayHeartRateItem {
            return RingTodayHeartRateItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<RingTodayHeartRateItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field that Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RingTodayHeartRateItem> = Creator()
    }
}
