package com.norlevio.sdk.ads.api;

/**
 * Flame splash ad listener.
 */
public interface FlameSplashListener {

    /**
     * Ad load success callback.
     */
    void onAdLoaded(boolean isReady);

    /**
     * load timeout.
     */
    void onAdLoadTimeout();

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
