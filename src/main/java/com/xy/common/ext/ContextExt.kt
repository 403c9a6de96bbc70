/*
 * Reads this app's own package info to return its version name, or the SHA-1 of its first signing
 * certificate as uppercase hex pairs joined by colons. Both catch lookup failures, print the stack
 * trace and fall back to an empty string or null.
 */
package com.xy.common.ext

import android.content.Context
import android.content.pm.PackageManager

import java.security.MessageDigest
import java.util.Locale

fun Context.getAppVersionName(): String {
    return try {
        packageManager.getPackageInfo(packageName, 0)?.versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

fun Context.sha1(): String? {
    try {
        val info = packageManager.getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES)
        // A missing signature leaves cert null, and digest then throws; the catch below handles it
        // and the method returns null.
        var cert = info.signatures?.get(0)?.toByteArray()
        val md: MessageDigest = MessageDigest.getInstance("SHA1")
        val publicKey: ByteArray = md.digest(cert)
        val hexString = StringBuffer()
        for (i in 0 until publicKey.size) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes ff and then FF; a
            // one-digit result such as 0x0A gets a leading zero, giving 0A.
            val appendString: String = Integer.toHexString(0xFF and publicKey[i].toInt())
                .uppercase(Locale.US)
            if (appendString.length == 1) hexString.append("0")
            hexString.append(appendString)
            hexString.append(":")
        }
        var result = hexString.toString()
        // Cuts off the trailing colon the loop leaves, so the result reads like AB:0A:...:FF.
        return result.substring(0, result.length - 1)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
