/*
 * Holds the settings of one operations-configured dialog as mutable nullable properties, all null
 * after the no-arg constructor. It implements Parcelable so it can go wherever a Parcelable is
 * required. A parcel round trip returns a fresh instance whose properties are all null.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 运营配置弹窗类
 */
class OperationCustomBean : Parcelable {
    var id: String? = null
    var type: String? = null
    var positionType: Int? = null
    var frequency: Int? = null
    var forcedLogin: Int? = null
    var localDialogType: String? = null

    /** 关联置顶/自定义弹窗Id */
    var linkDialogIds: String? = null
    var resourceId: String? = null
    var countDownAfterEvent: Int? = null
    var countDownRes: CountDownBean? = null
    var title: String? = null
    var imageUrl: String? = null
    var latterEventType: String? = null
    var dynamicList: MutableList<String>? = null
    var maskImage: String? = null
    var showCloseButton: Int? = null
    var closeButtonPosition: Int? = null
    var delayShowCloseButton: Int? = null
    var closeAfterMark: Int? = null
    var returnCloseMark: Int? = null
    var autoCloseMark: Int? = null
    var nextDialogUrl: String? = null
    var closeProtocolUrl: String? = null
    var singleImageButtonModuleVo: CustomCommonBean? = null
    var singleImageTwoButtonModuleVo: CustomCommonBean? = null
    var singleImageModuleVo: CustomCommonBean? = null
    var textModuleVo: CustomCommonBean? = null
    var latterDialogHandle: Int? = null
    var mulImageAcrossModuleVo: MulImageBean? = null
    var mulImageVerticalModuleVo: MulImageBean? = null
    var customModuleVo: CustomCommonBean? = null
    /** 前端辅助字段：唯一code */
    var uniquenessCode: String? = null

    /**
     * The Creator calls this constructor, so every property keeps its null initializer.
     */
    constructor()

    // Only a marker is parceled; the fields are not written.
   override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        // Returns 0 because the bean declares no special contents such as file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<OperationCustomBean> {
        override fun createFromParcel(parcel: Parcel): OperationCustomBean {
            // Reads the marker int that writeToParcel wrote so the parcel read position stays in
            // step with the write side; the value is not checked.
            parcel.readInt()
            return OperationCustomBean()
        }

        override fun newArray(size: Int): Array<OperationCustomBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationCustomBean> = Creator()
    }
}
