/*
 * Runs an email-code flow that either registers an account or, when type is "2", resets a
 * forgotten password. The user first requests a code, then verifyCode checks the email and code
 * with the server. When that check succeeds, binding.g is hidden and binding.i is shown.
 * submitPassword then sends the email, the password and the code to the matching endpoint. On
 * success it opens the login route and finishes. The email and mCode fields carry values from
 * verifyCode to submitPassword, so the password step relies on a successful verification happening
 * first.
 */
package com.priretec.funverse.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityRegisterBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.isValidEmail
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.TimeUtil
import unnamed.ToastHelper

@Route(path = "/app/RegisterActivity")
class RegisterActivity : MBBaseActivity<ActivityRegisterBinding, LoginViewModel>() {

    @JvmField var type: String? = null
    @JvmField var email: String? = null

    /**
     * Set by verifyCode from binding.a and later sent by submitPassword; stays null until
     * verifyCode runs.
     */
    var mCode: String? = null

    override fun getLayoutId() = R.layout.activity_register

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun getPageName() = "注册"

    override fun initView() {
        super.initView()
        binding.f.setSingleClick { onBackClicked(it) }

        binding.e.setText(email)
        // Always starts with binding.g visible and binding.i hidden; verifyCode and onBackPressed
        // switch between the two.
        binding.g.visibility = View.VISIBLE
        binding.i.visibility = View.GONE

        // Only the exact string "2" picks the reset wording and hides binding.h.
        if (type == "2"){
            binding.h.visibility = View.GONE
            binding.m.text = "忘记密码"
            binding.n.text = "重置密码"
        }else{
            binding.h.visibility = View.VISIBLE
            binding.m.text = "注册账号"
            binding.n.text = "设置账户信息"
        }

        binding.l.setSingleClick { requestVerificationCode(it) }
        binding.k.setSingleClick { verifyCode(it) }
        binding.j.setSingleClick { submitPassword(it) }
    }

    override fun initListener() {
        super.initListener()
        // binding.j is enabled only while both binding.c and binding.d are non-empty according to
        // isNull; both watchers compute the same condition so an edit to either refreshes it.
        binding.c.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val newPassword = binding.c.text.toString()
                val confirmPassword = binding.d.text.toString()
                binding.j.isEnabled = !newPassword.isNull() && !confirmPassword.isNull() 
            }
        })

        binding.d.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val confirmPassword = binding.d.text.toString()
                val newPassword = binding.c.text.toString()
                binding.j.isEnabled = !newPassword.isNull() && !confirmPassword.isNull()
            }
        })

        // Same pattern for binding.k, which is enabled only when binding.e and binding.a both have
        // text.
        binding.e.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val email = binding.e.text.toString()
                val code = binding.a.text.toString()
                binding.k.isEnabled = !email.isNull() && !code.isNull()
            }
        })

        binding.a.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val email = binding.e.text.toString()
                val code = binding.a.text.toString()
                binding.k.isEnabled = !email.isNull() && !code.isNull()
            }
        })
    }

    private fun onBackClicked(v : View) {
        onBackPressed()
    }

    private fun requestVerificationCode(v: View) {
        val email = binding.e.text.toString()
        // Validation comes first so an empty or malformed email neither starts the countdown nor
        // reaches the server.
        if (email.isNull()) {
            ToastHelper.show("请输入邮箱")
            return
        }
        if (!email.isValidEmail()) {
            ToastHelper.show("请输入有效邮箱")
            return
        }

        // The button stays disabled for the 60-second countdown in lifecycleScope; showCountdown
        // relabels it each tick and resetResendButton re-enables it at the end.
        binding.l.isEnabled = false
        TimeUtil.countDown(60, ::showCountdown, ::resetResendButton, lifecycleScope)

        // The toast runs only in the request's success callback, and type is passed along
        // unchanged.
        Request.getAccountCode(email, type).request(viewModel) {
            ToastHelper.show("已发送验证码")
        }
    }

    /**
     * For example, 42 remaining seconds shows as "42S".
     */
    private fun showCountdown(seconds: Long) {
        binding.l.text = "${seconds}S"
    }

    private fun verifyCode(v: View) {
        // Inputs are stored into email and mCode before validation, so even a rejected attempt
        // overwrites the values submitPassword will later send.
        email = binding.e.text.toString()
        mCode = binding.a.text.toString()
        if (email.isNull()) {
            ToastHelper.show("请输入邮箱")
            return
        }
        if (!email.isValidEmail()) {
            ToastHelper.show("请输入有效邮箱")
            return
        }

        if (mCode.isNull()) {
            ToastHelper.show(R.string.input_code_tip)
            return
        }

        Request.verifyCode(email, mCode, type).request(viewModel) {
            // The switch to binding.i happens only after the server accepts the code.
            binding.g.visibility = View.GONE
            binding.i.visibility = View.VISIBLE
        }
    }

    private fun resetResendButton() {
        binding.l.text = resources.getString(R.string.resend_code)
        binding.l.isEnabled = true
    }

    private fun submitPassword(v: View) {
        val password = binding.c.text.toString()
        val confirmPassword = binding.d.text.toString()
        val userName = binding.b.text.toString()

        // Checks run in order (empty password, empty confirmation, mismatch), and the first
        // failure shows a toast and stops.
        if (password.isNull()) {
            ToastHelper.show("请输入密码")
            return
        }

        if (confirmPassword.isNull()) {
            ToastHelper.show("请确定密码")
            return
        }

        if (confirmPassword != password) {
            ToastHelper.show("两次密码不一致")
            return
        }

        // Both branches send email and mCode as last set by verifyCode, not the current input
        // text; userName is sent only when registering. On success each branch navigates to the
        // login route and then finishes this activity.
        if(type == "2"){
            Request.forgetPassword(email, password, mCode).request(viewModel){
                "/app/LoginActivity".navigation()
                finish()
            }
        }else{
            Request.registerAccount(email, password, mCode, userName).request(viewModel){
                "/app/LoginActivity".navigation()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // From binding.i, back returns to binding.g instead of closing, so the user can re-enter
        // the email or code.
        if (binding.i.visibility == View.VISIBLE){
            binding.g.visibility = View.VISIBLE
            binding.i.visibility = View.GONE
        }else{
            finish()
        }
    }
}
