/*
 * Mutable holder pairing a nullable type with vibration and suction levels.
 */
package com.priretec.funverse.bean

class RemoteBean{
    var type: Int? = null
    var vibration: Int? = null
    var suction: Int? = null
}
