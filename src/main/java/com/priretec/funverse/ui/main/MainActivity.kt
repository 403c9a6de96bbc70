/*
 * Runs the main screen, which shows five tabs as ViewPager2 pages driven by a one-row
 * RecyclerView, and coordinates app-wide work around it. initView builds the tabs, starts setup
 * requests, queues priority dialogs, registers a clipboard listener and routes the launch deep
 * link; onNewIntent repeats tab switching and deep-link routing for later intents. The tabName
 * field is the single selected-tab key: the intent extra, the "mainTabChange" event and page
 * changes write it, and switchTab applies it. An NFC deep link stores connectCode and
 * currentNfcBean, then either opens the robot page or starts a bind-dialog chain that also reads
 * selectedRobotBean. onResume refreshes remote data, WebSocket state, uploads and a
 * secondary-password gate.
 */
package com.priretec.funverse.ui.main

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.MainTabBean
import com.priretec.funverse.bean.NFCBindBean
import com.priretec.funverse.databinding.ActivityMainBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.InitManager
import com.priretec.funverse.manager.NetLaunchManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.manager.WebSocketManager
import com.priretec.funverse.manager.WebSocketStatus
import com.priretec.funverse.network.Request
import com.priretec.funverse.service.WebSocketService
import com.priretec.funverse.ui.airobot.dialog.DailyMessageDialog
import com.priretec.funverse.ui.dialog.BindDeviceRobotDialog
import com.priretec.funverse.ui.dialog.EditNameDialog
import com.priretec.funverse.ui.dialog.QuiteAppDialog
import com.priretec.funverse.ui.main.adapter.MainFragmentAdapter
import com.priretec.funverse.ui.main.adapter.TabListAdapter
import com.priretec.funverse.ui.remote.RemoteControlActivity
import com.priretec.funverse.ui.young.YoungDialog
import com.priretec.funverse.util.AppUpdateUtil
import com.priretec.funverse.util.TimeUtil
import com.priretec.funverse.util.VersionUtils
import com.priretec.funverse.view.TabView
import unnamed.ToastHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/app/MainActivity")
class MainActivity : MBBaseActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Key of the selected tab, one of "home", "device", "club", "message" or "me"; null makes
     * switchTab return without changing anything.
     */
    var tabName: String? = "home"
    /**
     * Sent as "uid" in every socketActin message; nothing in this class assigns it, so messages
     * carry -1 unless it is set from outside.
     */
    var uid: Int = -1
    /**
     * The id taken from the last NFC deep link; the save action in showBindDialog sends it with
     * Request.nfcBind. It stays empty until a link with an id arrives.
     */
    private var connectCode: String = ""
    /**
     * Bind status from the last checkNfcStatus reply; the "selectRobotSuccess" observer reopens
     * the bind dialog with it, so it is null if a robot is chosen before any NFC link.
     */
    private var currentNfcBean: NFCBindBean? = null
    /**
     * Robot picked through the "selectRobotSuccess" event; while null the bind dialog shows the
     * placeholder name and refuses to save.
     */
    var selectedRobotBean: AiRobotBean? = null
    private var tabListAdapter: TabListAdapter? = null
    private var fragmentAdapter: MainFragmentAdapter? = null
    /**
     * Kept in a field so initTab can drop an earlier callback before registering a new one and
     * onDestroy can remove it.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Injected route parameter; handleIntent uses it only when the intent has no data URI, and
     * because it keeps its value, a later intent with no data reuses it.
     */
    @Autowired
    @JvmField
    var url: String? = null

    /**
     * When true, onResume opens the unlock page once and resets it to false, so the forced unlock
     * happens a single time.
     */
    @Autowired
    @JvmField
    var auto_login: Boolean? = false

    /**
     * Screen interactive state recorded by checkScreenState at the last onPause; onResume
     * considers the unlock gate only when it is false, which is also its starting value.
     */
    var lastScreenState: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showGayTheme() = DataStoreManager.globalConfig.show_gray_theme == 1

    override fun getPageCode(): String = MainActivity::class.java.simpleName

    override fun getPageName(): String = "主页面"

    /**
     * Held in a field so onDestroy can remove the same instance from the system clipboard service.
     */
    private val clipboardListener = ClipboardManager.OnPrimaryClipChangedListener {
        checkClipboard()
    }

    /**
     * Looks for an invitation text in the first clipboard item, cuts out the code, clears the
     * clipboard and forwards the code. It runs from the listener, from onResume and 300 ms after
     * focus returns, so clearing the clipboard keeps the same text from being handled twice. Any
     * exception is printed and dropped.
     */
    private fun checkClipboard() {
        Log.e("MainActivity", "checkClipboard executed")
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip()) {
                val clipData = clipboard.primaryClip
                if (clipData != null && clipData.itemCount > 0) {
                    val item: ClipData.Item? = clipData.getItemAt(0)
                    if (item != null) {
                        val text = item.text?.toString() ?: ""
                        debugLog("checkClipboard text: $text", "MainActivity")
                        
                        // 剪贴板邀请码格式：前缀 + 邀请码 + " 快来和我一起玩吧!"
                        if (text.startsWith("SampleApp邀请码: ") && text.contains(" 快来和我一起玩吧!")) {
                            // 14 is the length of "SampleApp邀请码: " (9 + 3 + 2 characters). For
                            // "SampleApp邀请码: AB12 快来和我一起玩吧!" the suffix starts at index 18, so
                            // substring(14, 18) gives "AB12".
                            val startIndex = 14 // 邀请码前缀长度
                            val endIndex = text.lastIndexOf(" 快来和我一起玩吧!")
                             // The suffix begins with a space that can overlap the prefix's
                             // trailing space; then endIndex is 13 or 14 and no code is taken.
                             if (endIndex > startIndex) {
                                 // Trimming first and then checking isNotEmpty skips codes made
                                 // only of spaces.
                                 val inviteCode = text.substring(startIndex, endIndex).trim()
                                 if (inviteCode.isNotEmpty()) {
                                     // 清空剪贴板，避免重复弹出
                                     clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
                                     
                                     Log.e("MainActivity", "Detected invitation code: $inviteCode")
                                     
                                     // If the remote control page is already in front, its
                                     // searchCode receives the code instead of a second page being
                                     // opened.
                                     val currentActivity = ActivityManager.getCurrentActivity()
                                     if (currentActivity is RemoteControlActivity) {
                                         currentActivity.searchCode(inviteCode)
                                     } else {
                                         "/app/RemoteControlActivity".withParams("inviteCode", inviteCode).navigation()
                                     }
                                 }
                             }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subscribes to bus events and view model data; every observer is bound to this activity's
     * lifecycle, so none fire after destroy.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // The index is a child position in the tab layout manager; an index with no child gives
        // null and no animation plays.
        LiveEventBus.get<Int>("tabRefreshAnimation")
            .observe(this) { index: Int ->
                val layoutManager = binding.tabRecycler.layoutManager as GridLayoutManager
                val itemView: View? = layoutManager.getChildAt(index)

                val tabView = itemView?.findViewById<TabView>(com.xy.common.R.id.image)
                tabView?.playRefreshAnimation(tabListAdapter?.getItem(index))
            }
        // The popCoupons request depends on the tab before the change: on "me", an event "home"
        // first requests coupons and then switches. The same name again causes no switch.
        LiveEventBus.get<String>("mainTabChange").observe(this) { tabName ->
            if (this.tabName == "me") {
                Request.popCoupons.request(viewModel)
            }
            if (this.tabName != tabName) {
                this.tabName = tabName
                switchTab()
            }
        }
        // Only "1" and "0" change the tab bar; any other value leaves its visibility as it is.
        LiveEventBus.get<String>("isShowMainTab")
            .observe(this) { show: String? ->
                if (show == "1") {
                    binding.tabRecycler.visibility = View.VISIBLE
                } else if (show == "0") {
                    binding.tabRecycler.visibility = View.GONE
                }
            }

        LiveEventBus.get<Boolean>("taskCompleteAction")
            .observe(this) { getTaskMap() }

        // Reopens the bind dialog with currentNfcBean, so a name already edited into that bean
        // stays on the new dialog.
        LiveEventBus.get<AiRobotBean>("selectRobotSuccess")
            .observe(this) { bean ->
                selectedRobotBean = bean
                showBindDialog(currentNfcBean)
            }

        // A lifetime cap comes first: with totalPopupNum 3 and a stored count of 3 for this id the
        // dialog is skipped. totalPopupNum 0 or null means no cap, and upgradeMode 2 always
        // passes.
        viewModel.appUpdateData.observe(this) { updateBean ->
            if (updateBean == null) return@observe
            val updateHasShow = (DataStoreManager.updateDialogShowMap[updateBean.id] ?: 0) >= (updateBean.totalPopupNum ?: 0)
            if (updateBean.totalPopupNum != 0 && updateHasShow && updateBean.upgradeMode != 2){
                return@observe
            }
            // Frequency 0 or upgradeMode 2 shows the dialog on every emission, without touching
            // the daily counter.
            if (updateBean.popupFrequency == 0 || updateBean.upgradeMode == 2){
                AppUpdateUtil.getUpdateDialog(updateBean)?.let { addPriorityDialog(it, Int.MAX_VALUE) }
                return@observe
            }else{
                val currentDate = TimeUtil.isToday(DataStoreManager.updateDialogLastShowTime)
                // On a new day the counter is reset to count this first show.
                // Later the same day it shows while the count is below popupFrequency, e.g. with 2
                // it shows once more, at count 1.
                if (!currentDate){
                    DataStoreManager.updateDialogDayShowNum = 1
                    AppUpdateUtil.getUpdateDialog(updateBean)?.let { addPriorityDialog(it, Int.MAX_VALUE) }
                }else if (DataStoreManager.updateDialogDayShowNum < updateBean.popupFrequency ?: 0){
                    DataStoreManager.updateDialogDayShowNum += 1
                    AppUpdateUtil.getUpdateDialog(updateBean)?.let { addPriorityDialog(it, Int.MAX_VALUE) }
                }
            }
        }
        
        // 启动ViewModel事件收集
        observeViewModel()
    }
    
    /**
     * DISCONNECTED posts "dismissConnectInviteDialog". Socket messages are collected in
     * lifecycleScope by WebsocketMessageCollector, which holds this activity, so collection ends
     * when the scope is cancelled at destroy.
     */
    private fun observeViewModel() {
        // 收集状态变化
        viewModel.statusLiveData.observe(this) { status ->
            if (status == WebSocketStatus.DISCONNECTED) {
                LiveEventBus.get<String>("dismissConnectInviteDialog").post("")
            }
        }
        lifecycleScope.launch {
            viewModel.messageEvents.collect(WebsocketMessageCollector(this@MainActivity))
        }
    }
    
    /**
     * Each call builds a new dialog from the NFC bean and selectedRobotBean. Editing goes through
     * showEditDialog, which reopens this dialog; saving needs a robot and sends connectCode, the
     * NFC name and the robot id.
     */
    private fun showBindDialog(nfc: NFCBindBean?) {
        val nfcName = nfc?.nfcDevices?.name ?: ""
        val nfcImgUrl = nfc?.nfcDevices?.image_url ?: ""
        
        // A null robot shows the placeholder text, while a robot with no name shows an empty
        // string.
        val robotName = if (selectedRobotBean != null) selectedRobotBean?.name ?: "" else "未绑定数字人"
        val robotAvatar = selectedRobotBean?.avatar ?: ""
        
        val dialog = BindDeviceRobotDialog.newInstance(nfcName, nfcImgUrl, robotName, robotAvatar)
        dialog.setOnBindClick {
            "/app/MyLikeActivity".navigation()
        }
        dialog.setOnEditClick {
            showEditDialog(nfc)
        }
        dialog.setOnSaveClick {
            if (selectedRobotBean == null) {
                ToastHelper.show("请先绑定数字人")
                return@setOnSaveClick
            }
            Request.nfcBind(connectCode, nfcName, selectedRobotBean?.id.toString()).request { navigateAfterBind(this@MainActivity) }
        }
        dialog.show(supportFragmentManager, "BindDeviceRobotDialog")
    }
    
    /**
     * Writes the new name into the bean passed in, so the reopened bind dialog and a later save
     * use it; when the bean or its nfcDevices is null the name is dropped, but the bind dialog
     * still reopens.
     */
    private fun showEditDialog(nfc: NFCBindBean?) {
        val dialog = EditNameDialog.newInstance(nfc?.nfcDevices?.name ?: "")
        dialog.onSaveClick = { newName ->
            if (nfc != null) {
                nfc.nfcDevices?.name = newName
            }
            showBindDialog(nfc)
        }
        dialog.show(supportFragmentManager, "EditNameDialog")
    }

    /**
     * Order matters: initTab must run before switchTab or the tab observers touch the adapters,
     * and handleIntent runs last so an NFC dialog is raised after the priority dialogs are queued.
     */
    override fun initView() {
        super.initView()
        InitManager.apply {
            startLiveTime()
            getConfig()
        }
        initTab()

        val registrationID = JPushInterface.getRegistrationID(this)
        Log.d(TAG, "RegistrationID = $registrationID")
        Request.jpushCid(registrationID!!).request()

        if (UserManager.isLogin()) {
            connectWebSocket()
        }

        if (BLEManager.isSupportBle()) {
            // 1 is the request code handed to BLEManager with this activity.
            BLEManager.requestEnableBluetooth(this, 1)
        }

        // Queued only when the youth dialog was not shown today and youth mode is off; this code
        // does not update youngDialogTime.
        if (!TimeUtil.isToday(DataStoreManager.youngDialogTime) && !DataStoreManager.young){
            // Priority values used here: update dialogs Int.MAX_VALUE, the youth dialog
            // Int.MAX_VALUE - 1 and daily messages Int.MAX_VALUE - 2.
            addPriorityDialog(YoungDialog(), Int.MAX_VALUE - 1)
        }
        loadMember()

        updateAction()
        dailyDialogAction()
        
        // 注册剪贴板监听器
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.addPrimaryClipChangedListener(clipboardListener)

        handleIntent(intent)
    }

    private fun loadMember() {
        // updateMember runs only when the member request returns a non-null bean.
        Request.getMemberInfo().request(viewModel) { it?.let { bean -> updateMember(bean) } }
    }

    /**
     * List position, pager page and adapter row are the same index for each tab, and switchTab
     * relies on that match. The grid uses one span per tab so all five sit in one row, and
     * vertical scrolling is disabled.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initTab() {
        val tabs = mutableListOf<MainTabBean>().apply {
            add(
                MainTabBean().apply {
                    unChooseImgId = R.drawable.tab_home1
                    chooseImgId = R.drawable.tab_home2
                    unChooseColorId = R.color.main_tab_color1
                    chooseColorId = R.color.main_tab_color2
                    name = resources.getString(R.string.tab_home)
                    tabName = "home"
                }
            )
            add(
                MainTabBean().apply {
                    unChooseImgId = R.drawable.tab_device1
                    chooseImgId = R.drawable.tab_device2
                    unChooseColorId = R.color.main_tab_color1
                    chooseColorId = R.color.main_tab_color2
                    name = resources.getString(R.string.tab_device)
                    tabName = "device"
                }
            )

            add(
                MainTabBean().apply {
                    unChooseImgId = R.drawable.tab_club1
                    chooseImgId = R.drawable.tab_club2
                    unChooseColorId = R.color.main_tab_color1
                    chooseColorId = R.color.main_tab_color2
                    name = resources.getString(R.string.tab_club)
                    tabName = "club"
                }
            )
            add(
                MainTabBean().apply {
                    unChooseImgId = R.drawable.tab_message1
                    chooseImgId = R.drawable.tab_message2
                    unChooseColorId = R.color.main_tab_color1
                    chooseColorId = R.color.main_tab_color2
                    name = resources.getString(R.string.tab_message)
                    tabName = "message"
                }
            )
            add(
                MainTabBean().apply {
                    unChooseImgId = R.drawable.tab_me1
                    chooseImgId = R.drawable.tab_me2
                    unChooseColorId = R.color.main_tab_color1
                    chooseColorId = R.color.main_tab_color2
                    name = resources.getString(R.string.tab_me)
                    tabName = "me"
                }
            )
        }

        binding.tabRecycler.layoutManager =
            object : GridLayoutManager(this, tabs.size, RecyclerView.VERTICAL, true) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        tabListAdapter = TabListAdapter(this, tabs).also { binding.tabRecycler.adapter = it }

        fragmentAdapter = MainFragmentAdapter(this, tabs).also { binding.viewPager.adapter = it }
        // Swiping is off, so pages change only through setCurrentItem in switchTab.
        binding.viewPager.isUserInputEnabled = false
        // With five pages, a limit of 4 keeps every created page attached while the others are
        // shown.
        binding.viewPager.offscreenPageLimit = 4

        // Removes an earlier callback if initTab runs again, so onPageSelected is not registered
        // twice.
        onPageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Keeps tabName in step with the page, looking up the local tabs list by position.
            override fun onPageSelected(position: Int) {
                tabName = tabs[position].tabName
                Log.d(TAG, "tabName = $tabName")
            }
        }

        onPageChangeCallback?.let {
            binding.viewPager.registerOnPageChangeCallback(it)
        }

        binding.viewPager.setCurrentItem(binding.viewPager.currentItem, false)

        // The "tabName" extra picks the starting tab; a missing value means "home", and an unknown
        // name makes switchTab fall back to index 0.
        tabName = intent?.getStringExtra("tabName") ?: "home"

        switchTab()
    }

    /**
     * The clipboard listener is registered with a system service, so without removing it here
     * checkClipboard would keep running after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        onPageChangeCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        // 移除剪贴板监听器
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.removePrimaryClipChangedListener(clipboardListener)
    }

    /**
     * The extra "extend_param" is stored under TAG. A missing "tabName" sets tabName to null, so
     * switchTab keeps the current tab before the new intent is routed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.e("DeepLinkDebug", "MainActivity onNewIntent: data=${intent?.data}, extras=${intent?.extras?.keySet()?.joinToString()}")
        DataStoreManager.writeExtendParam(TAG, intent?.getStringExtra("extend_param"))
        tabName = intent?.getStringExtra("tabName")
        switchTab()
        handleIntent(intent)
    }

    /**
     * Takes the URL from intent.data first, then the injected url field, then the "url" extra.
     * Only hosts "nfc.sampleapp.example" and "detail" are acted on: a URI with host detail and
     * query id=42 stores connectCode "42" and checks its status. A URI without an id is ignored.
     */
    private fun handleIntent(intent: Intent?) {
        var deepLinkUrl: String? = null
        if (intent?.data != null) {
            deepLinkUrl = intent.data.toString()
            Log.e("DeepLinkDebug", "MainActivity handleIntent: [Source: intent.data] url=$deepLinkUrl")
        } else if (!url.isNullOrEmpty()) {
            deepLinkUrl = url
            Log.e("DeepLinkDebug", "MainActivity handleIntent: [Source: @Autowired url] url=$deepLinkUrl")
        } else {
            val extraUrl = intent?.getStringExtra("url")
            if (!extraUrl.isNullOrEmpty()) {
                Log.e("DeepLinkDebug", "MainActivity handleIntent: [Source: intent.getStringExtra(\"url\")] url=$extraUrl")
                deepLinkUrl = extraUrl
            }
        }
        
        if (deepLinkUrl != null) {
            val uri = Uri.parse(deepLinkUrl)
            if (uri.host == "nfc.sampleapp.example" || uri.host == "detail") {
                val code = uri.getQueryParameter("id")
                Log.e("DeepLinkDebug", "MainActivity handleIntent: extracted id=$code from host=${uri.host}")
                if (code != null) {
                    connectCode = code
                    checkNfcStatus(code)
                }
            }
        } else {
            Log.e("DeepLinkDebug", "MainActivity handleIntent: No URL found in intent.data, @Autowired url, or intent extras")
        }
    }

    /**
     * A null reply does nothing. A bound tag opens the robot page with digitalId and type 2; an
     * unbound one shows the bind dialog. In both cases the reply becomes currentNfcBean.
     */
    private fun checkNfcStatus(code: String) {
        Log.e("DeepLinkDebug", "MainActivity checkNfcStatus: code=$code")
        Request.nfcBindStatus(code).request { bean ->
            if (bean != null) {
                currentNfcBean = bean
                if (bean.isBind == true) {
                    "/app/AiRobotActivity".withParams("id", bean.digitalId).withParams("type", 2).navigation()
                } else {
                    showBindDialog(bean)
                }
            }
        }
    }

    /**
     * Finds the tab whose key equals tabName, moves the pager without animation only if needed,
     * marks that row selected and redraws all rows. With no match it falls back to index 0.
     * Exceptions are printed and dropped.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun switchTab() {
        try {
            if (tabName.isNull())
                return
            tabListAdapter?.data?.forEachIndexed { index, tab ->
                if (tabName == tab.tabName) {
                    if (binding.viewPager.currentItem != index)
                        binding.viewPager.setCurrentItem(index, false)
                    tabListAdapter?.selector = index
                    tabListAdapter?.notifyDataSetChanged()
                    return
                }
            }
            binding.viewPager.setCurrentItem(0, false)
            tabListAdapter?.selector = 0
            tabListAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes remote data on every resume. When secondaryPasswordAction is "secondPassword" and
     * no password is set, it opens the setting page and stops. Otherwise, with a saved password
     * and lastScreenState false, it opens the unlock page if the screen-off flag is set, or else
     * once when auto_login is true.
     */
    override fun onResume() {
        super.onResume()
        getJpushRecall()
        getSensitiveWords()
        getTaskMap()  // 获取任务接口
        checkWebSocketOnResume()  // 检查WebSocket连接状态
        checkClipboard()
        uploadDatabase()  // 上传数据库到服务器
        uploadErrorLogs()  // 上报接口错误日志
        if (DataStoreManager.secondaryPasswordAction == "secondPassword"){
            if (!DataStoreManager.isSecondaryPassword){
                "/app/PasswordSettingActivity".withParams("type", "2").withParams("action", "secondPassword").navigation()
                return
            }
            // A missing entry reads as empty, which skips the unlock checks.
            val password = DataStoreManager.secondaryPasswordMap["secondPassword"] ?: ""
            if (password.isNotEmpty() && lastScreenState == false){
                if (DataStoreManager.isScreenOff){
                    "/app/PasswordUnlockActivity".withParams("action", "secondPassword").navigation()
                    return
                }
                if (auto_login == true){
                    auto_login = false
                    "/app/PasswordUnlockActivity".withParams("action", "secondPassword").navigation()
                }
            }
        }
    }

    /**
     * Stores the current interactive state in lastScreenState and returns it. Called from onPause:
     * leaving the app with the screen on stores true, so the next onResume skips the unlock gate,
     * while pausing because the screen turned off stores false.
     */
    fun checkScreenState(): Boolean {
        val isScreenOn = isScreenOn()
        if (isScreenOn != lastScreenState) 
            lastScreenState = isScreenOn

        return isScreenOn
    }

    /**
     * Reconnects only from DISCONNECTED; other statuses, a null manager or a logged-out user leave
     * the socket alone.
     */
    private fun checkWebSocketOnResume() {
        val webSocketManager = WebSocketManager.getInstance()

        if (webSocketManager != null && UserManager.isLogin()) {
            val currentStatus = webSocketManager.status.value
            if (currentStatus == WebSocketStatus.DISCONNECTED) {
                debugLog("App resumed, WebSocket is disconnected. Triggering reconnect.", "MainActivity")
                webSocketManager.tryReconnect()  // 触发自动重连
            }
        }
    }


    /**
     * The share data is fetched only when the stored URL is blank and the user is logged in; it
     * stores the URL and room id, using "" and -1 for missing values, before starting the service.
     * Every other case starts the service straight away.
     */
    fun connectWebSocket() {
        if (DataStoreManager.webSocketUrl.isBlank() && UserManager.isLogin()) {
            Request.remoteShare().request {
                DataStoreManager.webSocketUrl = it?.websocket_url ?: ""
                DataStoreManager.roomId = it?.room_id ?: -1

                WebSocketService.start(applicationContext)
            }
        } else {
            WebSocketService.start(applicationContext)
        }
    }

    fun isScreenOn(): Boolean {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }

    /**
     * On Android 10 and later only the focused app can read the clipboard, so this check runs 300
     * ms after the window gains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus){
            binding.root.postDelayed({
                checkClipboard()
            }, 300)
        }
    }

    override fun onPause() {
        super.onPause()
        checkScreenState()
    }

    /**
     * Wraps action, status and optional data into {"type":"send","uid":uid,"content":{...}} and
     * passes the JSON to the view model. socketActin("join", 1, null) leaves out "data" entirely;
     * key order follows HashMap iteration.
     */
    fun socketActin(action: String,status: Int,data: Any?) {
        val socketMap = hashMapOf<String, Any>()
        socketMap["action"] = action
        socketMap["status"] = status
        data?.let {
            socketMap["data"] = it
        }
        val map = hashMapOf<String, Any>()
        map["type"] = "send"
        map["uid"] = uid
        map["content"] = socketMap
        val json = Gson().toJson(map)
        println("Websocket post message: $json")
        viewModel.sendMessage(json)
    }

    /**
     * Shows a dialog only when the server version compares higher than XBaseConfig.appVersion and
     * status is 1. This path passes true to getUpdateDialog and skips the popup limits applied to
     * appUpdateData.
     */
    fun updateAction(){
        Request.appUpdate.request(viewModel) { bean ->
            if (bean != null && !bean.appVersion.isNullOrEmpty()) {
                val isUpdate = VersionUtils.compareVersions(XBaseConfig.appVersion, bean.appVersion!!) < 0
                if (isUpdate && bean.status == 1) {
                    AppUpdateUtil.getUpdateDialog(bean, true)?.let { addPriorityDialog(it, Int.MAX_VALUE) }
                }
            }
        }
    }

    /**
     * The fragment for the visible page, or null before initTab has set the adapter.
     */
    fun getCurrentFragment(): Fragment? = fragmentAdapter?.getFragment(binding.viewPager.currentItem)

    /**
     * The path is resolved on every read, and the file may not exist yet.
     */
    val databaseFile: File
        get() = getDatabasePath("app_database")

    private fun uploadDatabase() {
        // Runs on each resume until isDatabaseUploaded is true; the two uploads are separate IO
        // coroutines with no ordering between them.
        if (UserManager.isLogin() && !DataStoreManager.isDatabaseUploaded) {
            lifecycleScope.launch(Dispatchers.IO) {
                uploadDatabaseTask()
            }
            lifecycleScope.launch(Dispatchers.IO) {
                val databaseFile = databaseFile
                // When the file is missing, nothing here marks the upload, so the next resume
                // tries again while the flag stays false.
                if (databaseFile.exists()) {
                    // 上传到服务器
                    Request.chatDBSession(databaseFile).request { uploadDatabaseMarkUploaded() }
                }
            }
        }
    }

    /**
     * Sends the request errors NetLaunchManager has collected, one request each with the entry as
     * JSON. The pending list is cleared first; an entry the server accepted is marked reported, so
     * the same error is not collected again.
     */
    private fun uploadErrorLogs() {
        val errorLogs = NetLaunchManager.getErrorLogs()
        if (errorLogs.isEmpty()) return
        NetLaunchManager.clearReportedErrors()
        // Each entry goes in its own request with showToast off, so failed uploads produce no
        // message.
        errorLogs.forEach { errorLog ->
            Request.uploadErrorLog(Gson().toJson(errorLog)).request(showToast = false, success = { response ->
                if (response.isSuccess) markErrorLogReported(errorLog, response)
            })
        }
    }

    /**
     * Null or empty replies are ignored; saving runs on the IO dispatcher.
     */
    private fun getJpushRecall() {
        Request.jpushRecall.request {
            if (it.isNullOrEmpty()) return@request
            lifecycleScope.launch(Dispatchers.IO) { saveJpushRecall(it) }
        }
    }

    private fun getSensitiveWords() {
        Request.sensitiveWords.request {
            saveSensitiveWords(it)
        }
    }

    private fun getTaskMap() {
        Request.tasks().request { saveTaskMap(it) }
    }

    /**
     * Queues one dialog per item that has an image URL; items without one are skipped, and a
     * missing title or content becomes an empty string.
     */
    fun dailyDialogAction() {
        Request.dailyDialog.request { list ->
            list?.forEach {
                if (it.image_url.isNullOrEmpty()) return@forEach
                addPriorityDialog(DailyMessageDialog.newInstance(it.image_url, it.title ?: "", it.content ?: ""), Int.MAX_VALUE - 2)
            }
        }
    }

    /**
     * Only the confirm button of the dialog finishes all activities and then starts
     * exitAppAfterDelay in this activity's lifecycleScope.
     */
    private fun exitApp() {
        QuiteAppDialog.newInstance().apply {
            setBtnCallBack {
                ActivityManager.finishAllActivity()
                this@MainActivity.lifecycleScope.launch {
                    exitAppAfterDelay()
                }
            }
        }.show()
    }

    /**
     * Back always opens the exit dialog and never calls super, so the default finish does not run.
     */
    override fun onBackPressed() {
        exitApp()
    }

}
