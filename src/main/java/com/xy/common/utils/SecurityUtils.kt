/*
 * Checks at run time whether the installed APK was signed with an expected certificate by hashing
 * each signer with SHA-256 and comparing hex strings. The expected fingerprint is stored encoded
 * and is recovered on each read through decodeSecret, which reverses encodeSecret.
 * enforceIntegrityOrExit is the entry point: on a mismatch it shows a toast and kills the process
 * a second later.
 */
package com.xy.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Base64
import android.widget.Toast
import java.security.MessageDigest
import kotlin.system.exitProcess

object SecurityUtils {
    // 官方 SHA-256 签名指纹，以 Base64 编码并通过 decodeSecret 逻辑存储

    // 实时获取解码后的签名
    private val officialSignatureSha256: String
        get() {
            // Base64 of XOR-encoded Signature
            // Key: 94 (0x5E)
            val enc = ""

            // Decoded on every access, so the plain fingerprint is not kept in a field.
            return decodeSecret(enc)
        }

    /**
     * 简单的 XOR 解码逻辑
     */
    fun decodeSecret(encoded: String, mask: Int = 0x5E): String {
        if (encoded.isEmpty()) return ""
        return try {
            // A Base64 parse failure is caught below and yields an empty string instead of
            // throwing.
            val bytes = Base64.decode(encoded, Base64.DEFAULT)
            val result = ByteArray(bytes.size)
            // The mask shifts with position: byte i is XORed with mask plus i mod 7, so index 9
            // uses mask plus 2, and applying the same XOR again restores the byte.
            for (i in bytes.indices) {
                // 混淆掩码
                result[i] = (bytes[i].toInt() xor (mask + (i % 7))).toByte()
            }
            String(result, Charsets.UTF_8)
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * 与 decodeSecret 对应的编码函数，输出 Base64
     */
    fun encodeSecret(plain: String, mask: Int = 0x5E): String {
        if (plain.isEmpty()) return ""
        val bytes = plain.toByteArray(Charsets.UTF_8)
        val result = ByteArray(bytes.size)
        for (i in bytes.indices) {
            // Same per-position XOR as decodeSecret, so decoding the result with the same mask
            // gives back the input.
            result[i] = (bytes[i].toInt() xor (mask + (i % 7))).toByte()
        }
        // NO_WRAP keeps the output on one line, which the DEFAULT flag in decodeSecret still
        // accepts.
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

    fun checkAppIntegrity(context: Context): Boolean {
        return verifyAppSignature(context, officialSignatureSha256)
    }

    /**
     * 安全退出流程：弹 Toast + 延迟 Kill
     */
    fun enforceIntegrityOrExit(context: Context) {
        if (!checkAppIntegrity(context)) {
            // 展示警告
            try {
                // The application context keeps the toast independent of any activity, and a
                // failure to show it is swallowed so the exit is still scheduled.
                Toast.makeText(context.applicationContext, "安全警告：检测到应用已被篡改（非官方版本），应用即将退出！", Toast.LENGTH_LONG).show()
            } catch (_: Exception) {}

            // 延迟退出进程
            Handler(Looper.getMainLooper()).postDelayed({ haltApp() }, 1000)
        }
    }

    private fun haltApp() {
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    /**
     * 验证当前应用的 APK 签名是否与指定的 SHA-256 签名匹配。
     * API 28+ 使用 GET_SIGNING_CERTIFICATES，否则使用 GET_SIGNATURES。
     *
     * @param context 应用上下文
     * @param expectedSha256 预期的 SHA-256 签名指纹，例如 "BE:40:..."
     * @return 如果匹配返回 true，否则返回 false
     */
    fun verifyAppSignature(context: Context, expectedSha256: String): Boolean {
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            
            // From API 28 the signing info gives the current APK signers, while older versions
            // read the deprecated signatures array.
            val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            }

            // With no signer to hash, the check fails.
            if (signatures.isNullOrEmpty()) return false

            // Turns a colon-separated fingerprint such as AB:CD into abcd so it lines up with the
            // hex digest.
            val normalizedExpected = expectedSha256.replace(":", "").lowercase()

            for (sig in signatures) {
                // A fresh digest for each signer, so no state carries over between certificates.
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(sig.toByteArray())
                val hash = digest.digest()
                // Each byte becomes two lowercase hex digits, giving 64 characters for a SHA-256
                // hash.
                val currentHsh = hash.joinToString("") { "%02x".format(it) }

                // A single matching signer is enough.
                if (currentHsh.equals(normalizedExpected, ignoreCase = true)) {
                    return true
                }
            }
        } catch (e: Exception) {
            // A lookup or hashing error is logged and treated as a mismatch.
            e.printStackTrace()
        }
        return false
    }
}
