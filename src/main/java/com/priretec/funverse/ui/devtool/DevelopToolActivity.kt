/*
 * Developer settings page. showSettings copies the stored values from DataStoreManager into the
 * checkboxes and text fields and shows the values currently in effect. saveSettings writes every
 * field back and then calls showSettings again. The page also opens any typed address in the
 * in-app web page and goes to the test route.
 */
package com.priretec.funverse.ui.devtool

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityDevelopToolBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.AppManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.NetServiceManager
import com.priretec.funverse.manager.RouterManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.manager.gdtAdEnabled
import com.priretec.funverse.util.VersionUtils
import unnamed.ToastHelper

/**
 * 开发工具：开发者模式、发布包调试、自定义域名与渠道、激励视频走优量汇，
 * 以及打开任意网页、进入蓝牙测试页。设置存在 DataStoreManager，保存后生效。
 */
@Route(path = RouterManager.ROUTER_DEVELOP_TOOL)
class DevelopToolActivity : MBBaseActivity<ActivityDevelopToolBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_develop_tool

    override fun getPageName(): String = "开发工具"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.ivBack.setSingleClick { finish() }
        // Fills the form before the save button is wired, so the first save writes the stored
        // values unless they are edited.
        showSettings()
        binding.btnSave.setSingleClick { saveSettings() }
        binding.btnOpenWeb.setSingleClick { openWeb() }
        binding.btnTestPage.setSingleClick { RouterManager.ROUTER_TEST.navigation() }
    }

    /**
     * 显示当前的设置和生效中的版本、渠道、域名、用户
     */
    private fun showSettings() {
        binding.cbDeveloperModel.isChecked = DataStoreManager.isDeveloperModel
        binding.cbReleaseDebug.isChecked = DataStoreManager.releaseDebug
        binding.cbGdtAd.isChecked = DataStoreManager.gdtAdEnabled
        binding.etDomain.setText(DataStoreManager.customDomain)
        binding.etChannel.setText(DataStoreManager.customChannel)
        binding.etTrackChannel.setText(DataStoreManager.customTrackChannel)
        // These come from the managers in use, not from the form, so after saving they can differ
        // from the typed values until the new values take effect.
        binding.tvInfo.text = buildString {
            append("版本：").append(VersionUtils.getCurrentVersionName(this@DevelopToolActivity)).append('\n')
            append("渠道：").append(AppManager.getChannel()).append('\n')
            append("买量渠道：").append(AppManager.getTrackChannel()).append('\n')
            append("接口域名：").append(NetServiceManager.domain).append('\n')
            append("用户：").append(UserManager.getUserId())
        }
    }

    /**
     * 保存设置。域名在下一次请求时生效；打包渠道只在开发者模式下使用；
     * 发布包调试在重启后生效（网络层启动时读取）。
     */
    private fun saveSettings() {
        DataStoreManager.isDeveloperModel = binding.cbDeveloperModel.isChecked
        DataStoreManager.releaseDebug = binding.cbReleaseDebug.isChecked
        DataStoreManager.gdtAdEnabled = binding.cbGdtAd.isChecked
        // Trimmed, so an input of only spaces is saved as an empty string.
        DataStoreManager.customDomain = binding.etDomain.text.toString().trim()
        DataStoreManager.customChannel = binding.etChannel.text.toString().trim()
        DataStoreManager.customTrackChannel = binding.etTrackChannel.text.toString().trim()
        // Rereads the stored values into the form and the info text after writing them.
        showSettings()
        ToastHelper.show("已保存")
    }

    /**
     * 在应用内网页打开输入的地址
     */
    private fun openWeb() {
        // The address is trimmed but not checked further; anything that is not empty is passed to
        // the web route as url.
        val url = binding.etUrl.text.toString().trim()
        if (url.isEmpty()) {
            ToastHelper.show("请输入网页地址")
            return
        }
        RouterManager.ROUTER_WEB_NATIVE.withParams("url", url).navigation()
    }
}
