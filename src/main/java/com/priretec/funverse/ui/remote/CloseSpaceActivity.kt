/*
 * Shows the intimate space screen and moves the user to the intimacy home once a partner bond
 * exists. On start it draws the unbound state, asks the server for existing intimacy details and
 * begins listening to the view model's message stream. Tapping invite fetches an invite code and
 * shares it through WeChat, then switches the screen to the invite-sent state. Socket messages
 * addressed to this user then either open the intimacy home or show a rejection dialog. The two
 * screen states are set by showCloseState and showConnectState, which swap which bottom button is
 * visible.
 */
package com.priretec.funverse.ui.remote

import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityCloseSpaceBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.ConnectStatusDialog
import com.priretec.funverse.ui.remote.dialog.DeviceMemberDialog
import com.priretec.funverse.ui.remote.viewmodel.RemoteControlViewModel
import com.priretec.funverse.util.WechatUtil
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ToastHelper

class CloseSpaceActivity : MBBaseActivity<ActivityCloseSpaceBinding, RemoteControlViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_close_space
    override fun getPageName(): String = "亲密空间"

    override fun fitsSystemWindows(): Boolean = false
    override fun showTitleBar(): Boolean = false

    /**
     * The unbound layout is drawn first so the screen has content while the detail request runs;
     * that request may finish this activity before the user acts.
     */
    override fun initView() {
        super.initView()
        showCloseState()
        checkIntimateDetail()
        observeViewModel()
    }

    private fun checkIntimateDetail() {
        // Only a detail whose id is present and above zero counts as bound; a null detail or an id
        // of 0 leaves the user on this screen.
        Request.getIntimateDetail().request(viewModel, showToast = true) { detail ->
            if (detail?.id != null && detail.id > 0) {
                // Already has partner → go to Intimacy Home
                "/app/IntimacyHomeActivity".navigation()
                finish()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { onBackClick() }
        binding.ivInfo.setSingleClick { onTutorialClick() }
        binding.elGradientBg.setSingleClick { onInviteClick() }
        binding.llBtnInvited.setSingleClick { onBindClick() }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onTutorialClick() {
        "/app/VideoTutorialActivity".navigation()
    }

    /**
     * Any non-null membership_level allows inviting, whatever its value; with no member info or no
     * level, the membership dialog is shown instead.
     */
    private fun onInviteClick() {
        val memberLevel = UserManager.memberInfo?.membership_level
        if (memberLevel != null) {
            invitePartner()
        } else {
            DeviceMemberDialog.newInstance().show(supportFragmentManager, "DeviceMemberDialog")
        }
    }

    private fun invitePartner() {
        // A null response or a null invitee_code both fall through to the failure toast, so the
        // user is never shown a share without a code.
        Request.getIntimateInvite().request(viewModel, showToast = true) { invite ->
            invite?.invitee_code?.let { code ->
                val shareText = "发现一个超有意思的地方，一个人玩不过瘾！钥匙在这里：$code,一起组队探索～"
                val title = "今晚，想不想试试遥控的感觉？"
                val desc = "点击进入燃渊，和我实时互动~"
                
                // The screen switches to the invite-sent state only when the share callback
                // reports success; a cancelled or failed share keeps the unbound state.
                WechatUtil.shareText(shareText, title, desc) { success ->
                    if (success) showConnectState()
                }
            } ?: ToastHelper.show("获取邀请码失败，请重试")
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and is restarted on each
            // return to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageEvents.collect { message ->
                    debugLog("CloseSpace:Websocket received message: $message", "WebsocketManager")
                    try {
                        // 解析消息内容，示例：{"type":"send","from_uid":1,"to_uid":2,"content":{"action":"invite_close","status":1}}
                        if (message.contains("send")) {
                            val json = JSONObject(message)
                            val type = json.getString("type")
                            val from_uid = json.getInt("from_uid")
                            val to_uid = json.getInt("to_uid")
                            // A missing key or a wrong value type throws here and is swallowed by
                            // the catch below, so that message is dropped.
                            val content = json.getJSONObject("content")
                            // status: 1、2 进入亲密主页，3 对方拒绝绑定
                            if(type == "send" && to_uid.toString() == UserManager.getUserId() && content.getString("action") == "invite_close"){
                                // Statuses 1 and 2 both open the intimacy home; 3 opens the
                                // rejection dialog, and any other status is ignored.
                                when(content.getInt("status")){
                                    1 ->{
                                        "/app/IntimacyHomeActivity".navigation()
                                        finish()
                                    }
                                    2 ->{
                                        "/app/IntimacyHomeActivity".navigation()
                                        finish()
                                    }
                                    3 ->{
                                        //显示伴侣端拒绝绑定弹窗
                                        ConnectStatusDialog.newInstance(
                                            title = "对方暂未接受你的邀请",
                                            content = "用户未接受本次邀请，可重新邀请TA",
                                            confirmText = "重新邀请",
                                            cancelText = "返回",
                                            isColsable = true,
                                            imageRes = R.drawable.ic_break_heart_grey,
                                        ).setBtnBlock{
                                            // The dialog passes the pressed button's code straight
                                            // to refreshOnStatus.
                                            refreshOnStatus(it)
                                        }.show(supportFragmentManager, "ConnectStatusDialog")
                                    }
                                }

                            }
                            
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
        }
    }

    private fun refreshOnStatus(which: Int) {
        // The dialog answers 1 for its confirm button (重新邀请), which resets the screen to the
        // unbound state so the invite button shows again; 0 (返回) leaves the state as it is.
        if(which == 1){
            showCloseState()
        }
    }

    private fun onBindClick() {
        // Marks the partner as bound only in local preferences under is_partner_bound; no request
        // is sent from this method.
        val prefs = getSharedPreferences("funverse_prefs", MODE_PRIVATE)
        prefs.edit {
            putBoolean("is_partner_bound", true)
        }
        ToastHelper.show("绑定成功！已进入亲密主页")
        "/app/IntimacyHomeActivity".navigation()
        finish()
    }

    /**
     * Unbound state: the invite button is visible and the invited button is hidden, the reverse of
     * showConnectState.
     */
    private fun showCloseState() {
        binding.tvTitle.text = "亲密空间"
        binding.ivInfo.visibility = View.GONE
        binding.ivIllustration.setImageResource(R.drawable.bg_remote_close_room)
        binding.tvStatusTitle.text = "您暂时未绑定搭子"
        binding.tvStatusDesc.text = "分享给微信好友进行绑定"
        binding.tvSub3.text = "专属两人\n互动回忆"
        binding.elGradientBg.visibility = View.VISIBLE
        binding.llBtnInvited.visibility = View.GONE
    }

    /**
     * Invite-sent state: the info icon appears and only the invited button remains, which binds
     * when tapped.
     */
    private fun showConnectState() {
        binding.tvTitle.text = "邀请已发送"
        binding.ivInfo.visibility = View.VISIBLE
        binding.ivIllustration.setImageResource(R.drawable.bg_remote_close_connect)
        binding.tvStatusTitle.text = "邀请已发送成功!"
        binding.tvStatusDesc.text = "对方确认后将进行绑定"
        binding.tvSub3.text = "一起点亮\n关系进度"
        binding.elGradientBg.visibility = View.GONE
        binding.llBtnInvited.visibility = View.VISIBLE
    }

}
