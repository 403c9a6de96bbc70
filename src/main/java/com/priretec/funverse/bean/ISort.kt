/*
 * Contract for items that expose a nullable sort order value.
 */
package com.priretec.funverse.bean

interface ISort {
    val sort: Int?   // 内容排序
}
