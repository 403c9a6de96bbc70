/*
 * Holds one package record; price and discount_price are strings, not numbers, and every field is
 * nullable with an empty-string or zero default.
 */
package com.priretec.funverse.bean

data class DiamondPackagesBean(
    val activity_quantity: Int? = 0,
    val app_platform: Int? = 0,
    val created_at: String? = "",
    val currency_code: String? = "",
    val discount_price: String? = "",
    val id: Int? = 0,
    val is_active: Int? = 0,
    val name: String? = "",
    val price: String? = "",
    val quantity: Int? = 0,
    val sort_order: Int? = 0,
    val updated_at: String? = ""
)
