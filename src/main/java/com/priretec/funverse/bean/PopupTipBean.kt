/*
 * Holds a popup's title, content and heightTip and makes them Parcelable so Android can pass them
 * through a Parcel.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

class PopupTipBean(
  var title:String? = null,
  var content:String? = null,
  var  heightTip:String? = null) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(content)
    dest.writeString(heightTip)
  }

  class Creator : Parcelable.Creator<PopupTipBean> {
    override fun createFromParcel(parcel: Parcel): PopupTipBean {
      // Reads in writeToParcel's order; changing either order swaps fields.
      return PopupTipBean(parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<PopupTipBean?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PopupTipBean> = Creator()
  }


}
