/*
 * Suspending wrapper that packs the image URL, type and prompt into one map and forwards it to
 * apiService along with id.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun reCreateRobotImage(
    id: String,
    url: String,
    type: String,
    prompt: String
): MBResponse<Any> {
    return NetServiceManager.apiService.reCreateRobotImage(id,
        hashMapOf<String, Any>(
            "image_url" to url,
            "type_template_id" to type,
            "prompt" to prompt
        )
    )
}
