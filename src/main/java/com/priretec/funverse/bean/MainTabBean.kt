/*
 * Holds a main tab's name, link, sort, light and dark image URLs, PAG animation files and local
 * resource ids.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import org.libpag.PAGFile

class MainTabBean : Parcelable {
    var id:Int? = 0
    var name:String? = ""
    var tabName:String? = ""
    var unChooseImg:String? = ""
    var iconRefreshUrl:String? = ""
    var chooseImg:String? = ""
    var status:String? = null
    var linkUrl:String? = ""
    var sort:Int? = 0
    var unChooseImgDark:String? = ""
    var prominentSwitch:Int? = 0
    var pagFile: PAGFile? = null
    var pagFileDark: PAGFile? = null
    var refreshPagFile: PAGFile? = null
    var refreshPagFileDark: PAGFile? = null
    var iconRefreshUrlDark:String? = ""
    var chooseImgDark:String? = ""
    var kkAngleContentVo : CornerMarkBean? = null

    /**
     * Optional local resource ids for the tab icons and colors, kept apart from the URL fields.
     */
    var unChooseImgId :Int? = null
    var chooseImgId :Int? = null
    var unChooseColorId :Int? = null
    var chooseColorId :Int? = null
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MainTabBean> {
        /**
         * Reads back the single int written by writeToParcel and returns a new bean with default
         * values, so no field set before parceling reaches the receiver.
         */
        override fun createFromParcel(parcel: Parcel): MainTabBean {
            parcel.readInt()
            return MainTabBean()
        }

        override fun newArray(size: Int): Array<MainTabBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainTabBean> = Creator()
    }

    /**
     * Writes only the int 1; none of the fields, including the PAGFile references, go into the
     * parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
