/*
 * Fetches one article's detail by ID through the shared API service, which may return null data.
 */
package com.priretec.funverse.network

import com.priretec.funverse.bean.ArticleBean
import com.priretec.funverse.manager.NetServiceManager

suspend fun getArticleDetail(id :String):MBResponse<ArticleBean?> {
    val apiservce=NetServiceManager.apiService
    return apiservce.getArticleDetail(id)
}
