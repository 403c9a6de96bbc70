/*
 * Groups named tag items together with a maximum selection count.
 */
package com.priretec.funverse.ui.mine

data class TagCategory(
    val name: String,
    val maxSelect: Int,
    val tags: List<TagItem>
)
