/*
 * Carries one ring health measurement, made of nullable vital-sign fields and an optional list of
 * today's heart-rate items, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order. Each nullable number goes after an int flag, 0
 * for null and 1 for present, while strings are written directly. The nested Creator reads them
 * back in exactly that order, so adding, removing or reordering a field means changing both sides
 * together.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and defaults to null, so a bean built with no arguments parcels as a
 * run of 0 flags and null strings.
 */
data class RingHealthRecordBean(
    var id: Long? = null,
    var user_id: Long? = null,
    var ring_device_id: Long? = null,
    var measure_time: String? = null,
    var timestamp: Long? = null,
    var heart_rate: Int? = null,
    var hrv: Int? = null,
    var cvrr: Int? = null,
    var blood_oxygen: Int? = null,
    var step: Int? = null,
    var systolic: Int? = null,
    var diastolic: Int? = null,
    var temperature: String? = null,
    var respiratory_rate: Int? = null,
    var body_fat: String? = null,
    var blood_sugar: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var today_list: List<RingTodayHeartRateItem>? = null
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For id = 42 the parcel gets the int 1 and then the long 42; for a null id only 0 is
        // written, so the reader must check the flag before it reads a value.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        if (user_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(user_id!!)
        }
        if (ring_device_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(ring_device_id!!)
        }
        // writeString handles null itself and readString returns it, so strings need no presence
        // flag.
        dest.writeString(measure_time)
        if (timestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timestamp!!)
        }
        if (heart_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(heart_rate!!)
        }
        if (hrv == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hrv!!)
        }
        if (cvrr == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cvrr!!)
        }
        if (blood_oxygen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(blood_oxygen!!)
        }
        if (step == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(step!!)
        }
        if (systolic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(systolic!!)
        }
        if (diastolic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(diastolic!!)
        }
        dest.writeString(temperature)
        if (respiratory_rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(respiratory_rate!!)
        }
        dest.writeString(body_fat)
        dest.writeString(blood_sugar)
        dest.writeString(created_at)
        dest.writeString(updated_at)
        // The mutable property is copied to a local so the null check smart-casts and the list
        // cannot change between the check and the loop.
        val list = today_list
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // size followed by the items, without per-item null markers
            dest.writeInt(list.size)
            for (item in list) {
                // Each item writes itself, and the reader rebuilds it through
                // RingTodayHeartRateItem.CREATOR, so the item's own write and read must also stay
                // in step.
                item.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<RingHealthRecordBean> {
        /**
         * Kotlin evaluates named arguments in source order, which makes the reads follow the write
         * order; moving an argument here would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel) = RingHealthRecordBean(
            id = if (parcel.readInt() == 0) null else parcel.readLong(),
            user_id = if (parcel.readInt() == 0) null else parcel.readLong(),
            ring_device_id = if (parcel.readInt() == 0) null else parcel.readLong(),
            measure_time = parcel.readString(),
            timestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
            heart_rate = if (parcel.readInt() == 0) null else parcel.readInt(),
            hrv = if (parcel.readInt() == 0) null else parcel.readInt(),
            cvrr = if (parcel.readInt() == 0) null else parcel.readInt(),
            blood_oxygen = if (parcel.readInt() == 0) null else parcel.readInt(),
            step = if (parcel.readInt() == 0) null else parcel.readInt(),
            systolic = if (parcel.readInt() == 0) null else parcel.readInt(),
            diastolic = if (parcel.readInt() == 0) null else parcel.readInt(),
            temperature = parcel.readString(),
            respiratory_rate = if (parcel.readInt() == 0) null else parcel.readInt(),
            body_fat = parcel.readString(),
            blood_sugar = parcel.readString(),
            created_at = parcel.readString(),
            updated_at = parcel.readString(),
            today_list = if (parcel.readInt() == 0) null else {
                // A list of three parcels as 1, 3 and then three items; the size also serves as
                // the ArrayList's initial capacity.
                val size = parcel.readInt()
                ArrayList<RingTodayHeartRateItem>(size).apply {
                    repeat(size) {
                        add(RingTodayHeartRateItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        /**
         * Returns an array of the requested length filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<RingHealthRecordBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RingHealthRecordBean> = Creator()
    }
}
