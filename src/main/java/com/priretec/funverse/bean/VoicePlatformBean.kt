/*
 * Describes a voice platform entry, with numeric id, type and status, a name, a credits value kept
 * as a string, and timestamps, and makes it Parcelable. The secondary constructor reads fields in
 * the same order writeToParcel writes them, using a 0/1 int flag before each nullable Int and
 * plain readString/writeString for text.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class VoicePlatformBean(
    val id: Int? = null,
    val platform_type: Int? = null,
    val platform_name: String? = null,
    val credits: String? = "0",
    val status: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null
): Parcelable {
    /**
     * The "0" default for credits applies only when the primary constructor omits it; here
     * readString returns null if a null credits was written, so nulls round-trip unchanged.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (platform_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(platform_type!!)
        }
        parcel.writeString(platform_name)
        parcel.writeString(credits)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoicePlatformBean> {
        override fun createFromParcel(parcel: Parcel): VoicePlatformBean {
            return VoicePlatformBean(parcel)
        }

        override fun newArray(size: Int): Array<VoicePlatformBean?> {
            return arrayOfNulls(size)
        }
    }

}
