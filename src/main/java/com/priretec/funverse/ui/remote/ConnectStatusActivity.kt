package com.priretec.funverse.ui.remote

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.databinding.ActivityConnectStatusBinding
import com.priretec.funverse.manager.UserManager

/**
 * 远程互动的结果页：对方拒绝了邀请（RemoteControlActivity 收到 invite 状态 3，status 不传），或对方结束了
 * 互动（ConnectControlActivity，status [ConnectControlActivity.STATUS_ENDED]）。
 *
 * "重新邀请" posts `remoteConnectAgain`, which RemoteControlActivity (the inviter's screen, below
 * this one) observes to send the invite to the same user again.
 */
@Route(path = "/app/ConnectStatusActivity")
class ConnectStatusActivity : MBBaseActivity<ActivityConnectStatusBinding, MBBaseViewModel>() {

    /** 对方的资料，RemoteShareBean.Info 的 JSON */
    @JvmField
    @Autowired
    var remoteUser: String? = null

    /** null 或 "3"：对方拒绝；"4"：对方结束了互动 */
    @JvmField
    @Autowired
    var status: String? = null

    override fun getLayoutId(): Int = R.layout.activity_connect_status
    override fun getPageName(): String = "远程互动状态"
    override fun showTitleBar(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // Malformed JSON shows the page without the partner's name and avatar.
        val info = runCatching { Gson().fromJson(remoteUser, RemoteShareBean.Info::class.java) }.getOrNull()
        binding.tvName.text = info?.wx_nick_name ?: ""
        binding.tvId.text = if (info?.id != null) "ID:${info.id}" else ""
        binding.ivAvatar.loadImage(info?.header_pic, placeholder = UserManager.getMineAvatar())

        if (status == ConnectControlActivity.STATUS_ENDED) {
            binding.tvStatusTitle.text = "本次远程互动已结束"
            binding.tvStatusDesc.text = "对方结束了本次互动"
            // Only the inviter's remote screen can send the invite again.
            binding.btnRetry.visibility = View.GONE
        } else {
            binding.tvStatusTitle.text = "对方暂未接受你的邀请"
            binding.tvStatusDesc.text = "可以稍后重新邀请TA"
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.btnBack.setSingleClick { finish() }
        binding.btnRetry.setSingleClick {
            LiveEventBus.get<String>("remoteConnectAgain").post(remoteUser ?: "")
            finish()
        }
    }
}
