/*
 * Copies a possibly null list into a fresh ArrayList, retrying after a concurrent change.
 */
package com.priretec.funverse.ext

/**
 * description 集合的扩展函数
 */

/**
 * 拷贝一份只读快照，之后原列表再被改动也不影响拷贝（可在别的线程里读）；null 得到空列表
 */
fun <T> List<T>?.safeCopy(): List<T> {
    val source = this ?: return emptyList()
    // 拷贝时原列表正被改动会抛 ConcurrentModificationException，重试几次
    repeat(3) {
        try {
            return ArrayList(source)
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }
    }
    // Three failed copies give an empty list.
    return emptyList()
}
