package com.norlevio.sdk.ads.api;

import android.widget.FrameLayout;

/**
 * Flame banner ad.
 */
public interface FlameBannerAd {
    /**
     * Obtain banner ad view.
     *
     * @return banner ad view
     */
    FrameLayout getAdView();

    /**
     * Whether the advertisement is loading.
     */
    boolean isLoading();

    /**
     * load ad.
     */
    void load(int width, int height);

    /**
     * remove.
     */
    void remove();

    /**
     * destroy ad.
     */
    void destroy();
}
