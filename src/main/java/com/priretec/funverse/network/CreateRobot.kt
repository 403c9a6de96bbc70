/*
 * Gathers every field of a new AI robot into one key-value map and hands that map to the API
 * service. The service returns the created robot as an AiRobotBean inside an MBResponse.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun createRobot(
    advanced: String,
    name: String,
    sex: String,
    avatar: String,
    templateId: String,
    voiceId: Long?,
    tags: List<String>,
    personaTags: List<String>,
    relation: String,
    prologue: String,
    isOpen: String,
    desc: String,
    intro: String,
    other: Map<String, String>,
    score: String,
    scorePromptWords: List<Map<String, String>>,
): MBResponse<AiRobotBean> {
    val params = hashMapOf<String, Any?>()
    params["is_advanced"] = advanced
    params["name"] = name
    params["sex"] = sex
    params["avatar"] = avatar
    params["type_template_id"] = templateId
    // voiceId may be null, and a null is stored under its key as is rather than left out.
    params["voice_templates_id"] = voiceId
    params["tags"] = tags
    params["persona_tag_ids"] = personaTags
    params["relation"] = relation
    params["prologue"] = prologue
    params["is_open"] = isOpen
    params["description"] = desc
    params["introduction"] = intro
    // other and scorePromptWords go in as nested structures under single keys, not spread into
    // top-level keys.
    params["other"] = other
    params["score"] = score
    params["score_prompt_words"] = scorePromptWords
    return NetServiceManager.apiService.createRobot(params)
}
