/*
 * Runs the login form. One text watcher keeps the login button enabled only while the fields of
 * the current mode are filled, and a switch toggles between password and code mode. Sending a code
 * locks the send button for a 60-count timer. sendCode and login trim and validate the input and
 * then pass it to LoginViewModel. The activity reacts only to loginSuccess, which routes the user
 * onward and closes every login page.
 */
package com.priretec.funverse.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.UserInfo
import com.priretec.funverse.databinding.ActivityLoginBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.util.TimeUtil
import kotlinx.coroutines.Job
import unnamed.ToastHelper

/**
 * 登录页：账号（邮箱或手机号）+ 密码，或账号 + 验证码
 *
 * 进入方式：启动页（未登录）、退出登录、登录失效（1001-1004）、注册 / 重置密码完成、
 * 未成年实名后退出、二级密码输错 6 次（action = "reset_password"）。
 * 登录成功后，资料未完善（未选性别）的用户进入邀请码 → 性别 → 标签的流程，其余进入首页；
 * 深链 url 一路带下去。
 */
@Route(path = "/app/LoginActivity")
class LoginActivity : MBBaseActivity<ActivityLoginBinding, LoginViewModel>() {

    /** "reset_password"：二级密码输错次数过多被退出登录 */
    @Autowired
    @JvmField
    var action: String? = null

    /** 启动时带进来的深链，登录后交给下一个页面 */
    @Autowired
    @JvmField
    var url: String? = null

    /** true 为验证码登录，false 为密码登录 */
    private var isCodeMode = false

    /**
     * The running resend countdown; it is cancelled before a new one starts.
     */
    private var countDownJob: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getPageName(): String = "登录"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // The tip appears only for the "reset_password" action; any other value or null hides it.
        binding.tvTip.visibility = if (action == "reset_password") View.VISIBLE else View.GONE
        // Sets the visible fields and the button state before any listener exists.
        updateMode()
        updateLoginEnable()
    }

    override fun initListener() {
        super.initListener()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // All three fields share this watcher. The code field only counts in code mode, and
            // the password field only in password mode.
            override fun afterTextChanged(s: Editable?) = updateLoginEnable()
        }
        binding.etAccount.addTextChangedListener(watcher)
        binding.etPassword.addTextChangedListener(watcher)
        binding.etCode.addTextChangedListener(watcher)

        binding.tvSwitchMode.setSingleClick {
            isCodeMode = !isCodeMode
            updateMode()
            // The button state is checked again because a different secret field counts after the
            // switch.
            updateLoginEnable()
        }
        binding.tvSendCode.setSingleClick { sendCode() }
        binding.loginText.setSingleClick { login() }
        binding.tvRegister.setSingleClick {
            "/app/RegisterActivity".navigation()
        }
        binding.tvForget.setSingleClick {
            // 忘记密码：注册页的重置流程（type "2"），已输入的邮箱带过去
            val account = binding.etAccount.text.toString().trim()
            "/app/RegisterActivity"
                .withParams("type", "2")
                .withParams("email", account.ifEmpty { null })
                .navigation()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Navigation and closing happen only when the view model reports success. Failures are
        // left to the view model.
        viewModel.loginSuccess.observe(this) { onLoginSuccess(it) }
    }

    private fun updateMode() {
        binding.llPassword.visibility = if (isCodeMode) View.GONE else View.VISIBLE
        binding.llCode.visibility = if (isCodeMode) View.VISIBLE else View.GONE
        // The switch label names the other mode, the one a tap would change to.
        binding.tvSwitchMode.setText(if (isCodeMode) R.string.login_by_password else R.string.login_by_code)
    }

    /**
     * 登录按钮只在账号和当前方式的密码 / 验证码都填了时可用，格式在点击时再校验
     */
    private fun updateLoginEnable() {
        val account = binding.etAccount.text.toString()
        val secret = if (isCodeMode) binding.etCode.text.toString() else binding.etPassword.text.toString()
        // Checks the raw text; login trims the account and the code before checking them again.
        binding.loginText.isEnabled = !account.isNull() && !secret.isNull()
    }

    private fun sendCode() {
        val account = binding.etAccount.text.toString().trim()
        if (account.isNull()) {
            ToastHelper.show(R.string.login_account_hint)
            return
        }
        // Moves the cursor to the code field so the user can type the code as soon as it arrives.
        binding.etCode.requestFocus()
        // The button stays locked for the whole countdown, whether or not sending succeeds, so
        // repeated taps cannot start overlapping timers.
        binding.tvSendCode.isEnabled = false
        countDownJob?.cancel()
        // The tick callback writes each value it receives followed by "S", for example "42S". The
        // finish callback puts back the resend label and enables the button.
        countDownJob = TimeUtil.countDown(60, { binding.tvSendCode.text = "${it}S" }, {
            binding.tvSendCode.setText(R.string.resend_code)
            binding.tvSendCode.isEnabled = true
        }, lifecycleScope)
        // The request is sent after the lock starts, so the button is already disabled whether
        // this call succeeds or fails.
        viewModel.sendCode(account, "1")
    }

    private fun login() {
        val account = binding.etAccount.text.toString().trim()
        if (account.isNull()) {
            ToastHelper.show(R.string.login_account_hint)
            return
        }
        if (isCodeMode) {
            val code = binding.etCode.text.toString().trim()
            if (code.isNull()) {
                ToastHelper.show(R.string.input_code_tip)
                return
            }
            // In code mode the password is sent as null.
            viewModel.login(account, null, code)
        } else {
            // The password is not trimmed, so leading and trailing spaces are sent as part of it.
            val password = binding.etPassword.text.toString()
            if (password.isNull()) {
                ToastHelper.show(R.string.login_password_hint)
                return
            }
            // In password mode the code is sent as null.
            viewModel.login(account, password, null)
        }
    }

    /**
     * 与启动页同样的判断：未选性别（或年龄段）先走资料流程，否则进首页
     */
    private fun onLoginSuccess(userInfo: UserInfo) {
        // If either youngAgeType or gender is 0, the user goes to the invite-code step; otherwise
        // to the main page. url is passed along in both cases.
        if (DataStoreManager.youngAgeType == 0 || userInfo.gender == 0) {
            "/app/InviteCode".withParams("url", url).navigation()
        } else {
            "/app/MainActivity".withParams("url", url).navigation()
        }
        // A second login page may sit below this one (register and reset open a new one), so
        // every login page is closed.
        ActivityManager.finishActivity("LoginActivity")
        // Closes this instance in case the finishActivity call above did not include it.
        finish()
    }
}
