/*
 * Shows the teen-mode screen, whose title, switch label and switch action all depend on
 * DataStoreManager.young. When the mode is off, pressing the switch shows a toast and, after 2
 * seconds, opens the password-setting page with type "2" and action "young". When the mode is on,
 * it opens the unlock page with action "young" instead. A true "unlockSuccess" event then sends
 * chooseTeen(0); in that call's block the flag is cleared, all activities are finished and the
 * main page is opened. onResume refreshes the age label from youngAgeType.
 */
package com.priretec.funverse.ui.young

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityYoungBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ToastHelper

@Route(path = "/app/YoungActivity")
class YoungActivity : MBBaseActivity<ActivityYoungBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_young
    }

    override fun getPageName(): String {
        return "青少年模式"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        // The observer is tied to this activity's lifecycle through observe(this); only a true
        // value starts the switch-off request.
        LiveEventBus.get<Boolean>("unlockSuccess").observe(this) {
            if (it as Boolean) {
                // The stored flag is cleared only inside the block passed to request, so it keeps
                // its value when that block does not run.
                Request.chooseTeen(0).request(viewModel) {
                    DataStoreManager.young = false
                    ToastHelper.i("已关闭青少年模式")
                    ActivityManager.finishAllActivity()
                    "/app/MainActivity".navigation()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        binding.llAge.setSingleClick {
            "/app/YoungAgeActivity".navigation()
        }
        debugLog("young = ${DataStoreManager.young}", "YoungActivity")
        // Title and switch texts reflect the flag as read when the view is set up; onResume does
        // not refresh them.
        if (DataStoreManager.young) {
            binding.tvTitle.text = "青少年模式已开启"
            binding.tvSwitch.text = "关闭青少年模式"
            binding.llAge.visibility = View.GONE
        } else {
            binding.tvTitle.text = "青少年模式开启须知"
            binding.tvSwitch.text = "开启青少年模式"
            binding.llAge.visibility = View.GONE
        }
        // The flag is read again at click time, so the chosen action follows the current stored
        // value.
        binding.tvSwitch.setSingleClick {
            if (DataStoreManager.young) {
                "/app/PasswordUnlockActivity".withParams("action", "young").navigation()
            } else {
                ToastHelper.i("开启青少年模式,请先设置密码")
                //延迟2秒
                lifecycleScope.launch {
                    // The delay runs in lifecycleScope. If the activity is destroyed within the
                    // 2000 ms, the coroutine is cancelled and the password page is never opened.
                    delay(2000)
                    "/app/PasswordSettingActivity".withParams("type", "2").withParams("action", "young").navigation()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a youngAgeType changed on another page shows on return.
        // Any value other than 1 gives the under-18 text.
        if (DataStoreManager.youngAgeType == 1) {
            binding.tvAge.text = "18岁或以上"
        } else {
            binding.tvAge.text = "18岁以下"
        }
    }
}
