/*
 * Lets the user change their bound phone number. It shows the current number masked, loads
 * country-code prefixes from the server, sends a verification code to the chosen prefix plus
 * number, and submits the new number with that code. The selected prefix sets the input length
 * limit, the digit count used for validation and the string sent to the server. On success the
 * cached user info gets the new number and the page closes.
 */
package com.priretec.funverse.ui.setting

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.PhonePrefix
import com.priretec.funverse.databinding.ActivityBindPhoneBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.isValidPhone
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.PhonePrefixSelectorDialog
import com.priretec.funverse.util.TimeUtil
import unnamed.ToastHelper

/**
 * 修改手机号页面
 */
class BindPhoneActivity : MBBaseActivity<ActivityBindPhoneBinding, SettingViewModel>() {

    /**
     * 当前选中的手机号前缀
     */
    private var currentPhonePrefix: PhonePrefix = PhonePrefix.defaultChina()

    /**
     * 手机号前缀列表
     */
    private var phonePrefixes: List<PhonePrefix> = listOf(currentPhonePrefix)

    /**
     * 布局id
     */
    override fun getLayoutId() = R.layout.activity_bind_phone

    /**
     * 页面名称
     */
    override fun getPageName() = "手机号绑定"

    /**
     * 是否显示标题栏
     */
    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * 沉浸式状态栏
     */
    override fun fitsSystemWindows() = false

    override fun initView() {
        super.initView()
        // 返回点击事件
        binding.ivBack.setSingleClick {
            onBackClick(it)
        }

        // 设置脱敏后的手机号提示
        val maskedPhone = maskPhone(UserManager.userInfo.phone)
        binding.tvTip.text = "当前已绑定手机号为：$maskedPhone"

        // 加载手机号前缀列表
        Request.getCountryCodes().request(viewModel) {
            if (!it.isNullOrEmpty()) {
                // A null or empty response keeps the single default prefix set up in the fields.
                phonePrefixes = it.map { item -> PhonePrefix.fromCountryCode(item) }
                // The tip is masked again because maskPhone matches against phonePrefixes, and
                // with the loaded list it can now split off a prefix that has no space after it.
                binding.tvTip.text = "当前已绑定手机号为：${maskPhone(UserManager.userInfo.phone)}"
                // The server-flagged default is chosen, otherwise the first entry; if no mapped
                // prefix shares that country code, the current prefix and label stay as they are.
                val defaultItem = it.find { item -> item.`default` } ?: it.first()
                val selectedPrefix = phonePrefixes.find { prefix -> prefix.countryCode == defaultItem.countryCode }
                if (selectedPrefix != null) {
                    currentPhonePrefix = selectedPrefix
                    binding.tvLabelPrefix.text = currentPhonePrefix.label
                    // 设置输入框最大长度限制
                    binding.etUserName.filters = arrayOf(InputFilter.LengthFilter(currentPhonePrefix.digitCount))
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // 区域前缀选择点击事件
        binding.tvLabelPrefix.setSingleClick { view ->
            onPrefixClick(view)
        }

        // 获取验证码点击事件
        binding.tvTime.setSingleClick { view ->
            onSendCodeClick(view)
        }

        // 确认点击事件
        binding.tvSure.setSingleClick { view ->
            onConfirmClick(view)
        }

        // 账号输入框监听
        binding.etUserName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Both watchers re-run the confirm-button check after every edit, so the button
            // follows the contents of both fields.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButtonEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // 验证码输入框监听
        binding.etCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButtonEnable()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 返回点击事件
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 区域前缀选择点击事件
     */
    private fun onPrefixClick(view: View) {
        // The dialog gets the current country code and the loaded list; the prefix picked there
        // comes back through applyPhonePrefix.
        val dialog = PhonePrefixSelectorDialog.newInstance(currentPhonePrefix.countryCode)
        dialog.setPrefixes(phonePrefixes)
        dialog.setOnSelectListener { prefix ->
            applyPhonePrefix(prefix)
        }
        dialog.show(this)
    }

    /**
     * 应用手机号前缀
     */
    private fun applyPhonePrefix(prefix: PhonePrefix) {
        currentPhonePrefix = prefix
        binding.tvLabelPrefix.text = prefix.label
        // 更新输入框最大长度限制
        binding.etUserName.filters = arrayOf(InputFilter.LengthFilter(prefix.digitCount))
        // 清空手机号
        binding.etUserName.text?.clear()
    }

    /**
     * 获取验证码点击事件
     */
    private fun onSendCodeClick(view: View) {
        // 检查当前手机号位数是否正确
        val phone = binding.etUserName.text.toString()
        if (phone.isNull()) {
            ToastHelper.showToast("请输入手机号")
            return
        }

        // The checks run before the countdown starts, so an invalid number never locks the send
        // button.
        if (!phone.isValidPhone(currentPhonePrefix.digitCount)) {
            ToastHelper.showToast("请输入正确的手机号")
            return
        }

        // 获取焦点
        binding.etCode.requestFocus()

        // 设置文字按钮
        binding.tvTime.isEnabled = false
        // The button is disabled before the request is made and stays disabled until the 60-second
        // countdown ends, whatever the request result. The countdown runs in the activity's
        // lifecycleScope.
        TimeUtil.countDown(
            60, { time ->
                updateCountdownText(time)
            }, {
                onCountdownFinished()
            }, lifecycleScope
        )

        // The prefix code and the number are joined with no separator.
        val prefixedPhone = currentPhonePrefix.code + phone
        Request.getAccountCode(prefixedPhone, "4").request(viewModel) {
            ToastHelper.showToast("已发送验证码")
        }
    }

    /**
     * 更新倒计时文字
     */
    private fun updateCountdownText(time: Long) {
        // Example: 59 is shown as "59S".
        binding.tvTime.text = "${time}S"
    }

    /**
     * 倒计时结束回调
     */
    private fun onCountdownFinished() {
        binding.tvTime.text = getString(R.string.resend_code)
        binding.tvTime.setEnabled(true)
    }

    /**
     * 确认点击事件
     */
    private fun onConfirmClick(view: View) {
        val account = binding.etUserName.text.toString()
        val code = binding.etCode.text.toString()

        if (account.isNull()) {
            ToastHelper.showToast("请输入手机号")
            return
        }

        if (!account.isValidPhone(currentPhonePrefix.digitCount)) {
            ToastHelper.showToast("请输入正确的手机号")
            return
        }

        if (code.isNull()) {
            ToastHelper.showToast("请输入验证码")
            return
        }

        // 调用修改手机号接口
        val prefixedPhone = currentPhonePrefix.code + account
        // Only a true result counts as success; false or null leaves the page open with its inputs
        // intact.
        Request.changeAccount(prefixedPhone, code).request(viewModel, showLoading = true) {
            if (it == true) {
                ToastHelper.showToast("手机换绑成功")
                // 更新本地保存的手机号
                val userInfo = UserManager.userInfo
                // The stored value has no space between prefix and number, which is why maskPhone
                // also handles numbers without a space.
                userInfo.phone = prefixedPhone
                UserManager.updateUserInfo(userInfo)
                finish()
            }
        }
    }

    /**
     * 检查按钮是否可用
     */
    private fun checkButtonEnable() {
        val phone = binding.etUserName.text.toString()
        val code = binding.etCode.text.toString()
        // Only checks that both fields are non-empty; the phone format is checked only when
        // confirm is clicked.
        val enable = !phone.isNull() && !code.isNull()
        binding.tvSure.isEnabled = enable
    }

    /**
     * 脱敏手机号（带区号）
     * 保留手机号前3位和后2位，中间用*替换；区号原样保留
     */
    private fun maskPhone(phone: String?): String {
        // Example: "+86 13812345678" becomes "+86 138******78". Without the space, a known
        // prefix whose digit count fits is split off, else the last 11 characters are the number.
        if (phone.isNullOrEmpty()) {
            return ""
        }
        
        var prefix = ""
        // By default the whole string is treated as the number, with no prefix.
        var phoneNumber = phone
        
        // 检查是否包含区号（以+开头）
        if (phone.startsWith("+")) {
            // 找到区号和手机号之间的空格位置
            val spaceIndex = phone.indexOf(" ")
            // A match needs a non-empty code that starts the string and leaves exactly that
            // prefix's digit count after it. A space, when present, takes priority over a match.
            val matched = phonePrefixes.find { p ->
                p.code.isNotEmpty() && phone.startsWith(p.code) && phone.length - p.code.length == p.digitCount
            }
            if (spaceIndex != -1) {
                prefix = phone.substring(0, spaceIndex + 1) // 包含空格
                phoneNumber = phone.substring(spaceIndex + 1)
            } else if (matched != null) {
                prefix = matched.code
                phoneNumber = phone.substring(matched.code.length)
            } else if (phone.length > 11) {
                // 没有空格，按手机号11位截取区号
                prefix = phone.substring(0, phone.length - 11)
                // Example: "+4412345678901" (14 characters, no space, no match) splits into prefix
                // "+44" and number "12345678901".
                phoneNumber = phone.substring(phone.length - 11)
            }
        }
        
        // 脱敏手机号
        val length = phoneNumber.length
        if (length < 7) {
            // The original string is returned, prefix included, so numbers under 7 characters are
            // shown unmasked.
            return phone // 长度不够，不脱敏
        }
        
        val end = phoneNumber.substring(length - 2)
        // Example: "13812345678" has length 11, so it keeps "138", adds 6 stars and ends with
        // "78". A 7-character number gets 2 stars.
        val maskedPhone = phoneNumber.substring(0, 3) + "*".repeat(length - 5) + end
        
        return prefix + maskedPhone
    }
}
