/*
 * Lists the three connection states a WebSocket link can be in.
 */
package com.priretec.funverse.manager

/**
 * WebSocket 状态
 */
enum class WebSocketStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
