/*
 * Carries daily chat quota counts that arrive as one Base64, AES-CBC encrypted JSON string.
 * decryptAndFill decodes, decrypts and parses that string, writes the counts onto the same
 * instance and returns it; until then the counts keep their defaults, and the video chat fields
 * are not set by it.
 */
package com.priretec.funverse.bean

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

data class DailyChatCountsBean(
    val encrypted: String? = null
) {
    var chat_date             : String = ""
    var daily_used_counts     : Int?   = 0
    var daily_give_counts     : Int?   = 0
    var total_usable_counts   : Int?   = 0
    var conversion_usable_counts: Int?   = 0
    var total_volume_packs    : Int?   = 0

    /**
     * 今日视频聊天次数与上限，及剩余可用时长（秒）；缺省时按已受限处理（见 ChatActivity）
     */
    var videoChatCount: Int = 0
    var videoChatLimit: Int = 0
    var accumulateTime: Long = 0

    companion object {
        private const val KEY = "YOUR_AES_KEY_16B"
        private const val IV = "5815197113190969"
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

        fun decryptAndFill(bean: DailyChatCountsBean): DailyChatCountsBean {
            // A null encrypted value returns the bean unchanged, with its defaults.
            val encrypted = bean.encrypted ?: return bean
            return try {
                // Key and IV are the UTF-8 bytes of the constants; AES needs a 16-, 24- or 32-byte
                // key and CBC a 16-byte IV, otherwise init throws into the catch below.
                val keySpec = SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES")
                val ivSpec = IvParameterSpec(IV.toByteArray(Charsets.UTF_8))
                val cipher = Cipher.getInstance(TRANSFORMATION).apply {
                    init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                }
                val decoded = Base64.decode(encrypted, Base64.NO_WRAP)
                val decryptedBytes = cipher.doFinal(decoded)
                val json = JSONObject(String(decryptedBytes, Charsets.UTF_8))
                // Keys missing from the JSON fall back to an empty string or 0 instead of failing.
                bean.chat_date           = json.optString("chat_date", "")
                bean.daily_used_counts   = json.optInt("daily_used_counts", 0)
                bean.daily_give_counts   = json.optInt("daily_give_counts", 0)
                bean.total_usable_counts = json.optInt("total_usable_counts", 0)
                bean.conversion_usable_counts= json.optInt("conversion_usable_counts", 0)
                bean.total_volume_packs  = json.optInt("total_volume_packs", 0)
                bean
            } catch (e: Exception) {
                e.printStackTrace()
                bean
            }
        }
    }
}
