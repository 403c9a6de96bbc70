/*
 * Holds one stored chat record and makes it Parcelable so Android can pass it between components.
 * writeToParcel writes the fields in declaration order. Each nullable number is preceded by a 0/1
 * presence marker, strings are written directly, and isCurrent is written as an int.
 * createFromParcel in the companion reads the values back in exactly that order. Adding, removing
 * or reordering a field therefore requires matching changes in both methods.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatStoreBean(
    val id: Long? = 0,
    val name: String? = "",
    val chat_num: Int? = 0,
    val user_id: Long? = 0,
    val digital_id: Long? = 0,
    val user_setting_title: String? = "",
    val archive_index: Int? = 0,
    val chat_content: String? = "",
    val chat_content_url: String? = "",
    val summary: String? = "",
    val score: Int? = 0,
    val created_at: String? = "",
    val updated_at: String? = "",
    var avatar: String? = "",
    var isCurrent: Boolean = false,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null number writes only the marker. For example, id = 5 writes 1 then 5, while id =
        // null writes a single 0, so the reader skips readLong.
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(name)
        if (chat_num == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(chat_num)
        }
        if (user_id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(user_id)
        }
        if (digital_id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(digital_id)
        }
        dest.writeString(user_setting_title)
        if (archive_index == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(archive_index)
        }
        dest.writeString(chat_content)
        dest.writeString(chat_content_url)
        dest.writeString(summary)
        if (score == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(score)
        }
        dest.writeString(created_at)
        dest.writeString(updated_at)
        dest.writeString(avatar)
        // Only 1 or 0 is written here. The reader maps any nonzero int to true.
        dest.writeInt(if (isCurrent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChatStoreBean> {
        override fun createFromParcel(parcel: Parcel): ChatStoreBean {
            // The arguments are positional and mirror the write order. A string written as null
            // reads back as null rather than the "" default.
            return ChatStoreBean(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * The framework fills the null slots itself.
         */
        override fun newArray(size: Int): Array<ChatStoreBean?> {
            return arrayOfNulls(size)
        }
    }

}
