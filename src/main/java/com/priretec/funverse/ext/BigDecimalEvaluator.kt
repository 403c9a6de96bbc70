/*
 * Interpolates BigDecimal values for property animations as start + (end − start) × fraction.
 */
package com.priretec.funverse.ext

import android.animation.TypeEvaluator

import java.math.BigDecimal

/**
 * BigDecimal 属性动画的插值计算
 */
class BigDecimalEvaluator : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        val start = startValue as BigDecimal
        val end = endValue as BigDecimal
        val result = end.subtract(start)
        // The fraction is passed in through its string form, so 0.25 becomes "0.25". With start 10
        // and end 20 the result is 12.50.
        return result.multiply(BigDecimal("" + fraction)).add(start)
    }
}
