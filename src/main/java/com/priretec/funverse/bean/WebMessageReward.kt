/*
 * Describes one reward line in a site message and can be passed in a Bundle or Intent through
 * Parcelable. displayIconRes maps the type code to a drawable. The Creator rebuilds an instance by
 * reading the fields in the same order that writeToParcel writes them.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable
import com.xmxyxl.funverse.R

/**
 * 站内信里的一项奖励，如 WebMessageReward(1, "金币", "+10")
 *
 * type: 1 金币, 2 能量, 3 钻石, 5 宝箱, 6 VIP体验卡, 7 SVIP体验卡 (see
 * SiteInboxRewardBean.toWebMessageReward); it picks the icon. amount is the text shown, "" for
 * none.
 */
data class WebMessageReward(
    val type: Int,
    val name: String,
    val amount: String,
    val iconUrl: String? = null
) : Parcelable {

    /**
     * 奖励图标；未知类型用金币图标
     */
    val displayIconRes: Int
        get() = when (type) {
            // Type 1 and any unknown code fall through to the coin icon in else.
            2 -> R.drawable.ic_energy_tag
            3 -> R.drawable.ic_diamond_purple
            5 -> R.drawable.ic_reward_box_tag
            6 -> R.drawable.ic_reward_vip_tag
            7 -> R.drawable.ic_reward_svip_tag
            else -> R.drawable.coin
        }

    class Creator : Parcelable.Creator<WebMessageReward> {

        override fun newArray(size: Int): Array<WebMessageReward?> {
            return arrayOfNulls(size)
        }

        /**
         * A null name or amount from the parcel becomes "" to fit the non-null properties; iconUrl
         * stays nullable.
         */
        override fun createFromParcel(source: Parcel): WebMessageReward {
            // Reads must follow the writeToParcel order.
            return WebMessageReward(
                source.readInt(),
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebMessageReward> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract for createFromParcel: the int type, then name, amount and iconUrl
     * as strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeString(amount)
        dest.writeString(iconUrl)
    }
}
