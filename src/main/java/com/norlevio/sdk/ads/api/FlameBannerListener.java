package com.norlevio.sdk.ads.api;

/**
 * Flame banner ad listener.
 */
public interface FlameBannerListener {

    /**
     * Ad load success callback.
     */
    void onAdLoaded();

    /**
     * Ad show callback.
     */
    void onAdShow();

    /**
     * Ad click callback.
     */
    void onAdClicked();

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
