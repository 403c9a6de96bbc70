/*
 * Hides the loading state, toasts success, posts true to "refreshMoments" listeners, then closes
 * the activity.
 */
package com.priretec.funverse.ui.club

import com.jeremyliao.liveeventbus.LiveEventBus

import unnamed.ToastHelper

internal fun ClubCreateActivity.onUploadSucceeded() {
  dismissLoading()
  ToastHelper.show("发布成功")
  LiveEventBus.get<Boolean>("refreshMoments").post(true)
  finish()
}
