package com.priretec.funverse.manager

/**
 * A role with a list of content parts, and the text factory wraps a single string as one
 * input_text part.
 */
data class VolcInputMessage(
    val role: String,
    val content: List<VolcInputContent>
) {
    companion object {
        fun text(role: String, text: String): VolcInputMessage {
            return VolcInputMessage(
                role = role,
                content = listOf(VolcInputContent(type = "input_text", text = text))
            )
        }
    }
}
