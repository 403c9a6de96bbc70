/*
 * Holds one sleep segment record and lets Android pass it between components as a Parcelable.
 * writeToParcel emits the thirteen constructor fields in declaration order, and the nested Creator
 * reads them back in that same order, so the two methods must change together. Each nullable
 * number travels as an int presence flag followed by the value, while each nullable string goes
 * through writeString and readString, which record null themselves.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class RingSleepSegmentBean(
    var id: Long? = null,
    var sleep_id: Long? = null,
    var user_id: Long? = null,
    var ring_device_id: Long? = null,
    var start_time: String? = null,
    var start: String? = null,
    var duration: Int? = null,
    var minutes: Int? = null,
    var sleep_type: String? = null,
    var type: String? = null,
    var start_timestamp: Long? = null,
    var created_at: String? = null,
    var updated_at: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 1 means a long follows and 0 means null with nothing after it, so id = 42 writes 1
        // then 42, while id = null writes only 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        sleep_id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        user_id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        ring_device_id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(start_time)
        parcel.writeString(start)

        // duration and minutes are Ints, so the value after the flag is written with writeInt and
        // must be read back with readInt, not readLong, or every later field would shift.
        duration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        minutes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(sleep_type)
        parcel.writeString(type)

        start_timestamp?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RingSleepSegmentBean> {
        override fun createFromParcel(parcel: Parcel): RingSleepSegmentBean {
            // Kotlin evaluates the arguments left to right, so position alone ties each read to
            // its field. The start_timestamp argument tests != 0 instead of == 0, which gives the
            // same null-or-value result.
            return RingSleepSegmentBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),  // id
                if (parcel.readInt() == 0) null else parcel.readLong(),  // sleep_id
                if (parcel.readInt() == 0) null else parcel.readLong(),  // user_id
                if (parcel.readInt() == 0) null else parcel.readLong(),  // ring_device_id
                parcel.readString(),  // start_time
                parcel.readString(),  // start
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),  // sleep_type
                parcel.readString(),  // type
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),  // created_at
                parcel.readString()   // updated_at
            )
        }

        override fun newArray(size: Int): Array<RingSleepSegmentBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RingSleepSegmentBean> = Creator()
    }
}
