/*
 * Carries one weighted dimension link and its persona tags, both made Parcelable by hand. Each
 * nullable number is written as a 0/1 presence flag, with the value following only when the flag
 * is 1. The parcel constructors read fields in exactly the order writeToParcel writes them, so
 * each pair must change together.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class MineDimensionsBean(
    val digital_people_id: Long? = 0,
    val persona_tag_id: Long? = 0,
    val dimension_id: Int? = 0,
    val weight: Int? = 0,
    val persona_tags: List<PersonaTag?>? = emptyList()
) : Parcelable {
    /**
     * A flag of 0 yields null and consumes nothing more; otherwise the next long or int is read.
     * For example, a null weight takes one int (0), while a weight of 5 takes two (1, 5).
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            // a non-zero flag is followed by the element count
            if (it == 0) null else parcel.readInt().let { size ->
                ArrayList<PersonaTag?>(size).apply {
                    // Each element has its own flag, so null entries inside the list survive the
                    // round trip; a PersonaTag is read inline from the current parcel position.
                    repeat(size) { add(parcel.readInt().let { flag -> if (flag == 0) null else PersonaTag.CREATOR.createFromParcel(parcel) }) }
                }
            }
        }
    ) {
    }

    /**
     * The field order here defines the parcel layout; changing it without mirroring the change in
     * the parcel constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (digital_people_id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(digital_people_id)
        }
        if (persona_tag_id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(persona_tag_id)
        }
        if (dimension_id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(dimension_id)
        }
        if (weight == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        if (persona_tags == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size is written first so the reader can presize the list and knows how many
            // element flags follow; an empty list writes 1 then 0, while null writes only 0.
            parcel.writeInt(persona_tags.size)
            persona_tags.forEach {
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable mechanism looks up this CREATOR companion to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MineDimensionsBean> {
        override fun createFromParcel(parcel: Parcel): MineDimensionsBean {
            return MineDimensionsBean(parcel)
        }

        override fun newArray(size: Int): Array<MineDimensionsBean?> {
            return arrayOfNulls(size)
        }
    }

    data class PersonaTag(
        val code: String? = "",
        val created_at: String? = "",
        val dimension_id: Int? = 0,
        val id: Int? = 0,
        val name: String? = "",
        val sort: Int? = 0,
        val updated_at: String? = ""
    ) : Parcelable {
        /**
         * Strings need no flag because readString returns null for a string written as null; the
         * Int fields use the outer class's 0/1 flag scheme.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(created_at)
            if (dimension_id == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(dimension_id)
            }
            if (id == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
            if (sort == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(sort)
            }
            parcel.writeString(updated_at)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PersonaTag> {
            override fun createFromParcel(parcel: Parcel): PersonaTag {
                return PersonaTag(parcel)
            }

            override fun newArray(size: Int): Array<PersonaTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
