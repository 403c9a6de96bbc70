package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 登录用户信息，由 UserManager 保存；id 为 0 表示未登录
 *
 * userName and preference_tags are never null (preference_tags holds the chosen tag ids joined
 * with ","), so the backend sends "" rather than null for them. gender: 1 男, 2 女, 0 未选;
 * is_adult and is_admin: 1 是, 0 否.
 */
data class UserInfo(
    var id: Long = 0,
    var token: String? = null,
    var userName: String = "",
    var wx_nick_name: String? = null,
    var header_pic: String? = null,
    var gender: Int = 0,
    var age: Int? = null,
    var phone: String? = null,
    var user_number: String? = null,
    var user_invitation_code: String? = null,
    var preference_tags: String = "",
    var is_adult: Int = 0,
    var is_admin: Int = 0
) : Parcelable {
    class Creator : Parcelable.Creator<UserInfo> {

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): UserInfo {
            // Reads must follow the writeToParcel order; age is preceded by a 0/1 presence flag.
            return UserInfo(
                source.readLong(),
                source.readString(),
                source.readString() ?: "",
                source.readString(),
                source.readString(),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString() ?: "",
                source.readInt(),
                source.readInt()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(token)
        dest.writeString(userName)
        dest.writeString(wx_nick_name)
        dest.writeString(header_pic)
        dest.writeInt(gender)
        if (age == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(age!!)
        }
        dest.writeString(phone)
        dest.writeString(user_number)
        dest.writeString(user_invitation_code)
        dest.writeString(preference_tags)
        dest.writeInt(is_adult)
        dest.writeInt(is_admin)
    }
}
