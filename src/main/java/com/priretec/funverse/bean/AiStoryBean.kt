/*
 * Holds one story entry, with its price, video, cover and unlock fields, as a Parcelable value
 * that can be passed between Android components in a Bundle or Intent.
 */
package com.priretec.funverse.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so the nested RippleData and UnlockStatus fields must be
 * types it can write; every field defaults to null and may be left out.
 */
@Parcelize
data class AiStoryBean(
    val id: Long?= null,
    val sex: Int?= null,
    val story_number: String?= null,
    val ripple_id: Long?= null,
    val ripple: RippleData?= null,
    val digital_people_id: Long?= null,
    val name: String?= null,
    val coin: Int?= null,
    val discount_coin: Int?= null,
    val video_time: Long?= null,
    val video_file_path: String?= null,
    val video_file_url: String?= null,
    val video_cover_file_path: String?= null,
    val video_cover_file_url: String?= null,
    val gif_cover_url: String?= null,
    val description: String?= null,
    val user_unlock_status: UnlockStatus?= null
): Parcelable
