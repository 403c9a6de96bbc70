/*
 * Model settings for an AI chat, with defaults for sampling and token limits. Parcelling writes
 * only one int, 1; createFromParcel reads that int and returns a new bean holding the defaults
 * declared here.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

class AiChatBean : Parcelable {
    var id: Int? = -1
    var api_key: String? = null
    var model: String? = null
    var url: String? = null
    var temperature: Double? = 0.5
    var top_p: Double? = 0.5
    var max_tokens: Int? = 2048
    var summary_temp: Double? = 0.5
    var summary_topp: Double? = 0.5

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<AiChatBean> {
        override fun createFromParcel(parcel: Parcel): AiChatBean{
            parcel.readInt()
            return AiChatBean()
        }

        override fun newArray(size: Int): Array<AiChatBean?>{
            return arrayOfNulls(size)
        }
    }

    /**
     * JvmField exposes CREATOR as a static field, where the Parcelable framework looks for it.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiChatBean> = Creator()
    }
}
