/*
 * Runs the optional completion callback; a null callback does nothing.
 */
package com.priretec.funverse.ui.chat

suspend fun invokeComplete(onComplete: (() -> Unit)?) { onComplete?.invoke() }
