/*
 * Stand-in for the YC ring SDK's com.yucheng.ycbtsdk.AITools (the vendor SDK is served by no
 * registry): the SDK's analysis of the last ECG recording. The stand-in ring records no ECG, so
 * there is no analysis: hrv is 0 and aiecgResult is null, as the SDK reports before any recording.
 */
package com.yucheng.ycbtsdk

import com.yucheng.ycbtsdk.bean.AIDataBean

class AITools private constructor() {

    /** HRV of the last analysed ECG recording in ms, 0 when none was analysed. */
    var hrv: Int = 0
        private set

    /** The last ECG analysis, null when none was made. */
    var aiecgResult: AIDataBean? = null
        private set

    companion object {
        private val instance = AITools()

        @JvmStatic
        fun getInstance(): AITools = instance
    }
}
