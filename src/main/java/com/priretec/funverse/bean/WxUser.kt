/*
 * Carries a user's id, nick name, picture and name, and makes them Parcelable by hand:
 * writeToParcel writes the fields and Creator reads them back in the same order.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class WxUser(
    var id: Long? = null,
    var wx_nick_name: String? = null,
    var header_pic: String? = "",
    var name: String? = ""
): Parcelable {
    class Creator : Parcelable.Creator<WxUser> {

        override fun newArray(size: Int): Array<WxUser?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): WxUser {
            // Reads in writeToParcel's order; a leading 0 means id was null and no long follows.
            return WxUser(
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxUser> = Creator()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With id 42, this writes 1 then 42; a null id writes only 0.
        if (id==null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(wx_nick_name)
        dest.writeString(header_pic)
        dest.writeString(name)
    }
}
