/*
 * Nullable plot type record whose fields default to zero or empty strings.
 */
package com.priretec.funverse.bean

data class PlotTypeBean(
  val created_at: String? = "",
  val id: Int? = 0,
  val name: String? = "",
  val sort: Int? = 0,
  val status: Int? = 0,
  val updated_at: String? = ""
)
