/*
 * Stand-in for Tencent GDT's com.qq.e.ads.rewardvideo.RewardVideoADListener (the GDT ad SDK is
 * served by no registry). The callbacks that the app implements, with their real names.
 */
package com.qq.e.ads.rewardvideo

import com.qq.e.comm.util.AdError

/**
 * Events of one rewarded-video ad, on the main thread.
 */
interface RewardVideoADListener {
    /** The ad was loaded and may be shown. */
    fun onADLoad()

    /** The video material was cached. */
    fun onVideoCached()

    /** The ad is on screen. */
    fun onADShow()

    /** The ad was exposed (counted as seen). */
    fun onADExpose()

    /** The reward was earned; [data] carries the server-side verification's details. */
    fun onReward(data: MutableMap<String, Any?>?)

    /** The ad was clicked. */
    fun onADClick()

    /** The video played to its end. */
    fun onVideoComplete()

    /** The ad was closed. */
    fun onADClose()

    /** Loading or showing failed. */
    fun onError(error: AdError?)
}
