/*
 * Like-click handler that does nothing when called.
 */
package com.priretec.funverse.ui.club

internal fun onLikeClick() {
    // 无需额外处理
}
