/*
 * Runs a password screen in up to two stages. With no type, the user requests and submits an SMS
 * code for the bound phone, and a verified code switches the screen to type "1". Type "1" checks a
 * login password of 8-16 characters with letters and digits, then sends it with the code. Type "2"
 * checks a 4-6 digit secondary password, stores it locally under the action key and may then
 * enable teen mode. setUI reshapes labels, hints and visible rows for the current type, so it must
 * run again whenever type changes.
 */
package com.priretec.funverse.ui.setting

import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityPasswordSettingBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AppManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.TimeUtil
import unnamed.ToastHelper

/**
 * 设置页面
 */
@Route(path = "/app/PasswordSettingActivity")
class PasswordSettingActivity : MBBaseActivity<ActivityPasswordSettingBinding, SettingViewModel>() {

    override fun getPageName(): String = "密码管理"
    override fun getLayoutId(): Int = R.layout.activity_password_setting
    override fun fitsSystemWindows(): Boolean = false

    /**
     * 类型，为空时先校验手机验证码，1，设置登录密码，2，设置二级密码
     */
    @JvmField
    var type: String? = null

    /**
     * Key under which a secondary password is stored. It also selects the follow-up:
     * "secondPassword" or "young". Any other value stores the password and leaves the screen open.
     */
    @JvmField
    var action: String = ""

    /**
     * The SMS code entered in the verification stage, reused when the login password is submitted.
     */
    var code: String? = null
    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        binding.q.setSingleClick {
            val userInfo = UserManager.userInfo
            val mobile = userInfo.phone
            // The code goes to the bound phone; without one there is nowhere to send it.
            if (mobile.isNull()) {
                ToastHelper.showText("请先绑定手机号")
                return@setSingleClick
            }
            binding.e.requestFocus()
            // The button stays disabled until the countdown's finish callback calls
            // resetResendButton, which blocks repeat sends.
            binding.q.isEnabled = false
            // Counts down from 60, showing each remaining value on the button, then restores the
            // button's text and enables it.
            TimeUtil.countDown(
                60,
                { showCountdown(it) },
                { resetResendButton() },
                lifecycleScope
            )
            // Sending runs alongside the countdown, so a failed send still leaves the button
            // locked until the countdown ends.
            Request.getAccountCode(mobile, "2").request(viewModel) {
                ToastHelper.showText("已发送验证码")
            }
        }
        binding.p.setSingleClick {
            val userInfo = UserManager.userInfo
            val mobile = userInfo.phone
            // Verification stage. Only a successful check moves type to "1" and rebuilds the UI,
            // so the next tap takes the login-password branch.
            if (type == null) {
                code = binding.e.text.toString()
                if (code.isNull()) {
                    ToastHelper.showRes(R.string.input_code_tip)
                    return@setSingleClick
                }
                Request.verifyCode(mobile, code, "2").request(viewModel) {
                    type = "1"
                    setUI()
                }
            }
            if (type == "1" || type == "2") {
                // Both password branches read h as the password and g as its confirmation.
                val password = binding.h.text.toString()
                val confirmPassword = binding.g.text.toString()
                if (type == "1") {
                    if (password.isNull()) {
                        ToastHelper.showText("请输入密码")
                        return@setSingleClick
                    }
                    if (confirmPassword.isNull()) {
                        ToastHelper.showText("请确定密码")
                        return@setSingleClick
                    }
                    if (confirmPassword != password) {
                        ToastHelper.showText("两次密码不一致")
                        return@setSingleClick
                    }
                    // Length counts UTF-16 chars. For example, "abc12345" has 8 and passes, while
                    // "abc1234" has 7 and is rejected.
                    if (!(8..16).contains(password.length)) {
                        ToastHelper.showText("密码长度必须为8-16位")
                        return@setSingleClick
                    }
                    // Each scan stops at its first hit. For example, "abcdefgh" sets only
                    // hasLetters and is rejected below. isLetter also accepts non-Latin letters.
                    var hasLetters = false
                    var hasDigits = false
                    for (i in password.indices) {
                        if (Character.isLetter(password[i])) {
                            hasLetters = true
                            break
                        }
                    }
                    for (i in password.indices) {
                        if (Character.isDigit(password[i])) {
                            hasDigits = true
                            break
                        }
                    }
                    if (!hasLetters || !hasDigits) {
                        ToastHelper.showText("密码必须同时包含字母和数字")
                        return@setSingleClick
                    }
                    // Success closes the screen. The return keeps the login password out of the
                    // local secondary-password storage below.
                    Request.forgetPassword(mobile, password, code).request(viewModel) {
                        finish()
                    }
                    return@setSingleClick
                } else {
                    if (password.isNull()) {
                        ToastHelper.showText("请输入密码")
                        return@setSingleClick
                    }
                    if (confirmPassword.isNull()) {
                        ToastHelper.showText("请确定密码")
                        return@setSingleClick
                    }
                    if (confirmPassword != password) {
                        ToastHelper.showText("两次密码不一致")
                        return@setSingleClick
                    }
                    // For example, "12a4" passes this length check but fails the digit scan that
                    // follows. isDigit accepts any Unicode digit.
                    if (!(4..6).contains(password.length)) {
                        ToastHelper.showText("密码长度必须为4-6位")
                        return@setSingleClick
                    }
                    for (i in password.indices) {
                        if (!password[i].isDigit()) {
                            ToastHelper.showText("密码必须为纯数字")
                            return@setSingleClick
                        }
                    }
                }

                // Read, modify, assign back, so DataStoreManager receives the updated map. Saving
                // again under the same action overwrites the earlier password.
                val secondaryPasswordMap = DataStoreManager.secondaryPasswordMap
                secondaryPasswordMap[action] = password
                DataStoreManager.secondaryPasswordMap = secondaryPasswordMap
                DataStoreManager.secondaryPasswordAction = action

                when (action) {
                    "secondPassword" -> {
                        DataStoreManager.isSecondaryPassword = true
                        finish()
                    }

                    "young" -> {
                        // Saves the young flag only after the server accepts the request. It then
                        // shows a toast on the main thread, finishes and restarts the app.
                        Request.chooseTeen(1).request(viewModel) {
                            DataStoreManager.young = true
                            lifecycleScope.launchIOCatch {
                                withContextMain {
                                    ToastHelper.showText("已开启青少年模式")
                                    finish()
                                    AppManager.restartAppNow(this@PasswordSettingActivity)
                                }

                            }
                        }
                    }
                }
            }
        }
        binding.i.setSingleClick {
            finish()
        }
        setUI()
    }

    /**
     * Call after any change to type. Both password types show rows c and d and hide rows a and b.
     * They differ in title, hint text and keyboard: text for "1", numeric for "2".
     */
    fun setUI() {
        if (type == "1") {
            binding.r.text = "设置登录密码"
            binding.o.text = "密码8-16位，至少包含英文、数字"
            binding.c.isVisible = true
            binding.d.isVisible = true
            binding.h.hint = "密码8-16位，至少包含英文、数字"
            binding.g.hint = "密码8-16位，至少包含英文、数字"
            binding.h.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.g.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.b.isVisible = false
            binding.a.isVisible = false
        } else if (type == "2") {
            binding.r.text = "设置二级密码"
            binding.o.text = "密码4-6位数字"

            binding.c.isVisible = true
            binding.d.isVisible = true
            binding.h.hint = "密码4-6位数字"
            binding.g.hint = "密码4-6位数字"
            binding.h.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            binding.g.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD

            binding.b.isVisible = false
            binding.a.isVisible = false
        } else {
            // In the verification stage, the bound phone appears as a disabled hint in f and the
            // code rows are shown.
            val userInfo = UserManager.userInfo
            val mobile = userInfo.phone
            binding.f.hint = mobile
            binding.f.isEnabled = false
            binding.b.isVisible = true
            binding.a.isVisible = true
            binding.c.isVisible = false
            binding.d.isVisible = false
        }
        // Runs for every type, so the submit button is active after each rebuild.
        binding.p.isEnabled = true
    }

    private fun showCountdown(seconds: Long) {
        val string = seconds.toString()
        // For example, 42 remaining seconds shows "42S".
        binding.q.text = "${string}S"
    }

    private fun resetResendButton() {
        binding.q.text = resources.getString(R.string.resend_code)
        binding.q.isEnabled = true
    }
}
