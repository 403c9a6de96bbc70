/*
 * Pairs a level string with a list of strings. Parcelize generates the Parcelable code so it can
 * travel in Bundles.
 */
package com.priretec.funverse.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LevelTip(
    val level: String? = null,
    val value: List<String>? = null,
) : Parcelable
