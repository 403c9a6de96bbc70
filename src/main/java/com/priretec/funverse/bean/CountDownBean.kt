/*
 * Plain mutable holder for countdown display settings such as colors, title, end time and bottom
 * margin. Every field is nullable and starts as null.
 */
package com.priretec.funverse.bean

class CountDownBean {
    var countdownBgImg: String? = null
    var countdownFlag: String? = null // 是否开启倒计时
    var countdownTextColor: String? = null // 倒计时文字颜色
    var countdownTitleColor: String? = null //文字颜色
    var countdownEndTime: String? = null // 倒计时结束时间
    var countdownNumColor: String? = null // 倒计时数字颜色
    var countdownNumBgColor: String? = null //背景色
    var countdownTitle: String? = null // 文字
    var countdownBottomMargin: Int? = null // 距底部边距
}
