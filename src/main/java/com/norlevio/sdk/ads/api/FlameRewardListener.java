package com.norlevio.sdk.ads.api;

/**
 * Reward callback.
 */
public interface FlameRewardListener {

    /**
     * Ad load success callback.
     */
    void onAdLoaded();

    /**
     * Ad show callback.
     */
    void onAdShow();

    /**
     * Ad show failed callback.
     */
    void onAdShowFailed(String errorCode, String errorMessage);

    /**
     * Ad click callback.
     */
    void onAdClicked();

    /**
     * Reward callback.
     */
    void onAdReward(RewardInfo reward);

    /**
     * Ad show finished callback.
     */
    void onAdShowFinished(RewardInfo reward);

    /**
     * Ad close callback.
     */
    void onAdClosed();

    /**
     * Ad load failed callback.
     * @param errorCode {@link com.norlevio.sdk.core.FlameErrorCode}
     * @param errorMessage {@link String}
     */
    void onAdLoadFailed(String errorCode, String errorMessage);

}
