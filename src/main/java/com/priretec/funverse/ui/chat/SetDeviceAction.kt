/*
 * Passes a non-null device to BLEManager; null input is ignored.
 */
package com.priretec.funverse.ui.chat

import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.manager.BLEManager

suspend fun setDevice(bean: DeviceBean?) { bean?.let { BLEManager.setDevice(it) } }
