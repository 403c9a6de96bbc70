/*
 * Holds mutable style values for a named module: a background URL, banner radius and four
 * paddings.
 */
package com.priretec.funverse.bean

class ModuleItemStyleBean(
    var moduleName: String?=null,  //模块名
    var bannerRadius: Int?=0,
    var bgUrl: String?=null,
    var paddingTop: Int?=0,
    var paddingLeft: Int?=0,
    var paddingRight: Int?=0,
    var paddingBottom: Int?=0,
) {
}
