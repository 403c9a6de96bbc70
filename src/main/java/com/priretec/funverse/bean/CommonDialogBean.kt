/*
 * Mutable dialog description whose title, content and two optional buttons stay null until a
 * caller sets them.
 */
package com.priretec.funverse.bean

class CommonDialogBean {
    var title: String? = null
    var btnLeft: DialogBtnBean? = null
    var btnRight: DialogBtnBean? = null
    var content: String? = null
}
