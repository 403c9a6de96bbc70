/*
 * Pairs a name with a video URL string and makes it Parcelable, so it can be passed in Intents or
 * Bundles.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class PlayCommands(val name:String?="",val video_url: String?="") : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name then video_url; createFromParcel reads them in the same order, so both methods
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(name)
            it.writeString(video_url)
        }
    }

    companion object CREATOR :Parcelable.Creator<PlayCommands>{
        override fun createFromParcel(parcel: Parcel): PlayCommands {
            return PlayCommands(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlayCommands?> {
            return arrayOfNulls(size)
        }

    }
}
