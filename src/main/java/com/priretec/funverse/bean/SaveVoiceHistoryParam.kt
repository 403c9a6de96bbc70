/*
 * Request parameters pairing a voice id with a platform type; either may be null.
 */
package com.priretec.funverse.bean

data class SaveVoiceHistoryParam(
    val voice_id: String?,
    val platform_type: Int?
)
