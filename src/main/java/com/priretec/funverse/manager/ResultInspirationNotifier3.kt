/*
 * Delivers the list given at construction to the optional callback; a null callback means nothing
 * happens.
 */
package com.priretec.funverse.manager

internal class ResultInspirationNotifier3(
    private val callback: ((List<String>) -> Unit)?,
    private val result: List<String>,
) {
    suspend operator fun invoke() {
        callback?.invoke(result)
    }
}
