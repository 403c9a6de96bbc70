/*
 * Collects string helpers for hex and MD5 encoding, clipboard copying, date parsing, file checks,
 * two-digit padding, and Glide or Intent calls. getMD5 passes its digest through bytesToHex.
 * Helpers that need a Context but take none use XBaseApplication.application.
 */
package com.xy.xframework.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.xy.xframework.base.XBaseApplication

import java.io.File
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 字节转字符串
 */
fun bytesToHex(bytes: ByteArray, upperCase: Boolean): String {
    val stringBuffer = StringBuffer()
    var temp: String
    for (i in bytes.indices) {
        // Masking with 0xFF maps a negative byte into 0..255, so -1 becomes "ff". A single hex
        // digit gets a leading 0, so 10 gives "0a".
        temp = Integer.toHexString(bytes[i].toInt() and 0xFF)
        if (temp.length == 1) {
            stringBuffer.append("0")
        }
        stringBuffer.append(temp)
    }
    return if (upperCase) {
        stringBuffer.toString().uppercase(Locale.getDefault())
    } else {
        stringBuffer.toString().lowercase(Locale.getDefault())
    }
}


/**
 * 复制到剪切板
 */
fun String.copy(label: String = "Label") {
    val manager = XBaseApplication.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText(label, this))
}

/**
 * 格式化日期时间字符串
 */
@Throws(ParseException::class)
fun String?.dateFormat(): Long {
    return if (this.isNullOrEmpty() || this.isNullOrBlank()) {
        0
    } else {
        // Parses from the start in the default time zone; text that does not fit yyyy-MM-dd
        // HH:mm:ss throws ParseException.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this)?.time
            ?: 0
    }
}

/**
 * 文件是否存在
 */
fun String.fileIsExists(): Boolean {
    return try {
        val file = File(this)
        file.exists()
    } catch (e: Exception) {
        e.toString()
        false
    }
}

/**
 * 格式化两位
 */
fun Any?.format2(): String {
    if (this == null) {
        return "00"
    }
    return try {
        // Non-numeric text becomes 0, so "ab" gives "00", 7 gives "07" and 12 stays "12".
        var value = this.toString().toIntOrNull() ?: 0
        if (value < 10) {
            "0$value"
        } else {
            "$value"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        this.toString()
    }
}

/**
 * 字符串生成MD5
 */
fun String.getMD5(upperCase: Boolean): String {
    try {
        var md5 = MessageDigest.getInstance("MD5")
        // toByteArray encodes as UTF-8; if the digest cannot be made, the error is printed and the
        // result is empty.
        return bytesToHex(md5.digest(this.toByteArray()), upperCase)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * http转换成bitmap
 */
fun String.loadBitmap(
    context: Context,
    target: CustomTarget<Bitmap>
) {
    // The bitmap arrives later through the target's callbacks, and the request follows the
    // lifecycle of context.
    Glide.with(context)
        .asBitmap()
        .load(this)
        .into(target)
}

/**
 * 打开浏览器
 */
fun String.openBrowser(activity: Activity) {
    val intent = Intent()
    intent.action = "android.intent.action.VIEW"
    intent.data = Uri.parse(this)
    // If no installed app handles the URI, startActivity throws ActivityNotFoundException to the
    // caller.
    activity.startActivity(intent)
}
