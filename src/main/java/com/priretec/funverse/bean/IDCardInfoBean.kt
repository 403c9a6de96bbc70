/*
 * Holds ID card fields; the text fields default to empty strings, and idcard_status and is_adult
 * default to 0.
 */
package com.priretec.funverse.bean

data class IDCardInfoBean(
    val idcard_address : String? = "",
    val idcard_birth_date : String? = "",
    val idcard_ethnicity : String? = "",
    val idcard_name : String? = "",
    val idcard_number : String? = "",
    val idcard_sex : String? = "",
    val idcard_status: Int? = 0,
    val idcard_reason : String? = "",
    @JvmField val is_adult : Int? = 0
)
