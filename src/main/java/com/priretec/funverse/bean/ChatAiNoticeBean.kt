/*
 * A list item of fixed type 6 whose notice text defaults to an AI-content disclaimer.
 */
package com.priretec.funverse.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChatAiNoticeBean(
    var notice: String = "内容由AI生成，使用时请遵守平台社区公约"
) : MultiItemEntity {
    override val itemType: Int
        get() = 6

}
