/*
 * Mutable holder for content, header image and user name, each starting null.
 */
package com.priretec.funverse.bean

class BubbleContentBean {
    var content:String?=null
    var headerImage:String?=null
    var userName:String?=null
}
