/*
 * Pairs a user id with a digital-people id and parcels both as flagged longs, a 0/1 int followed
 * by the long only when present. Creator reads them back in write order. CREATOR sits in the
 * companion at the end and is exposed statically for Android.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class UserRobotBean(
    var user_id: Long? = null,
    var digital_people_id: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy of the var allows the smart cast to Long that writeLong needs.
        val user_id = this.user_id
        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(user_id)
        }
        val digital_people_id = this.digital_people_id
        if (digital_people_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(digital_people_id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserRobotBean> {
        override fun createFromParcel(parcel: Parcel): UserRobotBean {
            // A parcel holding 0, 1, 9L gives UserRobotBean(null, 9); each flag read must precede
            // its long.
            return UserRobotBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<UserRobotBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRobotBean> = Creator()
    }
}
