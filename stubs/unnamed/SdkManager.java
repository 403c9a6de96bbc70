/*
 * Stand-in for the Flame ad SDK's platform layer, unnamed.SdkManager and the ad platform that it
 * hands out (part of the vendor's ad SDK, served by no registry; the SDK's facade under
 * com/norlevio/sdk calls into it). Only the members that the facade calls.
 *
 * Ads are a service that is not rebuilt here: the stand-in shows no ad and grants nothing.
 * Initialising succeeds for any non-blank app id. Every load of every ad type answers
 * onAdLoadFailed with FlameErrorCode.ERROR_CODE_AD_IS_EMPTY ("no ad") on the main thread a moment
 * later, as the network would; no ad ever becomes ready, showing one answers "no ad" where the
 * listener has a callback for it, and no reward callback is ever made.
 *
 * Java, so that only the SDK's Java files need it: javac finds it on the source path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norlevio.sdk.ads.api.FlameBannerAd;
import com.norlevio.sdk.ads.api.FlameBannerListener;
import com.norlevio.sdk.ads.api.FlameInterstitialAd;
import com.norlevio.sdk.ads.api.FlameInterstitialListener;
import com.norlevio.sdk.ads.api.FlameNativeAd;
import com.norlevio.sdk.ads.api.FlameNativeListener;
import com.norlevio.sdk.ads.api.FlameNativeView;
import com.norlevio.sdk.ads.api.FlameRewardAd;
import com.norlevio.sdk.ads.api.FlameRewardListener;
import com.norlevio.sdk.ads.api.FlameSplashAd;
import com.norlevio.sdk.ads.api.FlameSplashListener;
import com.norlevio.sdk.core.FlameCallback;
import com.norlevio.sdk.core.FlameErrorCode;
import com.norlevio.sdk.core.FlameLogger;

/**
 * The SDK's state: the app's id and key, and the one ad platform.
 */
public final class SdkManager {

    /** Version string of the stand-in. */
    public static final String VERSION = "stand-in";

    /** The message of every "no ad" answer. */
    public static final String NO_AD = "no ad";

    private static final SdkManager INSTANCE = new SdkManager();

    private final AdPlatform adPlatform = new AdPlatform();
    private String appId;
    private String appKey;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return VERSION;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The ad platform. It exists from the start and counts as initialised after
     * {@link AdPlatform#init}.
     */
    public AdPlatform getAdPlatform() {
        return adPlatform;
    }

    /**
     * Keeps the app's id and key. A blank app id fails with ERROR_CODE_INVALID_APP_ID; otherwise
     * the callback gets success at once.
     */
    public void initialize(Context context, String appId, String appKey, FlameCallback callback) {
        if (appId == null || appId.trim().isEmpty()) {
            if (callback != null) {
                callback.fail(FlameErrorCode.ERROR_CODE_INVALID_APP_ID, "invalid appId");
            }
            return;
        }
        this.appId = appId;
        this.appKey = appKey;
        if (callback != null) {
            callback.success();
        }
    }

    /** A code and message answer. */
    interface Answer {
        void answer(String code, String message);
    }

    /**
     * The ad platform: makes the adapter of each ad type. Every adapter answers "no ad".
     */
    public static final class AdPlatform {
        private boolean initialized;
        private boolean debug;

        AdPlatform() {
        }

        public void init(Context context, String appId, String appKey) {
            initialized = true;
        }

        public boolean isInitialized() {
            return initialized;
        }

        public void setDebug(boolean isDebug) {
            debug = isDebug;
        }

        public FrameLayout createNativeView(Context context) {
            return new FlameNativeView(context);
        }

        public FlameRewardAd createRewardAd(Activity activity, String adUnitId, FlameRewardListener listener) {
            return new NoRewardAd(adUnitId, listener);
        }

        public FlameBannerAd createBannerAd(Activity activity, String adUnitId, FlameBannerListener listener) {
            return new NoBannerAd(activity, adUnitId, listener);
        }

        public FlameInterstitialAd createInterstitialAd(Activity activity, String adUnitId, FlameInterstitialListener listener) {
            return new NoInterstitialAd(adUnitId, listener);
        }

        public FlameNativeAd createNativeAd(Activity activity, String adUnitId, FlameNativeListener listener) {
            return new NoNativeAd(adUnitId, listener);
        }

        public FlameSplashAd createSplashAd(Activity activity, String adUnitId, FlameSplashListener listener) {
            return new NoSplashAd(adUnitId, listener);
        }
    }

    /**
     * What every adapter shares: a load is in flight until its "no ad" answer is posted on the
     * main thread; destroy drops an answer not yet delivered.
     */
    abstract static class NoAdAdapter {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Object token = new Object();
        private final String adUnitId;
        private boolean loading;

        NoAdAdapter(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public boolean isLoading() {
            return loading;
        }

        /** Starts a load whose answer is "no ad". */
        void loadNoAd(Answer answer) {
            FlameLogger.i("ad unit " + adUnitId + ": no ad service here");
            loading = true;
            handler.postAtTime(() -> {
                loading = false;
                answer.answer(FlameErrorCode.ERROR_CODE_AD_IS_EMPTY, NO_AD);
            }, token, SystemClock.uptimeMillis());
        }

        /** Answers a show with "no ad". */
        void showNoAd(Answer answer) {
            handler.postAtTime(() -> answer.answer(FlameErrorCode.ERROR_CODE_AD_IS_EMPTY, NO_AD),
                    token, SystemClock.uptimeMillis());
        }

        void release() {
            handler.removeCallbacksAndMessages(token);
            loading = false;
        }
    }

    static final class NoRewardAd extends NoAdAdapter implements FlameRewardAd {
        private final FlameRewardListener listener;

        NoRewardAd(String adUnitId, FlameRewardListener listener) {
            super(adUnitId);
            this.listener = listener;
        }

        @Override public boolean isReady() { return false; }
        @Override public void load() { load(null, null); }

        @Override
        public void load(String userId, String userData) {
            loadNoAd((code, msg) -> { if (listener != null) listener.onAdLoadFailed(code, msg); });
        }

        @Override
        public void show() {
            showNoAd((code, msg) -> { if (listener != null) listener.onAdShowFailed(code, msg); });
        }

        @Override public void destroy() { release(); }
    }

    static final class NoBannerAd extends NoAdAdapter implements FlameBannerAd {
        private final FlameBannerListener listener;
        // An empty view, so a caller that adds it to its layout shows nothing.
        private final FrameLayout adView;

        NoBannerAd(Activity activity, String adUnitId, FlameBannerListener listener) {
            super(adUnitId);
            this.listener = listener;
            this.adView = new FrameLayout(activity);
        }

        @Override public FrameLayout getAdView() { return adView; }

        @Override
        public void load(int width, int height) {
            loadNoAd((code, msg) -> { if (listener != null) listener.onAdLoadFailed(code, msg); });
        }

        @Override
        public void remove() {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }

        @Override
        public void destroy() {
            remove();
            release();
        }
    }

    static final class NoInterstitialAd extends NoAdAdapter implements FlameInterstitialAd {
        private final FlameInterstitialListener listener;

        NoInterstitialAd(String adUnitId, FlameInterstitialListener listener) {
            super(adUnitId);
            this.listener = listener;
        }

        @Override public boolean isReady() { return false; }

        @Override
        public void load() {
            loadNoAd((code, msg) -> { if (listener != null) listener.onAdLoadFailed(code, msg); });
        }

        // The listener has no show-failure callback: nothing is shown.
        @Override public void show() { FlameLogger.i("interstitial: no ad to show"); }
        @Override public void show(Activity activity) { show(); }
        @Override public void destroy() { release(); }
    }

    static final class NoNativeAd extends NoAdAdapter implements FlameNativeAd {
        private final FlameNativeListener listener;

        NoNativeAd(String adUnitId, FlameNativeListener listener) {
            super(adUnitId);
            this.listener = listener;
        }

        @Override public boolean isReady() { return false; }

        @Override
        public void load(int width, int height) {
            loadNoAd((code, msg) -> { if (listener != null) listener.onAdLoadFailed(code, msg); });
        }

        @Override
        public void show(FrameLayout container) {
            showNoAd((code, msg) -> { if (listener != null) listener.onAdShowFailed(code, msg); });
        }

        @Override public void remove() { }
        @Override public void destroy() { release(); }
    }

    static final class NoSplashAd extends NoAdAdapter implements FlameSplashAd {
        private final FlameSplashListener listener;

        NoSplashAd(String adUnitId, FlameSplashListener listener) {
            super(adUnitId);
            this.listener = listener;
        }

        @Override public boolean isReady() { return false; }

        @Override
        public void load() {
            loadNoAd((code, msg) -> { if (listener != null) listener.onAdLoadFailed(code, msg); });
        }

        // The listener has no show-failure callback: nothing is shown.
        @Override public void show(ViewGroup content) { FlameLogger.i("splash: no ad to show"); }
        @Override public void show(Activity activity, ViewGroup content) { show(content); }
        @Override public void destroy() { release(); }
    }
}
