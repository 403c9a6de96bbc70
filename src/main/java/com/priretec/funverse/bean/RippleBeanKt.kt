/*
 * Extension properties on RippleListBean whose get and set forward to same-named properties
 * through this.
 */
package com.priretec.funverse.bean

var RippleListBean.vibrateTime: Long?
    get() = this.vibrateTime
    set(value) {
        this.vibrateTime = value
    }

var RippleListBean.vibrateList: MutableList<RippleBean>?
    get() = this.vibrateList
    set(value) {
        this.vibrateList = value
    }
