/*
 * Groups five nullable integer fields, each null unless the constructor sets it.
 */
package com.priretec.funverse.bean

data class RemoteStatusBean(
    val intimate_space_id: Int? = null,
    val intimate_status: Int? = null,
    val remote_connected: Int? = null,
    val remote_busy: Int? = null,
    val intimate_busy: Int? = null,
)
