/*
 * Mutable holder for a layout string and three optional lists of ModuleBean.
 */
package com.priretec.funverse.bean

class ShowcaseBean {
    var layout: String? = null
    var upAppResourceImageList: List<ModuleBean>? = null
    var downAppResourceImageList: List<ModuleBean>? = null
    var totalResourceImageList: List<ModuleBean>? = null
}
