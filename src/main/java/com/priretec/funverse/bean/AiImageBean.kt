/*
 * Mutable holder of three strings, all starting empty, that implements Parcelable so it can be
 * passed inside a Parcel.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

class AiImageBean : Parcelable {
    var url: String = ""
    var api_key: String = ""
    var model: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this one int goes into the parcel, so createFromParcel must read exactly one int to
        // stay in step.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AiImageBean> {
        override fun createFromParcel(parcel: Parcel): AiImageBean {
            parcel.readInt()
            return AiImageBean()
        }

        override fun newArray(size: Int): Array<AiImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
