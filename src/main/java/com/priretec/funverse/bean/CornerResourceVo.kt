/*
 * Describes one corner-mark resource: a type, a mark string used as a count, a permanent flag, an
 * id and a content type. It is Parcelable. The four strings are written in order, followed by
 * contentType behind an int presence flag.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

class CornerResourceVo : Parcelable {
    var type: String? = null
    var mark: String? = null
    var permanent: String? = null
    /**
     * Unlike the other fields, id defaults to "" and contentType to 0 when the no-arg constructor
     * is used.
     */
    var id: String? = ""
    var contentType: Int? = 0

    constructor(
        type: String?,
        mark: String?,
        permanent: String?,
        id: String?,
        contentType: Int?
    ) {
        this.type = type
        this.mark = mark
        this.permanent = permanent
        this.id = id
        this.contentType = contentType
    }

    constructor()

    /**
     * Reads four strings and then the flagged contentType, in the same order writeToParcel writes
     * them.
     */
    constructor(parcel: Parcel) {
        type = parcel.readString()
        mark = parcel.readString()
        permanent = parcel.readString()
        id = parcel.readString()
        // The flag is read first, and 0 means null. Otherwise the next int is the value, so a
        // contentType of 5 is stored as 1 followed by 5.
        contentType = if (parcel.readInt() == 0) null else parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(mark)
        parcel.writeString(permanent)
        parcel.writeString(id)
        if (contentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentType!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CornerResourceVo> {
        override fun createFromParcel(parcel: Parcel): CornerResourceVo {
            return CornerResourceVo(parcel)
        }

        override fun newArray(size: Int): Array<CornerResourceVo?> {
            return arrayOfNulls(size)
        }
    }
}
