/*
 * Sends the stored request through the api's createResponse once per invocation and returns its
 * result.
 */
package com.priretec.funverse.manager

internal class RepairJsonCall(
    private val api: AiChatManager.VolcengineResponsesApi,
    private val request: VolcResponseRequest,
) {
    suspend operator fun invoke() = api.createResponse(request)
}
