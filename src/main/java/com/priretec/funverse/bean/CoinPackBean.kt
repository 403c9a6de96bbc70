/*
 * Immutable coin pack record; every field defaults to null, and prices are strings kept beside a
 * currency code.
 */
package com.priretec.funverse.bean

data class CoinPackBean(
    val id: Long? = null,
    val name: String? = null,
    val quantity: Int? = null,
    val activity_quantity: Int? = null,
    val price: String? = null,
    val discount_price: String? = null,
    val currency_code: String? = null
)
