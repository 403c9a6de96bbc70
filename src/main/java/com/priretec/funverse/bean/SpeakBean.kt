/*
 * Holds a text string and an integer time. It is Parcelable: text is written with writeString, and
 * time is written as a presence flag followed by its value, so a null time stays null.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class SpeakBean(
    var text: String? = "",
    var time: Int? = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt()
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(time!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android requires.
     */
    companion object CREATOR : Parcelable.Creator<SpeakBean> {
        override fun createFromParcel(parcel: Parcel): SpeakBean {
            return SpeakBean(parcel)
        }

        override fun newArray(size: Int): Array<SpeakBean?> {
            return arrayOfNulls(size)
        }
    }

}
