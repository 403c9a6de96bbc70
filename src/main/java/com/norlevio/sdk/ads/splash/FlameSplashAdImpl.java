/*
 * Wraps a splash adapter built by the current ad platform and forwards each call to it. The
 * constructor's activity is stored so that show(content) can call the adapter's two-argument show;
 * destroy releases the adapter, clears the activity and logs.
 */
package com.norlevio.sdk.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.norlevio.sdk.ads.api.FlameSplashAd;
import com.norlevio.sdk.ads.api.FlameSplashListener;
import com.norlevio.sdk.core.FlameLogger;
import com.norlevio.sdk.core.FlameSdk;

import unnamed.SdkManager;

/**
 * Flame splash ad.
 */
public class FlameSplashAdImpl implements FlameSplashAd {
    private final FlameSplashAd splashAdapter;
    private Activity activity;

    public FlameSplashAdImpl(Activity context, String adUnitId, FlameSplashListener listener) {
        // Kept for show(ViewGroup), which has no activity parameter of its own.
        activity = context;
        splashAdapter = SdkManager.getInstance().getAdPlatform().createSplashAd(context, adUnitId, listener);
    }

    @Override
    public void destroy() {
        splashAdapter.destroy();
        activity = null;
        FlameLogger.i("FlameSplashAd destroyed.");
    }

    @Override
    public boolean isLoading() {
        return splashAdapter.isLoading();
    }

    @Override
    public boolean isReady() {
        return splashAdapter.isReady();
    }

    @Override
    public void load() {
        FlameSdk.checkInitialization();
        // A request made while loading is logged and dropped.
        if (isLoading()) {
            FlameLogger.i("Ad is loading, please do not request again.");
            return;
        }
        splashAdapter.load();
    }

    @Override
    public void show(ViewGroup content) {
        splashAdapter.show(activity, content);
    }

    @Override
    public void show(Activity activity, ViewGroup content) {
        // The given activity is used instead of the stored one, which destroy may have set to
        // null.
        splashAdapter.show(activity, content);
    }
}
