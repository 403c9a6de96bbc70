/*
 * Fetches the article list for a type string by forwarding it to the shared API service.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ArticleBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getArticle(type:String): MBResponse<List<ArticleBean>> {
    val apiservce= NetServiceManager.apiService
    return apiservce.getArticle(type)
}
