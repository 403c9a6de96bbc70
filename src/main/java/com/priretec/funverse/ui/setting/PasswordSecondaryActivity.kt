/*
 * Builds the password-management page, which links to the secondary password setup and has a
 * two-button toggle for the screen-off setting. The toggle's state is held in
 * DataStoreManager.isScreenOff. updateSelect both writes that flag and restyles the two buttons,
 * so the store and the screen always change together. initView wires the clicks and then calls
 * updateSelect with the stored value, so the page opens showing the saved choice.
 */
package com.priretec.funverse.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityPasswrodSecondBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager

@Route(path = "/app/PasswordSecondaryActivity")
class PasswordSecondaryActivity :
    MBBaseActivity<ActivityPasswrodSecondBinding, SettingViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_passwrod_second
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "密码管理"
    }

    override fun initView() {
        super.initView()
        binding.btnBack.setSingleClick {
            finish()
        }
        // Reuses the password setting screen, passing type "2" and action "secondPassword" as
        // route extras.
        binding.layoutSecondPassword.setSingleClick {
            "/app/PasswordSettingActivity"
                .withParams("type", "2")
                .withParams("action", "secondPassword")
                .navigation()
        }

        binding.tvScreenOffEnable.setSingleClick {
            updateSelect(true)
        }
        binding.tvScreenOffDisable.setSingleClick {
            updateSelect(false)
        }
        // 显示当前的选择
        updateSelect(DataStoreManager.isScreenOff)
    }

    /**
     * Passing true gives the Enable button the yellow outline and Disable the grey fill, and false
     * swaps them. The text stays white in both cases, so only the background shows which option is
     * selected.
     */
    private fun updateSelect(isLock: Boolean) {
        DataStoreManager.isScreenOff = isLock
        if (isLock) {
            binding.tvScreenOffEnable.setBackgroundResource(R.drawable.shape_btn_stroke_yellow_12)
            binding.tvScreenOffEnable.setTextColor(resources.getColor(R.color.white, null))

            binding.tvScreenOffDisable.setBackgroundResource(R.drawable.shape_btn_grey_12)
            binding.tvScreenOffDisable.setTextColor(resources.getColor(R.color.white, null))
        } else {
            binding.tvScreenOffEnable.setBackgroundResource(R.drawable.shape_btn_grey_12)
            binding.tvScreenOffEnable.setTextColor(resources.getColor(R.color.white, null))
            binding.tvScreenOffDisable.setBackgroundResource(R.drawable.shape_btn_stroke_yellow_12)
            binding.tvScreenOffDisable.setTextColor(resources.getColor(R.color.white, null))
        }
    }
}
