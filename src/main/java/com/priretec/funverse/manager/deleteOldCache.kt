/*
 * Passes the old cache id on to AiChatManager.deleteResponseOnServer.
 */
package com.priretec.funverse.manager

private suspend fun deleteOldCache(oldCacheId : String){
    AiChatManager.deleteResponseOnServer(oldCacheId)
}
