package com.priretec.funverse.manager

import com.xy.common.ext.debugLog

private suspend fun logUnlockStatus() {
    // Debug log under the AiChatManager tag, built from robotBean's unlock score.
    debugLog("role = ${AiChatManager.robotBean?.user_unlock_status?.score}", "AiChatManager")
}
