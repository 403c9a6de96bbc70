/*
 * A private suspending MainActivity extension whose body runs no statements.
 */
package com.priretec.funverse.ui.main

private suspend fun MainActivity.initViewObservable() {
    // 收到事件时不做处理
}
