/*
 * Strips bracketed text with one depth counter, so nested and mixed ASCII or full-width brackets
 * vanish together with their contents.
 */
package com.priretec.funverse.manager

/**
 * 统一工具：移除所有“括号及其内部内容”，支持多括号混合嵌套（紧凑实现）
 * 默认支持：() （）
 *
 * 规则：遇到左括号 depth+1，遇到右括号且 depth>0 时 depth-1；括号本身总被丢弃，当 depth>0 丢弃当前字符；depth 变 0 后继续保留其他字符。
 */
object BracketCleaner {

    fun String.removeParenthesesNested(
        leftBrackets: Set<Char> = setOf('(', '（'),
        rightBrackets: Set<Char> = setOf(')', '）')
    ): String {
        if (isEmpty()) return this
        val sb = StringBuilder(length)
        var d = 0
        for (ch in this) {
            when {
                // An unclosed left bracket drops all remaining text, so "a(b" gives "a".
                ch in leftBrackets -> d++
                ch in rightBrackets -> if (d > 0) d--
                d == 0 -> sb.append(ch)
            }
        }
        return sb.toString()
    }
}
