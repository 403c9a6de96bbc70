/*
 * Holds a chest entry with an id, name and open count, mapped from JSON keys by fastjson
 * annotations on both constructor parameters and fields, and passed between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must stay in step, writing and reading
 * the same values in the same order.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField

data class SiteInboxChestBean(
    @param:JSONField(name = "id")
    @field:JSONField(name = "id")
    val id: Long? = null,
    @param:JSONField(name = "name")
    @field:JSONField(name = "name")
    val name: String? = null,
    @param:JSONField(name = "open_count")
    @field:JSONField(name = "open_count")
    val openCount: Int? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number goes behind an int flag, 0 for null and 1 for present, so a null id
        // writes only 0 while id 42 writes 1 then 42.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(name)
        if (openCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(openCount)
        }
    }

    class Creator : Parcelable.Creator<SiteInboxChestBean> {
        override fun newArray(size: Int): Array<SiteInboxChestBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): SiteInboxChestBean {
            return SiteInboxChestBean(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteInboxChestBean> = Creator()
    }
}
