/*
 * Collects feedback text and an optional contact, checks only that the trimmed text is non-empty,
 * and sends it through Request.feedback. The request also carries the user's display name, the app
 * version, the device model and the OS release. A success toast is shown and the page closes once
 * the request succeeds.
 */
package com.priretec.funverse.ui.setting

import android.os.Build
import androidx.core.widget.addTextChangedListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityFeedbackBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.VersionUtils
import unnamed.ToastHelper

/**
 * 意见反馈
 *
 * 反馈内容（必填，最多 [MAX_CONTENT] 字）和联系方式（选填），连同昵称、版本号、机型、系统版本
 * 一起 POST /mini/feedback；成功后提示并关闭。从“常见问题”页（QuestionActivity）和聊天页进入。
 */
@Route(path = "/app/FeedbackActivity")
class FeedbackActivity : MBBaseActivity<ActivityFeedbackBinding, SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "意见反馈"

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        binding.etContent.addTextChangedListener {
            // The counter shows the raw length, including spaces, e.g. "hi  " shows 4/500 even
            // though submit trims it to "hi".
            binding.tvCount.text = "${it?.length ?: 0}/$MAX_CONTENT"
        }
        binding.btnSubmit.setSingleClick { submit() }
    }

    private fun submit() {
        val content = binding.etContent.text.toString().trim()
        // Input that is only whitespace trims to empty and is rejected here.
        if (content.isEmpty()) {
            ToastHelper.show("请输入反馈内容")
            return
        }
        val contact = binding.etContact.text.toString().trim()
        val userInfo = UserManager.userInfo
        // The WeChat nickname is used when non-empty; otherwise userName is used.
        val name = userInfo.wx_nick_name?.takeIf { it.isNotEmpty() } ?: userInfo.userName
        Request.feedback(
            content,
            name,
            contact,
            VersionUtils.getCurrentVersionName(this),
            Build.MODEL,
            "Android ${Build.VERSION.RELEASE}"
        ).request(viewModel, showLoading = true) {
            ToastHelper.show("提交成功，感谢您的反馈")
            finish()
        }
    }

    companion object {
        const val MAX_CONTENT = 500
    }
}
