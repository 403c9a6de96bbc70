/*
 * Shows rewarded video ads through one of two SDKs, picked on each call by
 * DataStoreManager.isGDTAdEnabled(), and reports rewards back to the caller. A call to
 * showRewardVideo first asks the backend for the placement for a type. It then checks the
 * remaining daily count and the placement id, and either reuses the ad held for the same type or
 * creates and loads a new one. Both SDK listeners handle a reward the same way: they show a dialog
 * built from currentRewardAmount and the weakly held Activity, then notify rewardListener. All
 * state lives in this singleton and is shared by both paths. The busy flags make overlapping calls
 * return without doing anything. init must run before whenSdkReady callbacks can fire.
 */
package com.priretec.funverse.manager

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.norlevio.sdk.ads.api.FlameRewardAd
import com.norlevio.sdk.ads.api.FlameRewardListener
import com.norlevio.sdk.ads.api.RewardInfo
import com.norlevio.sdk.core.FlameCallback
import com.norlevio.sdk.core.FlameLogger
import com.norlevio.sdk.core.FlameSdk
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import com.xmxyxl.funverse.R
import com.xy.common.ext.toJsonString
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.dialog.DailyMessageDialog

import unnamed.ToastHelper

import java.lang.ref.WeakReference

/**
 * Flame 广告管理类
 *
 * 负责SDK初始化和激励视频广告的调用，管理广告生命周期、回调和奖励判定
 */
object FlameAdManager {
    /**
     * Created in createRewardAdWithPlacementId and kept between calls, so a later call with the
     * same type can show it instead of creating a new one.
     */
    private var rewardAd: FlameRewardAd? = null
    /**
     * Overwritten by each non-null backend response, and 0 when reward_amount is null. The reward
     * dialog reads it, so it shows the amount from the most recent placement fetch.
     */
    private var currentRewardAmount = 0
    private var currentType: String? = null // 记录当前调用的type，避免不同type间的冲突
    /**
     * Set just before the placement request and cleared in both its error and success callbacks.
     * While it is true, further show calls return at once and do not invoke onNotReady.
     */
    private var isFetchingPlacement = false // 标记是否正在获取广告位，避免重复请求
    /**
     * Held weakly so this long-lived object does not keep a closed Activity alive. Only
     * showRewardDialog reads it.
     */
    private var currentActivityRef: WeakReference<Activity>? = null // 当前Activity的弱引用

    // 广点通激励视频广告
    private var gdtRewardAd: RewardVideoAD? = null
    /**
     * Set in createGDTAdAndLoad and cleared only by onADLoad or onError, so a load that never
     * reports back blocks later show calls.
     */
    private var isGDTLoading = false // 标记广点通广告是否正在加载

    // SDK 是否已初始化完成
    private var isSdkReady = false

    // SDK 初始化结果
    private var isSdkInitSuccess = false

    // SDK 初始化完成前暂存的回调
    private var pendingInitCallback: ((Boolean) -> Unit)? = null

    // 奖励回调接口（用于接收奖励成功通知）
    private var rewardListener: OnRewardListener? = null

    /**
     * Receives one onRewardEarned call per reward callback from either SDK, after the reward
     * dialog has been attempted.
     */
    interface OnRewardListener {
        fun onRewardEarned()
    }

    /**
     * 创建广点通广告实例并加载广告
     * @param activity 展示广告的 Activity
     * @param placementId 广点通激励视频广告 ID
     * @param onNotReady 广告还未就绪时的回调
     */
    private fun createGDTAdAndLoad(activity: Activity,placementId: String,onNotReady: (() -> Unit)? = null) {
        // Drops the call while a load is in flight; onNotReady is not invoked in that case.
        if (isGDTLoading) return
        isGDTLoading = true
        val gdtAd = RewardVideoAD(activity, placementId, createGDTListener(),true)
        // Attaches the user number, or an empty string when it is null, plus fixed custom data to
        // the ad for server-side reward verification.
        val serverOptions = ServerSideVerificationOptions.Builder()
            .setCustomData("funverse_reward")
            .setUserId(UserManager.userInfo.user_number ?: "")
            .build()
        gdtAd.setServerSideVerificationOptions(serverOptions)

        // Stored before loadAD so that onADLoad, which reads gdtRewardAd, finds this instance.
        gdtRewardAd = gdtAd
        gdtAd.loadAD()
        // Invoked right after loading starts, not on failure; the ad then shows itself from
        // onADLoad.
        onNotReady?.invoke()
    }

    /**
     * 创建广点通激励视频广告监听器
     */
    private fun createGDTListener(): RewardVideoADListener {
        return object : RewardVideoADListener {
            override fun onADLoad() {
                isGDTLoading = false
                FlameLogger.i("GDT 激励视频加载成功")
                // 加载成功后自动展示
                gdtRewardAd?.let { ad ->
                    if (ad.isValid() && !ad.hasShown()) {
                        ad.showAD()
                    }
                }
            }

            override fun onVideoCached() {
                FlameLogger.i("GDT 激励视频素材缓存完成")
            }

            override fun onADShow() {
                FlameLogger.i("GDT 激励视频展示成功")
            }

            override fun onADExpose() {
                FlameLogger.i("GDT 激励视频曝光")
            }

            override fun onReward(data: MutableMap<String, Any?>?) {
                FlameLogger.i("GDT 激励视频发放奖励: ${data?.entries?.joinToString()}")
                // 显示奖励弹窗
                showRewardDialog()
                // 通知外部奖励回调
                rewardListener?.onRewardEarned()
            }

            override fun onADClick() {
                FlameLogger.i("GDT 激励视频被点击")
            }

            override fun onVideoComplete() {
                FlameLogger.i("GDT 激励视频播放完毕")
            }

            override fun onADClose() {
                FlameLogger.i("GDT 激励视频关闭")
            }

            override fun onError(error: AdError?) {
                // Clearing the flag lets the next show call retry. The error is only logged here
                // and no onNotReady is invoked.
                isGDTLoading = false
                FlameLogger.i("GDT 激励视频错误: errorCode=${error?.errorCode}, errorMsg=${error?.errorMsg}")
            }
        }
    }

    /**
     * 创建广告实例并设置回调监听
     * @param activity 展示广告的 Activity
     * @param type 广告位类型
     * @param placementId 广告位ID（从后端获取）
     */
    private fun createRewardAdWithPlacementId(activity: Activity, type: String, placementId: String) {
        // The previous instance is destroyed before a new one replaces it, so only one ad object
        // is kept.
        rewardAd?.destroy()
        rewardAd = null
        currentType = type
        // If creation throws, rewardAd stays null and the safe-call load below does nothing.
        try {
            rewardAd = FlameSdk.createRewardAd(
                activity,
                placementId,
                createRewardListener()
            )
        }catch (e: Exception){
            FlameLogger.i("激励视频创建异常: ${e.message}")
        }
        rewardAd?.load(UserManager.userInfo.user_number?:"","")
    }

    /**
     * 创建广告事件监听器
     * @return 实现 FlameRewardListener 接口的监听器
     */
    private fun createRewardListener(): FlameRewardListener {
        return object : FlameRewardListener {
            override fun onAdLoaded() {}
            override fun onAdLoadFailed(
                code: String,
                msg: String
            ) {
                FlameLogger.i("激励视频加载失败: $code , $msg")
            }

            override fun onAdShow() {
                // 展示后预加载下一条广告
                rewardAd?.load(UserManager.userInfo.user_number?:"","")
            }
            override fun onAdShowFailed(
                code: String,
                msg: String
            ) {}
            override fun onAdReward(rewardInfo: RewardInfo) {
                FlameLogger.i("激励视频获取奖励: ${rewardInfo.toJsonString()}")
                // 显示奖励弹窗
                showRewardDialog()
                // 通知外部奖励回调
                rewardListener?.onRewardEarned()
            }

            /**
             * Finishing playback does nothing here; only onAdReward triggers the dialog and the
             * listener.
             */
            override fun onAdShowFinished(rewardInfo: RewardInfo) {}
            override fun onAdClicked() {}
            override fun onAdClosed() {}
        }
    }

    /**
     * 通知 SDK 初始化完成状态，并触发回调
     * @param success 初始化是否成功
     */
    private fun notifyReady(success: Boolean) {
        // The SDK counts as ready after init ends either way, so later whenSdkReady calls run
        // their callback at once with the init result; the pending callback runs once and is
        // cleared so it cannot fire again.
        isSdkInitSuccess = success
        isSdkReady = true
        pendingInitCallback?.invoke(success)
        pendingInitCallback = null
    }

    /**
     * 展示广点通激励视频广告（内部方法）
     * 校验广告位/次数后，在回调中创建 SDK 实例
     */
    private fun showGDTRewardVideo(activity: Activity, type: String, onNotReady: (() -> Unit)? = null) {
        // Lifecycle checks are repeated here because showRewardVideo hands off to this path before
        // its own checks run.
        if (activity.isDestroyed || activity.isFinishing) return
        // Either a placement request or an ad load in progress blocks the call.
        if (isFetchingPlacement || isGDTLoading) return
        isFetchingPlacement = true
        currentActivityRef = WeakReference(activity)
        Request.getAdPlacement(type).request(
            shouldCache = false,
            onError = {
                isFetchingPlacement = false
                onNotReady?.invoke()
            }
        ) { bean ->
            isFetchingPlacement = false
            // The Activity may have ended while the request was running, so nothing is shown for
            // it.
            if (activity.isDestroyed || activity.isFinishing) return@request
            if (bean == null) {
                onNotReady?.invoke()
                return@request
            }

            currentRewardAmount = bean.reward_amount ?: 0
            // 检查剩余次数
            val remainingTimes = bean.remaining_times ?: 0
            // With no views left, the user sees a toast, and onNotReady is not invoked.
            if (remainingTimes <= 0) {
                FlameLogger.i("daily_limit is $remainingTimes, confirm greater than 0 to execute.")
                ToastHelper.show("今日视频次数已达上限")
                return@request
            }

            // 检查后端是否返回了广告位
            val placementId = bean.placement_id
            if (placementId.isNullOrEmpty()) {
                FlameLogger.i("获取广告位失败")
                onNotReady?.invoke()
                return@request
            }

            // 检查已有广点通广告是否可用
            gdtRewardAd?.let { ad ->
                if (ad.isValid() && !ad.hasShown() && currentType == type) {
                    // 已加载好的广告且 type 相同，直接展示
                    ad.showAD()
                    // Reusing the ad also needs currentType to match. For example, a loaded
                    // unshown ad for type "a" is not shown for a call with type "b".
                    return@request
                }
            }

            // 创建 RewardVideoAD 实例并加载广告
            currentType = type
            // currentType is set first, so a later call of the same type can reuse this ad once it
            // loads.
            createGDTAdAndLoad(activity, "YOUR_GDT_PLACEMENT_ID", onNotReady)
        }
    }

    /**
     * 设置奖励监听器
     * @param listener 奖励回调监听器
     */
    fun setOnRewardListener(listener: OnRewardListener) {
        rewardListener = listener
    }

    /**
     * 展示奖励弹窗
     */
    private fun showRewardDialog() {
        // The dialog needs a FragmentActivity. For any other Activity, or one that is gone, no
        // dialog appears, but the caller's rewardListener is still notified.
        val activity = currentActivityRef?.get() as? FragmentActivity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        // For example, reward_amount 50 gives "恭喜!\n获得50金币奖励".
        val message = "恭喜!\n获得${currentRewardAmount}金币奖励"
        // The background goes in as a resource URI, the form that DailyMessageDialog loads.
        val dialog = DailyMessageDialog.newInstance(
            img = "android.resource://${activity.packageName}/${R.drawable.bg_ad_reward}",
            title = "",
            content = message
        )
        dialog.show(activity.supportFragmentManager, "DailyMessageDialog")
    }

    /**
     *  销毁广告实例
     */
    fun destroy() {
        // Clears the ads, listener and busy flags. The GDT ad is only dropped, not destroyed. SDK
        // readiness, the pending init callback and the Activity reference are kept, so
        // whenSdkReady still reports the earlier init result.
        rewardAd?.destroy()
        rewardAd = null
        rewardListener = null
        currentType = null
        isFetchingPlacement = false
        gdtRewardAd = null
        isGDTLoading = false
    }

    /**
     * 初始化Flame SDK
     *
     * @param context 上下文，内部使用其 ApplicationContext
     */
    fun init(context: Context) {
        val appId = "YOUR_FLAME_APP_ID"
        val appKey = "YOUR_FLAME_APP_KEY"
        // The application context is passed so the SDK does not hold on to an Activity.
        FlameSdk.init(context.applicationContext, appId, appKey, object : FlameCallback {
            override fun success() {
                FlameLogger.i("Flame SDK 初始化完成")
                // 通知回调：SDK 初始化成功
                notifyReady(true)
            }

            override fun fail(code: String, desc: String) {
                FlameLogger.i("Flame SDK 初始化失败: $code , $desc")
                // 通知回调：SDK 初始化失败
                notifyReady(false)
            }
        })
    }

    /**
     * 外部调用的 SDK 初始化回调接口
     * - 若 SDK 已初始化完成，立即执行回调并传入初始化结果
     * - 若 SDK 未初始化，将回调暂存，待初始化完成后执行
     *
     * @param callback 初始化结果回调，参数：true=初始化成功，false=初始化失败
     */
    fun whenSdkReady(callback: (success: Boolean) -> Unit) {
        // Only one callback can wait: a second call before init finishes replaces the first, and
        // the first never runs.
        if (isSdkReady) {
            callback(isSdkInitSuccess)
        } else {
            pendingInitCallback = callback
        }
    }

    /**
     * 展示激励视频广告
     * @param activity 用于展示广告的 Activity
     * @param type 广告位type
     * @param onNotReady 广告未就绪时执行的回调
     */
    fun showRewardVideo(
        activity: Activity,
        type: String,
        onNotReady: (() -> Unit)? = null
    ) {
        // 检查是否使用广点通广告
        if (DataStoreManager.isGDTAdEnabled()) {
            // The GDT path is chosen before any lifecycle or busy check, and that path does its
            // own checks.
            showGDTRewardVideo(activity, type, onNotReady)
            return
        }

        // 检查页面生命周期状态
        if (activity.isDestroyed || activity.isFinishing) return

        // 避免重复请求
        if (isFetchingPlacement) return
        // Set synchronously before the request so that a second tap, arriving before the response,
        // returns early.
        isFetchingPlacement = true
        currentActivityRef = WeakReference(activity)

        Request.getAdPlacement(type).request(
            shouldCache = false,
            onError = {
                isFetchingPlacement = false
                onNotReady?.invoke()
            }
        ) { bean ->
            isFetchingPlacement = false

            // 检查页面生命周期
            if (activity.isDestroyed || activity.isFinishing) return@request

            if (bean == null) {
                onNotReady?.invoke()
                return@request
            }

            currentRewardAmount = bean.reward_amount ?: 0

            // 检查剩余次数
            val remainingTimes = bean.remaining_times ?: 0
            if (remainingTimes <= 0) {
                FlameLogger.i("daily_limit is $remainingTimes, confirm greater than 0 to execute.")
                ToastHelper.show("今日视频次数已达上限")
                return@request
            }

            // 使用后端获取的 placementId
            val placementId = bean.placement_id
            if (placementId.isNullOrEmpty()) {
                FlameLogger.i("获取广告位失败")
                onNotReady?.invoke()
                return@request
            }

            // 检查已有广告是否可用
            rewardAd?.let { ad ->
                if (currentType == type) {
                    // 已加载好的广告且 type 相同，直接展示
                    if (ad.isReady()) {
                        // This path shows only an ad that is already loaded and of the same type.
                        // An ad that is still loading is not shown when it finishes, because
                        // onAdLoaded is empty.
                        ad.show()
                    } else {
                        // A reload starts only if the ad is neither ready nor loading. onNotReady
                        // then lets the caller tell the user to try again.
                        if (!ad.isLoading()) {
                            ad.load(UserManager.userInfo.user_number?:"","")
                        }
                        onNotReady?.invoke()
                    }
                    return@request
                }
            }

            // 创建广告实例（使用后端获取的placementId）
            createRewardAdWithPlacementId(activity, type, placementId)
            // Loading is asynchronous and onAdLoaded does nothing, so the new ad is not shown now.
            // A later call with the same type shows it once isReady() is true.
            onNotReady?.invoke()
        }
    }

}
