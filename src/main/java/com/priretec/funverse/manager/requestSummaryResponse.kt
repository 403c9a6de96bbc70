/*
 * Sends the summary request through service.createResponse and returns its result as is.
 */
package com.priretec.funverse.manager

private suspend fun requestSummaryResponse(
    service: AiChatManager.VolcengineResponsesApi,
    request: VolcResponseRequest,
): VolcResponseResult {
    return service.createResponse(request)
}
