package com.norlevio.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.norlevio.sdk.ads.api.FlameBannerAd;
import com.norlevio.sdk.ads.api.FlameBannerListener;
import com.norlevio.sdk.ads.api.FlameInterstitialAd;
import com.norlevio.sdk.ads.api.FlameInterstitialListener;
import com.norlevio.sdk.ads.api.FlameNativeAd;
import com.norlevio.sdk.ads.api.FlameNativeListener;
import com.norlevio.sdk.ads.api.FlameRewardAd;
import com.norlevio.sdk.ads.api.FlameRewardListener;
import com.norlevio.sdk.ads.api.FlameSplashAd;
import com.norlevio.sdk.ads.api.FlameSplashListener;
import com.norlevio.sdk.ads.banner.FlameBannerAdImpl;
import com.norlevio.sdk.ads.interstitial.FlameInterstitialAdImpl;
import com.norlevio.sdk.ads.nativead.FlameNativeAdImpl;
import com.norlevio.sdk.ads.reward.FlameRewardAdImpl;
import com.norlevio.sdk.ads.splash.FlameSplashAdImpl;

import unnamed.CoroutineMisuseReporter;
import unnamed.SdkManager;

/**
 * Entrance of the sdk.It is the prerequisite to ensure the initialization before advertisement can be used.
 */

public class FlameSdk {

    /**
     * Only static methods are used, so no instance is ever made.
     */
    private FlameSdk() {
        super();
    }

    /**
     * Get the sdk version.
     *
     * @return the sdk version.
     */
    public static String getVersion() {
        return SdkManager.getInstance().getVersion();
    }

    /**
     * Initialization the Flame sdk.
     *
     * @param context The context of application.
     * @param appId A valid application ID.
     * @param appKey A valid application key.
     */
    public static void init(final Context context, final String appId, final String appKey) {
        // No callback is passed, so success is only logged and failure reaches the caller in no
        // way.
        init(context, appId, appKey,null);
    }

    /**
     * Initialization the Flame sdk.
     *
     * @param context    The context of application.
     * @param appId     A valid application ID.
     * @param appKey A valid application key.
     * @param callback   The callback.
     */
    public static void init(final Context context, final String appId, final String appKey, final FlameCallback callback) {
        // A repeated init returns after a warning, and the callback is not called in that case.
        if (isInitialized()) {
            FlameLogger.w("FlameSdk is already initialized.");
            return;
        }

        // SdkManager gets the application context, while the platform init below gets the caller's
        // context.
        SdkManager.getInstance().initialize(context.getApplicationContext(), appId, appKey, new FlameCallback() {
            @Override
            public void success() {

                // These are read back from SdkManager rather than taken from the parameters. They
                // shadow the parameter names.
                String appId = SdkManager.getInstance().getAppId();
                String appKey = SdkManager.getInstance().getAppKey();
                // The platform is initialized before the success log and before the caller's
                // callback runs.
                SdkManager.getInstance().getAdPlatform().init(context,appId,appKey);
                FlameLogger.i("FlameSdk initialized successfully.");
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) {
                    callback.success();
                }
            }

            @Override
            public void fail(String code, String error) {
                // On failure nothing is logged here, so with a null callback the failure leaves no
                // trace.
                if (callback != null) {
                    callback.fail(code, error);
                }
            }
        });
    }

    /**
     * Check the Flame sdk initialization is complete.
     *
     * @return true if initialized, else not.
     */
    public static boolean isInitialized() {
        // A missing platform counts as not initialized rather than as an error.
        if (SdkManager.getInstance().getAdPlatform()==null){
            return false;
        }
        return SdkManager.getInstance().getAdPlatform().isInitialized();
    }

    /**
     * Report a misuse when the sdk is not initialized yet.
     */
    public static void checkInitialization() {
        // Returns at once when initialized. Otherwise the misuse goes to the reporter.
        if (isInitialized()) {
            return;
        }

        // The ad classes call this before loading. Whatever follows the report depends on the
        // reporter.
        CoroutineMisuseReporter.report("FlameSdk must be initialized before requesting ads!");
    }

    /**
     * Create Flame banner ad.
     *
     * @param activity The activity of application.
     * @param adId A valid ad unit ID.
     * @param listener The listener of banner ad.
     */
    public static FlameBannerAd createBannerAd(Activity activity, String adId, FlameBannerListener listener) {
        // Creation checks nothing about initialization, but the platform must exist because the
        // constructor uses it. The check runs on load.
        return new FlameBannerAdImpl(activity, adId, listener);
    }

    /**
     * Create Flame Interstitial ad.
     *
     * @param activity The activity of application.
     * @param adId A valid ad unit ID.
     * @param listener The listener of interstitial ad.
     */
    public static FlameInterstitialAd createInterstitialAd(Activity activity, String adId, FlameInterstitialListener listener) {
        return new FlameInterstitialAdImpl(activity, adId, listener);
    }

    /**
     * Create Flame Reward ad.
     *
     * @param activity The activity of application.
     * @param adId A valid ad unit ID.
     * @param listener The listener of reward ad.
     */
    public static FlameRewardAd createRewardAd(Activity activity, String adId, FlameRewardListener listener) {
        return new FlameRewardAdImpl(activity, adId, listener);
    }

    /**
     * Create Flame splash ad.
     *
     * @param activity The activity of application.
     * @param adUnitId A valid ad unit ID.
     * @param listener The listener of splash ad.
     */
    public static FlameSplashAd createSplashAd(Activity activity, String adUnitId, FlameSplashListener listener) {
        return new FlameSplashAdImpl(activity, adUnitId, listener);
    }

    /**
     * Create Flame native ad.
     *
     * @param context The activity of application.
     * @param adUnitId A valid ad unit ID.
     * @param listener The listener of native ad.
     */
    public static FlameNativeAd createNativeAd(Activity context, String adUnitId, FlameNativeListener listener) {
        return new FlameNativeAdImpl(context,adUnitId,listener);
    }

    /**
     * Create Flame native  ad view.
     *
     * @param context The context of application.
     */
    public static FrameLayout createNativeView(Context context){
        // Dereferences the platform without a null check, so the platform must exist before this
        // is called.
        return SdkManager.getInstance().getAdPlatform().createNativeView(context);
    }
    /**
     * Set the debugging mode.
     *
     * @param isDebug true to enable, false to disable.
     */
    public static void setDebug(boolean isDebug) {
        // Before a platform exists, the flag is ignored and not stored. Call this only after the
        // platform is present.
        if (SdkManager.getInstance().getAdPlatform()!=null){
            SdkManager.getInstance().getAdPlatform().setDebug(isDebug);
        }
    }
}
