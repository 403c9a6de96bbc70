/*
 * Describes a phone dial prefix and builds one either from a CountryCodeBean or as a fixed
 * mainland China default. fromCountryCode strips a leading plus, looks up the expected number
 * length and blanks the dial prefix for code 86.
 */
package com.priretec.funverse.bean

/**
 * 手机号归属地数据类
 */
data class PhonePrefix(
    val label: String,      // 显示标签，如 "+86"
    val code: String,       // 拨号前缀，如 "+852"（中国大陆为空）
    val digitCount: Int,    // 手机号位数
    val countryCode: String, // 不带 "+" 的区号，如 "86"
    val displayName: String  // 完整显示名称，如 "中国大陆 (+86)"
) {
    companion object {
        private const val CHINA_CODE = "86"

        /**
         * 各国/地区对应的手机号位数映射（基于国际长途区号）
         */
        private val DIGIT_COUNT_MAP = mapOf(
            "86" to 11,
            "852" to 8,
            "853" to 8,
            "886" to 10
        )

        /**
         * 根据国家区号构造 PhonePrefix
         */
        fun fromCountryCode(bean: CountryCodeBean): PhonePrefix {
            val rawCode = bean.countryCode.removePrefix("+")
            // Codes that are not in the map fall back to 11 digits, so "+1" gives rawCode "1" and
            // digitCount 11.
            val digitCount = DIGIT_COUNT_MAP[rawCode] ?: 11
            // Only 86 gets an empty dial prefix, which matches defaultChina; "+852" becomes
            // rawCode "852" and then code "+852".
            val prefixCode = if (rawCode == CHINA_CODE) "" else "+$rawCode"
            val display = "${bean.countryName} (${bean.countryCode})"
            return PhonePrefix(
                label = bean.countryCode,
                code = prefixCode,
                digitCount = digitCount,
                countryCode = rawCode,
                displayName = display
            )
        }

        /**
         * 默认 +86 中国大陆
         */
        fun defaultChina(): PhonePrefix = PhonePrefix(
            label = "+86",
            code = "",
            digitCount = 11,
            countryCode = CHINA_CODE,
            displayName = "中国大陆 (+86)"
        )
    }
}
