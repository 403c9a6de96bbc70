/*
 * A SmartRefreshLayout header that inflates a layout holding a PAGView and plays a different PAG
 * asset depending on the refresh state. onStateChanged loads a new file from assets for pull-down,
 * release and refreshing. onFinish stops playback and returns the number of milliseconds the
 * layout waits before retracting the header.
 */
package com.priretec.funverse.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.xmxyxl.funverse.R
import com.priretec.funverse.ext.loadImage

import org.libpag.PAGFile
import org.libpag.PAGView

class MRefreshHeaderView : SimpleComponent, RefreshHeader {
    var mState: RefreshState? = null
    var iv: PAGView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.refresh_header, this)
        // May be null if the layout lacks this id, so every later use goes through a safe call.
        iv = findViewById(R.id.iv)
    }


    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        try {
            // Any exception thrown by stop is printed and swallowed, so onFinish still returns its
            // delay.
            iv?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The finish delay in milliseconds.
        return 500
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        mState = newState
        // Each entry into one of these three states reloads its asset from disk. Any other state
        // leaves the current animation as it is.
        if (mState == RefreshState.PullDownToRefresh) {
            val file = PAGFile.Load(context.assets, "refresh_down.pag")
            iv?.loadImage(file)
        } else if (mState == RefreshState.RefreshReleased) {
            val file = PAGFile.Load(context.assets, "refresh_release.pag")
            iv?.loadImage(file)
        } else if (mState == RefreshState.Refreshing) {
            val file = PAGFile.Load(context.assets, "refresh_ing.pag")
            iv?.loadImage(file)
        }
        super.onStateChanged(refreshLayout, oldState, newState)

    }
}
