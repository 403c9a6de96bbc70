/*
 * Builds Android property animations for views, either as single-property ObjectAnimators or as
 * AnimatorSets that play several of them together. The builders that return an animator do not
 * start it, so the caller starts, chains or cancels it. scaleShakeAnimation, floatAnim,
 * startShakeByPropertyAnim, playTransViewAnim and startSlightZoomAnimation start their animation
 * at once and return nothing. playTransViewAnim moves and shrinks one view toward another, then
 * either runs startSlightZoomAnimation on the target or calls the callback straight away. The two
 * ViewPropertyAnimator extensions wrap the platform's single setListener slot in lambdas.
 */
package com.priretec.funverse.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.xy.xframework.extensions.dpToPx

/**
 * A stateless singleton: every call builds new animator objects, so two calls on one view make two
 * independent animators that can fight over the same property.
 */
object AnimatorUtil {
    /**
     * The property is named by string, so ObjectAnimator finds setTranslationX on the view; the
     * values are offsets from the view's laid-out position, not absolute coordinates.
     */
    fun translationXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        val anim = ObjectAnimator.ofFloat(view, "translationX", from, to)
        anim.duration = duration
        return anim
    }

    fun translationYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        val anim = ObjectAnimator.ofFloat(view, "translationY", from, to)
        anim.duration = duration
        return anim
    }

    /**
     * Alpha runs from 0 (fully transparent) to 1 (opaque); the animator does not clamp the from
     * and to values.
     */
    fun alphaAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        val anim = ObjectAnimator.ofFloat(view, "alpha", from, to)
        anim.duration = duration
        return anim
    }

    /**
     * Scale values are multipliers about the view's pivot, where 1 is the natural size.
     */
    fun scaleXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        val anim = ObjectAnimator.ofFloat(view, "scaleX", from, to)
        anim.duration = duration
        return anim
    }

    fun scaleYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        val anim = ObjectAnimator.ofFloat(view, "scaleY", from, to)
        anim.duration = duration
        return anim
    }

    /**
     * Both axes get the same from and to, so the view scales without distortion; duration defaults
     * to 1000 ms.
     */
    fun scaleAnim(view: View, from: Float, to: Float, duration: Long = 1000, endBlock: (() -> Unit)? = null): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                scaleXAnim(view, from, to, duration),
                scaleYAnim(view, from, to, duration)
            )
            // The listener is attached only when endBlock is given, and Animator.cancel also
            // triggers onAnimationEnd, so endBlock runs after a cancel too.
            endBlock?.let { block ->
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        block.invoke()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    // 旋转动画（一次）
    fun rotationAnim(view: View, from: Float, to: Float, duration: Long): ObjectAnimator {
        // Rotation is in degrees about the pivot, in the plane of the screen; unlike its siblings
        // it returns the concrete ObjectAnimator type.
        return ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
            setDuration(duration)
        }
    }

    fun rotationXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "rotationX", from, to).apply {
            setDuration(duration)
        }
    }

    fun rotationYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "rotationY", from, to).apply {
            setDuration(duration)
        }
    }

    /**
     * The "X" property is the view's left position plus translationX, so animating it writes
     * translationX under the hood.
     */
    fun locationXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "X", from, to).apply {
            setDuration(duration)
        }
    }

    fun locationYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "Y", from, to).apply {
            setDuration(duration)
        }
    }

    // 旋转动画（一直执行）
    fun rotationAnimForever(view: View, from: Float, to: Float, duration: Long): Animator {
        // The linear interpolator keeps the speed constant, so RESTART has no ease at the seam;
        // for example 0 to 360 gives a seamless endless spin.
        return ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
            setDuration(duration)
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    // 旋转动画（从from到to回到from并无限循环）
    fun rotationAnimLoopForever(view: View, from: Float, to: Float, duration: Long): Animator {
        // With three values, to is reached at half the duration and from again at the end; for
        // example -10, 10 over 1000 ms is 10 degrees at 500 ms and -10 at 1000 ms, then the cycle
        // restarts with no jump.
        return ObjectAnimator.ofFloat(view, "rotation", from, to, from).apply {
            setDuration(duration)
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    // 缩放动画（一次）
    fun scaleAnim(view: View, start: Float, center: Float, end: Float, duration: Long = 1000): AnimatorSet {
        // With three values, start is at time 0, center at half the duration and end at the full
        // duration.
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
            setDuration(duration)
        }
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
            setDuration(duration)
        }
        return AnimatorSet().apply {
            playTogether(animatorX, animatorY)
        }
    }

    // 缩放动画（一直执行）
    fun scaleAnimForever(view: View, start: Float, center: Float, end: Float, duration: Long): AnimatorSet {
        // Each child repeats by itself and both have the same duration and interpolator, so the X
        // and Y scales stay in step.
        val animatorX = ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
            setDuration(duration)
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        val animatorY = ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
            setDuration(duration)
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        return AnimatorSet().apply {
            playTogether(animatorX, animatorY)
        }
    }

    fun scaleShakeAnimation(view: View) {
        // A single pulse from 1 to 1.1 and back.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            // A duration set on the AnimatorSet overrides the children's own durations, so the
            // whole pulse takes 500 ms.
            duration = 500
            start()
        }
    }

    fun floatAnim(view: View, delay: Long) {
        // dpToPx converts ±4.5 dp to pixels, and delay is used as the duration of one sweep; with
        // REVERSE one full up-and-down bob takes 2 × delay.
        val translateY = ObjectAnimator.ofFloat(view, "translationY", (-4.5f).dpToPx(), 4.5f.dpToPx()).apply {
            duration = delay
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        translateY.start()
    }

    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
        isInfinite: Boolean
    ) {
        // A null view returns without building anything.
        if (view == null) {
            return
        }
        // Rotation alternates between -shakeDegrees and +shakeDegrees at every tenth of the
        // duration and starts and ends at 0; for example with 5 degrees over 1000 ms it is -5 at
        // 100 ms, +5 at 200 ms, and so on up to -5 at 900 ms and 0 at 1000 ms.
        val keyRotation =
            Keyframe.ofFloat(0f, 0f)
        val keyRotation1 =
            Keyframe.ofFloat(.1f, -shakeDegrees)
        val keyRotation2 =
            Keyframe.ofFloat(.2f, shakeDegrees)
        val keyRotation3 =
            Keyframe.ofFloat(.3f, -shakeDegrees)
        val keyRotation4 =
            Keyframe.ofFloat(.4f, shakeDegrees)
        val keyRotation5 =
            Keyframe.ofFloat(.5f, -shakeDegrees)
        val keyRotation6 =
            Keyframe.ofFloat(.6f, shakeDegrees)
        val keyRotation7 =
            Keyframe.ofFloat(.7f, -shakeDegrees)
        val keyRotation8 =
            Keyframe.ofFloat(.8f, shakeDegrees)
        val keyRotation9 =
            Keyframe.ofFloat(.9f, -shakeDegrees)
        val keyRotation10 =
            Keyframe.ofFloat(1f, 0f)

        // Scale goes from 1 to scaleSmall by 25%, reaches scaleLarge at 50%, holds it until 75%,
        // then returns to 1.
        val scaleKeyX0 = Keyframe.ofFloat(0f, 1f)
        val scaleKeyX1 = Keyframe.ofFloat(0.25f, scaleSmall)
        val scaleKeyX2 = Keyframe.ofFloat(0.5f, scaleLarge)
        val scaleKeyX3 = Keyframe.ofFloat(0.75f, scaleLarge)
        val scaleKeyX4 = Keyframe.ofFloat(1f, 1f)

        val scaleKeyY0 = Keyframe.ofFloat(0f, 1f)
        val scaleKeyY1 = Keyframe.ofFloat(0.25f, scaleSmall)
        val scaleKeyY2 = Keyframe.ofFloat(0.5f, scaleLarge)
        val scaleKeyY3 = Keyframe.ofFloat(0.75f, scaleLarge)
        val scaleKeyY4 = Keyframe.ofFloat(1f, 1f)

        val pvhRotation =
            PropertyValuesHolder.ofKeyframe(
                View.ROTATION, keyRotation, keyRotation1, keyRotation2,
                keyRotation3, keyRotation4, keyRotation5,
                keyRotation6, keyRotation7, keyRotation8,
                keyRotation9, keyRotation10
            )

        val pvhScaleX =
            PropertyValuesHolder.ofKeyframe(View.SCALE_X, scaleKeyX0, scaleKeyX1, scaleKeyX2, scaleKeyX3, scaleKeyX4)
        val pvhScaleY =
            PropertyValuesHolder.ofKeyframe(View.SCALE_Y, scaleKeyY0, scaleKeyY1, scaleKeyY2, scaleKeyY3, scaleKeyY4)


        // One ObjectAnimator drives scale X, scale Y and rotation on a shared timeline, so all
        // three keyframe tracks stretch to the same duration.
        val animator =
            ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotation).apply {
                this.duration = duration
            }
        // The default RESTART mode applies, and each cycle both starts and ends at rotation 0 and
        // scale 1, so the repeats join without a jump.
        if (isInfinite) {
            animator.repeatCount = ObjectAnimator.INFINITE
        }
        animator.start()
    }


    /**
     * This is an extension declared inside the object, so callers need it imported or AnimatorUtil
     * in scope, for example inside with(AnimatorUtil).
     */
    fun ViewPropertyAnimator.addListener(
        onEnd: Animator.() -> Unit = {},
        onStart: Animator.() -> Unit = {},
        onCancel: Animator.() -> Unit = {},
        onRepeat: Animator.() -> Unit = {},
    ): ViewPropertyAnimator {
        // ViewPropertyAnimator holds a single listener, so this replaces any earlier one; the
        // listener also stays in place for later animations started from the same View.animate()
        // instance unless it is cleared.
        this.setListener(
            object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) = onCancel.invoke(animation)

                override fun onAnimationEnd(animation: Animator) = onEnd.invoke(animation)

                override fun onAnimationRepeat(animation: Animator) = onRepeat.invoke(animation)

                override fun onAnimationStart(animation: Animator) = onStart.invoke(animation)

            },
        )
        return this
    }

    /**
     * Slide on Y and fade run together with one duration (500 ms by default); the set is returned
     * unstarted.
     */
    fun playTransAlphaAnim(
        view: View,
        fromY: Float,
        toY: Float,
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long = 500,
    ): AnimatorSet {
        return AnimatorSet().apply {
            // The list is turned into an array so it can be spread into playTogether's vararg
            // parameter.
            val anims =
                listOf(translationYAnim(view, fromY, toY, duration),
                    alphaAnim(view, fromAlpha, toAlpha, duration)).toTypedArray()
            playTogether(*anims)
        }
    }

    /**
     * block receives false when the animation starts and true when it ends; a cancel does nothing
     * here.
     */
    fun ViewPropertyAnimator.onAnimationStartOrEnd(
        block: (Boolean) -> Unit,
    ): ViewPropertyAnimator {
        this.setListener(
            object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = block.invoke(true)

                override fun onAnimationRepeat(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) = block.invoke(false)

            },
        )
        return this
    }

    /**
     * 播放view缩放移动到新view1/3大小后消失
     * @param startView 起始的View
     * @param startLocation startView的位置
     * @param endView 抵达后显示的View
     * @param endLocation endView的位置
     * @param shake 抵达后是否播放endView的缩放动画
     * @param animTime 播放的时长
     * @param block 动画结束后的回调
     */
    fun playTransViewAnim(
        startView: View,
        startLocation: IntArray,
        endView: View,
        endLocation: IntArray,
        shake: Boolean? = true,
        animTime: Long? = 1000,
        block: () -> Unit,
    ) {
        // Both location arrays are read as [x, y], so each needs at least two elements.
        Log.d("playTransViewAnim", "location1 x=${startLocation[0]}")
        Log.d("playTransViewAnim", "location1 y=${startLocation[1]}")
        Log.d("playTransViewAnim", "location2 x=${endLocation[0]}")
        Log.d("playTransViewAnim", "location2 y=${endLocation[1]}")


        startView.apply {
            visibility = View.VISIBLE
        }
        endView.apply {
            visibility = View.VISIBLE
        }
        // Translation starts from 0, so any earlier translation on startView jumps back first; for
        // example with a start of (100, 200) and an end of (400, 50), the view moves 300 on X and
        // -150 on Y.
        val translateX = ObjectAnimator.ofFloat(startView, "translationX", 0f, (endLocation[0] - startLocation[0]).toFloat())
        val translateY = ObjectAnimator.ofFloat(startView, "translationY", 0f, (endLocation[1] - startLocation[1]).toFloat())
        // The current scale is read so the view shrinks to a third of whatever it is now; for
        // example 0.9 becomes 0.3.
        val ow = startView.scaleX
        val oh = startView.scaleY
        val alpha = ObjectAnimator.ofFloat(startView, "alpha", 1f, 0.5f)
        val scaleX = ObjectAnimator.ofFloat(startView, "scaleX", ow, ow / 3)
        val scaleY = ObjectAnimator.ofFloat(startView, "scaleY", oh, oh / 3)
        val animatorSet = AnimatorSet().apply {
            playTogether(translateX, translateY, alpha, scaleX, scaleY)
            // A null animTime falls back to 1000 ms.
            duration = animTime ?: 1000
            // The accelerate interpolator starts slowly and speeds up into the target.
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // startView is left GONE with its end translation, scale and alpha still applied,
                // so it must be reset before reuse; this also runs after a cancel.
                override fun onAnimationEnd(animation: Animator) {
                    startView.visibility = View.GONE
                    // A null shake counts as false, so only an explicit true runs the zoom before
                    // block.
                    if (shake == true) {
                        startSlightZoomAnimation(endView, block)
                    } else {
                        block.invoke()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animatorSet.start()
    }

    /**
     * 轻微缩放动画，结束后回调block
     */
    fun startSlightZoomAnimation(view: View, block: () -> Unit) {
        // Two pulses from 1 to 1.2 and back within 500 ms, so each of the four legs takes 125 ms.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f, 1.2f, 1f)
        val animatorSet = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // block runs once the set has finished, after both axes are back to scale 1.
                override fun onAnimationEnd(animation: Animator) {
                    block.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animatorSet.start()
    }
}
