/*
 * Passes volcRequest to service.createResponse and returns the resulting VolcResponseResult
 * directly.
 */
package com.priretec.funverse.manager

private suspend fun requestVolcResponse(
    service: AiChatManager.VolcengineResponsesApi,
    volcRequest: VolcResponseRequest,
): VolcResponseResult {
    return service.createResponse(volcRequest)
}
