/*
 * Holds two nullable strings, each preset to a companion constant, and parcels them by hand.
 * writeToParcel and Creator.createFromParcel must stay in step: a leading int, then
 * device_qr_code, then app_qr_code, read back in that order.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

class QrCodeBean() : Parcelable {

    var device_qr_code: String? = DEFAULT_DEVICE_QR_CODE

    var app_qr_code: String? = DEFAULT_APP_QR_CODE

    /**
     * An int goes into the parcel, followed by the two code fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(device_qr_code)
        parcel.writeString(app_qr_code)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<QrCodeBean> {
        override fun createFromParcel(parcel: Parcel): QrCodeBean {
            // Discards the leading int so that the reads line up with the two strings written
            // after it.
            parcel.readInt()
            return QrCodeBean().apply {
                // A null written for either field reads back as null, not as the default.
                device_qr_code = parcel.readString()
                app_qr_code = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<QrCodeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val DEFAULT_APP_QR_CODE =
            "http://cdn.app.example/admin-upload-jpg/2026-09-03/vzxZHkD34DvMCo0ZUijjkvarHDU2pTgCQuaFv1eq.jpg"

        const val DEFAULT_DEVICE_QR_CODE =
            "http://cdn.app.example/admin-upload-png/2026-08-28/a5iU2Tp6RQgrN14S28ylwqpo5STwPj4mYzScqXVh.png"

        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeBean> = Creator()
    }
}
