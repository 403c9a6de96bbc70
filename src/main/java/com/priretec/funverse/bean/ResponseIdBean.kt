/*
 * Wraps one nullable string that fastjson fills from the response_id key.
 */
package com.priretec.funverse.bean

import com.alibaba.fastjson.annotation.JSONField

data class ResponseIdBean(
    @field:JSONField(name = "response_id") val responseId: String? = null,
)
