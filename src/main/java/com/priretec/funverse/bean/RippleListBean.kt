/*
 * Holds three optional durations and three optional RippleBean lists for the vibrate, suck and
 * stretch channels, and makes them Parcelable by hand. writeToParcel writes every field in a fixed
 * order behind an int presence flag, and Creator.createFromParcel reads them back in that same
 * order, so adding or reordering a field means changing both. CREATOR is published as a static
 * field for the Android framework. maxTime is derived on demand and kept out of fastjson
 * serialization.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlin.math.max

data class RippleListBean(
    // 振动时长
    var vibrateTime: Long? = null,
    // 吮吸时长
    var suckTime: Long? = null,
    // 拉伸时长
    var stretchTime: Long? = null,
    // 振动波形
    var vibrateList: MutableList<RippleBean>? = null,
    // 吮吸波形
    var suckList: MutableList<RippleBean>? = null,
    // 拉伸波形
    var stretchList: MutableList<RippleBean>? = null
) : Parcelable {
    /**
     * The getter is excluded from fastjson output because maxTime is computed and has no backing
     * field or setter.
     */
    @get:JSONField(serialize = false)
    val maxTime: Long // 波形最大时长
        get() {
            // Null durations count as 0; for example vibrate 3000, suck null and stretch 5000
            // gives 5000, and all null gives 0.
            return max(vibrateTime ?: 0L, max(suckTime ?: 0L, stretchTime ?: 0L))
        }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable time is written as a 1 followed by its value, or a lone 0 for null, so the
        // reader can tell null apart from 0L.
        vibrateTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        suckTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        stretchTime?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        // Lists add their size after the flag; an empty list writes 1 then 0 and reads back as an
        // empty list, not null.
        vibrateList?.let { vibrateList ->
            dest.writeInt(1)
            dest.writeInt(vibrateList.size)
            for (item in vibrateList) {
                // Items carry no presence flag of their own, so each element must be readable back
                // by RippleBean.CREATOR at the same position.
                item.writeToParcel(dest, flags)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }

        suckList?.let { suckList ->
            dest.writeInt(1)
            dest.writeInt(suckList.size)
            for (item in suckList) {
                item.writeToParcel(dest, flags)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        stretchList?.let { stretchList ->
            dest.writeInt(1)
            dest.writeInt(stretchList.size)
            for (item in stretchList) {
                item.writeToParcel(dest, flags)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<RippleListBean> {
        override fun createFromParcel(parcel: Parcel): RippleListBean {
            // Reads must follow writeToParcel exactly: three times, then the vibrate, suck and
            // stretch lists; any mismatch shifts every later read.
            val vibrateTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val suckTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val stretchTime = if (parcel.readInt() == 0) null else parcel.readLong()

            val vibrateList = if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                // The size read from the parcel both presizes the list and sets how many items are
                // read.
                ArrayList<RippleBean>(length).apply {
                    repeat(length) {
                        add(RippleBean.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            val suckList = if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                ArrayList<RippleBean>(length).apply {
                    repeat(length) {
                        add(RippleBean.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            val stretchList = if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                ArrayList<RippleBean>(length).apply {
                    repeat(length) {
                        add(RippleBean.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            return RippleListBean(
                vibrateTime,
                suckTime,
                stretchTime,
                vibrateList,
                suckList,
                stretchList
            )
        }

        override fun newArray(size: Int): Array<RippleListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RippleListBean> = Creator()
    }
}
