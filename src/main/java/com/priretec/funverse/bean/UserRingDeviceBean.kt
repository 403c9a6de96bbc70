/*
 * Holds a user's binding to a ring device (bluetooth name, MAC address, status, timestamps,
 * optional nested RingDeviceData and AiRobotBean) and lets it travel inside an Android Parcel.
 * writeToParcel flattens the fields in declaration order, and the Parcel constructor reads them
 * back in exactly that order, so the two must change together. Nullable numbers and nested objects
 * carry a leading 0/1 int flag, while strings rely on Parcel's own null handling.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class UserRingDeviceBean(
    var id: Long? = null,
    var user_id: Long? = null,
    var digital_id: Long? = null,
    var ring_device_id: Long? = null,
    var bluetooth_name: String? = null,
    var mac_addr: String? = null,
    var status: Int? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var ring_device: RingDeviceData? = null,
    var digital_people: AiRobotBean? = null
): Parcelable {
    /**
     * Each readInt() consumes a presence flag before its value; for example a stream of 1, 42L, 0
     * gives id = 42 and user_id = null. Nested objects are decoded inline through their CREATOR,
     * matching how writeToParcel inlines them.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RingDeviceData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AiRobotBean.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The !! is needed because id is a var, so Kotlin cannot smart-cast it after the null
        // check.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (user_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(user_id!!)
        }
        if (digital_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(digital_id!!)
        }
        if (ring_device_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ring_device_id!!)
        }
        parcel.writeString(bluetooth_name)
        parcel.writeString(mac_addr)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        if (ring_device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested object's fields straight into this parcel with no class name, so
            // reading depends on the preceding flag and on knowing the type.
            ring_device!!.writeToParcel(parcel, flags)
        }
        if (digital_people == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digital_people!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRingDeviceBean> {
        override fun createFromParcel(parcel: Parcel): UserRingDeviceBean {
            return UserRingDeviceBean(parcel)
        }

        override fun newArray(size: Int): Array<UserRingDeviceBean?> {
            return arrayOfNulls(size)
        }
    }

}
