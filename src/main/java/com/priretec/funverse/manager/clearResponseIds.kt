/*
 * Suspending private wrapper forwarding the robot id to AiChatManager.clearAllResponseIds.
 */
package com.priretec.funverse.manager

private suspend fun clearResponseIds(robotId: String) {
    AiChatManager.clearAllResponseIds(robotId)
}
