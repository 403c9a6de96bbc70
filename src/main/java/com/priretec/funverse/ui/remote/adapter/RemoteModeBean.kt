/*
 * Holds a mode's display name, which RemoteModeAdapter shows, and an integer level.
 */
package com.priretec.funverse.ui.remote.adapter

data class RemoteModeBean(
    val name: String,
    val level: Int
)
