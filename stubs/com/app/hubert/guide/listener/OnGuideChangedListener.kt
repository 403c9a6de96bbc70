/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves.
 */
package com.app.hubert.guide.listener

import com.app.hubert.guide.core.Controller

/**
 * Told when a guide is put on the screen and when it is taken off.
 */
interface OnGuideChangedListener {
    fun onShowed(controller: Controller?)
    fun onRemoved(controller: Controller?)
}
