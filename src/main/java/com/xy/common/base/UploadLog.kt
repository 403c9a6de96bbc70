package com.xy.common.base

/**
 * Implemented by the app and held in XBaseConfig.uploadLog to receive debug logs.
 */
interface UploadLog {
    /**
     * App 上传 Debug 日志回调
     * @param tag String  日志标签
     * @param msg String  日志消息
     */
    fun upload(tag: String, msg: String)
}
