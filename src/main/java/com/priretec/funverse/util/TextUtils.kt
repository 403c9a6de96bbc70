/*
 * Stateless text helpers for display: compact count labels, chat text with bold-marked runs and
 * bracketed asides removed, and a SpannableString that dims bracketed asides. The three functions
 * share no state and call nothing in each other, so each can be changed alone.
 */
package com.priretec.funverse.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.util.regex.Matcher
import java.util.regex.Pattern

object TextUtils {

        /**
         * A null count shows as "0". For example, 12345 gives 1.2345 and then "1.2w", 20000 gives
         * "2w", and 1500 gives "1.5k". Only whole values drop the decimal.
         */
        fun formatNumber(num: Int?): String {
            val number = num ?: 0
            return when {
                number >= 10000 -> {
                    val wan = number / 10000.0
                    if (wan % 1 == 0.0) "${wan.toInt()}w" else String.format("%.1fw", wan)
                }
                number >= 1000 -> {
                    val qian = number / 1000.0
                    if (qian % 1 == 0.0) "${qian.toInt()}k" else String.format("%.1fk", qian)
                }
                else -> {
                    "$number"
                }
            }
        }


    fun getChatContent(input: String): String {
        // The match is non-greedy, so each **…** pair is removed separately. Because . does not
        // cross a newline, a pair split over two lines stays.
        val clean = input.replace(Regex("""\*\*.*?\*\*"""), "")
        val sb = StringBuilder()
        // depth counts every opening bracket of any of the four kinds. bracketStart remembers only
        // the outermost one, which decides which closer can lower depth.
        var depth = 0
        var bracketStart: Char = ' '

        clean.forEach { c ->
            when (c) {
                '(', '{', '【', '（' -> {
                    if (depth == 0) {
                        bracketStart = c
                    }
                    depth++
                }

                ')', '}', '】', '）' -> {
                    // 只有与最外层起始括号匹配的右括号才减少深度
                    if (
                        (bracketStart == '(' && c == ')') ||
                        (bracketStart == '{' && c == '}') ||
                        (bracketStart == '【' && c == '】') ||
                        (bracketStart == '（' && c == '）')
                    ) {
                        // Closing characters are never appended, even one with no opener before
                        // it. In "(a{b)c" the ")" lowers depth from 2 to 1, so "c" is still
                        // dropped.
                        if (depth > 0) {
                            depth--
                            if (depth == 0) {
                                bracketStart = ' '
                            }
                        }
                    }
                }

                else -> {
                    if (depth == 0) {
                        sb.append(c)
                    }
                }
            }
        }

        // Text outside brackets is kept in order. For example, "hi(x)yo" becomes "hiyo".
        return sb.toString()
    }

    // 设置括号内文字颜色
    fun setBracketTextColor(text: String, left:Boolean ): SpannableString {
        val spannableString = SpannableString(text)
        // Non-greedy, and any opener pairs with the first closer of any kind. So "(a】b)" colours
        // only "(a】", and a nested group ends at its first closer.
        val pattern = Pattern.compile("[【(（{].*?[】)）}]")
        val matcher: Matcher = pattern.matcher(text)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            // 设置文字颜色为 #80FFFFFF 或 #80000000
            if(left){
                // The alpha byte 0x80 makes the span half-transparent. The left flag picks white
                // text, otherwise black.
                spannableString.setSpan(
                    ForegroundColorSpan(android.graphics.Color.parseColor("#80FFFFFF")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }else{
                spannableString.setSpan(
                    ForegroundColorSpan(android.graphics.Color.parseColor("#80000000")),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // 保持文字为常规体（Regular）
            spannableString.setSpan(
                StyleSpan(Typeface.NORMAL),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
