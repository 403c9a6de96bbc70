/*
 * Runs a block so that any Exception is printed and returned instead of thrown, with null meaning
 * success. It also compares two values by their JSON strings, and a failure counts as not equal.
 */
package com.priretec.funverse.ext

import com.xy.common.ext.toJsonString

/**
 * description 一些泛型(Any)的扩展函数
 */

/**
 * 捕获的代码块
 */
fun Any?.catchBlock(block: () -> Unit): Exception? {
    return try {
        block()
        null
    } catch (e: Exception) {
        e.printStackTrace()
        e
    }
}

/**
 * json字符串比较
 */
fun Any?.jsonEqual(other: Any? = null): Boolean {
    return try {
        this.toJsonString() == other?.toJsonString()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
