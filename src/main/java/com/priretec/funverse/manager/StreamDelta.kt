/*
 * Carries a choice's delta content as a nullable string.
 */
package com.priretec.funverse.manager

internal data class StreamDelta(val content: String?)
