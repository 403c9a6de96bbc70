/*
 * Sends an empty list to the callback on each invocation, unless the callback is null.
 */
package com.priretec.funverse.manager

internal class EmptyInspirationNotifier4(
    private val callback: ((List<String>) -> Unit)?,
) {
    suspend operator fun invoke() {
        callback?.invoke(emptyList())
    }
}
