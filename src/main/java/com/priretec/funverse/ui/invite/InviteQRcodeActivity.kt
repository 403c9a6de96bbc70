/*
 * Shows the user's invite code and the number of people invited, lets the user copy the code, and
 * opens the poster page. The code shown first comes from the cached user info and is replaced by
 * the adminInfo answer when it arrives. copyCode copies whatever text the code view holds at that
 * moment.
 */
package com.priretec.funverse.ui.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityInviteBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

/**
 * 邀请好友（路由 /app/InviteActivity）：我的邀请码（可复制）、已邀请人数，去生成邀请海报。
 */
@Route(path = "/app/InviteActivity")
class InviteQRcodeActivity : MBBaseActivity<ActivityInviteBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_invite

    override fun getPageName(): String = "邀请好友"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // The status bar is drawn over the page, which matches the false returned by
        // fitsSystemWindows and showTitleBar.
        ImmersionBar.with(this).init()
        binding.ivBack.setSingleClick { finish() }
        binding.tvCopy.setSingleClick { copyCode() }
        binding.tvPoster.setSingleClick { "/app/InviteQRCodeShareActivity".navigation() }

        // The cached code shows at once; the server's answer (code and invite count) replaces it.
        binding.tvInviteCode.text = UserManager.userInfo.user_invitation_code
        Request.adminInfo().request(viewModel) { bean ->
            if (!bean?.user_invitation_code.isNullOrEmpty()) {
                // An empty code from the server keeps the cached one on screen.
                binding.tvInviteCode.text = bean?.user_invitation_code
            }
            // A null response shows "已邀请 0 人".
            binding.tvInviteNum.text = "已邀请 ${bean?.user_invite_num ?: 0} 人"
        }
    }

    private fun copyCode() {
        // Reads the displayed text, so it is the server's code once that has loaded, and the
        // cached code before then.
        val code = binding.tvInviteCode.text?.toString().orEmpty()
        if (code.isEmpty()) {
            ToastHelper.show("暂无邀请码")
            return
        }
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text, with "invite_code" as its label.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", code))
        ToastHelper.show("已复制")
    }
}
