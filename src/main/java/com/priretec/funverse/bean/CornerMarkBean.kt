/*
 * Holds the data for corner marks: one resource, a list of resources that are looked up by
 * contentType and whose mark string serves as a count, a help popup tip, an unlocked value,
 * keyword and angleCode. The count accessors and filterShowedItems change the list entries, or the
 * list itself, in place. The Parcel format is hand-written. Each nullable object or Int is written
 * after an int flag, and the list is written after its size. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.priretec.funverse.manager.DataStoreManager

class CornerMarkBean : Parcelable {
    var kkCornerResourceVo: CornerResourceVo? = null
    var kkCornerResourceVoList: MutableList<CornerResourceVo>? = null
    var helpPopupTip: PopupTipBean? = null
    var unlocked: Int? = null
    var keyword: String? = null
    var angleCode: String? = null

    /**
     * Takes the first item whose contentType matches and parses its mark as an Int. It returns 0
     * when the list is null, nothing matches, or the mark is null or not numeric. For example,
     * "12" gives 12 and "abc" gives 0.
     */
    fun getCornerNum(contentType: Int): Int {
        return kkCornerResourceVoList
            ?.find { it.contentType == contentType }
            ?.mark
            ?.toIntOrNull() ?: 0
    }

    /**
     * Changes only the first matching item, and negative counts are stored as "0" (for example, -3
     * becomes "0"). If the list is null or nothing matches, nothing happens and no item is added.
     */
    fun setConnerNum(contentType: Int, num: Int) {
        kkCornerResourceVoList?.find { it.contentType == contentType }?.mark = if (num < 0){ "0" } else {num.toString()}
    }

    /**
     * Returns false for a null list. An empty list returns true, because all() holds when there
     * are no elements.
     */
    fun isAllTextType(): Boolean {
        return kkCornerResourceVoList?.all {
            it.type == "2"
        } ?: false
    }

    constructor(
        kkCornerResourceVo: CornerResourceVo?,
        kkCornerResourceVoList: MutableList<CornerResourceVo>?,
        helpPopupTip: PopupTipBean?,
        unlocked: Int?,
        keyword: String?,
        angleCode: String?
    ) {
        this.kkCornerResourceVo = kkCornerResourceVo
        this.kkCornerResourceVoList = kkCornerResourceVoList
        this.helpPopupTip = helpPopupTip
        this.unlocked = unlocked
        this.keyword = keyword
        this.angleCode = angleCode
    }

    /**
     * Each flag int tells whether the next value exists, with 0 meaning absent. Reading out of
     * step with writeToParcel would misread every later field.
     */
    constructor(parcel: Parcel) {
        if (parcel.readInt() != 0) {
            kkCornerResourceVo = CornerResourceVo.CREATOR.createFromParcel(parcel)
        }
        if (parcel.readInt() != 0) {
            // The size is written only after a non-zero flag, so a null list and an empty list
            // stay distinct.
            val size = parcel.readInt()
            kkCornerResourceVoList = ArrayList<CornerResourceVo>(size).apply {
                repeat(size) {
                    add(CornerResourceVo.CREATOR.createFromParcel(parcel))
                }
            }
        }
        if (parcel.readInt() != 0) {
            helpPopupTip = PopupTipBean.CREATOR.createFromParcel(parcel)
        }
        if (parcel.readInt() != 0) {
            unlocked = parcel.readInt()
        }
        // Strings need no flag because readString and writeString carry null themselves.
        keyword = parcel.readString()
        angleCode = parcel.readString()
    }

    /**
     * Leaves every field null, so getCornerNum returns 0 and isAllTextType returns false until
     * fields are set.
     */
    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write kkCornerResourceVo
        if (kkCornerResourceVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kkCornerResourceVo?.writeToParcel(parcel, flags)
        }

        // Write kkCornerResourceVoList
        if (kkCornerResourceVoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader can size its ArrayList and loop
            // exactly that many times.
            parcel.writeInt(kkCornerResourceVoList?.size ?: 0)
            kkCornerResourceVoList?.forEach { it.writeToParcel(parcel, flags) }
        }

        // Write helpPopupTip
        if (helpPopupTip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            helpPopupTip?.writeToParcel(parcel, flags)
        }

        // Write unlocked
        if (unlocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unlocked!!)
        }

        // Write String fields
        parcel.writeString(keyword)
        parcel.writeString(angleCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Keep permanent items ("1") and non-permanent items ("0") whose id has not been shown yet
    fun filterShowedItems() {
        val showedIds = DataStoreManager.cornerMarkIdList
        // An item whose permanent is null or any value other than "1" or "0" is dropped. For
        // example, permanent "0" with id "a" is removed when "a" is already in showedIds.
        val filteredList = kkCornerResourceVoList?.filter { item ->
            when (item.permanent) {
                "1" -> true
                "0" -> item.id !in showedIds
                else -> false
            }
        }
        // filter has already built a separate list, so clearing here does not empty filteredList.
        // Refilling the same list instance keeps it for anyone holding the reference. When the
        // list is null, both steps do nothing.
        kkCornerResourceVoList?.clear()
        if (!filteredList.isNullOrEmpty()) {
            kkCornerResourceVoList?.addAll(filteredList)
        }
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CornerMarkBean> {
        override fun createFromParcel(parcel: Parcel): CornerMarkBean {
            return CornerMarkBean(parcel)
        }

        override fun newArray(size: Int): Array<CornerMarkBean?> {
            return arrayOfNulls(size)
        }
    }
}
