/*
 * Turns nullable Booleans into plain ones: null becomes false, or true for orTrue. The
 * getConditionOf JVM name keeps the function apart from the condition getter.
 */
@file:JvmName("BooleanExt")

package com.priretec.funverse.ext

/**
 * description Boolean对空处理
 */

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

val Boolean?.condition: Boolean
    get() {
        return this ?: false
    }

/**
 * 函数写法的 [condition]：null 当作 false
 */
@JvmName("getConditionOf")
fun Boolean?.getCondition(): Boolean = this ?: false
