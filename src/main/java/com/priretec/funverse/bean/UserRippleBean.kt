/*
 * Pairs a user id with a ripple id and parcels them as two flagged longs. writeToParcel emits a
 * 0/1 int per field, plus the long only when the field is present. Creator.createFromParcel reads
 * them back in the same order.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class UserRippleBean(
    var user_id: Long? = null,
    var ripple_id: Long? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRippleBean> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets Kotlin smart-cast it to non-null for writeLong. The
        // value checked is then the value written.
        val user_id = this.user_id
        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(user_id)
        }
        val ripple_id = this.ripple_id
        if (ripple_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ripple_id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserRippleBean> {
        override fun createFromParcel(parcel: Parcel): UserRippleBean {
            // Reads user_id first, then ripple_id; a parcel holding 1, 4L, 0 yields
            // UserRippleBean(4, null).
            return UserRippleBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<UserRippleBean?> {
            return arrayOfNulls(size)
        }
    }
}
