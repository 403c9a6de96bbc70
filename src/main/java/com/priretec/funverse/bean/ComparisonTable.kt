/*
 * Parcelable key/value pair; both sides are mutable, nullable and default to null.
 */
package com.priretec.funverse.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ComparisonTable(
    var key: String? = null,
    var value: String? = null
) : Parcelable
