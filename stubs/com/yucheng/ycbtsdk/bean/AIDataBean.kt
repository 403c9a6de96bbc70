/*
 * Stand-in for the result bean of the YC ring SDK's ECG analysis (AITools.getAiecgResult; the vendor
 * SDK is served by no registry). Only the member that the app reads.
 */
package com.yucheng.ycbtsdk.bean

class AIDataBean(
    /** Heart-rate variability of the analysed ECG recording, in ms. */
    val hrv: Float
)
