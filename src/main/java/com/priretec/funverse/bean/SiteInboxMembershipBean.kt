package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField

/**
 * Holds a membership entry with id, code and name, mapped from JSON keys through fastjson
 * annotations and passed between Android components as a Parcelable. Only the nullable id is
 * written behind a 0/1 flag. The two strings go straight to the parcel because Parcel.writeString
 * accepts null.
 */
data class SiteInboxMembershipBean(
    @param:JSONField(name = "id")
    @field:JSONField(name = "id")
    val id: Long? = null,
    @param:JSONField(name = "code")
    @field:JSONField(name = "code")
    val code: String? = null,
    @param:JSONField(name = "name")
    @field:JSONField(name = "name")
    val name: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(code)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<SiteInboxMembershipBean> {
        override fun newArray(size: Int): Array<SiteInboxMembershipBean?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): SiteInboxMembershipBean {
            // Reads back in write order: flag and id, then code, then name. Swapping the two
            // readString calls would silently exchange code and name.
            return SiteInboxMembershipBean(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SiteInboxMembershipBean> = Creator()
    }
}
