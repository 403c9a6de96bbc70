/*
 * Holds a name with an optional start and end time and lets Android pass it between components
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same order: name, then
 * start, then end.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class RippleTimeBean(
    var name: String? = null,
    var start: Long? = null,
    var end: Long? = null
) : Parcelable {
    /**
     * 供系统反序列化成对象的，它会调用Creator的createFromParcel方法来反序列化
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )


    /**
     * 把数据写入Parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Each nullable Long is written with a leading flag int: 0 means null and nothing follows,
        // and 1 means a long follows. So null becomes [0] and 5 becomes [1, 5].
        if (start == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(start!!)
        }
        if (end == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(end!!)
        }

    }

    /**
     * 用于Parcel内容序列化的描述，默认0即可
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild objects. createFromParcel reads back in the order
     * writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<RippleTimeBean> {
    /**
     * 反序列化类，如没有实现Creator，反序列化时会报错，类必须为Public,否则反序列化会报错
     */
    override fun createFromParcel(parcel: Parcel): RippleTimeBean {
        return RippleTimeBean(parcel)
    }

    /**
     * Returns an all-null array for the caller to fill.
     */
    override fun newArray(size: Int): Array<RippleTimeBean?> {
        return arrayOfNulls(size)
    }

}
}
