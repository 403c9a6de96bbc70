/*
 * Holds a session id and its remaining time, both optional and mutable.
 */
package com.priretec.funverse.bean

data class VideoSessionBean(var id : Int? = null,var remainingTime : Int? = null)
