/*
 * Holds one inbox message ready for display, with its read flags, claim status and rewards, and
 * moves it between Android components through Parcelable. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them, and the rewards go in as a count followed
 * by each reward. markAsRead updates the local flags and the wrapped SiteInboxBean together, so
 * isUnread agrees with both. equals and hashCode cover all twelve constructor fields, the mutable
 * ones included.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class WebMessageBean(
    val id: String,
    val title: String,
    val content: String,
    val sender: String = "星澜工作室",
    val time: String = "今天11:22发送",
    val expireText: String? = null,
    var status: Int = STATUS_UNCLAIMED,
    var isRead: Boolean = false,
    var readStatus: Int = 0,
    val rewards: List<WebMessageReward> = emptyList(),
    val rawBean: SiteInboxBean? = null,
    val inboxType: Int = INBOX_TYPE_REWARD
) : Parcelable {

    val isTextMessage: Boolean
        get() = inboxType == INBOX_TYPE_TEXT

    /**
     * When readStatus is nonzero, the message counts as unread only if rawBean still reports 0 and
     * isRead is false, so a null rawBean gives false here. When readStatus is 0, only isRead
     * decides.
     */
    val isUnread: Boolean
        get() = if (readStatus != 0) {
            rawBean?.readStatus == 0 && !isRead
        } else {
            !isRead
        }

    /**
     * Setting all three makes isUnread return false on either branch, because rawBean then no
     * longer reports 0.
     */
    fun markAsRead() {
        isRead = true
        readStatus = 1
        rawBean?.readStatus = 1
    }

    /**
     * The five !! reads hold because writeToParcel stores those fields from non-null properties;
     * expireText is the only nullable string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        mutableListOf<WebMessageReward>().apply {
            // The count was written first, and each reward was written with writeToParcel
            // directly, so each is rebuilt through CREATOR rather than readParcelable.
            repeat(parcel.readInt()) {
                add(WebMessageReward.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable<SiteInboxBean>(WebMessageBean::class.java.classLoader),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(sender)
        parcel.writeString(time)
        parcel.writeString(expireText)
        parcel.writeInt(status)
        // The Boolean is stored as 1 or 0 and read back as a check for nonzero.
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(readStatus)
        parcel.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeParcelable(rawBean, flags)
        parcel.writeInt(inboxType)
    }

    /**
     * Returns 0 because the message carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebMessageBean) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (sender != other.sender) return false
        if (time != other.time) return false
        if (expireText != other.expireText) return false
        if (status != other.status) return false
        if (isRead != other.isRead) return false
        if (readStatus != other.readStatus) return false
        if (rewards != other.rewards) return false
        if (rawBean != other.rawBean) return false
        if (inboxType != other.inboxType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (expireText?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + isRead.hashCode()
        result = 31 * result + readStatus.hashCode()
        result = 31 * result + rewards.hashCode()
        result = 31 * result + (rawBean?.hashCode() ?: 0)
        result = 31 * result + inboxType
        return result
    }

    /**
     * inboxType takes 1 or 2, and status takes 0 to 3; toWebMessageBean maps server values onto
     * these.
     */
    companion object {
        const val INBOX_TYPE_TEXT = 1
        const val INBOX_TYPE_REWARD = 2
        const val STATUS_UNCLAIMED = 0
        const val STATUS_CLAIMED = 1
        const val STATUS_EXPIRED = 2
        const val STATUS_NOT_APPLICABLE = 3

        @JvmField
        val CREATOR = object : Parcelable.Creator<WebMessageBean> {
            override fun createFromParcel(parcel: Parcel): WebMessageBean {
                return WebMessageBean(parcel)
            }

            override fun newArray(size: Int): Array<WebMessageBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
