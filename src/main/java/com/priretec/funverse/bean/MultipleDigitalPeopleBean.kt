/*
 * Carries one multiple-digital-people record so Android can pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Each nullable Long is preceded by
 * an int presence marker.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class MultipleDigitalPeopleBean(

    var id: Long? = null,
    var digital_people_id: Long? = null,
    var name: String? = null,
    var avatar: String? = null,
    var voice_templates_id: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var digital_voice_templates: VoiceBean? = null,

    ) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A 0 marker means the id was written as null, so no long follows; for example, 1 then
            // 42 yields 42.
            if (it == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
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
        parcel.readParcelable(MultipleDigitalPeopleBean::class.java.classLoader),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the value, which is the form the constructor's
        // marker check expects.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }

        if (digital_people_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(digital_people_id!!)
        }

        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(voice_templates_id)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        // Passes flags on to the nested VoiceBean's own writeToParcel.
        parcel.writeParcelable(digital_voice_templates, flags)
    }

    /**
     * Android looks up this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MultipleDigitalPeopleBean> {
        override fun createFromParcel(parcel: Parcel): MultipleDigitalPeopleBean {
            return MultipleDigitalPeopleBean(parcel)
        }

        override fun newArray(size: Int): Array<MultipleDigitalPeopleBean?> {
            return arrayOfNulls(size)
        }
    }
}
