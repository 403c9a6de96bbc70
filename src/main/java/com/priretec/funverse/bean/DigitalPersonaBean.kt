package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class DigitalPersonaBean(
    val persona_tags: MineDimensionsBean.PersonaTag? = null
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(persona_tags, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalPersonaBean> {
        /**
         * Uses this class's loader to resolve PersonaTag; a null written by writeToParcel reads back
         * as null. Read here rather than in a Parcel constructor: fastjson would take that
         * one-argument constructor for the JSON one and fail.
         */
        override fun createFromParcel(parcel: Parcel): DigitalPersonaBean {
            return DigitalPersonaBean(
                parcel.readParcelable<MineDimensionsBean.PersonaTag>(DigitalPersonaBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DigitalPersonaBean?> {
            return arrayOfNulls(size)
        }
    }
}
