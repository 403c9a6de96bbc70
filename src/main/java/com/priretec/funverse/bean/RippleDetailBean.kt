/*
 * Holds one ripple record as an immutable data class with generated equals, hashCode and copy;
 * is_loop and is_public are the only nullable properties and default to 0 when not passed.
 */
package com.priretec.funverse.bean

data class RippleDetailBean(
    val collect_num: Int,
    val config: Config,
    val config_key: String,
    val created_at: String,
    val device: Device,
    val device_id: Int,
    val duration: Int,
    val id: Int,
    val img_file: String,
    val img_url: String,
    val is_loop: Int? = 0,
    val is_public: Int? = 0,
    val like_num: Int,
    val name: String,
    val updated_at: String,
    val user_id: Int,
    val user_ripple_collect: List<UserRippleBean?>,
    val user_ripple_collect_count: Int,
    val user_ripple_like: List<UserRippleBean?>,
    val user_ripple_like_count: Int
)
