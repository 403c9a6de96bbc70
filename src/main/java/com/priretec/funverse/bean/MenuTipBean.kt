/*
 * Pairs a page code with optional corner-mark data; both fields start null.
 */
package com.priretec.funverse.bean

class MenuTipBean {
    var pageCode: String? = null
    var kkCornerResourceVoData: CornerMarkBean? = null
}
