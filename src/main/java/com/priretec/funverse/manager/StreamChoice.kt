/*
 * Wraps one choice of a streamed chunk; its delta is nullable.
 */
package com.priretec.funverse.manager

internal data class StreamChoice(val delta: StreamDelta?)
