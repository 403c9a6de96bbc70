/*
 * Provides one process-wide IO coroutine scope whose failing children do not cancel the others.
 */
package com.priretec.funverse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppCoroutineScopes {
    val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
