package com.priretec.funverse.bean

import unnamed.JsonFieldName

/**
 * response_id is a String. It is null when not supplied.
 */
data class ResponseIdBean(
    @JsonFieldName("response_id") val responseId: String? = null,
)
