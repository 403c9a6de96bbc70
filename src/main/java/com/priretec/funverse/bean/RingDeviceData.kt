/*
 * Holds one ring device record, with every field nullable, and passes it between Android
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in
 * the same order: id, seven strings, status, then the two timestamps.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class RingDeviceData(
    val id:Long? = null,
    val name:String? = null,
    val bluetooth_name:String? = null,
    val image_url:String? = null,
    val transverse_img_url:String? = null,
    val outside_img_url:String? = null,
    val code:String? = null,
    val qr_code:String? = null,
    val status:Int? = null,
    val created_at:String? = null,
    val updated_at:String? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Nullable numbers are written as a presence flag followed by the value
            if (id == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeLong(id)
            }
            writeString(name)
            writeString(bluetooth_name)
            writeString(image_url)
            writeString(transverse_img_url)
            writeString(outside_img_url)
            writeString(code)
            writeString(qr_code)

            // Status uses the same flag scheme as id, so a real status of 0 is written as flag 1
            // followed by 0 and still reads back as 0, not null.
            if (status == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(status)
            }

            writeString(created_at)
            writeString(updated_at)
        }
    }

    companion object CREATOR : Parcelable.Creator<RingDeviceData> {
        override fun createFromParcel(parcel: Parcel): RingDeviceData {
            // Arguments are read by position in write order, so any field added or moved in
            // writeToParcel must be mirrored here, or every later value shifts.
            return RingDeviceData(
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it creates arrays of this type.
         */
        override fun newArray(size: Int): Array<RingDeviceData?> {
            return arrayOfNulls(size)
        }
    }
}
