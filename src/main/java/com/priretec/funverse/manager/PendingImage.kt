/*
 * Holds an image's url, description and format as immutable values.
 */
package com.priretec.funverse.manager

data class PendingImage(
    val url: String,
    val description: String,
    val format: String
)
