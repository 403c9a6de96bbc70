/*
 * Static about page. It shows "V" followed by the installed version name and opens the user
 * agreement and privacy policy entries held by AgreementManager. Everything is wired once in
 * initView, and nothing reloads on resume.
 */
package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityAboutUsBinding
import com.priretec.funverse.manager.AgreementManager
import com.priretec.funverse.util.VersionUtils

/**
 * 关于我们：应用名、版本号，用户协议与隐私政策（应用内网页，地址来自系统配置）
 */
@Route(path = "/app/AboutUsActivity")
class AboutUsActivity : MBBaseActivity<ActivityAboutUsBinding, SettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getPageName(): String = "关于我们"

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        binding.tvVersion.text = "V${VersionUtils.getCurrentVersionName(this)}"
        // When AgreementManager has no agreement loaded, the safe call makes the tap do nothing.
        binding.llUserAgreement.setSingleClick { AgreementManager.userAgreement?.navigation() }
        binding.llPrivacy.setSingleClick { AgreementManager.privacyPolicyAgreement?.navigation() }
    }
}
