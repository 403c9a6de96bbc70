package com.norlevio.sdk.ads.api;

/**
 * Flame reward ad.
 */
public interface FlameRewardAd {
    /**
     * Whether the advertisement is loading.
     */
    boolean isLoading();

    /**
     * Whether the advertisement is loaded
     */
    boolean isReady();

    /**
     * Load reward ads.
     */
    void load();

    /**
     * Load reward ads.
     */
    void load(String userId, String userData);

    /**
     * Displays the reward advertisement.<br>
     */
    void show();

    /**
     * destroy ad.
     */
    void destroy();
}
