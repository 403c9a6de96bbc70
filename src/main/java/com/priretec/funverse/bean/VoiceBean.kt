/*
 * Carries a voice record's fields and lets it be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 * Nullable numbers are written with a presence flag, while strings are written directly.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class VoiceBean(val id : Long? = null,
                     val name : String? = null,
                     val name_key : String? = null,
                     val voice_file_path : String? = null,
                     val voice_file_url : String? = null,
                     val description : String? = null,
                     val gender : Int? = null,
                     val platform : Int? = 1,
                     val is_public : Int? = 1,
                     val time : String? = null,
                     val refuse_reason : String? = null,
                     val is_unlocked : Int? = 1,
                     val type : Int? = 1

): Parcelable {

    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and the parcel; an
     * object rebuilt from a Parcel starts at false.
     */
    var isPlay :Boolean =false
    /**
     * Reads each field in the order writeToParcel wrote it; a flag of 0 means the number was null
     * and no value follows, otherwise the value is read next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, an id of 42 writes 1 then 42, while a null id writes only 0; the other
        // nullable numbers below follow the same pattern.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(name)
        dest.writeString(name_key)
        dest.writeString(voice_file_path)
        dest.writeString(voice_file_url)
        dest.writeString(description)
        if (gender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gender)
        }
        if (platform == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(platform)
        }
        if (is_public == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_public)
        }
        dest.writeString(time)
        dest.writeString(refuse_reason)
        if (is_unlocked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_unlocked)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
    }

    /**
     * Named CREATOR so the platform can find it when rebuilding VoiceBean objects and arrays from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VoiceBean> {
        override fun createFromParcel(parcel: Parcel): VoiceBean {
            return VoiceBean(parcel)
        }

        override fun newArray(size: Int): Array<VoiceBean?> {
            return arrayOfNulls(size)
        }
    }
}
