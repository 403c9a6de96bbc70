/*
 * Mutable holder for one page position's settings; every field is nullable and stays null until
 * assigned.
 */
package com.priretec.funverse.bean

class OperationDialogPositionBean {
    var pageCode: String? = null
    var id: Int? = null
    var positionCode: String? = null
    var positionName: String? = null
    var pageName: String? = null
    var paramKeys: String? = null
    var paramRemark: String? = null
    var remark: String? = null
    var popupMaxNum: Int? = null
}
