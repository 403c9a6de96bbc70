/*
 * Pairs an isNew flag with a wallet, defaulting to false and an empty Wallet.
 */
package com.priretec.funverse.bean

data class PlotExperienceBean(
  val  isNew          :Boolean?  = false,
  val wallet          : PlotExperienceBean.Wallet?                          = Wallet(),
){
  /**
   * All fields are nullable and default to zero or an empty string.
   */
  data class Wallet(
    val balance         : Int?    = 0,
    val created_at      : String? = "",
    val id              : Int?    = 0,
    val total_consume   : Int?    = 0,
    val total_obtain    : Int?    = 0,
    val updated_at      : String? = "",
    val user_id         : Int?    = 0
  )
}
