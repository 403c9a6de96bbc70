/*
 * A listener with two callbacks, progressChange and cancelHand, each receiving an integer
 * progress.
 */
package com.priretec.funverse.view

/**
 * 手势视图监听事件
 */
interface GestureHandListener {
    fun progressChange(progress: Int)
    fun cancelHand(progress: Int)
}
