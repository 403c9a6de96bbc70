/*
 * Describes an NFC device record (names, image URLs, status, timestamps) that Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor use the same fixed
 * field order, so the two must change together. The nullable id and status are each preceded by an
 * int presence marker.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class NfcDeviceData(

    val id: Long? = null,
    val name: String? = null,
    val model_number: String? = null,
    val image_url: String? = null,
    val transverse_img_url: String? = null,
    val outside_img_url: String? = null,
    val status: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null

) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: id, five strings, status, then two
     * timestamps.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A 0 marker means status was null, so no int follows; 1 then 3 yields status 3.
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because id is a val, the null check above smart-casts it to Long here, so no !! is
            // needed.
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(model_number)
        parcel.writeString(image_url)
        parcel.writeString(transverse_img_url)
        parcel.writeString(outside_img_url)
        // Uses the same 0 or 1 marker scheme as id, so a null status and a real value can be told
        // apart.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    /**
     * Android looks up this CREATOR to rebuild NfcDeviceData from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<NfcDeviceData> {
        override fun createFromParcel(parcel: Parcel): NfcDeviceData {
            return NfcDeviceData(parcel)
        }

        override fun newArray(size: Int): Array<NfcDeviceData?> {
            return arrayOfNulls(size)
        }
    }
}
