package com.priretec.funverse.util

/**
 * 摘要与十六进制工具
 */
object Md5Util {

    private val HEX = "0123456789abcdef".toCharArray()

    /**
     * 字节数组转小写十六进制字符串，每字节两位，如 [0x0f, 0xa0] → "0fa0"
     */
    fun bytes2Hex(bytes: ByteArray): String {
        val out = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val b = bytes[i].toInt() and 0xff
            out[i * 2] = HEX[b ushr 4]
            out[i * 2 + 1] = HEX[b and 0x0f]
        }
        return String(out)
    }
}
