/*
 * Gives a unique identifier kept in DataStoreManager. It calls init whenever the stored value is
 * empty and then returns whatever is stored.
 */
package com.priretec.funverse.manager

object UniqueIdentifierManager {
    /**
     * 唯一标识符
     */
    val uniqueId: String
        get() {
            if (DataStoreManager.uniqueId.isEmpty()) {
                init()
            }
            return DataStoreManager.uniqueId
        }

    fun init() {
        val id = "0"
        if (id != "0" && id.isNotEmpty()) {
            DataStoreManager.uniqueId = id
        }
    }
}
