/*
 * Extension functions that drive TextView content and sizing: they shrink the font to fit, rotate
 * corner marks on a timer, and count numbers up with animators. The two set*ValueText helpers are
 * update-listener bodies used by the animations below. The corner-mark carousel stores its running
 * job in the view's tag and passes a shared Ref.IntRef index between cornerMarkCarousel,
 * animateMarkSwap and showNextMark. Calling it again cancels the earlier job first.
 */
package com.priretec.funverse.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.bean.CornerResourceVo
import com.priretec.funverse.util.AnimatorUtil
import com.priretec.funverse.util.TimeUtil
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 动画,设置值
 */
fun setIntegerValueText(textView: TextView, valueAnimator: ValueAnimator){
    // Cuts the animated value at its first dot, so "12.7" shows as "12" and "-3.5" as "-3". A
    // value with no dot, or one starting with a dot (index 0), is shown unchanged.
    val strValue: String = valueAnimator.animatedValue.toString()
    val integerIndex: Int = strValue.indexOf(".", 0, false)
    textView.text = if (integerIndex > 0) strValue.substring(0, integerIndex) else strValue
}

/**
 * 自动调整字体大小
 */
fun TextView.adjustTextSize(text: String?, maxWidth: Int? = null) {

    this.text = text
    // An explicit maxWidth replaces the measured content width. Before layout, width is 0, so only
    // the text is set and the size stays as it is.
    val viewWidth: Int = maxWidth ?: this.width - this.paddingLeft - this.paddingRight

    if (viewWidth > 0 && !TextUtils.isEmpty(text)) {

        // Measures on a copy of the paint so the view's own paint is not touched while the loop
        // searches.
        val textPaint: TextPaint = TextPaint(this.paint)
        var newTextFontsize: Float = textPaint.textSize

        // Steps down 1 px at a time from the current size and never grows back. For example, text
        // measuring 230 px at 40 px in a 200 px box shrinks until it fits.
        while (textPaint.measureText(text) > viewWidth){
            newTextFontsize -= 1f
            textPaint.textSize = newTextFontsize
        }

        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextFontsize)
    }
}

/**
 * 动画,设置值
 */
fun setFormattedValueText(textView: TextView, format: String, valueAnimator: ValueAnimator){
    // Formats with the default locale, so the decimal separator follows the device settings.
    textView.text = String.format(format, valueAnimator.animatedValue)
}


/**
 * 右上角角标展示轮播
 */
fun TextView.cornerMarkCarousel(coroutineScope: CoroutineScope, delayTime : Long, markList: List<CornerResourceVo>?){

    // Cancels a carousel started by an earlier call on this same view (for example a recycled
    // item), so two loops never swap the text at once.
    if (this.tag is Job){
        val jobT : Job = this.tag as Job
        jobT.cancel()
    }

    if (markList.isNullOrEmpty()){
        this.text = ""
        this.visibility = View.GONE
    }else{

        this.text = markList[0].mark

        visibility = View.VISIBLE

        // The next index starts at 1 because item 0 is already on screen. The Ref lets every tick
        // share and advance the same counter.
        val nextIndex: Ref.IntRef = Ref.IntRef()
        nextIndex.element = 1

        // A single mark stays static and no job is stored.
        if (markList.size == 1) return

        tag = coroutineScope.launch {

            delay(delayTime)
            // Whatever TimeUtil.interval returns replaces the launched job in tag. Each tick
            // period is delayTime plus 2000 ms.
            tag = TimeUtil.interval((delayTime + 2000), { animateMarkSwap(this@cornerMarkCarousel, markList, nextIndex) }, coroutineScope)
        }
    }


}

// 角标变换辅助方法
@SuppressLint("CheckResult")
private fun animateMarkSwap(textView: TextView, markList: List<CornerResourceVo>, nextIndex : Ref.IntRef) {

    // Runs a scale from 1.0 to 0.0 and passes showNextMark as the trailing lambda of
    // AnimatorUtil.scaleAnim.
    val animatorOut = AnimatorUtil.scaleAnim(textView, 1.0f, 0.0f){ showNextMark(markList, nextIndex, textView) }
    animatorOut.start()
}

// 角标变换辅助方法
private fun showNextMark(markList: List<CornerResourceVo>, nextIndex: Ref.IntRef, textView: TextView) {

    // Wraps the index to 0 after the last item, so three marks cycle through 1, 2, 0, 1. If the
    // index is out of range, the else branch cancels the job in tag and restores full scale.
    if (markList.isNotEmpty() && nextIndex.element <= markList.size - 1){

        textView.text = markList[nextIndex.element].mark
        nextIndex.element += 1

        if (nextIndex.element == markList.size) {
            nextIndex.element = 0
        }

        val animatorIn = AnimatorUtil.scaleAnim(textView, 0.0f, 1.0f)
        animatorIn.start()
    }else{

        if (textView.tag is Job){

            val jobT : Job = textView.tag as Job
            jobT.cancel()
        }

        textView.scaleX = 1.0f
        textView.scaleY = 1.0f
    }

}


fun TextView.setFontId(fontResId: Int){
    this.typeface = ResourcesCompat.getFont(this.context, fontResId)
}

/**
 * 数字滚动
 */
fun TextView.setNumScrollText(numberEnd: String, callback: (() -> Unit)? = null){

    val numberStart: String = this.text?.toString().orEmpty().ifEmpty { "0" }

    // Fixes the width to the final number plus 4 dp so the view does not resize while the digits
    // grow. Both completion paths set WRAP_CONTENT again.
    this.width = (paint.measureText(numberEnd) + 4.dpToPx()).toInt()

    //如果新数字小于旧数字 直接变更数字即可
    if (numberEnd.toDouble() > numberStart.toDouble()){

        val animator: ValueAnimator = ValueAnimator.ofObject(
            BigDecimalEvaluator(),
            BigDecimal(numberStart),
            BigDecimal(numberEnd)
        )
        animator.duration = 1000
        animator.addUpdateListener { valueAnimator -> setIntegerValueText(this, valueAnimator) }

        animator.addListener(object :Animator.AnimatorListener{

            override fun onAnimationEnd(animation: Animator) {
                // Shows the exact target string, since the last animated frame is truncated to its
                // integer part.
                this@setNumScrollText.text = numberEnd
                this@setNumScrollText.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                callback?.invoke()
            }

            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

        animator.start()
    }else{
        this@setNumScrollText.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        this@setNumScrollText.text = numberEnd
        callback?.invoke()
    }
}

fun <T : Number> TextView.startNumberDanceAnimation(start: Number, number: T, duration: Long, callback: (() -> Unit)? = null){

    val animator: ValueAnimator = ValueAnimator.ofFloat(start.toFloat(), number.toFloat()).setDuration(duration)
    // Float targets show two decimals and every other Number type shows none. For example, 0 to
    // 3.5f passes through "1.75", while 0 to 4 shows "2".
    val decimal = if (number is Float) 2 else 0
    val format = "%1\$01.${decimal}f"
    animator.interpolator = LinearInterpolator()

    animator.addUpdateListener{ setFormattedValueText(this@startNumberDanceAnimation, format, it)}

    animator.addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                this@startNumberDanceAnimation.text = String.format(format, number.toDouble())
                this@startNumberDanceAnimation.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
                callback?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        }
    )

    animator.start()
}
