/*
 * Invokes the given callback at once, on the calling thread.
 */
package com.priretec.funverse.ui.airobot

internal fun runSaveCallback(callback: () -> Unit) {
    callback.invoke()
}
