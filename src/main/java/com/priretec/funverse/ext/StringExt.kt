package com.priretec.funverse.ext

import android.net.Uri
import com.xy.common.base.XBaseConfig
import com.xy.xframework.extensions.pxToDp
import com.xy.xframework.statusBar.StatusBarUtil
import com.priretec.funverse.MyApplication
import com.priretec.funverse.manager.AppManager

/**
 * description 字符串的扩展函数：判空、校验、从地址中取参数
 */

/**
 * 是否为空：null、空白或文字 "null"（接口有时把空值写成 "null"）都算空
 */
fun String?.isNull(): Boolean = this == null || this.isBlank() || this.trim() == "null"

/**
 * 函数写法：isNull(url)
 */
@JvmName("isNullValue")
fun isNull(value: String?): Boolean = value.isNull()

/**
 * 从图片地址里取出配置的宽高，返回 [宽, 高]，没有配置的一项为 -1
 *
 * 地址可以用参数 w/h（或 width/height）写宽高，如 ".../a.png?w=345&h=150"，也可以写在文件名里，
 * 如 ".../a_345x150.png"（x、X 或 * 分隔）。参数优先于文件名。
 */
fun String?.decodeArray(): IntArray {
    val result = intArrayOf(-1, -1)
    if (this.isNull()) return result
    val url = this!!.trim()
    // 参数里的宽高
    val query = url.substringAfter('?', "").substringBefore('#')
    if (query.isNotEmpty()) {
        val params = query.split('&').mapNotNull {
            val key = it.substringBefore('=', "")
            if (key.isEmpty()) null else key.lowercase() to it.substringAfter('=')
        }.toMap()
        result[0] = (params["w"] ?: params["width"])?.toIntOrNull() ?: -1
        result[1] = (params["h"] ?: params["height"])?.toIntOrNull() ?: -1
    }
    if (result[0] > 0 && result[1] > 0) return result
    // 文件名里的宽高，取最后一组
    val fileName = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
    val match = Regex("(\\d+)[xX*](\\d+)").findAll(fileName).lastOrNull()
    if (match != null) {
        result[0] = match.groupValues[1].toIntOrNull() ?: -1
        result[1] = match.groupValues[2].toIntOrNull() ?: -1
    }
    return result
}

/**
 * 手机号校验：只含数字且位数等于 [digitCount]（默认中国大陆 11 位）
 */
fun String?.isValidPhone(digitCount: Int = 11): Boolean {
    val phone = this?.trim() ?: return false
    return phone.length == digitCount && phone.all { it in '0'..'9' }
}

private val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

/**
 * 邮箱校验：name@domain.tld
 */
fun String?.isValidEmail(): Boolean {
    val email = this?.trim() ?: return false
    return EMAIL_REGEX.matches(email)
}

/**
 * 路由地址里的参数，如 "smvideo://app/web?url=a&full=true" 得到 {url=a, full=true}
 *
 * 没有参数或地址无法解析时为空 map；同名参数取第一个值。
 */
fun String?.getRouterParams(): Map<String, String> {
    if (this.isNull()) return emptyMap()
    return try {
        val uri = Uri.parse(this)
        if (uri.isOpaque) return emptyMap()
        val params = LinkedHashMap<String, String>()
        uri.queryParameterNames.forEach { key ->
            params[key] = uri.getQueryParameter(key) ?: ""
        }
        params
    } catch (e: Exception) {
        e.printStackTrace()
        emptyMap()
    }
}

/**
 * 文件的扩展名（不带点，小写），如 ".../a.MP4?x=1" 得到 "mp4"；没有扩展名时为 ""
 */
fun String?.getFileExt(): String {
    if (this.isNull()) return ""
    val name = this!!.substringBefore('?').substringBefore('#').substringAfterLast('/')
    val dot = name.lastIndexOf('.')
    if (dot < 0 || dot == name.length - 1) return ""
    return name.substring(dot + 1).lowercase()
}

/**
 * 属性写法：url.fileExt
 */
val String?.fileExt: String
    @JvmName("fileExtOf")
    get() = getFileExt()

/**
 * H5 地址加上公共参数：平台、版本、渠道、状态栏高度（dp）
 *
 * 地址里已有的同名参数不会被覆盖；不是 http(s) 的地址原样返回。用户 token 不放进地址，H5 通过
 * JS 桥的 appInfo 取。
 */
fun String.addWebCommonParameter(): String {
    if (!startsWith("http://") && !startsWith("https://")) return this
    return try {
        val uri = Uri.parse(this)
        val existing = uri.queryParameterNames
        val common = linkedMapOf(
            "platform" to "android",
            "appVersion" to XBaseConfig.appVersion,
            "channel" to AppManager.getTrackChannel(),
            "statusBarHeight" to StatusBarUtil.getStatusBarHeight(MyApplication.instance).pxToDp().toString()
        )
        val builder = uri.buildUpon()
        common.forEach { (key, value) ->
            if (!existing.contains(key)) {
                builder.appendQueryParameter(key, value)
            }
        }
        builder.build().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}
