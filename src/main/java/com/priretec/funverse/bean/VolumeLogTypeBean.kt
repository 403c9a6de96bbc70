package com.priretec.funverse.bean

/**
 * 积分记录类型 bean
 */
data class VolumeLogTypeBean(val name: String, val in_or_dec: String?, val type: Int)
