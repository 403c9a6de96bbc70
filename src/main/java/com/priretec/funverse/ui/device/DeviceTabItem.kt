package com.priretec.funverse.ui.device

/**
 * 设备选项卡项
 */
data class DeviceTabItem(
    val name: String,
    val type: String?,
    var isSelected: Boolean = false
)
