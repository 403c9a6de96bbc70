/*
 * Contract for pages that expose a page code and page name.
 */
package com.xy.xframework.base

interface IActivityPoint {

    /**
     *  页面编码
     */
    fun getPageCode(): String

    /**
     *  页面名称
     */
    fun getPageName(): String
}
