package com.priretec.funverse.bean

/**
 * 七牛云返回token
 */
data class QiniuTokenBean(
    val token: String = ""
)
