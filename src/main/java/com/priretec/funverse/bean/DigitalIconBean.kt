/*
 * Carries an icon record made of an id, an image URL and a status, and copies it through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, with each nullable number written after a 0 or 1 presence flag.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class DigitalIconBean(
    val id: Long? = null,
    val image_url: String? = "",
    val status: Int? = 1
) : Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id 42 is written as 1 then 42, while a null id is written as a lone 0, so
        // the reader skips readLong.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(image_url)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalIconBean> {
        override fun createFromParcel(parcel: Parcel): DigitalIconBean {
            return DigitalIconBean(parcel)
        }

        override fun newArray(size: Int): Array<DigitalIconBean?> {
            return arrayOfNulls(size)
        }
    }
}
