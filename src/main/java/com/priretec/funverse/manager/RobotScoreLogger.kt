/*
 * Sends the score to the debug log under the AiChatManager tag.
 */
package com.priretec.funverse.manager

import com.xy.common.ext.debugLog

/**
 * 将最新积分写入日志。
 */
internal fun logRobotScore(score: Int) {
    debugLog("updateRobotScore: $score", "AiChatManager")
}
