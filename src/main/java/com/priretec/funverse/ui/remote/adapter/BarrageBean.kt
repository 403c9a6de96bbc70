/*
 * Holds one barrage message, with an optional avatar and required text content.
 */
package com.priretec.funverse.ui.remote.adapter

data class BarrageBean(
    val avatar: String?,
    val content: String
)
