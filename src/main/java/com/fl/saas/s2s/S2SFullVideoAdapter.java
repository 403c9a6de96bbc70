/*
 * Connects the S2S full-screen video ad to the host full-video adapter. handle builds an
 * S2SFullVideoAD and loads it, the onLoad callback keeps the returned manager and its AdInfoPoJo,
 * and showRewardVideo later asks that manager to show the ad. Bid results and cache reassignment
 * both rewrite fields of that stored AdInfoPoJo, so they only take effect after a load that
 * returned ad info. Load errors and show failures both end in disposeError.
 */
package com.fl.saas.s2s;

import android.app.Activity;
import android.text.TextUtils;

import com.fl.saas.base.adapter.AdViewFullVideoAdapter;
import com.fl.saas.base.annotation.Advertiser;
import com.fl.saas.base.bidding.BiddingResult;
import com.fl.saas.base.interfaces.AdChangeCacheData;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.s2s.sdk.ad.video.fullscreen.OnS2SFullVideoADListener;
import com.fl.saas.s2s.sdk.ad.video.fullscreen.S2SFullVideoAD;
import com.fl.saas.s2s.sdk.ad.video.fullscreen.S2SFullVideoADManager;
import com.fl.saas.s2s.sdk.helper.AdInfoPoJo;
import com.fl.saas.s2s.sdk.helper.CommReportHelper;

@Advertiser(5)
public class S2SFullVideoAdapter extends AdViewFullVideoAdapter implements OnS2SFullVideoADListener, BiddingResult, AdChangeCacheData {

    private static final String TAG = CommConstant.getClassTag("S2S", S2SFullVideoAdapter.class);

    private S2SFullVideoAD s2SFullVideoAD = null;
    private S2SFullVideoADManager adManager;
    private AdInfoPoJo adPoJo;

    @Override
    public void biddingResult(boolean ifWin, int winPrice, int failReason, int rise) {
        // Until onLoad has stored ad info there is nothing to report, so the result is dropped.
        if (adPoJo == null) return;
        if (ifWin) {
            //竞胜成功
            //判断winPrice是否不高于adPoJo.price 如果满足上报时价格应该是竞胜价格
            if (winPrice > 0 && winPrice <= adPoJo.price) {
                adPoJo.price = winPrice;
            }
            CommReportHelper.getInstance().reportApiBidSuccess(adPoJo);
        } else {
            //竞胜失败
            if (winPrice > 0) {
                adPoJo.price = winPrice;
            }
            CommReportHelper.getInstance().reportApiBidFail(adPoJo);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // When isCache() is true only the base adapter is torn down and the S2S ad object is left
        // alive.
        if (s2SFullVideoAD != null && !isCache()) {
            s2SFullVideoAD.destroy();
        }
    }

    @Override
    public void handle(Activity activity) {
        // The cache flag of the ad source is handed to the ad object; results return through this
        // listener's onLoad or onError.
        s2SFullVideoAD = new S2SFullVideoAD(this, getAdSource().isCacheAd);
        s2SFullVideoAD.loadAd(getAdSource());
    }

    @Override
    public void onClick(String tid) {
        LogcatUtil.d(TAG, "onADClick");
        onClickedEvent();
    }

    @Override
    public void onClose() {
        LogcatUtil.d(TAG, "onADClose");
        onClosedEvent();
    }

    @Override
    public void onComplete(double progress) {
        LogcatUtil.d(TAG, "onComplete");
    }

    @Override
    public void onError(YdError ydError) {
        onFullVideoAdFailed(ydError);
    }

    @Override
    public void onFullVideoAdFailed(YdError ydError) {
        disposeError(ydError);
    }

    @Override
    public void onLoad(S2SFullVideoADManager adManager) {
        if (adManager == null) {
            onError(YdError.create(0, "S2SFullVideoADManager is null"));
            return;
        }
        this.adManager = adManager;
        adPoJo = adManager.getAdInfoPoJo();
        if (adPoJo != null && adPoJo.creative != null) {
            if (!TextUtils.isEmpty(adPoJo.creative.cid)) {
                // The creative id is copied only when non-empty, so an existing id on the source
                // is otherwise kept.
                getAdSource().creative_id = adPoJo.creative.cid;
            }
        }
        onLoadedEvent();
    }

    @Override
    public void setCacheData(String tracId, AdSource adSource) {
        if (adPoJo != null) {
            adPoJo.trackId = tracId;
            adPoJo.adPool = adSource.adPool;
            // Both place_id and global_place_id take the new source's place id.
            adPoJo.global_place_id = adPoJo.place_id = adSource.place_id;
            adPoJo.global_group_id = adSource.group_id;
            adPoJo.global_test_id = adSource.test_id;
        }
    }

    @Override
    public void showRewardVideo() {
        // Nothing happens when no valid activity is available.
        getActivityValid().ifPresent(e -> {
            // onShowEvent fires before the readiness check.
            onShowEvent();
            // Showing needs a stored manager that reports ready; otherwise a 400 error goes
            // through the failure path.
            if (adManager != null && adManager.isReady()) {
                adManager.showAd(e);
            } else {
                onFullVideoAdFailed(new YdError(400, "暂无可用全屏视频广告，请等待缓存加载或者重新刷新"));
            }
        });
    }
}
