/*
 * Publishes a moments post by sending the title, content, image URLs and relation fields as one
 * map to the API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * 发布朋友圈
 */
suspend fun sendMoments(title:String, content:String, images:List<String>, relationType:String, relationId:String): MBResponse<Any> {
    val map = HashMap<String, Any>().apply {
        this["title"] = title
        this["content"] = content
        // The image list is stored whole under a single key.
        this["image_urls"] = images
        this["relation_type"] = relationType
        this["relation_id"] = relationId
    }
    return NetServiceManager.apiService.sendMoments(map)
}
