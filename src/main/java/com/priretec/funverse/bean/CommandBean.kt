/*
 * Parcelable command record; Parcelize generates the parcel code from the id, name and LevelConfig
 * constructor properties.
 */
package com.priretec.funverse.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommandBean(
    val id: Long? = null,
    val name: String? = null,
    val config: LevelConfig? = null
) : Parcelable
