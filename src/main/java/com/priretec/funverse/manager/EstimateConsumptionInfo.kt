package com.priretec.funverse.manager

/**
 * 预估消耗区间
 */
data class EstimateConsumptionInfo(
    val min1: Int, val max1: Int,
    val min2: Int, val max2: Int,
    val min3: Int, val max3: Int,
    val min4: Int, val max4: Int,
    val totalMin: Int, val totalMax: Int
)
