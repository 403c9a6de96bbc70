/*
 * Wraps a reward adapter built by the current ad platform and forwards each call to it. Both load
 * overloads end in load(userId, userCustomData), so the initialization check and the in-flight
 * guard apply to each of them.
 */
package com.norlevio.sdk.ads.reward;

import android.app.Activity;

import com.norlevio.sdk.ads.api.FlameRewardAd;
import com.norlevio.sdk.ads.api.FlameRewardListener;
import com.norlevio.sdk.core.FlameLogger;
import com.norlevio.sdk.core.FlameSdk;

import unnamed.SdkManager;

/**
 * Flame Reward ad.
 */
public class FlameRewardAdImpl implements FlameRewardAd {
    private final FlameRewardAd rewardAdapter;

    public FlameRewardAdImpl(Activity context, String adUnitId, FlameRewardListener listener) {
        rewardAdapter = SdkManager.getInstance().getAdPlatform().createRewardAd(context, adUnitId, listener);
    }

    @Override
    public void destroy() {
        rewardAdapter.destroy();
    }

    @Override
    public boolean isLoading() {
        return rewardAdapter.isLoading();
    }

    @Override
    public boolean isReady() {
        // Unlike isLoading and show, the readiness query runs the initialization check first.
        FlameSdk.checkInitialization();
        return rewardAdapter.isReady();
    }

    @Override
    public void load() {
        // Passes null for both user ID and custom data, and the adapter receives these nulls
        // unchanged.
        load(null, null);
    }

    @Override
    public void load(String userId, String userCustomData) {
        FlameSdk.checkInitialization();

        if (isLoading()) {
            FlameLogger.i("Ad is loading, please do not request again.");
            return;
        }

        rewardAdapter.load(userId, userCustomData);
    }

    @Override
    public void show() {
        rewardAdapter.show();
    }
}
