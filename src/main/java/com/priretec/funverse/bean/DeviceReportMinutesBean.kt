/*
 * Carries three duration settings, each starting at 3, as a Parcelable. Reading discards the
 * single int that writeToParcel writes and returns a fresh instance, so every duration comes back
 * as 3.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

class DeviceReportMinutesBean() : Parcelable {
    var device_duration: Int? = 3
    var ripple_duration: Int? = 3
    var remote_duration: Int? = 3

    companion object CREATOR : Parcelable.Creator<DeviceReportMinutesBean> {
        override fun createFromParcel(parcel: Parcel): DeviceReportMinutesBean {
            // Reading this int keeps the parcel position aligned with whatever follows it.
            parcel.readInt()
            return DeviceReportMinutesBean()
        }

        override fun newArray(size: Int): Array<DeviceReportMinutesBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

}
