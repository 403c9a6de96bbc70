package com.priretec.funverse.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ReplyBean
import com.priretec.funverse.bean.ReplyChat
import com.priretec.funverse.bean.ReplyDevice
import org.json.JSONArray
import org.json.JSONObject

// AI chat reply parser: turns a raw reply string into reply beans and applies the score,
// device and choice data to them.
object AiChatManager {

    private var robotBean: AiRobotBean? = null
    /** 标记是否已因 JSON 解析失败尝试过 AI 修复，防止修复后仍解析异常导致无限重试 */
    private var jsonAiRepairAttempted = false

    /**
     * 解析AI回复消息的JSON工具函数
     * @param jsonString 接口返回的完整JSON字符串
     * @return Pair(解析后的消息列表, 清理或 AI 修复后的纯JSON字符串)，失败或列表为空返回null
     */
    suspend fun parseJsonWithOrgJson(jsonString: String): Pair<List<ReplyBean>, String>? {
        try {
            // 第一步：清理 JSON
            var cleanedJson = cleanJson(jsonString)

            // 第二步：解析 JSON
            var rootJson: JSONObject? = try {
                JSONObject(cleanedJson)
            } catch (e: Exception) {
                null
            }

            // 解析失败：尝试一次 AI 修复
            if (rootJson == null) {
                // Once a repair has been attempted, every later parse failure returns null without
                // calling the repair again, because the flag is never cleared here.
                if (jsonAiRepairAttempted) {
                    return null
                }
                jsonAiRepairAttempted = true
                // The repair gets the raw input, not the cleaned text. On success, the repaired
                // text replaces cleanedJson, so that is what the returned Pair carries.
                val repairedJson = repairJsonViaAI(jsonString)
                    ?: return null
                cleanedJson = repairedJson
                rootJson = try {
                    JSONObject(cleanedJson)
                } catch (e: Exception) {
                    debugLog("AI修复后仍解析异常: ${e.message}", "AiChatManager")
                    NetLaunchManager.addErrorLog("Ai修复后仍解析异常", "", jsonString)
                    return null
                }
            }

            // 读取 image_prompt
            val imagePrompt = rootJson.optString("image_prompt")

            val device: ReplyDevice? = if (rootJson.has("device_data")) {
                val deviceJson = rootJson.optJSONObject("device_data")
                if (deviceJson != null) {
                    ReplyDevice().also { d ->
                        d.vibration = deviceJson.optInt("vibration", 0)
                        d.suction = deviceJson.optInt("suction", 0)
                        d.index = deviceJson.optInt("index", 0)
                        d.stage = deviceJson.optString("stage", "")
                    }
                } else null
            } else null

            val relationshipData= rootJson.optJSONObject("relationship_data")
            var relationScore = relationshipData?.optInt("score")
            val score = rootJson.optInt("score")
            // optInt yields 0 for a missing key, so a zero root score counts as absent. A non-zero
            // root score overrides relationship_data's score.
            if (score != 0) {
                relationScore = score
            }
            val relationCurRel = relationshipData?.optString("cur_rel")
            val rootCurRel = rootJson.optString("cur_rel") // 单独获取root层级的cur_rel
            // 合并逻辑：优先用root层级的rootCurRel，没有则用 relationship_data 里的relationCurRel
            val finalCurRel = rootCurRel.ifEmpty { relationCurRel ?: "" }



            // 立即更新好感度
            val newRelationScore = relationScore
            val relationUnlock = robotBean?.user_unlock_status
            // The score is a delta added to the stored total. For example, stored 10 and reply 5
            // give 15, which is both stored and posted. A zero delta or a missing unlock status
            // changes nothing.
            if (newRelationScore != null && newRelationScore != 0 && relationUnlock != null) {
                val oldScore = relationUnlock.score ?: 0
                robotBean?.user_unlock_status?.score = oldScore + newRelationScore
                updateCurrentSystemMessage()
                LiveEventBus.get("updateRobotScore").post(oldScore + newRelationScore)
            }

            // 解析回复列表
            val replyList = ArrayList<ReplyBean>()
            // "chatlist" wins over "chat_list" when both are present.
            var chatList = rootJson.optJSONArray("chatlist") ?: rootJson.optJSONArray("chat_list")

            if (chatList == null) {
                // 非数组格式，检查是否有chat_data
                if (rootJson.has("chat_data")) {
                    // 处理 chat_data（对象或字符串）
                    val chatData = rootJson.optString("chat_data")
                    // optString also returns an object's text form, so the object check must come
                    // first.
                    val nestedObj = rootJson.optJSONObject("chat_data")

                    if (nestedObj != null) {
                        // chat_data 是 JSON 对象，交给 parseSingleReply 解析
                        val name = rootJson.optString("name", "")
                        // A nested object that has its own chat_data is parsed directly. Otherwise
                        // the root, which holds chat_data, is passed.
                        val targetJson = if (nestedObj.has("chat_data")) nestedObj else rootJson
                        val replyBean = parseSingleReply(targetJson, name)
                        if (replyBean!= null) {
                            replyList.add(replyBean)
                        }
                    } else if (chatData.isNotEmpty()) {
                        // chat_data 是纯字符串，直接构建 ReplyChat data
                        val nameFromRoot = rootJson.optString("name", "")
                        val replyBean = ReplyBean()
                        val replyChat = ReplyChat()
                        replyChat.name = nameFromRoot
                        replyChat.dialogue = chatData
                        replyBean.chat_data = replyChat
                        replyList.add(replyBean)
                    }
                } else {
                    // 直接解析根json
                    val replyBean = parseSingleReply(rootJson)
                    if (replyBean!= null) {
                        replyList.add(replyBean)
                    }
                }
            } else {
                // 数组格式，遍历解析每个元素
                for (i in 0 until chatList.length()) {
                    val item = chatList.get(i)
                    // String elements are parsed as JSON. Unparseable strings and other element
                    // types are skipped silently.
                    val jsonObj = when (item) {
                        is String -> try {
                            JSONObject(item)
                        } catch (e: Exception) {
                            null
                        }
                        is JSONObject -> item
                        else -> null
                    }
                    if (jsonObj != null) {
                        val replyBean = parseSingleReply(jsonObj)
                        if (replyBean != null) {
                            replyList.add(replyBean)
                        }
                    }
                }
            }

            for (bean in replyList) {
                // 为 bean 设置 image_prompt
                if (imagePrompt.isNotEmpty()) {
                    bean.image_prompt = imagePrompt
                }
                // score 兜底写入（已有 score 则不覆盖）
                if (relationScore != null && bean.score == null) {
                    bean.score = relationScore
                }
                // cur_rel 兜底写入（已有则不覆盖）
                if (finalCurRel.isNotEmpty()) {
                    if (bean.cur_rel.isNullOrEmpty()) {
                        bean.cur_rel = finalCurRel
                    }
                }
                val currentDevice = device
                if (currentDevice != null && bean.device_data == null) {
                    // The same ReplyDevice instance is shared by every reply that lacked one.
                    bean.device_data = currentDevice
                }
            }

            // 处理根层级的 choices
            val choicesJson = rootJson.optJSONArray("choices")
            if (choicesJson != null && choicesJson.length() > 0) {
                val choicesList = ArrayList<String>()
                for (i in 0 until choicesJson.length()) {
                    choicesList.add(choicesJson.optString(i))
                }
                if (replyList.isNotEmpty()) {
                    // Choices attach only to the last reply and are dropped when there are no
                    // replies.
                    replyList.last().choices = choicesList
                }
            }

            // Valid JSON that yields no replies still returns null.
            return if (replyList.isEmpty()) null else Pair(replyList, cleanedJson)
        } catch (e: Exception) {
            // Any exception ends the parse with null.
            debugLog("AI回复json报错 $e", "AiChatManager")
        }
        return null
    }

}
