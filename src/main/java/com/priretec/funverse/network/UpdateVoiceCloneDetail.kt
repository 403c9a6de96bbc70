/*
 * Edits a cloned voice's name, description and public flag by id; all three keys are always
 * included, null values too.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

suspend fun updateVoiceCloneDetail(
    id: String,
    name: String?,
    desc: String?,
    public: Int?,
): MBResponse<Any> {
    val netServiceManager = NetServiceManager.apiService

    val map = hashMapOf<String, Any?>().apply {
        put("name", name)
        put("description", desc)
        put("is_public", public)
    }

    return netServiceManager.updateVoiceCloneDetail(id, map)

}
