package com.xy.xframework.bean

/**
 * 同一 Activity 在栈中允许的最大实例数
 *
 * @param maxNum 最大数量，超出时关闭最早打开的那个
 */
data class ActivityNumLimitBean(var maxNum: Int = DEFAULT_MAX_NUM) {
    companion object {
        // 未指定限制时使用的默认数量
        const val DEFAULT_MAX_NUM = 3
    }
}
