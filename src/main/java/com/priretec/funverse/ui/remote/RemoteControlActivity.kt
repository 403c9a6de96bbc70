/*
 * Runs the remote-control invitation screen. A code typed into SearchIdDialog, scanned as a QR
 * code, or passed in as inviteCode is checked with Request.remoteVerify, and a confirmed match
 * goes through connect: it shows B, starts the view model's countdown and sends an invite with
 * status 1 over the view model's websocket. searchResult and mineResult are the shared state:
 * searchCode sets them, connect and socketActin read them (searchResult's id is the message uid),
 * and a cancel or a disconnect clears searchResult. Incoming invite replies addressed to the
 * current user open the next screen for status 2 or 3. A countdown end, a cancel or a disconnect
 * switches the layout from B back to e.
 */
package com.priretec.funverse.ui.remote

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.RemoteShareBean
import com.priretec.funverse.databinding.ActivityRemoteControlBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.manager.WebSocketStatus
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.remote.dialog.DynamicCodeDialog
import com.priretec.funverse.ui.remote.dialog.SearchIdDialog
import com.priretec.funverse.ui.remote.dialog.SearchResultDialog
import com.priretec.funverse.ui.remote.viewmodel.RemoteControlViewModel
import com.priretec.funverse.util.WechatUtil
import unnamed.ToastHelper
import kotlin.jvm.JvmField
import org.json.JSONObject
import com.google.zxing.integration.android.IntentIntegrator
import kotlinx.coroutines.launch

@Route(path = "/app/RemoteControlActivity")
class RemoteControlActivity : MBBaseActivity<ActivityRemoteControlBinding, RemoteControlViewModel>() {
    @JvmField
    @Autowired
    var remoteUser: String? = null

    /**
     * When set, this code is verified through searchCode, both in initView and after a new intent.
     */
    @JvmField
    @Autowired
    var inviteCode: String? = null

    override fun getLayoutId(): Int = R.layout.activity_remote_control
    override fun getPageName(): String = "远程控制"


    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent) // 更新 intent
        // inject overwrites a field only when the intent carries that key, so both fields are
        // cleared first and a missing key leaves them null.
        remoteUser = null
        inviteCode = null
        ARouter.getInstance().inject(this)
        // A shared-user JSON shows that user in B right away and starts the countdown, like
        // connect does, but it sends no invite.
        remoteUser?.let {
            val data = Gson().fromJson<RemoteShareBean.Info>(it, RemoteShareBean.Info::class.java)
            binding.e.visibility = View.GONE
            binding.B.visibility = View.VISIBLE
            binding.E.text = "ID:${data.id}"
            binding.G.text = data.wx_nick_name
            binding.o.loadImage(data.header_pic, 0, UserManager.getMineAvatar())

            // A gender outside 1 to 3 leaves u's image as it was. connect differs: it uses
            // ic_sex_tag2 for any value other than 1.
            when (data.gender) {
                1 -> {
                    binding.u.setImageResource(R.drawable.ic_sex_tag1)
                }

                2 -> {
                    binding.u.setImageResource(R.drawable.ic_sex_tag2)
                }

                3 -> {
                    binding.u.setImageResource(R.drawable.ic_sex_tag3)
                }
            }
            viewModel.startCountdown()
        }
        inviteCode?.let {
            searchCode(inviteCode!!)
        }
    }

    /**
     * The current user's info from the last verify response. connect sends it as the invite
     * payload so the other side can show the inviter.
     */
    var mineResult: RemoteShareBean.Info? = null
    var clientId: String = ""
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Null or empty contents, such as from a cancelled scan, are
     * ignored.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val values = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
        val qrCode = values?.contents
        if (qrCode != null && qrCode.isNotEmpty()) {
            // 处理二维码扫描结果
            searchCode(qrCode)
        }
    }

    /**
     * The friend from the last successful searchCode. socketActin uses its id as the target uid,
     * and it is serialized into the remoteUser param when a reply arrives. It is set to null after
     * a cancel or a disconnect.
     */
    var searchResult: RemoteShareBean.Info? = null
    /**
     * Shows the girl tag image only when the user's gender is 2. Then it verifies an inviteCode
     * that came with the launch.
     */
    override fun initView() {
        super.initView()
        if (UserManager.userInfo.gender == 2) {
            binding.r.setImageResource(R.drawable.remote_girl_tag)
        }
        inviteCode?.let {
            searchCode(inviteCode!!)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initListener() {
        super.initListener()

        // Works like onBackPressed: it asks for confirmation only while B is visible, and only
        // button index 0 finishes.
        binding.p.setSingleClick {
            if (binding.B.visibility == View.VISIBLE) {
                CommonDialog.newInstance("真的要离开吗", "","狠心离开","继续等待").setBtnBlock {
                    if (it == 0){
                        finish()
                    }
                }.show()
            }else{
                finish()
            }
        }

        binding.H.setSingleClick {
            updateTabState(0)
        }
        binding.I.setSingleClick {
            updateTabState(1)
        }


        binding.t.setSingleClick {
            "/app/VideoTutorialActivity".navigation()
        }

        // Each click fetches a fresh share code and passes it on under the key "qrcode".
        binding.k.setSingleClick {
            Request.remoteShare().request { data ->
                "/app/QRCodeShareActivity".withParams("qrcode", data?.code).navigation()
            }
        }
        // Only a search click runs the search, and the dialog's content is assumed non-null when
        // it does.
        binding.m.setSingleClick {
            SearchIdDialog.newInstance().apply {
                setBlock { isSearchClick, content ->
                    if (isSearchClick) {
                        searchCode(content!!)
                    }
                }

            }.show()
        }

        // Scans only QR codes, with camera 0, no beep, a locked orientation and
        // CustomCaptureActivity as the screen. The result comes back through scanLauncher.
        binding.l.setSingleClick {
            val builder = IntentIntegrator(this)
            builder.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            builder.setPrompt("请扫描二维码")
            builder.setCameraId(0)
            builder.setBeepEnabled(false)
            builder.setOrientationLocked(true)
            builder.setCaptureActivity(CustomCaptureActivity::class.java)
            scanLauncher.launch(builder.createScanIntent())
        }

        binding.j.setSingleClick {
            Request.remoteShare().request { data ->
                DynamicCodeDialog.newInstance(data?.code).apply {
                    setBlock { isSelectNotice, intent ->

                    }
                }.show()
            }
        }

        // Fetches the share code first. Only button index 1 of the confirm dialog builds the
        // invite text and hands it to WechatUtil.shareText.
        binding.F.setSingleClick {
            Request.remoteShare().request { data ->
                CommonDialog.newInstance("APP将打开微信").setBtnBlock {
                    if (it == 1) {
                        // Same prefix and suffix as MainActivity reads back from the clipboard.
                        val codeStr = "SampleApp邀请码: ${data?.code} 快来和我一起玩吧!"
                        WechatUtil.shareText(codeStr,"今晚，想不想试试遥控的感觉？","点击进入Starlight，和我实时互动~")
                    }
                }.show()
            }

        }

        binding.s.setSingleClick {
            val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("user_id", searchResult?.id.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
        }

        // Only button index 1 cancels. It sends status 3, the same status sent when the countdown
        // expires, then returns to e and forgets the found user.
        binding.a.setSingleClick {
            CommonDialog.newInstance("取消连接","取消连接后，对方将会无法接收到\n你的邀请，是否确定退出遥控邀请？", "再等一下","取消连接").setBtnBlock {
                if (it == 1) {
                    // This must run before searchResult is cleared, because socketActin takes the
                    // target uid from searchResult.
                    socketActin("invite", 3, null)
                    binding.e.visibility = View.VISIBLE
                    binding.B.visibility = View.GONE
                    searchResult = null
                }
            }.show()
        }

        viewModel.countdownText.observe(this) { text ->
            binding.D.text = text
        }

        // Reports the event back to the view model first, then tells the other side the invite
        // ended (status 3) and restores e.
        viewModel.isFinished.observe(this) { finished ->
            if (finished) {
                viewModel.onFinishEventHandled()
                // 在这里处理倒计时结束后的逻辑
                socketActin("invite", 3, null)
                binding.e.visibility = View.VISIBLE
                binding.B.visibility = View.GONE
            }
        }


    }

    /**
     * Returns BLEManager.isConnected() and shows a toast only when it is false.
     */
    fun checkBle(): Boolean {
        val isConnected = BLEManager.isConnected()
        if (!isConnected) {
            ToastHelper.show("请先连接设备！")
        }
        return isConnected
    }

    /**
     * Shows share in B, restarts the countdown, and sends an invite with status 1 carrying mine.
     * Both callers pass searchResult as share, so the shown user and the socket uid match.
     */
    fun connect(share: RemoteShareBean.Info?, mine: RemoteShareBean.Info?) {
        binding.e.visibility = View.GONE
        binding.B.visibility = View.VISIBLE
        binding.E.text = "ID:" + share?.id
        binding.G.text = share?.wx_nick_name
        binding.o.loadImage(share?.header_pic, 0, UserManager.getMineAvatar())

        if (share?.gender == 1) {
            binding.u.setImageResource(R.drawable.ic_sex_tag1)
        } else {
            binding.u.setImageResource(R.drawable.ic_sex_tag2)
        }

        // 启动倒计时
        viewModel.startCountdown()

        socketActin("invite", 1, mine)
    }


    /**
     * Clears both tabs first, so exactly one is selected afterwards. Position 0 shows h and hides
     * b, and 1 does the reverse. Any other position leaves both tabs unselected and b and h
     * untouched.
     */
    private fun updateTabState(position: Int) {
        unselectTab(binding.H, binding.y)
        unselectTab(binding.I, binding.z)

        when (position) {
            0 -> {
                selectTab(binding.H, binding.y)
                binding.b.visibility = View.GONE
                binding.h.visibility = View.VISIBLE
            }

            1 -> {
                selectTab(binding.I, binding.z)
                binding.b.visibility = View.VISIBLE
                binding.h.visibility = View.GONE
            }

            else -> return
        }

    }

    private fun selectTab(textView: TextView, tagView: View) {
        // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled
        // a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_16))
        textView.setTextColor(Color.WHITE)
        tagView.visibility = View.VISIBLE
    }

    private fun unselectTab(textView: TextView, tagView: View) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.xy.xframework.R.dimen.dp_14))
        textView.setTextColor(resources.getColor(R.color.color_747678))
        tagView.visibility = View.GONE
    }

    override fun onBackPressed() {
        // super is not called: it would finish the screen before the confirmation could be asked.
        if (binding.B.visibility == View.VISIBLE) {
            CommonDialog.newInstance("真的要离开吗", "","狠心离开","继续等待").setBtnBlock {
                if (it == 0){
                    finish()
                }
            }.show()
        }else{
            finish()
        }
    }

    /**
     * Looks up code with remoteVerify. Only a response with a non-null friendInfo stores the
     * friend and the own info and opens SearchResultDialog; any other response does nothing.
     * Choosing the result in the dialog calls connect.
     */
    fun searchCode(code: String) {
        Request.remoteVerify(code).request { data ->
            if (data?.friendInfo != null) {
                searchResult = data.friendInfo
                mineResult = data.my_info
                // The dialog gets fallback values when fields are missing: "" for the nickname and
                // picture, and 1 for gender.
                SearchResultDialog.newInstance(
                    searchResult?.id.toString(),
                    searchResult?.wx_nick_name ?: "",
                    searchResult?.header_pic ?: "",
                    searchResult?.gender ?: 1
                ).apply {
                    setBlock { isSelect, intent ->
                        if (isSelect) {
                            connect(searchResult, mineResult)
                        }
                    }
                }.show()
            }
        }
    }

    /**
     * Builds and sends one websocket message. For example, socketActin("invite", 1, mine) gives
     * {"type":"send","uid":<searchResult
     * id>,"content":{"action":"invite","status":1,"data":{id,wx_nick_name,header_pic,gender}}}.
     * This screen sends status 1 to invite and 3 to withdraw.
     */
    fun socketActin(action: String, status: Int, data: RemoteShareBean.Info?) {
        val payload = HashMap<String, Any?>()
        payload["action"] = action
        payload["status"] = status
        // The data object is added only when an Info is passed, which the status 3 calls do not
        // do.
        if (data != null) {
            val payloadData = HashMap<String, Any?>()
            payloadData["id"] = data?.id
            payloadData["wx_nick_name"] = data?.wx_nick_name
            payloadData["header_pic"] = data?.header_pic
            payloadData["gender"] = data?.gender
            payload["data"] = payloadData
        }

        val messageData = HashMap<String, Any?>()
        messageData["type"] = "send" // 消息类型
        messageData["uid"] = searchResult?.id
        messageData["content"] = payload
        val data = Gson().toJson(messageData)
        println("Websocket post message: $data")
        viewModel.sendMessage(data)
    }

    /**
     * Links the websocket state to the screen: a disconnect resets the invitation, and replies
     * drive navigation.
     */
    private fun observeViewModel() {
        // 监听websocket事件
        viewModel.statusLiveData.observe(this@RemoteControlActivity) { status ->
            if (status == WebSocketStatus.DISCONNECTED) {
                binding.e.visibility = View.VISIBLE
                binding.B.visibility = View.GONE
                searchResult = null
            }
        }

        // Collection runs only while the activity is at least STARTED. It is cancelled on stop and
        // starts again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageEvents.collect { message ->
                    "Remote:Websocket received message: $message".debugLog("WebsocketManager")
                    try {
                        // A cheap substring check skips most messages before JSON parsing. A
                        // message with a missing key or bad JSON throws, and the catch below only
                        // prints it.
                        if (message.contains("send")) {
                            val jsonObject = JSONObject(message)
                            val type = jsonObject.getString("type")
                            val fromUid = jsonObject.getInt("from_uid")
                            val toUid = jsonObject.getInt("to_uid")

                            val content = jsonObject.getJSONObject("content")
                            if (type == "send") {
                                // The recipient id is compared as a string against
                                // UserManager.getUserId(), so replies meant for another user are
                                // ignored.
                                if (toUid.toString() == UserManager.getUserId()) {
                                    if (content.getString("action") == "invite") {
                                        val status = content.getInt("status")
                                        // Every invite reply restores e before its status is
                                        // handled. A status other than 2 or 3 does only this.
                                        binding.e.visibility = View.VISIBLE
                                        binding.B.visibility = View.GONE
                                        when (status) {
                                            // Status 2 opens the control screen with the friend's
                                            // JSON and the sender's uid.
                                            2 -> {
                                                // 同意
                                                "/app/ConnectControlActivity".withParams("remoteUser",searchResult.toJsonString())
                                                    .withParams("uid",fromUid)
                                                    .navigation()
                                            }

                                            3 -> {
                                                // 拒绝
                                                "/app/ConnectStatusActivity".withParams("remoteUser",searchResult.toJsonString()).navigation()
                                            }

                                        }
                                    }
                                }
                            }

                        }
                    }catch (e :Exception){
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * A "remoteConnectAgain" event reconnects with the stored searchResult and mineResult, and the
     * event's value is ignored. observeViewModel runs here so the websocket observers are set up
     * together with the view observers.
     */
    override fun initViewObservable() {
        super.initViewObservable()

        LiveEventBus.get<String>("remoteConnectAgain") .observe(this@RemoteControlActivity, Observer { value: String? ->
            connect(searchResult, mineResult)
        })
        observeViewModel()
    }


}
