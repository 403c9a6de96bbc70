/*
 * Deletes user models; ids is one string, passed through without splitting.
 */
package com.priretec.funverse.network

import com.priretec.funverse.manager.NetServiceManager

//删除用户模型
suspend fun deleteModels(
    ids: String
): MBResponse<Any> {
    return NetServiceManager.apiService.deleteModels(ids)
}
