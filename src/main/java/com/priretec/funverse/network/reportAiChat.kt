/*
 * Collects a chat report from seven arguments into one map and forwards it to apiService.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

/**
 * No argument has a default, so callers must supply every field; score is the only Int, and the
 * rest are strings.
 */
suspend fun reportAiChat(
    chatNum: String,
    userSettingTitle: String, //用户设置名称
    digitalId: String, //偶像id
    summary: String, //聊天概要
    chatContent: String, //聊天内容
    chatContentUrl: String, //图片url
    score: Int, //评分
): MBResponse<Any> {
    // Each key is the snake_case form of its parameter name, one entry per argument.
    return NetServiceManager.apiService.reportAiChat(
        hashMapOf<String, Any>(
            "chat_num" to chatNum,
            "user_setting_title" to userSettingTitle, //用户设置名称
            "digital_id" to digitalId, //偶像id
            "summary" to summary, //聊天概要
            "chat_content" to chatContent, //聊天内容
            "chat_content_url" to chatContentUrl, //图片url
            "score" to score, //评分
        )
    )
}
