/*
 * Sends the image URL, content and fromType as a three-entry map to apiService and returns the
 * response unchanged.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun reportSensitiveImages(
    imageUrl: String,
    content: String,
    fromType: String
): MBResponse<Any> {
    return NetServiceManager.apiService.reportSensitiveImages(
        hashMapOf<String, Any>(
            "image_url" to imageUrl,
            "content" to content,
            "from_type" to fromType
        )
    )
}
