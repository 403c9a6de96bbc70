package com.priretec.funverse.bean

// 吸合参数
data class Suck(
    val startTime: Int,
    val time: Int,
    val value: Int
)
