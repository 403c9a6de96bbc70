/*
 * Handles each state code for one connect attempt, logging a readable label and updating the
 * connection flags. It shares isCallbackInvoked with awaitConnectTimeout. Whichever side resolves
 * the attempt first sets that flag, so the caller's callback runs at most once. In-progress codes
 * only mark connecting. A success code, or any code while the SDK already reports state 10,
 * resolves the attempt as success.
 */
package com.priretec.funverse.manager

import com.yucheng.ycbtsdk.YCBTClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

internal fun RingManager.onConnectCallback(
    code: Int,
    cleanMac: String,
    isCallbackInvoked: Ref.BooleanRef,
    timeoutJob: Job,
    callback: ((Boolean) -> Unit)?,
    connectStartTime: Long
) {
    // The hex values in these labels appear only in log text and differ from the codes matched; an
    // unknown code is printed in hex.
    val stateName = when (code) {
        3 -> "❌ Disconnect(0x00)"
        1 -> "⚠️ TimeOut(0x01)"
        5 -> "⏳ Connecting(0x02)"
        6 -> "🔗 Connected(0x03)"
        4 -> "🔄 Disconnecting(0x04)"
        10 -> "✅ ReadWriteOK(0x0A)"
        7 -> "🔍 ServicesDiscovered(0x06)"
        8 -> "🔍 CharacteristicDiscovered(0x07)"
        9 -> "🔔 CharacteristicNotification(0x08)"
        else -> "code=0x${Integer.toHexString(code).uppercase()}"
    }
    logI("📥 [连接回调] MAC: $cleanMac, 状态: $stateName ($code)")

    when (code) {
        5,
        6,
        7,
        8,
        9 -> {
            // 进行中状态，只更新连接中状态为 true
            _isConnecting.value = true
            logD("⏳ [连接进行中] MAC: $cleanMac, 当前阶段: $stateName")
        }
        10 -> {
            _isConnected.value = true
            _isConnecting.value = false
            autoReconnectJob?.cancel()
            autoReconnectJob = null

            val name = YCBTClient.getBindDeviceName()
            logI("✅ [连接成功] 已成功连接至戒指设备: $name ($cleanMac)")
            saveLastMac(cleanMac, name)

            // Setting the shared flag and cancelling timeoutJob here stops the timeout path from
            // reporting the same attempt again.
            if (!isCallbackInvoked.element) {
                isCallbackInvoked.element = true
                timeoutJob.cancel()
                callback?.invoke(true)
            }
        }
        1,
        3 -> {
            // A timeout or disconnect code is checked against connectState(); if that already
            // reads 10, the attempt counts as connected.
            val trueState = YCBTClient.connectState()
            if (trueState == 10) {
                logI("ℹ️ [连接回调] 收到状态 $stateName 但底层处于 ReadWriteOK，连接成功")
                _isConnected.value = true
                _isConnecting.value = false
                autoReconnectJob?.cancel()
                autoReconnectJob = null

                if (!isCallbackInvoked.element) {
                    isCallbackInvoked.element = true
                    timeoutJob.cancel()
                    callback?.invoke(true)
                }
            } else {
                // Example: a Disconnect 1500 ms after connectStartTime returns early, leaving the
                // flags and callback untouched. One at 2500 ms fails the attempt, and TimeOut (1)
                // gets no grace period.
                if (code == 3 && System.currentTimeMillis() - connectStartTime < 2000L) {
                    // 2 秒内的 Disconnect 被视作底层旧连接清理或初始断开状态，等待连接成功即可
                    logD("⏳ [连接准备] 收到初始断开状态(旧连接清理)，等待建立新连接: MAC=$cleanMac")
                    return
                }
                _isConnected.value = false
                _isConnecting.value = false
                stopPeriodicSync()
                logW("❌ [连接中断/超时] MAC: $cleanMac, code=$code")

                if (!isCallbackInvoked.element) {
                    isCallbackInvoked.element = true
                    timeoutJob.cancel()
                    callback?.invoke(false)
                }
            }
        }
        else -> {
            // Other codes can only resolve a success, when the SDK reports state 10; otherwise
            // they change nothing.
            if (YCBTClient.connectState() == 10) {
                _isConnected.value = true
                _isConnecting.value = false
                autoReconnectJob?.cancel()
                autoReconnectJob = null

                if (!isCallbackInvoked.element) {
                    isCallbackInvoked.element = true
                    timeoutJob.cancel()
                    callback?.invoke(true)
                }
            }
        }
    }
}
