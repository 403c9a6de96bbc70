/*
 * Runs the text-mark carousel on a TextView. The first mark shows at once; after an initial delay,
 * a repeating timer shrinks the view, swaps in the next mark and grows it back. The running job is
 * kept in the view's tag so that a later call, or setCornerData, can cancel it first.
 */
@file:JvmName("CornerMarkViewKt")

package com.priretec.funverse.view

import android.widget.TextView
import androidx.core.view.isVisible
import com.priretec.funverse.bean.CornerResourceVo
import com.priretec.funverse.util.AnimatorUtil
import com.priretec.funverse.util.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 轮播角标
 */
fun TextView.cornerMarkCarousel(
    scope: CoroutineScope?,
    delayTime: Long,
    list: List<CornerResourceVo>?
) {
    // 取消原有的定时器
    var tagJob = tag as? Job
    tagJob?.cancel()

    if (!list.isNullOrEmpty()) {
        text = list[0].mark
        this.isVisible = true
        var currentIndex = 1

        // One item needs no rotation, and without a scope nothing can be scheduled, so both cases
        // stop after the first mark.
        if (list.size == 1 || scope == null) return

        /**
         * 显示下一个子项
         * @param items 子项列表
         * @param view 子项View
         */
        fun showNextItem(items: List<CornerResourceVo>, view: TextView) {
            // The index wraps: for three items the order is 0 (shown first), 1, 2, then back to 0.
            if (items.isNotEmpty() && currentIndex <= items.size - 1) {
                view.text = items[currentIndex].mark
                currentIndex += 1
                if (currentIndex == items.size) {
                    currentIndex = 0
                }
                AnimatorUtil.scaleAnim(view, 0f, 1f)
                    .start()
            } else {
                tagJob = view.tag as? Job
                tagJob?.cancel()
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }

        /**
         * 执行子项消失动画，子项缩小至0再展示下个子项
         * @param view 子项View
         * @param items 子项列表
         */
        fun fadeOutAndShowNext(view: TextView, items: List<CornerResourceVo>) {
            val animator = AnimatorUtil.scaleAnim(view, 1f, 0f) {
                showNextItem(items, view)
            }
            animator.start()
        }

        tag = scope.launch {
            delay(delayTime)
            // From here on the tag holds what interval returns instead of the launch job. Interval
            // is given delayTime + 2000 ms, for example 3500 for a delay of 1500.
            tag = TimeUtil.interval(delayTime + 2000, {
                fadeOutAndShowNext(this@cornerMarkCarousel, list)
            }, scope)
        }
    } else {
        this.text = ""
        this.isVisible = false
    }
}

/**
 * 生成随机毫秒
 */
fun getCarouselMillisecond(): Long {
    // Both bounds are inclusive.
    return (1000L..2000L).random()
}
