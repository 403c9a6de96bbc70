/*
 * Shows the finish screen. It requests the wallet once at start and displays the remaining count
 * when the response arrives. Both actions navigate onward and then close this page.
 */
package com.priretec.funverse.ui.device.play

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityPlayFinishBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel

/**
 * 体验完成：显示剩余体验次数；可再次体验该角色，或回到角色列表。路由参数 plotId、title。
 */
@Route(path = "/app/PlayFinishActivity")
class PlayFinishActivity : MBBaseActivity<ActivityPlayFinishBinding, DeviceViewModel>() {

    @Autowired
    @JvmField
    var plotId: String? = null

    @Autowired
    @JvmField
    var title: String? = null

    override fun getLayoutId(): Int = R.layout.activity_play_finish

    override fun getPageName(): String = "体验完成"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initBase() {
        super.initBase()
        // Requested in initBase, so the count reflects the wallet after the consumption that has
        // just ended.
        viewModel.getPlotExperience()
    }

    override fun initView() {
        super.initView()
        // A title of "A" gives 「A」 followed by the completion text; a null or blank title shows
        // the generic completion text.
        binding.tvSceneTitle.text = title?.takeIf { it.isNotBlank() }?.let { "「$it」体验完成" } ?: "本次体验完成"
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvAgain.setSingleClick {
            "/app/PlayRoleProfileActivity".withParams("id", plotId).navigation()
            finish()
        }
        binding.tvRoleList.setSingleClick {
            "/app/PlayRoleListActivity".navigation()
            finish()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.plotExperienceLiveData.observe(this) { bean ->
            binding.tvBalance.text = "剩余体验次数 ${bean?.wallet?.balance ?: 0} 次"
        }
    }
}
