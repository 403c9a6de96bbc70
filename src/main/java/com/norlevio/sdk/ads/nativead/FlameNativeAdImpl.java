/*
 * Wraps a native adapter built by the current ad platform and forwards each call to it. Load
 * passes the container size through, after the SDK initialization check and a guard that drops
 * repeat requests while one is loading; show, remove and destroy go straight to the adapter.
 */
package com.norlevio.sdk.ads.nativead;

import android.app.Activity;
import android.widget.FrameLayout;

import com.norlevio.sdk.ads.api.FlameNativeAd;
import com.norlevio.sdk.ads.api.FlameNativeListener;
import com.norlevio.sdk.core.FlameLogger;
import com.norlevio.sdk.core.FlameSdk;

import unnamed.SdkManager;

/**
 * Flame native ad.
 */
public class FlameNativeAdImpl implements FlameNativeAd {
    private FlameNativeAd nativeAdapter;

    public FlameNativeAdImpl(Activity context, String adUnitId, FlameNativeListener listener) {
        nativeAdapter = SdkManager.getInstance().getAdPlatform().createNativeAd(context, adUnitId,  listener);
    }

    @Override
    public void destroy() {
        nativeAdapter.destroy();
    }

    @Override
    public boolean isLoading() {
        return nativeAdapter.isLoading();
    }

    @Override
    public boolean isReady() {
        return nativeAdapter.isReady();
    }

    @Override
    public void load(int containerWidth, int containerHeight) {
        FlameSdk.checkInitialization();
        if(nativeAdapter.isLoading()){
            FlameLogger.i("Ad is loading, please do not request again.");
            return;
        }
        // Width and height reach the adapter unchanged; nothing here validates them, so zero or
        // negative values pass through.
        nativeAdapter.load(containerWidth,containerHeight);
    }

    @Override
    public void remove() {
        nativeAdapter.remove();
    }

    @Override
    public void show(FrameLayout container) {
        nativeAdapter.show(container);
    }
}
