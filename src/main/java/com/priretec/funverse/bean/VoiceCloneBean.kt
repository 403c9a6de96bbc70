/*
 * Holds one voice clone record as a data class whose fields are all nullable, with empty-string or
 * zero defaults.
 */
package com.priretec.funverse.bean

data class VoiceCloneBean(
    val created_at: String? = "",
    val diamonds: Int? = 0,
    val generate_status: Int? = 0,
    val id: Int? = 0,
    val is_allow: Int? = 0,
    val is_public: Int? = 0,
    val name_key: String? = "",
    val platform: Int? = 0,
    val status: Int? = 0,
    val text: String? = "",
    val text_type: String? = "",
    val updated_at: String? = "",
    val user_id: Int? = 0,
    val voice_file_path: String? = "",
    val voice_file_url: String? = "",
    val name: String? = "",
    val description: String? = "",
    val refuse_reason: String? = "",
) {
    /**
     * Declared in the body, so the generated equals, hashCode, copy and toString ignore it, and
     * copies start at false.
     */
    var isPlay = false
}
