/*
 * Marks a list item as shown or hidden, with its position.
 */
package com.priretec.funverse.bean

interface ListShowItem {
    var isShow: Boolean
    var itemPosition: Int
}
