/*
 * Stand-in for Tencent GDT's com.qq.e.ads.rewardvideo.RewardVideoAD (the GDT ad SDK is served by no
 * registry). Only the members that the app calls. Ads are a service that is not rebuilt here: the
 * stand-in shows no ad and grants nothing. Every load answers onError with [AdError.NO_AD] on the
 * main thread a moment later, as the network would; the ad never becomes valid, and showing it
 * answers the same error. No reward callback is ever made.
 */
package com.qq.e.ads.rewardvideo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.qq.e.comm.util.AdError

/**
 * One rewarded-video ad of placement [posId].
 *
 * @param context the showing Activity
 * @param posId the placement id
 * @param listener gets the ad's events
 * @param volumeOn whether the video plays with sound
 */
class RewardVideoAD(
    context: Context,
    private val posId: String,
    private val listener: RewardVideoADListener?,
    private val volumeOn: Boolean = true,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var options: ServerSideVerificationOptions? = null

    /** Kept for the reward's server-side verification, which never comes here. */
    fun setServerSideVerificationOptions(options: ServerSideVerificationOptions?) {
        this.options = options
    }

    /** Asks the network for an ad: the answer is always "no ad". */
    fun loadAD() {
        Log.i(TAG, "loadAD posId=$posId: no ad service here")
        reportNoAd()
    }

    /** Whether a loaded ad may still be shown: never, since none loads. */
    fun isValid(): Boolean = false

    /** Whether the loaded ad was shown: never. */
    fun hasShown(): Boolean = false

    /** Shows the loaded ad: there is none, so the listener gets "no ad". */
    fun showAD() {
        reportNoAd()
    }

    private fun reportNoAd() {
        handler.post { listener?.onError(AdError(AdError.NO_AD, "no ad")) }
    }

    private companion object {
        const val TAG = "GdtStandIn"
    }
}
