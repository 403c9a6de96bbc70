/*
 * Gift data that can be passed between Android components through a Parcel, with a mutable
 * selection flag.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

// 礼物实体类（实现Parcelable）
data class GiftBean(
    val id: Int,
    val name: String,
    val price: Int,
    val icon: String? = null,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so changing one order without
     * the other corrupts the data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeString(icon)
        // The flag is sent as an int, so 1 reads back as true and 0 as false.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftBean> {
        override fun createFromParcel(parcel: Parcel): GiftBean = GiftBean(parcel)
        override fun newArray(size: Int): Array<GiftBean?> = arrayOfNulls(size)
    }
}
