/*
 * Account and security hub. Four rows open the phone binding, password, emergency contact and
 * account deletion screens, two by explicit Intent and two by route path. The only data shown is
 * the bound phone number, read from UserManager in onResume and masked by maskPhone.
 */
package com.priretec.funverse.ui.setting

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityAccountBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.UserManager

/**
 * 账号与安全：绑定手机号、登录密码、紧急联系人、注销账号
 */
@Route(path = "/app/AccountActivity")
class AccountActivity : MBBaseActivity<ActivityAccountBinding, SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_account

    override fun getPageName(): String = "账号与安全"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        // 换绑手机号（BindPhoneActivity 没有路由，直接打开）
        binding.llPhone.setSingleClick {
            startActivity(Intent(this, BindPhoneActivity::class.java))
        }
        // 不带 type：先校验手机验证码，再设置登录密码
        binding.llPassword.setSingleClick {
            "/app/PasswordSettingActivity".navigation()
        }
        // 紧急联系人，设置页场景（mode 默认 "settings"）
        binding.llEmergencyContact.setSingleClick {
            startActivity(Intent(this, EmergencyContactActivity::class.java))
        }
        binding.llDeleteAccount.setSingleClick {
            "/app/DeleteAccountActivity".navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a number changed in BindPhoneActivity shows on return.
        val phone = UserManager.userInfo.phone
        // A null or empty number shows 未绑定; any other value goes through maskPhone.
        binding.tvPhone.text = if (phone.isNullOrEmpty()) "未绑定" else maskPhone(phone)
    }

    /**
     * 保留前 3 位和后 2 位，中间用 * 代替；太短的号码原样显示
     */
    private fun maskPhone(phone: String): String {
        if (phone.length < 7) return phone
        // Stars replace all but the first 3 and last 2 characters. For example, 12345678901
        // becomes 123******01 and 1234567 becomes 123**67, while a 6-character value stays
        // unmasked.
        return phone.substring(0, 3) + "*".repeat(phone.length - 5) + phone.substring(phone.length - 2)
    }
}
