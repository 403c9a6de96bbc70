/*
 * When invoked, hands an empty list to the callback if one was supplied.
 */
package com.priretec.funverse.manager

internal class EmptyInspirationNotifier1(
    private val callback: ((List<String>) -> Unit)?,
) {
    suspend operator fun invoke() {
        callback?.invoke(emptyList())
    }
}
