/*
 * Holds one style entry, with its name, two descriptions and two images, as a Parcelable value.
 */
package com.priretec.funverse.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so an instance can be built with any subset of
 * fields.
 */
@Parcelize
data class AiStyleBean(
    val id: Long?= null,
    val name: String?= null, // 风格名称
    val description: String?= null, // 风格描述
    val wensheng_desc: String?= null, // 风格描述
    val source_image: String?= null, // 风格来源图
    val result_image: String?= null // 示例图
): Parcelable
