/*
 * Stand-in for Tencent GDT's com.qq.e.ads.rewardvideo.ServerSideVerificationOptions (the GDT ad SDK
 * is served by no registry). Only the builder calls that the app makes. The stand-in has no server
 * to verify with, so the values are only kept.
 */
package com.qq.e.ads.rewardvideo

/**
 * What the ad network would pass on to the app's server when it verifies a reward.
 */
class ServerSideVerificationOptions private constructor(
    /** Data of the app's own, sent back with the reward. */
    val customData: String?,
    /** The user the reward is for. */
    val userId: String?,
) {
    class Builder {
        private var customData: String? = null
        private var userId: String? = null

        fun setCustomData(customData: String?): Builder = apply { this.customData = customData }

        fun setUserId(userId: String?): Builder = apply { this.userId = userId }

        fun build(): ServerSideVerificationOptions = ServerSideVerificationOptions(customData, userId)
    }
}
