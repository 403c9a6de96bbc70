/*
 * One stream chunk, carrying a nullable list of StreamChoice entries.
 */
package com.priretec.funverse.manager

internal data class StreamChunk(val choices: List<StreamChoice>?)
