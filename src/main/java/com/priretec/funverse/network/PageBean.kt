package com.priretec.funverse.network

import com.alibaba.fastjson.annotation.JSONField

class PageBean {
    var current: Long? = 0L
    var pageSize: Long? = 0L
    var total: Long? = 0L

    @JSONField(serialize = false)
    fun isAll(): Boolean {
        // Null fields count as 0. Example: 3 × 20 = 60 ≥ 55 total, so all pages are loaded.
        return (current ?: 0L) * (pageSize ?: 0L) >= (total ?: 0L)
    }

    /**
     * The same as isAll(), for the callers that read it as a property. The JVM name keeps its
     * getter apart from the function.
     */
    val isAll: Boolean
        @JSONField(serialize = false)
        @JvmName("isAllLoaded")
        get() = isAll()
}
