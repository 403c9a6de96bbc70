/*
 * Wraps a banner adapter built by the current ad platform and forwards every call to it. Only load
 * adds logic of its own: it runs the SDK initialization check and drops a request while one is
 * still loading.
 */
package com.norlevio.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.norlevio.sdk.ads.api.FlameBannerAd;
import com.norlevio.sdk.ads.api.FlameBannerListener;
import com.norlevio.sdk.core.FlameLogger;
import com.norlevio.sdk.core.FlameSdk;

import unnamed.SdkManager;

/**
 * Flame Banner ad.
 */
public class FlameBannerAdImpl implements FlameBannerAd {
    private final FlameBannerAd bannerAdapter;

    public FlameBannerAdImpl(Activity context, String adUnitId, FlameBannerListener listener) {
        // Needs SdkManager to already hold an ad platform; the listener goes to the adapter, so
        // callbacks come from there.
        bannerAdapter = SdkManager.getInstance().getAdPlatform().createBannerAd(context,adUnitId,listener);
    }

    @Override
    public void destroy() {
        bannerAdapter.destroy();
    }

    @Override
    public FrameLayout getAdView() {
        return bannerAdapter.getAdView();
    }

    @Override
    public boolean isLoading() {
        return bannerAdapter.isLoading();
    }

    @Override
    public void load(int width,int height) {
        FlameSdk.checkInitialization();
        // A repeat call during loading is logged and dropped, so no second request reaches the
        // adapter.
        if(isLoading()){
            FlameLogger.i("Ad is loading, please do not request again.");
            return;
        }
        bannerAdapter.load(width,height);
    }

    @Override
    public void remove() {
        bannerAdapter.remove();
    }

}
