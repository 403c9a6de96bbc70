/*
 * Holds one moment record (its counts, text, media, likes, collections, author and follow state)
 * and flattens it into an Android Parcel so it can pass between components. Each nullable scalar
 * is written as an int flag, 0 for null or 1 followed by the value. Each nested object or list
 * gets the same flag before its own fields. The CREATOR companions read the values back in exactly
 * the order they were written, because the parcel stores no field names or per-object lengths.
 * Adding, removing or reordering a field means changing writeToParcel and createFromParcel
 * together.
 */
package com.priretec.funverse.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The counts, the collection and like lists, is_follow and rippleData are var, so they can be
 * reassigned on an existing instance; the rest are fixed once built. Every default except
 * rippleData is non-null, so a bean built with no arguments has empty lists and a blank WxUser.
 */
data class MomentBean(
    var collection_count: Int? = 0,
    var comment_count: Int? = 0,
    val content: String? = "",
    val created_at: String? = "",
    val from_type: Int? = 0,
    val id: Long? = 0L,
    val is_hot: Int? = 0,
    val is_top: Int? = 0,
    var like_count: Int? = 0,
    var views_count: Int? = 0,
    var moment_collections: MutableList<MomentCollection?>? = mutableListOf(),
    var moment_likes: MutableList<MomentLike?>? = mutableListOf(),
    val moment_medias: List<MomentMedia?>? = listOf(),
    val sort: Int? = 0,
    val status: Int? = 0,
    val title: String? = "",
    val type: Int? = 0,
    val relation_id:String? = "",
    val relation_type:String? = "",
    val updated_at: String? = "",
    val icon_urls:List<String>? = mutableListOf(),
    val user_id: Int? = 0,
    val wx_user: WxUser? = WxUser(),
    var is_follow:Boolean = false,
    var rippleData: RippleData?=null
) : Parcelable {
    /**
     * Author summary nested inside moments and likes. Unlike the other Int fields in this file,
     * gender defaults to 1 rather than 0.
     */
    @SuppressLint("ParcelCreator")
    data class WxUser(
        val header_pic: String? = "",
        val id: Int? = 0,
        val gender: Int? = 1,
        val wx_nick_name: String? = ""
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Strings go through writeString, which records null itself, so only the Int fields need
         * the explicit 0/1 flag. For example, id = 7 writes 1 then 7, and a null id writes just 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(header_pic)
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            if (gender == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(gender)
            }
            dest.writeString(wx_nick_name)
        }

        companion object CREATOR : Parcelable.Creator<WxUser> {
            /**
             * Kotlin evaluates these arguments left to right, so each flag is read just before its
             * value, matching the write order above. Swapping two arguments would hand one field's
             * bytes to another.
             */
            override fun createFromParcel(src: Parcel) = WxUser(
                src.readString(),
                if (src.readInt() == 0) null else src.readInt(),
                if (src.readInt() == 0) null else src.readInt(),
                src.readString()
            )

            /**
             * Returns an array of n nulls, as Parcelable.Creator requires for typed array reads.
             */
            override fun newArray(n: Int) = arrayOfNulls<WxUser?>(n)
        }
    }

    /**
     * One media item of a moment. Its four Int fields each take a flag and are written in
     * declaration order, between the created_at string and the updated_at and url strings.
     */
    @SuppressLint("ParcelCreator")
    data class MomentMedia(
        val created_at: String? = "",
        val id: Int? = 0,
        val moment_id: Int? = 0,
        val sort: Int? = 0,
        val type: Int? = 0,
        val updated_at: String? = "",
        val url: String? = ""
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(created_at)
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            if (moment_id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(moment_id)
            }
            if (sort == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(sort)
            }
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(type)
            }
            dest.writeString(updated_at)
            dest.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<MomentMedia> {
            /**
             * The four flagged reads must stay in the id, moment_id, sort, type order used by
             * writeToParcel.
             */
            override fun createFromParcel(src: Parcel) = MomentMedia(
                src.readString(),
                if (src.readInt() == 0) null else src.readInt(),
                if (src.readInt() == 0) null else src.readInt(),
                if (src.readInt() == 0) null else src.readInt(),
                if (src.readInt() == 0) null else src.readInt(),
                src.readString(),
                src.readString()
            )

            override fun newArray(n: Int) = arrayOfNulls<MomentMedia?>(n)
        }
    }

    /**
     * A like record that embeds the liking user. The user is written inline after its own flag,
     * with no length prefix, so WxUser's write and read must stay in step for anything after it to
     * decode.
     */
    @SuppressLint("ParcelCreator")
    data class MomentLike(
        val created_at: String? = "",
        val id: Int? = 0,
        val moment_id: Int? = 0,
        val updated_at: String? = "",
        val user_id: Int? = 0,
        val user: WxUser? = WxUser()
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(created_at)
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            if (moment_id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(moment_id)
            }
            dest.writeString(updated_at)
            if (user_id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(user_id)
            }
            // A null user writes only 0; otherwise 1 is written and then WxUser's fields go
            // straight into the same parcel.
            if (user == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                user.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<MomentLike> {
            /**
             * The last argument reads the user flag and, when it is non-zero, lets WxUser.CREATOR
             * consume the next values from the same parcel position.
             */
            override fun createFromParcel(parcel: Parcel) = MomentLike(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else WxUser.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MomentLike?>(size)
        }
    }

    /**
     * A collection record laid out like MomentLike without the embedded user: created_at, flagged
     * id and moment_id, updated_at, then flagged user_id.
     */
    @SuppressLint("ParcelCreator")
    data class MomentCollection(
        val created_at: String? = "",
        val id: Int? = 0,
        val moment_id: Int? = 0,
        val updated_at: String? = "",
        val user_id: Int? = 0
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(created_at)
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            if (moment_id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(moment_id)
            }
            dest.writeString(updated_at)
            if (user_id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(user_id)
            }
        }

        companion object CREATOR : Parcelable.Creator<MomentCollection> {
            override fun createFromParcel(parcel: Parcel) = MomentCollection(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MomentCollection?>(size)
        }
    }

    /**
     * Returns 0, declaring no file descriptors among the contents.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Top-level order: flagged counts, content and created_at strings, flagged ids and
        // numbers, the three lists, then the remaining scalars, strings, icon_urls, author,
        // is_follow and rippleData.
        if (collection_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // collection_count is a var, so Kotlin cannot smart-cast it after the null check and
            // needs !! here. The same holds for the other var fields below.
            dest.writeInt(collection_count!!)
        }
        if (comment_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(comment_count!!)
        }
        dest.writeString(content)
        dest.writeString(created_at)
        if (from_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(from_type!!)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // id is the only Long in the layout and goes out through writeLong, so the reader must
            // call readLong at this position.
            dest.writeLong(id!!)
        }
        if (is_hot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_hot!!)
        }
        if (is_top == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(is_top!!)
        }
        if (like_count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(like_count!!)
        }
        if (views_count==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(views_count!!)
        }
        // Lists use three levels: a list flag, the element count, then a per-element flag before
        // each element. For example, [a, null] writes 1, 2, 1, a's fields, 0. A null list writes
        // just 0, and an empty one writes 1, 0.
        if (moment_collections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(moment_collections!!.count())
            for (i in moment_collections!!) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (moment_likes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(moment_likes!!.count())
            for (i in moment_likes!!) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (moment_medias == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(moment_medias.count())
            for (i in moment_medias) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (sort == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sort)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(title)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type!!)
        }
        dest.writeString(relation_id)
        dest.writeString(relation_type)
        dest.writeString(updated_at)
        // writeStringList records null and the size itself, so icon_urls gets no extra flag; the
        // reader matches it with createStringArrayList.
        dest.writeStringList(icon_urls)
        if (user_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(user_id!!)
        }
        if (wx_user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wx_user.writeToParcel(dest, flags)
        }
        // is_follow is a non-null Boolean, so it is stored as 1 or 0 with no separate null flag.
        dest.writeInt(if (is_follow) 1 else 0)
        if (rippleData==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // rippleData is written inline through its own writeToParcel and read back by
            // RippleData.CREATOR, so its layout has to match on both sides.
            rippleData!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MomentBean> {
        /**
         * The arguments follow the constructor's parameter order, which matches the write order
         * above. Kotlin evaluates them left to right, so each flag read consumes the value written
         * just before the field it guards.
         */
        override fun createFromParcel(src: Parcel) = MomentBean(
            if (src.readInt() == 0) null else src.readInt(),
            if (src.readInt() == 0) null else src.readInt(),
            src.readString(),
            src.readString(),
            if (src.readInt() == 0) null else src.readInt(),
            if (src.readInt() == 0) null else src.readLong(),
            if (src.readInt() == 0) null else src.readInt(),
            if (src.readInt() == 0) null else src.readInt(),
            if (src.readInt() == 0) null else src.readInt(),
            if (src.readInt() == 0) null else src.readInt(),
            if (src.readInt() == 0) null else MutableList(src.readInt()) {
                // MutableList runs this block once per index, in order, so each element reads its
                // own flag and then, for any non-zero flag, the collection's fields.
                when (src.readInt()) {
                    0 -> null
                    else -> MomentCollection.CREATOR.createFromParcel(src)
                }
            },
            if (src.readInt() == 0) null else MutableList(src.readInt()) {
                // Same per-element pattern as the collections list, but each present element also
                // pulls its embedded user through WxUser.CREATOR.
                when (src.readInt()) {
                    0 -> null
                    else -> MomentLike.CREATOR.createFromParcel(src)
                }
            },
            if (src.readInt() == 0) null else MutableList(src.readInt()) {
                // Media elements carry no nested object, so each present one reads exactly its
                // three strings and four flagged ints.
                when (src.readInt()) {
                    0 -> null
                    else -> MomentMedia.CREATOR.createFromParcel(src)
                }
            },
            if (src.readInt() == 0) null else src.readInt(),
            if (src.readInt() == 0) null else src.readInt(),
            src.readString(),
            if (src.readInt() == 0) null else src.readInt(),
            src.readString(),
            src.readString(),
            src.readString(),
            src.createStringArrayList(),
            if (src.readInt() == 0) null else src.readInt(),
            if (src.readInt() == 0) null else WxUser.CREATOR.createFromParcel(src),
        (src.readInt()!=0),
            if (src.readInt() == 0) null else RippleData.CREATOR.createFromParcel(src)
        )

        /**
         * Returns an array of n nulls for typed array reads.
         */
        override fun newArray(n: Int) = arrayOfNulls<MomentBean?>(n)
    }
}
