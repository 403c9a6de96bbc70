/*
 * Holds one chat server entry, with its pricing text, token limits, endpoint settings and optional
 * extra chat parameters, so it can be passed between Android components as a Parcel. writeToParcel
 * writes every field in a fixed order, and createFromParcel reads them back in exactly that order,
 * so the two methods must always change together. The nullable ext_params goes last, behind a 0 or
 * 1 marker int, and its body is handled by AiChatBean's own parcel code.
 */
package com.priretec.funverse.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatServerBean(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val is_member_exclusive: Int = 0,
    val min_tokens: Int = 0,
    val max_tokens: Int = 0,
    val tags: List<String> = emptyList(),
    val input_price: String = "",
    val output_price: String = "",
    val coefficient: String = "",
    val is_default: Int = 0,
    val url: String = "",
    val api_key: String = "",
    val model: String = "",
    val is_response: Int = 1,
    val display_value: Float = 1f,
    val ext_params: AiChatBean? = null,
) : Parcelable {
    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up to rebuild this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<ChatServerBean> {
        override fun createFromParcel(parcel: Parcel): ChatServerBean {
            val id = parcel.readInt()
            val name = parcel.readString()
            val description = parcel.readString()
            val isMemberExclusive = parcel.readInt()
            val minTokens = parcel.readInt()
            val maxTokens = parcel.readInt()
            // This pairs with writeStringList, which writes the list's size followed by each
            // element.
            val tags = parcel.createStringArrayList()
            val inputPrice = parcel.readString()
            val outputPrice = parcel.readString()
            val coefficient = parcel.readString()
            val isDefault = parcel.readInt()
            val url = parcel.readString()
            val apiKey = parcel.readString()
            val model = parcel.readString()
            val isResponse = parcel.readInt()
            val displayValue = parcel.readFloat()
            // A leading 0 marks a missing ext_params
            val extParams = if (parcel.readInt() == 0) null else AiChatBean.CREATOR.createFromParcel(parcel)

            // Each !! throws a NullPointerException if a string slot held null; writeToParcel only
            // writes the non-null String properties, so a round trip through it passes.
            return ChatServerBean(
                id,
                name!!,
                description!!,
                isMemberExclusive,
                minTokens,
                maxTokens,
                tags!!,
                inputPrice!!,
                outputPrice!!,
                coefficient!!,
                isDefault,
                url!!,
                apiKey!!,
                model!!,
                isResponse,
                displayValue,
                extParams
            )
        }

        override fun newArray(size: Int): Array<ChatServerBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(is_member_exclusive)
        dest.writeInt(min_tokens)
        dest.writeInt(max_tokens)
        dest.writeStringList(tags)
        dest.writeString(input_price)
        dest.writeString(output_price)
        dest.writeString(coefficient)
        dest.writeInt(is_default)
        dest.writeString(url)
        dest.writeString(api_key)
        dest.writeString(model)
        dest.writeInt(is_response)
        dest.writeFloat(display_value)
        // The marker must come before the body, because the reader checks it first to decide
        // whether to call AiChatBean.CREATOR at all.
        if (ext_params == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Flags are passed through unchanged, and AiChatBean's fields follow directly after
            // the marker in the same parcel.
            ext_params.writeToParcel(dest, flags)
        }
    }
}
