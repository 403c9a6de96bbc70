/*
 * View extension helpers: screen-centre lookup, single-side margin setters and typed layout-params
 * accessors. The file also has a bitmap snapshot, a pulsing "alarm" animation and two gesture
 * listeners, plus corner rounding and sizing from a url. Each gesture listener keeps its state in
 * Ref holders created once per setter call. The touch or click closure then reads and updates them
 * on every event, so state survives between events but is not shared across views. The url sizing
 * functions read a two-element array from decodeArray and treat -1 in either slot as "no size".
 */
package com.priretec.funverse.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import kotlin.jvm.internal.Ref
import unnamed.CornerRadiusHelper

/**
 * 获取view中心点所在位置
 */
fun View.getCenterLocation(): IntArray {
    // Adds half the size to the top-left screen position. A view at (100, 200) sized 50×30 gives
    // (125, 215).
    val tempLocation: IntArray = intArrayOf(0, 0)
    this.getLocationOnScreen(tempLocation)
    val centerLocation: IntArray = intArrayOf(0, 0)
    centerLocation[0] = tempLocation[0] + (this.width / 2)
    centerLocation[1] = tempLocation[1] + (this.height / 2)

    return centerLocation
}

fun View.marginLeft(marginLeft: Int){

    // The cast throws if the parent's params are not MarginLayoutParams. Reassigning layoutParams
    // requests a new layout, and the three other margins are kept.
    val params: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(marginLeft, params.topMargin ,params.rightMargin, params.bottomMargin)
    this.layoutParams = params
}

fun View.marginBottom(marginBottom: Int){

    val params: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin ,params.rightMargin, marginBottom)
    this.layoutParams = params
}

fun View.marginRight(marginRight: Int){

    val params: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin ,marginRight, params.bottomMargin)
    this.layoutParams = params
}

fun View.marginTop(marginTop: Int){

    val params: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, marginTop ,params.rightMargin, params.bottomMargin)
    this.layoutParams = params
}

/**
 * 获取view对应的约束布局布局参数
 */
fun View.getConstraintLayoutLayoutParams(): ConstraintLayout.LayoutParams?  = if (this.layoutParams is ConstraintLayout.LayoutParams) this.layoutParams as ConstraintLayout.LayoutParams else null

/**
 * 获取view对应的线性布局布局参数
 */
fun View.getLinearLayoutLayoutParams(): LinearLayout.LayoutParams?  = if (this.layoutParams is LinearLayout.LayoutParams) this.layoutParams as LinearLayout.LayoutParams else null

/**
 * 获取view对应的弹性布局布局参数
 */
fun View.getFlexboxLayoutParams(): FlexboxLayout.LayoutParams?  = if (this.layoutParams is FlexboxLayout.LayoutParams) this.layoutParams as FlexboxLayout.LayoutParams else null

/**
 * 获取view对应的外边距布局参数
 */
fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams?  = if (this.layoutParams is ViewGroup.MarginLayoutParams) this.layoutParams as ViewGroup.MarginLayoutParams else null

/**
 * view转bitmap
 */
fun View.toBitmap(): Bitmap {

    // Width and height must be non-zero, since createBitmap rejects zero sizes, so call this only
    // after layout.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

/**
 * 闹钟 摇摆效果
 */
fun View.setAlarmAnimation(block: () -> Unit) {

    // Nine keyframes give four pulses in one second: scale to 1.2, alpha to 0.6, and rotation
    // swinging +18° then −18°. Every track ends at its resting value.
    val scaleAnimatorX: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.2f, 1.0f, 1.2f, 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)
    val scaleAnimatorY: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.2f, 1.0f, 1.2f, 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)
    val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.6f, 1.0f, 0.6f, 1.0f, 0.6f, 1.0f, 0.6f, 1.0f)
    val rotationAnimator: ObjectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0.0f, 18.0f, 0.0f, -18.0f, 0.0f, 18.0f, 0.0f, -18.0f, 0.0f)

    val animatorSet = AnimatorSet()
    // The set's duration overrides each child animator's own duration, so all four run in step.
    animatorSet.duration = 1000

    animatorSet.addListener(object : Animator.AnimatorListener{
        override fun onAnimationEnd(animation: Animator) {
            block()
        }

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    })

    animatorSet.play(scaleAnimatorX).with(scaleAnimatorY).with(alphaAnimator).with(rotationAnimator)
    animatorSet.start()
}

/**
 * 设置长按查看
 */
fun View.setLongTouchTimeListener(limitTime: Long = 5000, successBlock: () -> Unit){

    // One holder per listener keeps the ACTION_DOWN time until the matching UP or CANCEL.
    val touchStartTime: Ref.LongRef = Ref.LongRef()
    this@setLongTouchTimeListener.setOnTouchListener { view, motionEvent -> handleLongTouch(touchStartTime, limitTime, successBlock, view, motionEvent) }
}


private fun handleLongTouch(touchStartTime: Ref.LongRef, limitTime: Long, successBlock: () -> Unit, view: View, event: MotionEvent): Boolean {

    debugLog("action: ${event.action} ", "LongTouchTime")

    when(event.action){
        MotionEvent.ACTION_DOWN -> {
            touchStartTime.element = System.currentTimeMillis()
            debugLog("ACTION_DOWN: touchStartTime = ${touchStartTime.element}, limitTime = $limitTime ", "LongTouchTime")
        }

        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
            val currentTime: Long = System.currentTimeMillis()
            // Fires only when the press strictly exceeds limitTime. With the default 5000, a press
            // of 5001 ms triggers and one of exactly 5000 ms does not. A cancelled gesture counts
            // the same as a release.
            val disTime: Long = currentTime - touchStartTime.element
            debugLog("ACTION_UP|CANCEL: touchStartTime = ${touchStartTime.element}, limitTime = $limitTime, disTime = $disTime", "LongTouchTime")

            if (disTime > limitTime){
                successBlock()
            }
        }
    }

    // Returning false leaves the event to the view's own onTouchEvent.
    return false
}

/**
 * 设置单位时间连续点击几次
 */
fun View.setQuickClickCountListener(limitCount: Int = 5, limitTime: Long = 2000, successBlock: () -> Unit){

    val clickCount: Ref.IntRef = Ref.IntRef()
    val touchStartTime: Ref.LongRef = Ref.LongRef()

    this@setQuickClickCountListener.setOnClickListener {
        handleQuickClick(clickCount, touchStartTime, limitCount, limitTime, successBlock, it)
    }
}

/**
 * 连续点击n次
 */
private fun handleQuickClick(
    clickCount: Ref.IntRef,
    touchStartTime: Ref.LongRef,
    limitCount: Int,
    limitTime: Long,
    successBlock: () -> Unit,
    view: View
) {

    // The timing window starts at the first click after a reset.
    if (clickCount.element == 0) touchStartTime.element = System.currentTimeMillis()

    clickCount.element += 1

    val currentTime: Long = System.currentTimeMillis()
    val disTime: Long = currentTime - touchStartTime.element

    val flag1 : Boolean = clickCount.element >= limitCount
    val flag2 : Boolean = disTime <= limitTime
    debugLog("点击次数: clickCount= ${clickCount.element}, limitCount = $limitCount ", "QuickClickCount")
    debugLog("点击次数: clickStartTime = ${touchStartTime.element}, limitTime = $limitTime，" +
            " disTime = $disTime", "QuickClickCount")
    debugLog("点击次数: flag1 = $flag1,连续点击限制时长:flag2 = $flag2 ", "QuickClickCount")

    if (flag1 && flag2) {
        successBlock()
        touchStartTime.element = 0
        clickCount.element = 0
    } else {

        // Fewer clicks than needed but still inside the window: keep counting. With the defaults,
        // five clicks within 2000 ms fire successBlock.
        if (!flag1 && flag2) {
            return
        }

        // The window has expired. The counter resets to 0, so this click is discarded and the next
        // click opens a new window.
        touchStartTime.element = 0
        clickCount.element = 0
    }
}

/**
 * 指定圆角
 */
@SuppressLint("CheckResult")
fun View.setRoundCorner(@Dimension radius : Float){

    // A zero radius is passed to CornerRadiusHelper as -1.0f, and any other value is passed
    // through as given.
    if (radius == 0.0f){
        CornerRadiusHelper.applyCornerRadius(this, -1.0f)
    }else{
        CornerRadiusHelper.applyCornerRadius(this, radius)
    }
}

fun View.setWidthHeight(url: String?){

    if (isNull(url)) return

    val sizes = url!!.decodeArray()

    if (sizes [0] == -1 || sizes [1] == -1) return

    // Uses one third of each decoded value as dp. For example, [300, 600] becomes 100 dp × 200 dp.
    this.layoutParams.width = (sizes [0]/3).dpToPx(context)
    this.layoutParams.height = (sizes [1]/3).dpToPx(context)
}

fun View.setUrlWidth(url: String?){

    if (isNull(url)) return

    val sizes = url!!.decodeArray()

    if (sizes [0] == -1 || sizes [1] == -1 || sizes [1] == 0) return

    // Keeps the decoded aspect ratio from the current fixed pixel height. Height 300 with [400,
    // 200] gives width 600. Multiplying before dividing keeps the precision, and a zero height
    // value is skipped above to avoid dividing by zero.
    this.layoutParams.width = (layoutParams.height*sizes [0]/sizes [1])
}

fun View.setUrlHeight(url: String?){

    if (isNull(url)) return

    val sizes = url!!.decodeArray()

    if (sizes [0] == -1 || sizes [1] == -1 || sizes [0] == 0) return

    // Mirrors setUrlWidth: width 300 with [200, 400] gives height 600. A zero width value is
    // skipped above.
    this.layoutParams.height = (layoutParams.width*sizes [1]/sizes [0])
}
