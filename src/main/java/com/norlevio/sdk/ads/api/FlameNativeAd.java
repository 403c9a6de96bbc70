package com.norlevio.sdk.ads.api;

import android.widget.FrameLayout;

/**
 * Flame native ad.
 */
public interface FlameNativeAd {
    /**
     * Whether the advertisement is loading.
     */
    boolean isLoading();

    /**
     * Whether the advertisement is loaded
     */
    boolean isReady();

    /**
     * load ad.
     *
     * @param width The view container width parameter
     * @param height The view container height parameter
     */
    void load(int width, int height);

    /**
     * show ad content.
     */
    void show(FrameLayout container);

    /**
     * remove ad view.
     */
    void remove();

    /**
     * destroy ad.
     */
    void destroy();
}
