/*
 * Formats Int and Byte values as uppercase hexadecimal strings, optionally left-padded with zeros.
 */
package com.priretec.funverse.util

object HexUtils {

    /**
     * 将整数转换为指定长度的大写十六进制字符串
     */
    fun toFVHexStringPadded(value: Int, minLength: Int = 2): String {
        // padStart never truncates, so 0x1A3 with minLength 2 gives "1A3". A negative Int keeps
        // its minus sign, so -1 gives "-1".
        return value.toString(16).uppercase().padStart(minLength, '0')
    }

    /**
     * 将字节转换为指定长度的大写十六进制字符串
     */
    fun toFVHexStringPadded(value: Byte, minLength: Int = 2): String {
        // Masking with 0xFF makes a negative byte unsigned, so -1 becomes 255 and then "FF" rather
        // than "-1".
        val intValue = value.toInt() and 0xFF
        return intValue.toString(16).uppercase().padStart(minLength, '0')
    }

    /**
     * 将整数转换为大写十六进制字符串（不填充）
     */
    fun toFVHexString(value: Int): String {
        return value.toString(16).uppercase()
    }
}
