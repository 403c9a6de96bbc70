/*
 * Holds one tag's id and name plus a mutable selection flag.
 */
package com.priretec.funverse.ui.mine

data class TagItem(val id: Int, val name: String, var isSelected: Boolean = false)
