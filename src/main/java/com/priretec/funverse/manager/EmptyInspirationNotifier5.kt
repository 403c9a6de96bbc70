/*
 * On invocation, the callback, if present, receives an empty list as its result.
 */
package com.priretec.funverse.manager

internal class EmptyInspirationNotifier5(
    private val callback: ((List<String>) -> Unit)?,
) {
    suspend operator fun invoke() {
        callback?.invoke(emptyList())
    }
}
