package com.norlevio.sdk.ads.api;

import android.app.Activity;

/**
 * Flame interstitial ad.
 */
public interface FlameInterstitialAd {
    /**
     * Whether the advertisement is loading.
     */
    boolean isLoading();

    /**
     * Whether the advertisement is loaded
     */
    boolean isReady();

    /**
     * Load insert ads.
     */
    void load();

    /**
     * Show insert ad.<br>
     * You must call the  {@link com.norlevio.sdk.ads.api.FlameInterstitialAd#isReady} to determine whether there are ads.
     */
    void show();

    /**
     * Show interstitial ad.<br>
     * You must call the  {@link com.norlevio.sdk.ads.api.FlameInterstitialAd#isReady} to determine whether there are ads.<br>
     * In special case you need to specify your activity.
     */
    void show(Activity activity);

    /**
     * destroy ad.
     */
    void destroy();
}
