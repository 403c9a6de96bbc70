/*
 * Preference category holding a max_counts number and a list of nested Tag entries.
 */
package com.priretec.funverse.bean

import kotlin.collections.emptyList

data class MinePfreferenceBean(
    val id: Int? = 0,
    val name: String? = "",
    val code: String? = "",
    val max_counts: Int? = 0,
    val persona_tags: List<Tag?>? = emptyList(),
){
    /**
     * Both the persona_tags list and each Tag in it may be null.
     */
    data class Tag(
        val id: Int? = 0,
        val name: String? = "",
    )
}
