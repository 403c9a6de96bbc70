/*
 * Category record whose nullable fields default to zero or an empty name.
 */
package com.priretec.funverse.bean

data class CategoryBean(
    val id: Int? = 0,
    val name: String? = "",
    val sort: Int? = 0,
    val status: Int? = 0,
)
