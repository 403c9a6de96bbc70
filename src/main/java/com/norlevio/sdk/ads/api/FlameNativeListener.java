package com.norlevio.sdk.ads.api;

/**
 * Flame native ad listener.
 */
public interface FlameNativeListener {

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
     * Ad load failed callback.
     * @param errorCode {@link com.norlevio.sdk.core.FlameErrorCode}
     * @param errorMessage {@link String}
     */
    void onAdLoadFailed(String errorCode, String errorMessage);

    /**
     * Show failure callback. It gets an error code and a message, the same as onAdLoadFailed.
     */
    void onAdShowFailed(String errorCode, String errorMessage);
}
