/*
 * Masks the characters at positions 10 through 13 of displayed text with '*' while leaving the
 * underlying text untouched. getTransformation wraps the source in IdCardCharSequence, or in
 * SpannedIdCardCharSequence when the source carries spans. Each read path (single-character get,
 * subSequence and bulk getChars) applies the same mask. The wrapper keeps the source length, so
 * every index maps one to one and cursor and span offsets stay valid.
 */
package com.priretec.funverse.ui.idcrad

import android.graphics.Rect
import android.text.GetChars
import android.text.Spanned
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.View

class IdCardTransformationMethod : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        if (source == null) return ""

        // Spanned sources get the span-forwarding subclass, so span queries on the transformed
        // text still reach the source's spans.
        return if (source is Spanned) {
            SpannedIdCardCharSequence(source)
        } else {
            IdCardCharSequence(source)
        }
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // Do nothing
    }

    open class IdCardCharSequence(val source: CharSequence) : CharSequence, GetChars {
        override val length: Int
            get() = source.length

        override fun get(index: Int): Char {
            // Text shorter than 11 characters is shown as is; a 12-character entry shows indices
            // 10 and 11 as '*'.
            return if (index in 10..13) {
                '*'
            } else {
                source[index]
            }
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            val sb = StringBuilder()
            for (i in startIndex until endIndex) {
                if (i in 10..13) {
                    sb.append('*')
                } else {
                    sb.append(source[i])
                }
            }
            // Returns a plain String, so spans in the requested range are not carried into the
            // result.
            return sb.toString()
        }

        override fun getChars(start: Int, end: Int, dest: CharArray?, destoff: Int) {
            TextUtils.getChars(source, start, end, dest, destoff)
            // Now mask the characters at indices 10 to 13
            val maskStart = maxOf(start, 10)
            val maskEnd = minOf(end, 14)
            if (dest != null && maskStart < maskEnd) {
                for (i in maskStart until maskEnd) {
                    dest[destoff + i - start] = '*'
                }
            }
        }
    }

    class SpannedIdCardCharSequence(private val spannedSource: Spanned) :
        IdCardCharSequence(spannedSource), Spanned {

        /**
         * Span positions are forwarded unchanged, which holds because masking never changes length
         * or offsets.
         */
        override fun getSpanStart(tag: Any?): Int {
            return spannedSource.getSpanStart(tag)
        }

        override fun getSpanEnd(tag: Any?): Int {
            return spannedSource.getSpanEnd(tag)
        }

        override fun getSpanFlags(tag: Any?): Int {
            return spannedSource.getSpanFlags(tag)
        }

        override fun nextSpanTransition(start: Int, limit: Int, type: Class<*>?): Int {
            return spannedSource.nextSpanTransition(start, limit, type)
        }

        override fun <T> getSpans(start: Int, end: Int, type: Class<T>?): Array<T> {
            return spannedSource.getSpans(start, end, type)
        }
    }
}
