/*
 * Mutable holder of a title, content text, image URLs and protocol URLs, with parallel sets for a
 * plain button and for buttons 1 and 2; every property starts null and is assigned one by one.
 */
package com.priretec.funverse.bean

class CustomCommonBean {
    var protocolLoginFlag:    String?       = null
    /**
     * The mark values are nullable Ints, so an unset mark stays distinct from zero.
     */
    var protocolAfterMark:    Int?          = null
    var btnProtocolAfterMark: Int?          = null
    var btn1protocolAfterMark: Int?          = null
    var btn2protocolAfterMark: Int?          = null
    var textTitle:            String?       = null
    var textContent:          String?       = null
    var protocolUrl:          String?       = null // 协议url
    var btnProtocolUrl:       String?       = null // 按钮协议url
    var afterProtocolUrl:     String?       = null
    var btnAfterProtocolUrl:  String?       = null
    var btn1AfterProtocolUrl:  String?       = null
    var btn2AfterProtocolUrl:  String?       = null
    var imageUrl:             String?       = null // 图片url
    var btnImageUrl:          String?       = null // 按钮图片url
    var btnImage1Url:         String?       = null // 按钮1图片url
    var btnImage2Url:         String?       = null // 按钮2图片url
    var btnProtocol1Url:      String?       = null // 按钮1协议url
    var btnProtocol2Url:      String?       = null // 按钮2协议url
}
