/*
 * Fills the current user's side at once from locally held profile data, then asks the server for
 * the shared space. When the reply arrives it fills the partner's side, the day count and the bind
 * time. A reply without a positive space id closes the page instead. The unbind button goes
 * through a confirmation dialog, and only the confirming choice clears the local bound flag and
 * closes the page.
 */
package com.priretec.funverse.ui.remote

import android.content.Context
import androidx.core.content.edit
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.databinding.ActivityRelationshipSettingBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import unnamed.ToastHelper

/**
 * 亲密空间的关系设置（IntimacyHomeActivity 的“关系设置”）：我和搭子、成为搭子的天数，解除搭子关系。
 *
 * Unbinding writes the same local flag that CloseSpaceActivity sets on binding
 * ("funverse_prefs" / "is_partner_bound"); IntimacyHomeActivity leaves itself when it reads false.
 * No request tells the backend: Request/Api have no unbind call.
 */
@Route(path = "/app/RelationshipSettingActivity")
class RelationshipSettingActivity : MBBaseActivity<ActivityRelationshipSettingBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_relationship_setting
    override fun getPageName(): String = "关系设置"
    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        val user = UserManager.userInfo
        binding.ivMyAvatar.loadImage(user.header_pic, placeholder = UserManager.getMineAvatar())
        binding.tvMyName.text = user.wx_nick_name ?: "我"
        loadDetail()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.btnUnbind.setSingleClick { confirmUnbind() }
    }

    private fun loadDetail() {
        Request.getIntimateDetail().request(viewModel, autoToastError = true) { detail ->
            // No space (id 0 or absent): there is no relationship to set.
            if (detail?.id == null || detail.id <= 0) {
                // Negative ids also count as no space. The return below leaves every partner field
                // unset after finish is requested.
                ToastHelper.show("你还没有绑定搭子")
                finish()
                return@request
            }
            // user_a is the partner unless it is the current user.
            val partner = if (detail.user_a?.id?.toString() != UserManager.userId) detail.user_a else detail.user_b
            binding.ivPartnerAvatar.loadImage(partner?.header_pic, placeholder = R.drawable.mine_avatar_boy)
            binding.tvPartnerName.text = partner?.wx_nick_name ?: "搭子"
            binding.tvDays.text = "成为搭子 ${detail.days ?: 0} 天"
            binding.tvPartnerId.text = "搭子ID：${partner?.id ?: ""}"
            binding.tvSince.text = "绑定时间：${detail.created_at ?: ""}"
        }
    }

    private fun confirmUnbind() {
        CommonDialog.newInstance("解除搭子关系", "解除后将离开你们的亲密空间，确定解除吗？", "再想想", "解除").setBtnBlock {
            // Only callback value 1 unbinds; any other value closes the dialog and keeps the
            // relationship.
            if (it == 1) {
                unbind()
            }
        }.show()
    }

    private fun unbind() {
        // edit { } uses apply by default, so the in-memory value is false at once while the disk
        // write runs in the background.
        getSharedPreferences("funverse_prefs", Context.MODE_PRIVATE).edit {
            putBoolean("is_partner_bound", false)
        }
        ToastHelper.show("已解除搭子关系")
        finish()
    }
}
