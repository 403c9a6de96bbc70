package com.priretec.funverse.bean

/**
 * Every field defaults to null, including the Boolean flags, so a missing flag is null rather than
 * false; callers must choose how to treat null.
 */
data class IntimateDetailBean(
    /** 亲密空间ID */
    val id: Int? = null,
    /** 用户A ID */
    val user_id_a: Int? = null,
    /** 用户B ID */
    val user_id_b: Int? = null,
    /** 状态 */
    val status: Int? = null,
    /** 连接次数 */
    val connect_counts: Int? = null,
    /** 连接总时长 */
    val connect_duration: Int? = null,
    /** 最后一次评分 */
    val last_rating: Int? = null,
    /** 创建时间 */
    val created_at: String? = null,
    /** 更新时间 */
    val updated_at: String? = null,
    /** 删除时间 */
    val deleted_at: String? = null,
    /** 天数 */
    val days: Int? = null,
    /** 是否已有空间 */
    val had_space: Boolean? = null,
    /** 用户A是否为成员 */
    val member_a: Boolean? = null,
    /** 用户B是否为成员 */
    val member_b: Boolean? = null,
    /** 是否可加入 */
    val can_join: Boolean? = null,
    /** 用户A信息 */
    val user_a: IntimateUser? = null,
    /** 用户B信息 */
    val user_b: IntimateUser? = null
)
