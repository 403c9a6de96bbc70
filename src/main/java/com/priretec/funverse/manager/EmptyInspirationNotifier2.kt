/*
 * Invoking it gives the optional callback an empty list; a null callback is skipped.
 */
package com.priretec.funverse.manager

internal class EmptyInspirationNotifier2(
    private val callback: ((List<String>) -> Unit)?,
) {
    suspend operator fun invoke() {
        callback?.invoke(emptyList())
    }
}
