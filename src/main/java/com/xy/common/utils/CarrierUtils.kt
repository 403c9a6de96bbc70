/*
 * Returns a display name for the mobile carrier from TelephonyManager. It prefers the SIM's
 * operator and falls back to the registered network's operator, giving null when both are empty.
 */
package com.xy.common.utils

import android.content.Context
import android.telephony.TelephonyManager

/**
 * 运营商
 */
object CarrierUtils {

    /**
     * SIM 卡运营商名称，取不到时取当前网络的运营商名称，都没有时为 null
     */
    fun getCarrier(context: Context): String? {
        return try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
            manager.simOperatorName?.takeIf { it.isNotEmpty() }
                ?: manager.networkOperatorName?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
