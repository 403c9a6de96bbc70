/*
 * Suspends until AiChatManager finishes updating, so it must run inside a coroutine.
 */
package com.priretec.funverse.manager

/**
 * 积分变更后更新当前 system 消息。
 */
internal suspend fun updateRobotScoreSystemMessage() {
    AiChatManager.updateCurrentSystemMessage()
}
