/*
 * Shows a menu page with two entries. The secondary-password row goes straight to
 * /app/PasswordSecondaryActivity. The gesture-password row opens /app/GesturePasswordActivity
 * directly only when DataStoreManager holds no gesture password; otherwise it shows
 * GesturePasswordDialog and passes it the navigation.
 */
package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityPasswordManagerBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.ui.login.GesturePasswordDialog

/**
 * 密码管理（“我的”侧边菜单 → 密码）：二级密码、手势密码
 */
@Route(path = "/app/PasswordManagerActivity")
class PasswordManagerActivity : MBBaseActivity<ActivityPasswordManagerBinding, SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_password_manager

    override fun getPageName(): String = "密码管理"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        binding.llSecondPassword.setSingleClick {
            "/app/PasswordSecondaryActivity".navigation()
        }
        binding.llGesturePassword.setSingleClick {
            // An existing gesture password must be drawn first before a new one is set.
            if (DataStoreManager.gesturePassword.isEmpty()) {
                "/app/GesturePasswordActivity".navigation()
            } else {
                // The navigation is handed to the dialog as a lambda, so the setting page opens
                // only when the dialog invokes it.
                GesturePasswordDialog(this) {
                    "/app/GesturePasswordActivity".navigation()
                }.show()
            }
        }
    }
}
