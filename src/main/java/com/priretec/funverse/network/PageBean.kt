package com.priretec.funverse.network

class PageBean {
    var current: Long? = 0L
    var pageSize: Long? = 0L
    var total: Long? = 0L

    fun isAll(): Boolean {
        // Null fields count as 0. Example: 3 × 20 = 60 ≥ 55 total, so all pages are loaded.
        return (current ?: 0L) * (pageSize ?: 0L) >= (total ?: 0L)
    }
}
