/*
 * Wraps a mutable list of MenuTipBean entries, null until assigned.
 */
package com.priretec.funverse.bean

class MenuTipListBean {
    var bottomMenuTipVoList: MutableList<MenuTipBean>? = null
}
