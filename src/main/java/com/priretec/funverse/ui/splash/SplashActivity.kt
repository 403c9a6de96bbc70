/*
 * Splash screen that waits for privacy-policy consent, then after two seconds routes the user to
 * sex selection, the main page or login, forwarding any deep-link url. initBusiness runs from
 * initView or from the consent dialog. It also runs from onNewIntent when consent exists and no
 * routing job is pending. It starts the delayed coroutine kept in startJob, which reads getIntent
 * only after its delay.
 */
package com.priretec.funverse.ui.splash

import android.content.Intent
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.xmxyxl.funverse.R
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivitySplashBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.ui.dialog.PrivacyPolicyDialog

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开屏页
 */
class SplashActivity : MBBaseActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Holds the pending delayed-routing coroutine; onNewIntent skips initBusiness while it is
     * active, so repeated intents during the wait do not launch a second navigation.
     */
    private var startJob: Job? = null

    override fun getPageName() = "开屏页"

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        // 页面适应系统窗口，false时数据填充到状态栏
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        super.initView()
        
        // 调试：记录启动时的 Intent 数据
        val intent = getIntent()
        val data = intent?.data
        val extrasKeys = intent?.extras?.keySet()?.joinToString(", ")
        Log.e("DeepLinkDebug", "SplashActivity initView: data=$data, extras=$extrasKeys")

        if (DataStoreManager.isAgreeFirstRule) {
            // 同意了隐私政策
            initBusiness()
        } else {
            showPrivacyPolicyDialog()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        
        // 调试：记录热启动时的 Intent 数据
        val data = intent?.data
        val urlParam = intent?.getStringExtra("url")
        val extrasKeys = intent?.extras?.keySet()?.joinToString(", ")
        Log.e("DeepLinkDebug", "SplashActivity onNewIntent (hot start): data=$data, urlParam=$urlParam, extras=$extrasKeys")

        // Stores the new intent so that a routing coroutine already waiting forwards this intent's
        // url, because it reads getIntent only after its delay.
        setIntent(intent)
        // A new intent starts the business only after consent and when no delayed start() is pending.
        if (DataStoreManager.isAgreeFirstRule && startJob?.isActive != true) {
            initBusiness()
        }
    }

    private fun showBuildTime() {
    }

    private fun showPrivacyPolicyDialog() {
        val dialog = PrivacyPolicyDialog.newInstance()
        dialog.clickBtnListener = object : PrivacyPolicyDialog.ClickBtnListener {
            override fun onClickConfirmListener() {
                // Saved before initBusiness so later launches skip the dialog.
                DataStoreManager.isAgreeFirstRule = true
                initBusiness()
            }

            override fun onClickRefuseListener() {
                // Refusing closes the splash without initializing or navigating.
                finish()
            }
        }
        dialog.show(this)
    }

    /**
     *  初始化数据
     */
    private fun initBusiness() {

        showBuildTime()

        // InitManager starts only when a websocket url is stored; routing through start happens
        // either way.
        if (DataStoreManager.webSocketUrl.isNotEmpty()) {
            InitManager.start()
        }
        start()
    }

    private fun start() {
        // Runs in lifecycleScope, so if the activity is destroyed during the delay the job is
        // cancelled and no navigation happens.
        startJob = lifecycleScope.launch {
            delay(2000)
            
            // 如果是热启动，优先从 getIntent() 取一次最新的 intent
            // 这里的 getIntent() 在 onNewIntent 调用了 setIntent(intent) 后会是最新的
            val currentIntent = getIntent()
            var urlParams = currentIntent?.data?.toString()
            
            Log.e("DeepLinkDebug", "SplashActivity start: intent.data=$urlParams")

            // The data URI wins; only when it is null or empty is the "url" string extra read, and
            // a null result is still passed on as the url parameter.
            if (urlParams.isNullOrEmpty()) {
                urlParams = currentIntent?.getStringExtra("url")
                Log.e("DeepLinkDebug", "SplashActivity start: fallback string extra url=$urlParams")
            }

            // Logged-in users with youngAgeType 0 or gender 0 go to SelectSexActivity, other
            // logged-in users go to MainActivity with auto_login true, and everyone else goes to
            // LoginActivity; each navigation callback finishes the splash.
            if (UserManager.isLogin()) {
                // 已登录，进入主首页
                // 未选性别的，跳转性别弹窗选择页
                if (DataStoreManager.youngAgeType == 0 || UserManager.userInfo.gender == 0) {
                    "/app/SelectSexActivity"
                        .withParams("url", urlParams)
                        .navigation { _, _ ->
                            finish()
                        }
                } else {
                    "/app/MainActivity"
                        .withParams("auto_login", true)
                        .withParams("url", urlParams)
                        .navigation { _, _ ->
                            finish()
                        }
                }

            } else {
                // 未登录，进入登录页面
                "/app/LoginActivity"
                    .withParams("url", urlParams)
                    .navigation { _, _ ->
                        finish()
                    }
            }
        }
    }

}
