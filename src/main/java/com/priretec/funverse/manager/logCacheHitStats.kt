/*
 * Shows an info toast with AiChatManager's last cached, input and output token counts.
 */
package com.priretec.funverse.manager

import unnamed.ToastHelper

private suspend fun logCacheHitStats() {
    ToastHelper.i("命中缓存 cached:" + AiChatManager.lastCachedTokens + "/input:" + AiChatManager.lastInputTokens + "/output:" + AiChatManager.lastOutputTokens)
}
