/*
 * Shows the play introduction screen with back and role-list buttons, and on start asks
 * DeviceViewModel for plot-experience data. The result comes back through LiveData and decides
 * whether an image dialog is shown once. Data flows from getPlotExperience in initBase to the
 * observer and then to showNewPlayDialog.
 */
package com.priretec.funverse.ui.device.play

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.bean.PlotExperienceBean
import com.priretec.funverse.databinding.ActivityPlayIntroBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ui.airobot.dialog.DailyMessageDialog
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel

@Route(path = "/app/PlayIntroActivity")
class PlayIntroActivity : MBBaseActivity<ActivityPlayIntroBinding, DeviceViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_play_intro
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "玩法介绍"
    }

    override fun initListener() {
        super.initListener()
        binding.btnBack.setSingleClick { finish() }

        // 设置专属角色列表按钮点击事件
        binding.btnRoleList.setSingleClick { "/app/PlayRoleListActivity".navigation() }
    }

    override fun initBase() {
        super.initBase()
        // The result arrives later through plotExperienceLiveData, which is observed in
        // initViewObservable.
        viewModel.getPlotExperience()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.plotExperienceLiveData.observe(this) {
            showNewPlayDialog(it)
        }
    }

    /**
     * 显示是否是新玩法
     */
    private fun showNewPlayDialog(bean: PlotExperienceBean?) {
        // A null bean, or an isNew of false or null, shows nothing; only an explicit true opens
        // the dialog.
        if (bean?.isNew == true) {
            // Builds an android.resource URI so the dialog can load the bundled drawable the same
            // way it would load an image URL.
            val imageUrl: String =
                "android.resource://$packageName/${R.drawable.pg_plot_new_bg}"
            val dialog: MBBaseDialogFragment<*, *> = DailyMessageDialog.newInstance(imageUrl, "", "")
            dialog.show(
                supportFragmentManager,
                "DailyMessageDialog"
            )
        }
    }
}
