/*
 * Holds app update version details as mutable, nullable properties and implements Parcelable, so
 * instances can be written to and rebuilt from a Parcel through CREATOR.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

class AppUpdateBean : Parcelable {

    /**
     * 更新版本id
     */
    var id: Int? = null

    /**
     * 版本号(1.0.0)
     */
    var appVersion: String? = null  //版本号(1.0.0)

    var upgradeMode
            : Int? = null

    // 升级标题
    var upgradeTitle
            : String? = null

    // 升级内容
    var upgradeContent
            : String? = null

    // 升级文件地址
    var upgradeFileUrl
            : String? = null

    /**
     * 是否弹窗
     */
    var upgradePopupFlag: Int? = null

    /**
     * 弹窗频率
     */
    var popupFrequency: Int? = null

    var totalPopupNum: Int? = null //弹窗总数

    /**
     * Unlike the other nullable properties, which start as null, status starts at -1.
     */
    var status: Int? = -1

    /**
     * The no-argument constructor leaves every property at its default, so callers assign fields
     * afterwards.
     */
    constructor() {}

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdateBean> = object : Parcelable.Creator<AppUpdateBean> {
            override fun createFromParcel(parcel: Parcel): AppUpdateBean {
                parcel.readInt()
                return AppUpdateBean()
            }

            // arrayOfNulls gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<AppUpdateBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
