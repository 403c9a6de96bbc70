/*
 * Data-binding adapters let layout XML attributes set view state: a click routed through
 * setSingleClick, fake-bold text on the TextView paint, visibility through the AndroidX isGone,
 * isInvisible and isVisible properties, and strike-through or underline through paint flags.
 */
package com.xy.xframework.base

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import com.xy.xframework.extensions.setSingleClick

/**
 * 防重点击
 */
@BindingAdapter(value = ["singleClick"])
fun onSingleClick(view: View, onListener: View.OnClickListener) {
    view.setSingleClick { onListener.onClick(it) }
}

/**
 * dataBinding 加粗字体
 */
@BindingAdapter("isFakeBoldText")
fun setFakeBoldText(textView: TextView, isFakeBoldText: Boolean) {
    textView.paint.isFakeBoldText = isFakeBoldText
}

/**
 * gone=false sets VISIBLE rather than leaving visibility alone, so combining gone with visible or
 * invisible on one view leaves whichever adapter runs last in effect.
 */
@BindingAdapter(value = ["gone"])
fun setGone(view: View, gone: Boolean) {
    view.isGone = gone
}

@BindingAdapter(value = ["invisible"])
fun setInvisible(view: View, invisible: Boolean) {
    // invisible=false makes the view VISIBLE, which also clears a GONE state.
    view.isInvisible = invisible
}

@BindingAdapter(value = ["visible"])
fun setVisible(view: View, visible: Boolean) {
    view.isVisible = visible
}

/**
 * 设置删除线(1)或下划线(2)
 */
@BindingAdapter(value = ["lineType"])
fun TextView.setLine(lineType: Int) {
    when (lineType) {
        1 -> {
            // Only the line flags are swapped, so strikethrough and underline never
            // combine; other lineType values leave the paint unchanged.
            paint.flags = (paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()) or Paint.STRIKE_THRU_TEXT_FLAG
        }
        2 -> {
            // Mirror of case 1: the strike-through bit is cleared and the underline bit is set, so
            // a TextView switched from 1 to 2 shows only the underline.
            paint.flags = (paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()) or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
