/*
 * Builds the settings screen: it shows the stored young-mode and auto-connect flags from
 * DataStoreManager, sends each row tap to its route, and puts logout behind a confirmation dialog.
 * On confirming, the logout branch clears the user, closes the socket, finishes every open
 * activity and only then opens the login route.
 */
package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivitySettingBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.manager.WebSocketManager
import com.priretec.funverse.ui.dialog.CommonDialog

@Route(path = "/app/SettingActivity")
class SettingActivity : MBBaseActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun getPageName(): String {
        return "设置"
    }

    override fun initView() {
        super.initView()

        // The status label is read once, when the view is set up, from the stored flag.
        if (DataStoreManager.young) {
            binding.youngStatusText.text = "已开启"
        } else {
            binding.youngStatusText.text = "未开启"
        }

        UserManager.userInfo

        binding.backButton.setSingleClick {
            finish()
        }
        binding.accountItem.setSingleClick {
            "/app/AccountActivity".navigation()
        }

        // The stored value is applied before the listener is attached, so setting the initial
        // state does not write back to DataStoreManager; after that each toggle is saved at once.
        binding.autoConnectSwitch.isChecked = DataStoreManager.autoConnect
        binding.autoConnectSwitch.setOnCheckedChangeListener { _, checked ->
            DataStoreManager.autoConnect = checked
        }
        binding.youngItem.setSingleClick {
            "/app/YoungActivity".navigation()
        }
        binding.authConnectItem.setSingleClick {
            "/app/AuthConnectActivity".navigation()
        }
        binding.languageItem.setSingleClick {
            "/app/LanguageActivity".navigation()
        }
        binding.aboutUsItem.setSingleClick {
            "/app/AboutUsActivity".navigation()
        }
        binding.noiseItem.setSingleClick {
            "/app/NoiseActivity".navigation()
        }
        binding.logoutButton.setSingleClick {
            val dialog =
                CommonDialog.newInstance(title = "提示", content = "确定要退出登录吗？").setBtnBlock {
                    // Only button index 1 triggers logout; any other value passed to the block
                    // does nothing here.
                    when (it) {
                        1 -> {
                            UserManager.logout()
                            WebSocketManager.instance?.disconnect()
                            // Finishing all activities before navigating leaves the login page as
                            // the only screen, so back cannot return to signed-in pages.
                            ActivityManager.finishAllActivity()
                            "/app/LoginActivity".navigation()
                        }

                    }
                }
            dialog.show(supportFragmentManager, "logout")
        }
    }
}
