/*
 * Product record whose fields are all nullable and default to null.
 */
package com.priretec.funverse.bean

data class ProductBean(
  val id: Long? = null,
  val name: String? = null,
  val jd_url: String? = null,
  val sub_title: String? = null,
  val price: String? = null,
  val original_price: String? = null,
  val cover_image: String? = null,
  val gender: Int? = null,
  val description: String? = null,
  val description_text: String? = null,
  val currency_code: String? = null,
  val sales_volume:String? = null,
)
