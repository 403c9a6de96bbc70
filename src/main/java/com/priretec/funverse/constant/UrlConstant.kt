package com.priretec.funverse.constant

/**
 * description 资源地址的类型判断（按文件扩展名，忽略大小写、参数和锚点）
 */

/** PAG 动画文件扩展名 */
const val URL_EXT_PAG = "pag"

/** GIF 动图扩展名 */
const val URL_EXT_GIF = "gif"

/** WebP 图片扩展名 */
const val URL_EXT_WEBP = "webp"

/**
 * 地址的扩展名（小写，不带点）；没有时为 ""
 */
private fun String?.urlExtension(): String {
    if (this.isNullOrBlank()) return ""
    val path = this.trim().substringBefore('?').substringBefore('#').substringAfterLast('/')
    val dot = path.lastIndexOf('.')
    return if (dot < 0) "" else path.substring(dot + 1).lowercase()
}

/**
 * 是否是 PAG 动画地址，如 "https://a.com/b.pag?v=1"
 */
fun String?.isPagUrl(): Boolean = urlExtension() == URL_EXT_PAG

/**
 * 函数写法：isPagUrl(url)
 */
@JvmName("isPagUrlOf")
fun isPagUrl(url: String?): Boolean = url.isPagUrl()

/**
 * 是否是 GIF 地址
 */
fun String?.isGifUrl(): Boolean = urlExtension() == URL_EXT_GIF

/**
 * 是否是 WebP 地址
 */
fun String?.isWebpUrl(): Boolean = urlExtension() == URL_EXT_WEBP
