package com.github.fendavex.system

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

interface EasyViewSystem {

    fun draw(canvas: Canvas)

    /**
     * 由系统调用用于更改此View的长度以及对应这块的数据层更新
     * @param w Int
     * @param h Int
     */
    fun onSizeChanged(w: Int, h: Int)

    /**
     * 主要用于获取各项属性
     * 由系统View调用,如TextView、ImageView、LinearLayout等
     */
    fun init(context: Context, attrs: AttributeSet)

}
