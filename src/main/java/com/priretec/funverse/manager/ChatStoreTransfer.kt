/*
 * Holds one ChatStoreBean in a process-wide mutable slot, null until set.
 */
package com.priretec.funverse.manager

import com.priretec.funverse.bean.ChatStoreBean

object ChatStoreTransfer {
    var tempBean: ChatStoreBean? = null
}
