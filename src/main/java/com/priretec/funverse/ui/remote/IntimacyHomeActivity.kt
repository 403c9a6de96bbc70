/*
 * Shows the home page for a bound pair: stats, both avatars and the connection history loaded over
 * HTTP, plus the remote-control invite handshake with the partner over a websocket. loadData fills
 * partnerUser first and only then loads records, because record rows and every outgoing message
 * read partnerUser. Invites go out through socketActin as JSON envelopes whose content carries an
 * action and a status (1 invite, 2 accept, 3 decline or cancel). observeViewModel reacts to the
 * same statuses coming back. waitingDialog is the shared state that tells a partner's decline
 * apart from a partner's cancellation.
 */
package com.priretec.funverse.ui.remote

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.ConnectionRecordBean
import com.priretec.funverse.bean.IntimateUser
import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.databinding.ActivityIntimacyHomeBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.ConnectStatusDialog
import com.priretec.funverse.ui.remote.adapter.ConnectionRecordAdapter
import com.priretec.funverse.ui.remote.viewmodel.RemoteControlViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.ToastHelper

@Route(path = "/app/IntimacyHomeActivity")
class IntimacyHomeActivity : MBBaseActivity<ActivityIntimacyHomeBinding, RemoteControlViewModel>() {
    /**
     * Built lazily so the same adapter instance is attached in initView and later refilled by
     * loadConnectionRecords.
     */
    private val recordAdapter by lazy {
        createRecordAdapter()
    }

    /**
     * Null until the intimate-detail request returns; inviteRemote refuses to run while it is
     * null, and socketActin uses its id as the message target.
     */
    private var partnerUser: IntimateUser? = null

    /**
     * Non-null only while this user's own invite is waiting for an answer; status 3 handling
     * relies on this to tell a decline apart from a cancelled incoming invite.
     */
    var waitingDialog: ConnectStatusDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_intimacy_home

    override fun getPageName() = "亲密主页"

    override fun showTitleBar() = false

    override fun fitsSystemWindows() = false

    override fun initView() {
        super.initView()
        binding.rvRecords.layoutManager = LinearLayoutManager(this)
        binding.rvRecords.adapter = recordAdapter
        loadData()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Leave the page once the partner relationship has been unbound
        if (!getSharedPreferences("funverse_prefs", Context.MODE_PRIVATE).getBoolean("is_partner_bound", true)) {
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setSingleClick { onCloseClick() }
        // Tapping the banner first asks the server for remote status; the invite is only sent from
        // inside that callback.
        binding.bgGradientLayout.setSingleClick() {
            requestRemoteStatus(it)
        }
        binding.tvRelationSettings.setSingleClick { openRelationshipSettings(it) }
    }

    private fun loadData() {
        //获取亲密详情
        Request.getIntimateDetail().request(
            viewModel,
            autoToastError = true
        ) { detail ->
            if (detail != null) {
                // Missing stats show as 0 instead of the text "null".
                binding.tvStatConnectCount.text = "${detail.connect_counts ?: 0}"
                binding.tvStatDuration.text = "${detail.connect_duration ?: 0}"
                binding.tvStatScore.text = "${detail.last_rating ?: 0}"
                binding.tvRelationDays.text = "成为搭子 ${detail.days ?: 0} 天"
                val currentUser = UserManager

                val user = currentUser.userInfo
                binding.ivMyAvatar.loadImage(user.header_pic)
                binding.tvMyNickname.text = user.wx_nick_name ?: "我"

                // The partner is user_a unless user_a's id, as a string, equals the current user
                // id, then it is user_b. For example, user_a.id 7 with userId "7" picks user_b. If
                // user_a is null, "null" never matches, so user_a (null) is chosen.
                val otherUser = if (detail.user_a?.id?.toString() != currentUser.userId)
                    detail.user_a else detail.user_b
                partnerUser = otherUser
                binding.ivPartnerAvatar.loadImage(otherUser?.header_pic)
                binding.tvPartnerNickname.text = otherUser?.wx_nick_name ?: ""
                binding.tvRemoteTitlePartner.text =
                    "与 ${otherUser?.wx_nick_name ?: ""} 开启专属远程时光"
            }
            // Called inside the callback, even when detail is null, so that partnerUser is already
            // set when record rows are mapped.
            loadConnectionRecords()
        }
    }

    private fun loadConnectionRecords() {
        // Only the first page of up to 100 records is fetched; nothing loads further pages.
        Request.getIntimateConnectList(page = 1, size = 100).request(
            viewModel,
            autoToastError = false
        ) { list ->
            if (!list.isNullOrEmpty()) {
                val mappedList = list.map { record ->
                    val isMe = record.user_id?.toString() == UserManager.userId
                    val name =
                        if (isMe) UserManager.userInfo.wx_nick_name ?: "我" else partnerUser?.wx_nick_name
                            ?: "搭子"
                    val uid =
                        if (isMe) UserManager.userId else partnerUser?.id?.toString() ?: ""
                    val avatar =
                        if (isMe) UserManager.userInfo.header_pic else partnerUser?.header_pic

                    ConnectionRecordBean(
                        name = name,
                        userId = uid,
                        avatar = avatar,
                        tag = (record.strength ?: ""),
                        timeInfo = (record.connect_time ?: "") + " | 连接 ${record.connect_duration ?: 0} 分钟",
                        score = record.rating ?: 0
                    )
                }
                recordAdapter.setNewInstance(mappedList.toMutableList())
            } else {
                // Inflated with attachToRoot false so the adapter can own the view as its empty
                // view.
                val emptyView = layoutInflater.inflate(
                    R.layout.view_empty, binding.rvRecords, false
                )
                emptyView.findViewById<TextView>(R.id.tvTitle)?.text = "暂无连接记录"
                recordAdapter.setEmptyView(emptyView)
                // Clearing the data after setting the empty view makes the adapter show the "no
                // records" view instead of stale rows.
                recordAdapter.setNewInstance(null)
            }
        }
    }

    private fun createRecordAdapter(): ConnectionRecordAdapter {
        return ConnectionRecordAdapter()
    }

    /**
     * Handles the answer to an incoming invite. A result of 1 replies status 2 with this user's
     * info and opens the control screen with the inviter's raw JSON and from_uid. Any other result
     * replies status 3 with no data.
     */
    private fun onConnectInviteResult(
        activity: IntimacyHomeActivity,
        action: String,
        remoteUser: JSONObject,
        uid: Int,
        it: Int
    ) {
        if (it == 1) {
            activity.socketActin(action, 2, activity.getMineInfo())
            "/app/ConnectControlActivity".withParams("remoteUser", remoteUser.toString())
                .withParams("uid", uid)
                .navigation()
        } else {
            activity.socketActin(action, 3, null)
        }
    }

    private fun onCloseClick() {
        finish()
    }

    private fun openRelationshipSettings(view: View) {
        "/app/RelationshipSettingActivity".navigation()
    }

    /**
     * Only button 0 of the waiting dialog cancels. It sends status 3 so the partner's invite
     * dialog closes, and clears waitingDialog so a later status 3 is treated as a cancellation,
     * not a decline.
     */
    private fun onInviteCancelled(activity: IntimacyHomeActivity, which: Int) {
        if (which == 0) {
            activity.socketActin("couple_control_invite", 3, null)
            waitingDialog = null
        }
    }

    /**
     * Button 1 of the "not accepted" dialog repeats the whole invite, which opens a new waiting
     * dialog.
     */
    private fun onInviteRetryResult(activity: IntimacyHomeActivity, which: Int) {
        if (which == 1) {
            activity.inviteRemote()
        }
    }

    /**
     * Sends status 1 carrying this user's info, then shows a waiting dialog built from the
     * partner's info. The dialog's reference is kept so an incoming status 2 or 3 can dismiss it.
     */
    fun inviteRemote() {
        val partner = partnerUser
        if (partner == null) {
            ToastHelper.show("未获取到搭子信息")
            return
        }
        val partnerInfo: RemoteShareBean.Info = getPartnerInfo()
        val mineInfo: RemoteShareBean.Info = getMineInfo()
        socketActin("couple_control_invite", 1, mineInfo)
        waitingDialog = ConnectStatusDialog.newInstanceForInvite(partnerInfo, true, true).apply {
            setBtnBlock { onInviteCancelled(this@IntimacyHomeActivity, it) }
        }
        waitingDialog?.show(supportFragmentManager, "ConnectStatusDialog")
    }

    /**
     * Wraps action and status, plus an optional user snapshot under "data", in a send envelope
     * addressed to partnerUser's id. The shape is {type:"send", uid:<partner id>, content:{action,
     * status, data?}}, which observeViewModel parses on the receiving side.
     */
    fun socketActin(action: String, status: Int, data: RemoteShareBean.Info?) {
        val actionMap = hashMapOf<String, Any>(
            "action" to action,
            "status" to status
        )
        data?.let {
            actionMap["data"] = it.run {
                hashMapOf(
                    "id" to id,
                    "wx_nick_name" to wx_nick_name,
                    "header_pic" to header_pic,
                    "gender" to gender
                )
            }
        }
        val realParams = hashMapOf(
            "type" to "send",
            "uid" to partnerUser?.id,
            "content" to actionMap
        )
        val messageJson = Gson().toJson(realParams)
        debugLog("IntimacyHome:Websocket post message: $messageJson", "WebsocketManager")
        viewModel.sendMessage(messageJson)
    }

    /**
     * Snapshot of the current user for outgoing messages. Gender defaults to 1, and id becomes
     * null if userId is not a number.
     */
    fun getMineInfo(): RemoteShareBean.Info {
        val currentUser = UserManager
        val user = currentUser.userInfo
        val mineInfo = RemoteShareBean.Info(
            gender = user.gender ?: 1,
            header_pic = user.header_pic ?: "",
            id = currentUser.userId.toIntOrNull(),
            wx_nick_name = user.wx_nick_name ?: ""
        )
        return mineInfo
    }

    /**
     * Same shape for the partner, with the same defaults when partnerUser or its fields are null.
     */
    private fun getPartnerInfo(): RemoteShareBean.Info {
        val partner = partnerUser
        val partnerInfo = RemoteShareBean.Info(
            gender = partner?.gender ?: 1,
            header_pic = partner?.header_pic ?: "",
            id = partner?.id,
            wx_nick_name = partner?.wx_nick_name ?: ""
        )
        return partnerInfo
    }

    /**
     * Gates the invite on the server's view of both sides. Only an open space with a non-null,
     * non-zero id, intimate_status 1, remote_connected 1 and both busy flags 0 leads to
     * inviteRemote. Otherwise a toast names the first failing check.
     */
    private fun requestRemoteStatus(view: View) {
        val currentUser = UserManager
        Request.getRemoteStatus(currentUser.userId).request(
            viewModel,
            autoToastError = true
        ) { status ->
            if (status != null) {
                val intimateSpaceId = status.intimate_space_id
                val intimateStatus = status.intimate_status
                val remoteConnected = status.remote_connected
                val remoteBusy = status.remote_busy
                val intimateBusy = status.intimate_busy

                // Example: space id 5, intimate_status 1, remote_connected 1, remote_busy 1 fails
                // here. It then matches the next branch and shows the busy toast.
                if (intimateSpaceId != null && intimateSpaceId != 0 && intimateStatus == 1 && remoteConnected == 1 && remoteBusy == 0 && intimateBusy == 0) {
                    inviteRemote()
                } else if (intimateSpaceId != null && intimateSpaceId != 0 && intimateStatus == 1) {
                    if (remoteConnected != 1) {
                        ToastHelper.show("远程连接已断开")
                    } else if (remoteBusy == 1 || intimateBusy == 1) {
                        ToastHelper.show("对方处于忙碌状态，请稍后再试")
                    } else {
                        ToastHelper.show("当前状态无法发起邀请")
                    }
                } else {
                    ToastHelper.show("亲密空间未开启")
                }
            } else {
                ToastHelper.show("获取状态失败")
            }
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, so dialogs are never
            // shown from a stopped activity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageEvents.collect { message ->
                    debugLog("IntimacyHome:Websocket received message: $message", "WebsocketManager")
                    try {
                        // Cheap text prefilter before JSON parsing; the real type check follows
                        // below.
                        if (!message.contains("send")) return@collect
                        val jsonMessage = JSONObject(message)
                        val type = jsonMessage.getString("type")
                        val uid = jsonMessage.getInt("from_uid")
                        val toUid = jsonMessage.getInt("to_uid")
                        val content = jsonMessage.getJSONObject("content")
                        // Messages addressed to other users are ignored, even if they arrive on
                        // this socket.
                        if (type == "send" && toUid.toString() == UserManager.userId) {
                            val action = content.getString("action")
                            if (action != "couple_control_invite") return@collect
                            // 1 is an incoming invite, 2 is the partner accepting this user's
                            // invite, and 3 is a decline or cancel. Any other value is ignored.
                            when (content.getInt("status")) {
                                1 -> {
                                    val info = content.getJSONObject("data")
                                    val otherInfo =
                                        Gson().fromJson(info.toString(), RemoteShareBean.Info::class.java)
                                    // Answering goes to onConnectInviteResult with the sender's
                                    // from_uid, so the reply and navigation target the inviter.
                                    ConnectStatusDialog.newInstanceForInvite(otherInfo, true, false).setBtnBlock {
                                        onConnectInviteResult(
                                            this@IntimacyHomeActivity,
                                            action,
                                            info,
                                            uid,
                                            it
                                        )
                                    }.show(supportFragmentManager, "ConnectStatusDialog")
                                }

                                2 -> {
                                    // dismissAllowingStateLoss avoids a crash if state was already
                                    // saved while the message was in flight.
                                    waitingDialog?.dismissAllowingStateLoss()
                                    waitingDialog = null
                                    "/app/ConnectControlActivity".withParams(
                                        "remoteUser", content.getJSONObject("data").toString()
                                    ).withParams("uid", uid).navigation()
                                }

                                3 -> {
                                    // A pending waitingDialog means this user invited and the
                                    // partner declined, so a retry dialog is offered.
                                    if (waitingDialog != null) {
                                        waitingDialog?.dismissAllowingStateLoss()
                                        waitingDialog = null

                                        ConnectStatusDialog.newInstance(
                                            title = "对方暂未接受你的邀请",
                                            content = "用户未接受本次邀请，可重新邀请TA",
                                            confirmText = "重新邀请",
                                            cancelText = "返回",
                                            isColsable = true,
                                            imageRes = R.drawable.ic_break_heart_grey
                                        )
                                            .setBtnBlock { onInviteRetryResult(this@IntimacyHomeActivity, it) }
                                            .show(supportFragmentManager, "ConnectStatusDialog")
                                    } else {
                                        // Without a waiting dialog, status 3 means the partner
                                        // cancelled their own invite. The event asks whichever
                                        // invite dialog is open to close.
                                        LiveEventBus.get<String>("dismissConnectInviteDialog")
                                            .post("")

                                        ToastHelper.show("对方已取消邀请!")
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
