package com.priretec.funverse.bean

// 震动参数
data class Shake(
    val startTime: Int,
    val time: Int,
    val value: Int
)
