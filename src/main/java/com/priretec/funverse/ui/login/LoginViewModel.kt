package com.priretec.funverse.ui.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.UserInfo
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

/**
 * 登录、注册页共用的 ViewModel
 *
 * [login] 走 POST /mini/account/login，成功后把 user_info（带上 token）存进 [UserManager]，
 * 再通过 [loginSuccess] 通知页面；[sendCode] 发送验证码。RegisterActivity 只用它发请求。
 */
class LoginViewModel(application: Application) : MBBaseViewModel(application) {

    /** 登录成功，值为已保存的用户信息 */
    val loginSuccess = MutableLiveData<UserInfo>()

    /** 验证码已发出 */
    val codeSent = MutableLiveData<Boolean>()

    /**
     * 登录：password 与 code 只传其一，另一个为 null
     */
    fun login(account: String, password: String?, code: String?) {
        Request.login(account, password, code).request(this, showLoading = true, loadingTitle = "登录中...") { token ->
            val userInfo = token?.user_info
            val tokenText = token?.token
            // The token comes beside user_info; it is kept inside the stored user so that
            // UserManager.userToken (the Authorization header) finds it.
            if (userInfo == null || tokenText.isNullOrEmpty()) {
                ToastHelper.show("登录失败，请稍后重试")
                return@request
            }
            userInfo.token = tokenText
            UserManager.updateUserInfo(userInfo)
            loginSuccess.value = userInfo
        }
    }

    /**
     * 发送验证码，type 为场景（登录 "1"，见 Request.getAccountCode）
     */
    fun sendCode(account: String, type: String?) {
        Request.getAccountCode(account, type).request(this) {
            ToastHelper.show("已发送验证码")
            codeSent.value = true
        }
    }
}
