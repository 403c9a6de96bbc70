/*
 * One purchasable package row; isSelected is its only mutable field.
 */
package com.priretec.funverse.ui.device.adapter

data class PlayPackageItem(val title: String, val desc: String, val price: Int, val count: Int, val isRecommend: Boolean = false, var isSelected: Boolean = false)
