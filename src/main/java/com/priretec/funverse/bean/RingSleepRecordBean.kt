/*
 * Holds one ring sleep record and lets Android pass it between components by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes the fields in constructor order. Each nullable
 * number gets a 0/1 presence flag before its value, while strings are written directly. Each
 * segment list gets a flag, then a count, then every element through the element's own
 * writeToParcel. CREATOR.createFromParcel reads in exactly the same order, so any change to field
 * order, types or the flag scheme must be made in both methods together.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so a record can be built with any subset of fields set;
 * ring_sleep_segments and detail hold the same element type but are written and read as separate
 * lists.
 */
data class RingSleepRecordBean(
    var id: Long ?= null,
    var user_id: Long ?= null,
    var ring_device_id: Long ?= null,
    var start_time: String ?= null,
    var end_time: String ?= null,
    var deep_sleep_count: Int ?= null,
    var light_sleep_count: Int ?= null,
    var total_minutes: Int ?= null,
    var deep_minutes: Int ?= null,
    var light_minutes: Int ?= null,
    var rem_minutes: Int ?= null,
    var wake_count: Int ?= null,
    var wake_duration: Int ?= null,
    var start_timestamp: Long ?= null,
    var end_timestamp: Long ?= null,
    var created_at: String ?= null,
    var updated_at: String ?= null,
    var ring_sleep_segments: List<RingSleepSegmentBean> ?= null,
    var detail: List<RingSleepSegmentBean> ?= null,
): Parcelable {
    /**
     * For each nullable number the flag goes first. For example, id = 42 writes int 1 and then
     * long 42, while a null id writes only int 0. The reader therefore takes the value only after
     * seeing a 1. flag is passed unchanged to every segment.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because id is a mutable property, so Kotlin cannot smart-cast it
            // after the null check.
            parcel.writeLong(id!!)
        }

        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(user_id!!)
        }

        if (ring_device_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ring_device_id!!)
        }

        // writeString records null by itself and readString returns it, so strings need no
        // presence flag.
        parcel.writeString(this.start_time)
        parcel.writeString(this.end_time)

        if (deep_sleep_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deep_sleep_count!!)
        }

        if (light_sleep_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(light_sleep_count!!)
        }

        if (total_minutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_minutes!!)
        }

        if (deep_minutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deep_minutes!!)
        }

        if (light_minutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(light_minutes!!)
        }

        if (rem_minutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rem_minutes!!)
        }

        if (wake_count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wake_count!!)
        }

        if (wake_duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wake_duration!!)
        }

        // Timestamps are written as longs while the counts and minutes above are ints; the reader
        // must use the same read call for each field, or every later field shifts.
        if (start_timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(start_timestamp!!)
        }

        if (end_timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(end_timestamp!!)
        }

        parcel.writeString(this.created_at)
        parcel.writeString(this.updated_at)

        if (ring_sleep_segments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many segment records
            // to consume. An empty list writes 1 and then 0, which reads back as an empty list,
            // not null.
            parcel.writeInt(ring_sleep_segments!!.size)
            for (item in ring_sleep_segments!!) {
                item.writeToParcel(parcel, flag)
            }
        }

        if (detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(detail!!.size)
            for (item in detail!!) {
                item.writeToParcel(parcel, flag)
            }
        }
    }


    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object  {
        @JvmField
        val CREATOR: Parcelable.Creator<RingSleepRecordBean>  = object : Parcelable.Creator<RingSleepRecordBean>{
            override fun createFromParcel(parcel: Parcel): RingSleepRecordBean {
                // Kotlin evaluates constructor arguments left to right, so these reads run in the
                // order the fields were written. Each readInt() == 0 test consumes a flag, and the
                // value is read only when the flag is 1.
                return RingSleepRecordBean(
                    if(parcel.readInt() == 0) null else parcel.readLong(), // id
                    if(parcel.readInt() == 0) null else parcel.readLong(), // user_id
                    if(parcel.readInt() == 0) null else parcel.readLong(), // ring_device_id
                    parcel.readString(), // start_time
                    parcel.readString(), // end_time
                    if(parcel.readInt() == 0) null else parcel.readInt(), // deep_sleep_count
                    if(parcel.readInt() == 0) null else parcel.readInt(), // light_sleep_count
                    if(parcel.readInt() == 0) null else parcel.readInt(), // total_minutes
                    if(parcel.readInt() == 0) null else parcel.readInt(), // deep_minutes
                    if(parcel.readInt() == 0) null else parcel.readInt(), // light_minutes
                    if(parcel.readInt() == 0) null else parcel.readInt(), // rem_minutes
                    if(parcel.readInt() == 0) null else parcel.readInt(), // wake_count
                    if(parcel.readInt() == 0) null else parcel.readInt(), // wake_duration
                    if(parcel.readInt() == 0) null else parcel.readLong(), // start_timestamp
                    if(parcel.readInt() == 0) null else parcel.readLong(), // end_timestamp
                    parcel.readString(), // created_at
                    parcel.readString(), // updated_at
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        // The count is read only when the list flag is 1; it sizes the ArrayList
                        // and bounds the loop below.
                        val count = parcel.readInt()

                        val ringSleepSegmentBeans = ArrayList<RingSleepSegmentBean>(count)

                        for (i in 0 until count) {
                            // The segment's CREATOR must consume exactly the bytes the segment's
                            // writeToParcel produced, or the detail list that follows is read from
                            // the wrong position.
                            val ringSleepSegmentBean = RingSleepSegmentBean.CREATOR.createFromParcel(parcel)

                            ringSleepSegmentBeans.add(ringSleepSegmentBean)
                        }

                        ringSleepSegmentBeans
                    },
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()

                        val ringSleepSegmentBeans = ArrayList<RingSleepSegmentBean>(count)

                        for (i in 0 until count) {
                            val ringSleepSegmentBean = RingSleepSegmentBean.CREATOR.createFromParcel(parcel)
                            ringSleepSegmentBeans.add(ringSleepSegmentBean)
                        }

                        ringSleepSegmentBeans
                    },
                )
            }

            // Called when Android needs an array of this type; every slot starts as null for the
            // caller to fill.
            override fun newArray(size: Int): Array<RingSleepRecordBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
