/*
 * Carries a device-connection record of six nullable strings and lets Android pass it between
 * components through a Parcel. writeToParcel and the Creator must handle the fields in the same
 * order, because the parcel stores values by position, not by name.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceConnect(
    val id: String? = null,
    val user_id: String? = null,
    val device_id: String? = null,
    val mac_addr: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(user_id)
        writeString(device_id)
        writeString(mac_addr)
        writeString(created_at)
        writeString(updated_at)
    }

    class Creator : Parcelable.Creator<DeviceConnect> {
        override fun createFromParcel(source: Parcel): DeviceConnect = DeviceConnect(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<DeviceConnect?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which is where Android's parcel
         * reader looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConnect> = Creator()
    }
}
