package com.norlevio.sdk.ads.api;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Flame Splash ad.
 */
public interface FlameSplashAd {
    /**
     * Whether the advertisement is loading.
     */
    boolean isLoading();

    /**
     * Whether the advertisement is loaded
     */
    boolean isReady();

    /**
     * Load splash ads.
     */
    void load();

    /**
     * Show splash ad.<br>
     * You must call the  {@link FlameSplashAd#isReady} to determine whether there are ads.
     */
    void show(ViewGroup content);

    /**
     * Show the splash ad in the given activity. Call isReady first, as with show(ViewGroup).
     */
    void show(Activity activity, ViewGroup content);

    /**
     * destroy ad.
     */
    void destroy();
}
