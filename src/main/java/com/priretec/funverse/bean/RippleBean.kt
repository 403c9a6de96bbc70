/*
 * Holds a ripple value with its duration and start time, derives an end time that fastjson skips
 * when serializing, and hand-writes Parcelable so nullable fields survive an Android Parcel.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField

data class RippleBean(
    var value: Float? = null,
    var time: Long? = null,
    var startTime: Long? = null // 开始时间字段
) : Parcelable {

    /**
     * A missing startTime or time counts as 0, so startTime 1000 with time 250 gives 1250.
     */
    @get:JSONField(serialize = false)
    val endTime: Long
        get() = (startTime ?: 0) + (time ?: 0)

    override fun describeContents(): Int = 0

    /**
     * Each field is written as an int flag, 0 for null or 1 then the value, in value, time,
     * startTime order that createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        value.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeFloat(it)
            }
        }
        time.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        startTime.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RippleBean> {
        override fun createFromParcel(parcel: Parcel): RippleBean = RippleBean(
            parcel.readInt().let { if (it == 0) null else parcel.readFloat() },  // 读取 value
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },   // 读取 time
            parcel.readInt().let { if (it == 0) null else parcel.readLong() }    // 读取 startTime
        )

        override fun newArray(size: Int): Array<RippleBean?> = arrayOfNulls(size)
    }
}
