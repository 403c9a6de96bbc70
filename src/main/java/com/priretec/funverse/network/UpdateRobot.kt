/*
 * Sends a full robot profile update: every argument becomes a key in one map, passed with the
 * robot id to the shared API service. Null arguments still occupy their key rather than being
 * skipped.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun updateRobot(
    id: String,
    name: String?,
    sex: String?,
    avatar: String?, //头像
    templateId: Long?, //形象
    voiceId: Long?, //音色
    tags: List<String>?, //标签
    personaTags: List<String>?,
    relation: String?, //关系
    isOpen: String?,
    prologue: String?, //开场词
    desc: String?, //描述
    intro: String?,//自我介绍
    other: Map<String, String>?,
    score: String?,
    scorePromptWords: List<Map<String, String>>?,
): MBResponse<Any> {
    val netServiceManager = NetServiceManager.apiService

    val map = hashMapOf<String, Any?>().apply {
        put("name", name)
        put("sex", sex)
        put("avatar", avatar)
        // Several keys differ from parameter names: templateId, voiceId and personaTags map to
        // template, voice and persona-tag id keys.
        put("type_template_id", templateId)
        put("voice_templates_id", voiceId)
        put("tags", tags)
        put("persona_tag_ids", personaTags)
        put("relation", relation)
        put("is_open", isOpen)
        put("prologue", prologue)
        put("description", desc)
        put("introduction", intro)
        put("other", other)
        put("score", score)
        put("score_prompt_words", scorePromptWords)
    }

    return netServiceManager.updateRobot(id, map)

}
