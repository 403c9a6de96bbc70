package com.priretec.funverse.manager

/**
 * One typed piece of input text, which VolcInputMessage.text builds with the type input_text.
 */
data class VolcInputContent(
    val type: String,
    val text: String
)
