package com.priretec.funverse.bean

/**
 * 数字人快速选择插件实体
 */
data class DigitalQuickSelectPlugBean(
    var id: Int = 0,
    var name: String = "",
    var ai_prompt_type: Int = 0,
    var chat_plug_ids: MutableList<Int> = mutableListOf(),
    var description: String = "",
    var status: Int = 0,
    var sort: Int = 0,
    var created_at: String = "",
    var updated_at: String = "",
    // 选中状态
    var selected: Boolean = false
)
