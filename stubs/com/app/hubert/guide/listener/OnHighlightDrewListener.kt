/*
 * Stand-in for NewbieGuide (com.app.hubert.guide), which no package registry serves.
 */
package com.app.hubert.guide.listener

import android.graphics.Canvas
import android.graphics.RectF

/**
 * Draws extra decoration (a border, ...) over a highlight, in the guide's coordinates.
 */
fun interface OnHighlightDrewListener {
    fun onHighlightDrew(canvas: Canvas, rectF: RectF)
}
