package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField

/**
 * Holds a reward's type and quantity, both optional ints mapped from JSON keys by fastjson, and
 * makes it a Parcelable for passing between Android components. Each value is written as a flag
 * int, followed by the value when present. createFromParcel reads them in that same order.
 */
data class SiteInboxReceiveRewardBean(
    @param:JSONField(name = "type")
    @field:JSONField(name = "type")
    val type: Int? = null,
    @param:JSONField(name = "quantity")
    @field:JSONField(name = "quantity")
    val quantity: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
    }

    class Creator : Parcelable.Creator<SiteInboxReceiveRewardBean> {
        override fun newArray(size: Int): Array<SiteInboxReceiveRewardBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): SiteInboxReceiveRewardBean {
            // Each flag is read before its value. For example, type null and quantity 5 write 0,
            // 1, 5 and read back as null and 5.
            return SiteInboxReceiveRewardBean(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteInboxReceiveRewardBean> = Creator()
    }
}
