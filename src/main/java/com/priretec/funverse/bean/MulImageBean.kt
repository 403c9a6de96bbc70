/*
 * Groups a background image string with a list of CustomCommonBean items, both null until set.
 */
package com.priretec.funverse.bean

class MulImageBean {
    var bgImage:String?=null
    var list:List<CustomCommonBean>?=null
}
