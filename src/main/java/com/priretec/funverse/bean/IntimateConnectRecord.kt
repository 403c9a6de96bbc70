/*
 * Holds one connection record of an intimate space; every field is nullable and defaults to null,
 * so partial data still builds a record.
 */
package com.priretec.funverse.bean

/**
 * Times stay as raw strings, so callers must parse them.
 */
data class IntimateConnectRecord(
    val id: Int? = null,                  // 记录ID
    val intimate_space_id: Int? = null,   // 亲密空间ID
    val user_id: Int? = null,             // 用户ID
    val status: Int? = null,              // 状态
    val strength: String? = null,         // 强度
    val connect_time: String? = null,     // 连接时间
    val connect_duration: Int? = null,    // 连接时长
    val rating: Int? = null,              // 评分
    val created_at: String? = null,       // 创建时间
    val updated_at: String? = null,       // 更新时间
    val deleted_at: String? = null        // 删除时间
)
