/*
 * Carries one challenge record and lets it pass through an Android Parcel. writeToParcel writes
 * the fields in a fixed order, putting a 0/1 presence flag before each nullable Int and before the
 * ripple list. createFromParcel reads them back in that same order, so the two methods must change
 * together. Ripple entries are written by each RippleData's own writeToParcel and read back with
 * RippleData.CREATOR.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 寸劲挑战数据模型
 */

data class InchChallengeBean(
    val id: Int? = 0,
    val name: String? = "",
    val rounds: Int? = 0,
    val use_time: Int?  = 0,
    val sort: Int? = 0,
    val created_at: String? = "",
    val updated_at: String? = "",
    val ripple: List<RippleData>?  = mutableListOf()
): Parcelable {

    /**
     * Named CREATOR so that Android can find it when it rebuilds this class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<InchChallengeBean> {
        override fun createFromParcel(parcel: Parcel): InchChallengeBean {
            return InchChallengeBean(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                rounds = if (parcel.readInt() == 0) null else parcel.readInt(),
                use_time = if (parcel.readInt() == 0) null else parcel.readInt(),
                sort = if (parcel.readInt() == 0) null else parcel.readInt(),
                created_at = parcel.readString(),
                updated_at = parcel.readString(),
                ripple = if (parcel.readInt() == 0) null else {
                    // This count is read before the entries, and exactly that many RippleData
                    // objects are then read from the parcel.
                    val size = parcel.readInt()
                    MutableList(size) { RippleData.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<InchChallengeBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 可空字段先写入 0/1 标记，非空时再写入值
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        if (rounds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rounds)
        }
        if (use_time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(use_time)
        }
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort)
        }
        dest.writeString(created_at)
        dest.writeString(updated_at)
        if (ripple == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size must precede the entries so that the reader knows how many to read. An
            // empty list writes 1, then 0.
            dest.writeInt(ripple.size)
            ripple.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
