/*
 * Wraps an interstitial adapter built by the current ad platform and forwards each call to it. The
 * constructor's activity is kept so that show() without arguments can pass it on; destroy releases
 * the adapter and clears that reference.
 */
package com.norlevio.sdk.ads.interstitial;

import android.app.Activity;

import com.norlevio.sdk.ads.api.FlameInterstitialAd;
import com.norlevio.sdk.ads.api.FlameInterstitialListener;
import com.norlevio.sdk.core.FlameLogger;
import com.norlevio.sdk.core.FlameSdk;

import unnamed.SdkManager;

/**
 * Flame Interstitial ad.
 */
public class FlameInterstitialAdImpl implements FlameInterstitialAd {
    private final FlameInterstitialAd interstitialAdapter;
    private Activity activity;

    public FlameInterstitialAdImpl(Activity context, String adUnitId, FlameInterstitialListener listener) {
        activity = context;
        interstitialAdapter = SdkManager.getInstance().getAdPlatform().createInterstitialAd(context, adUnitId, listener);
    }

    @Override
    public void destroy() {
        interstitialAdapter.destroy();
        // Clears the activity reference; a later show() then passes null to the adapter.
        activity = null;
    }

    @Override
    public boolean isLoading() {
        return interstitialAdapter.isLoading();
    }

    @Override
    public boolean isReady() {
        return interstitialAdapter.isReady();
    }

    @Override
    public void load() {
        FlameSdk.checkInitialization();
        // While a load is in flight, the call is logged and ignored rather than restarted.
        if (isLoading()) {
            FlameLogger.i("Ad is loading, please do not request again.");
            return;
        }

        interstitialAdapter.load();
    }

    @Override
    public void show() {
        interstitialAdapter.show(activity);
    }

    @Override
    public void show(Activity activity) {
        interstitialAdapter.show(activity);
    }
}
