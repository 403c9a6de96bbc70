/*
 * Holds one api and request pair and returns the result of createResponse each time it is invoked.
 */
package com.priretec.funverse.manager

internal class CacheResponseCall(
    private val api: AiChatManager.VolcengineResponsesApi,
    private val cacheRequest: VolcResponseRequest,
) {
    suspend operator fun invoke() = api.createResponse(cacheRequest)
}
