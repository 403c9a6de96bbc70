/*
 * Holds seven optional text fields, each defaulting to an empty string, and makes them Parcelable
 * with a fixed write and read order.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class Other(
    var shengdiao:String?="",
    var sheding:String?="",
    var jingli:String?="",
    var xingge:String?="",
    var shehuiguanxi:String?="",
    var beijinggushi:String?="",
    var yincangfushi:String?="",
) : Parcelable{
    /**
     * Fields are written in declaration order, and createFromParcel reads them back by position,
     * so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.shengdiao)
        dest.writeString(this.sheding)
        dest.writeString(this.jingli)
        dest.writeString(this.xingge)
        dest.writeString(this.shehuiguanxi)
        dest.writeString(this.beijinggushi)
        dest.writeString(this.yincangfushi)
    }
    override fun describeContents(): Int{
        return 0
    }
    companion object CREATOR: Parcelable.Creator<Other> {
        override fun createFromParcel(parcel: Parcel): Other {
            // Arguments map by position to the constructor, matching the write order above; a
            // string written as null reads back as null.
            return Other(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Other?> {
            return arrayOfNulls(size)
        }
    }

}
