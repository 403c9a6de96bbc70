/*
 * Holds a prompt configuration record and passes it through an Android Parcel: its identifying
 * numbers, names, several prompt and format texts, a status and timestamps. writeToParcel and the
 * Parcel constructor walk the same fifteen fields in declaration order. Each nullable Int is
 * written after a presence flag of 0 or 1, while strings go straight through, because writeString
 * and readString carry null themselves.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class DigitalPrompt(
    val id: Int? = null,
    val chat_server_id: Int? = -1,
    val name: String? = "",
    val sub_name: String? = "",
    val ai_prompt_type: Int? = null,
    val use_chat_num: Int? = null,
    val is_default: Int? = null,
    val prompt: String? = "",
    val device_prompt: String? = "",
    val fix_prompt: String? = "",
    val device_format: String? = "",
    val format: String? = "",
    val status: Int? = null,
    val created_at: String? = "",
    val updated_at: String? = ""
) : Parcelable {
    /**
     * Reads must follow the write order exactly, since a field added or moved on one side only
     * shifts every later read onto the wrong values. The order is id, chat_server_id, two strings,
     * three flagged ints, five strings, status, then two strings.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // chat_server_id defaults to -1, which is a value and not null, so it is written as 1 then
        // -1. Only an explicit null produces the lone 0.
        if (chat_server_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chat_server_id)
        }
        parcel.writeString(name)
        parcel.writeString(sub_name)
        if (ai_prompt_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ai_prompt_type)
        }
        if (use_chat_num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(use_chat_num)
        }
        if (is_default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_default)
        }
        parcel.writeString(prompt)
        parcel.writeString(device_prompt)
        parcel.writeString(fix_prompt)
        parcel.writeString(device_format)
        parcel.writeString(format)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalPrompt> {
        override fun createFromParcel(parcel: Parcel): DigitalPrompt {
            return DigitalPrompt(parcel)
        }

        override fun newArray(size: Int): Array<DigitalPrompt?> {
            return arrayOfNulls(size)
        }
    }
}
