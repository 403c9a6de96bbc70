/*
 * Reports an empty list to the optional callback, doing nothing when it is null.
 */
package com.priretec.funverse.manager

internal class EmptyInspirationFallback(
    private val callback: ((List<String>) -> Unit)?,
) {

    suspend operator fun invoke() {
        callback?.invoke(emptyList())
    }

}
