/*
 * Carries a response's id, output, token usage, error, request id and raw JSON; every field may be
 * null.
 */
package com.priretec.funverse.manager

data class VolcResponseResult(
    val id: String?,
    val output: List<VolcOutputItem>?,
    val usage: VolcUsageInfo?,
    val error: VolcErrorInfo?,
    val xRequestId: String? = null,
    val rawResponseJson: String? = null
)
