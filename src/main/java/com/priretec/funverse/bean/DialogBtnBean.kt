package com.priretec.funverse.bean

/**
 * CommonDialogBean 的按钮，text 为按钮文字
 */
class DialogBtnBean {
    var text: String? = null
}
