package com.priretec.funverse.network

import com.priretec.funverse.bean.QiniuTokenBean
import com.priretec.funverse.manager.NetServiceManager

/**
 * 获取七牛云上传token
 */
suspend fun getQiniuToken(): MBResponse<QiniuTokenBean> =
    NetServiceManager.apiService.getQiniuToken()
