/*
 * Carries a story plot's optional id and name through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class StoryPlotBean(
    val id: Long? = null,
    val name: String? = null,
):Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryPlotBean> = Creator()
    }

    class Creator : android.os.Parcelable.Creator<StoryPlotBean> {
        override fun createFromParcel(source: Parcel): StoryPlotBean {
            // A leading int of 0 marks a null id; any other value means a long follows. For
            // example, 1 then 42 gives id 42.
            val id: Long? = if (source.readInt() == 0) null else source.readLong()
            return StoryPlotBean(id, source.readString())
        }
        override fun newArray(size: Int): Array<StoryPlotBean?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(name)
    }

}
