/*
 * Account deletion page. Tapping delete shows a confirmation dialog, and only button index 1 calls
 * SettingViewModel.deleteAccount. The page then waits on deleteSucceed. Only a true value signs
 * the user out, and false or null leaves the user on the page.
 */
package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityDeleteAccountBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.manager.WebSocketManager
import com.priretec.funverse.ui.dialog.CommonDialog

/**
 * 注销账号：说明 → 二次确认 → POST /mini/account/cancel，成功后退出登录回到登录页
 */
@Route(path = "/app/DeleteAccountActivity")
class DeleteAccountActivity : MBBaseActivity<ActivityDeleteAccountBinding, SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_delete_account

    override fun getPageName(): String = "注销账号"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        binding.tvDelete.setSingleClick {
            CommonDialog.newInstance(
                title = getString(R.string.account_delete),
                content = getString(R.string.account_delete_dialog_content),
                btnLeft = "再想一下",
                btnRight = "确认注销"
            ).setBtnBlock {
                // Any other button index just dismisses the dialog.
                if (it == 1) viewModel.deleteAccount()
            }.show(supportFragmentManager, "deleteAccount")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A null or false value, such as a failed request, is ignored.
        viewModel.deleteSucceed.observe(this) { succeed ->
            if (succeed != true) return@observe
            // The same order as logging out in SettingActivity: clear the user, drop the socket,
            // close every screen, then open login as the only one left.
            UserManager.logout()
            // When no socket manager instance exists, the safe call skips the disconnect.
            WebSocketManager.instance?.disconnect()
            ActivityManager.finishAllActivity()
            "/app/LoginActivity".navigation()
        }
    }
}
