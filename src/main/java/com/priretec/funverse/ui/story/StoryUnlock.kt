/*
 * Toasts success, hides binding.d, then calls getData again.
 */
package com.priretec.funverse.ui.story

import android.view.View
import unnamed.ToastHelper

/**
 * 数字人-》解锁成功-》回调
 */
fun StoryActivity.onUnlocked() {
    ToastHelper.i("解锁成功")
    binding.d.visibility = View.GONE
    getData()
}
