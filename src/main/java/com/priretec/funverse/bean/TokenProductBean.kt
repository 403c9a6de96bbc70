package com.priretec.funverse.bean

/**
 * isSelected is mutable and part of equals, so toggling it changes equality and hashCode.
 */
data class TokenProductBean(
    val id: Int?,//商品索引id
    val payment_type: Int?,//支付方式
    val name: String?,//名称
    val name_tag: String?,//名称标签：例如描述
    val description: String?,//描述
    val price: String?,//商品价格
    val original_price: String?,//商品原价
    val credits: Int?,//购买此商品可获得金币
    val save_credits: Int?,//可节省金币
    val status: Int?,//商品状态
    var isSelected: Boolean = false // 界面用
)
