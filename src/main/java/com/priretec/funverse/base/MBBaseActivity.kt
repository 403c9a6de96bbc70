/*
 * Base activity for the app's screens, built on XBaseActivity. It applies the stored language
 * before the context is attached, sets window flags in onCreate, styles the status bar in initView
 * and logs each lifecycle step. onStop clears onForegroundApp when the whole app has left the
 * foreground, so the next onResume calls onBackgroundResume instead of onForegroundResume. A
 * lazily created DialogListUtil queues priority dialogs, and showPriorityDialog displays them
 * later. connectDevice runs a chain of checks before BLEManager.scanAndConnect and reports the
 * outcome to the caller's block and to the "deviceSearchStatus" event.
 */
package com.priretec.funverse.base

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.base.IActivityPoint
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.observer.ActivityLifecycleObserver
import com.xy.xframework.statusBar.StatusBarUtil
import com.priretec.funverse.MyApplication
import com.priretec.funverse.base.dialog.DialogInterceptor
import com.priretec.funverse.base.dialog.DialogListUtil
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.databinding.LoadingDialogBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ble.BLEConnectCallback
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.LanguageManager
import com.priretec.funverse.manager.PermissionManager
import com.priretec.funverse.ui.device.dialog.ConnectingDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.BleManager
import unnamed.PermissionHelper
import unnamed.ToastHelper

abstract class MBBaseActivity<T : ViewDataBinding, VM : MBBaseViewModel> : XBaseActivity<T, VM>(),
    IActivityPoint {
    /**
     * Holds the runtime subclass's simple name, not this base class's. onCreate uses it as the key
     * for the extend param.
     */
    val TAG: String = javaClass.simpleName
    /**
     * Created by the first addPriorityDialog or removePriorityDialog call. Until then,
     * showPriorityDialog, clearSuspendDialog and dismissPriorityDialog do nothing because they use
     * safe calls.
     */
    private var dialogListUtil: DialogListUtil? = null
    /**
     * keepScreenOn and canScreenshots are read only in onCreate, and fitThemeStatusBar only in
     * initView. An override must hold its value by then, because later changes have no effect.
     */
    open var fitThemeStatusBar: Boolean = false
    open var keepScreenOn: Boolean = false
    open var canScreenshots: Boolean = true

    //子类重写是否需要自动跳转到搜索页面连接设备
    open fun shouldNavigateToSearchOnConnect(): Boolean = true

    override fun getPageCode(): String {
        return javaClass.simpleName
    }

    override fun getPageName(): String {
        return javaClass.simpleName
    }

    /**
     * Set by onNewIntent and reset at the end of every onResume, so it is true only between a
     * reused launch and the resume that follows it.
     */
    private var isNewIntent = false
    /**
     * True from onPause until the end of the next onResume.
     */
    var baseActivityPause = false
    /**
     * When true, showLoading goes to showCustomLoading instead of the base class dialog.
     */
    var baseShowCustomLoading = false
    /**
     * Starts true. onStop clears it when the app is no longer in the foreground, and the next
     * onResume sets it again and picks onBackgroundResume.
     */
    private var onForegroundApp: Boolean = true


    var baseCanTouch = true

    @Synchronized
    fun addPriorityDialog(
        interceptor: DialogInterceptor,
        dialogLevel: Int? = null,
        showStart: Boolean = false
    ) {
        if (dialogListUtil == null) {
            dialogListUtil = DialogListUtil(this)
        }
        dialogListUtil?.addDialog(interceptor, dialogLevel, showStart)
    }


    @Synchronized
    fun removePriorityDialog(className: String): Int {
        if (dialogListUtil == null) {
            dialogListUtil = DialogListUtil(this)
        }
        // Gives -1 when removeDialog yields null; otherwise it passes on removeDialog's result.
        return dialogListUtil?.removeDialog(className) ?: -1
    }

    override fun attachBaseContext(newBase: Context) {
        // The stored language code wraps newBase before super receives it, so this activity's
        // resources resolve in that language.
        val languageCode = DataStoreManager.languageCode
        super.attachBaseContext(LanguageManager.setLocale(newBase, languageCode))
    }

    override fun initVariableId(): Int {
        return 5
    }

    override fun initView() {
        // getPageName returns the simple class name unless a subclass names the page.
        lifecycle.addObserver(ActivityLifecycleObserver(this, getPageName()))
        if (fitThemeStatusBar) {
            getTitleBarView()?.setBackgroundColor(ContextCompat.getColor(this, R.color.page_bg))
            ImmersionBar.with(this)
                .statusBarColor(R.color.page_bg)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init()
        }
    }

    /**
     * Runs in lifecycleScope, so a pending delayed show is cancelled if the activity is destroyed
     * first. For example, timeMills 300 waits 300 ms before asking DialogListUtil to show.
     */
    fun showPriorityDialog(timeMills: Long = 0) {
        lifecycleScope.launch {
            delay(timeMills)
            dialogListUtil?.showDialog()
        }
    }

    fun clearSuspendDialog() {
        dialogListUtil?.clearSuspendDialog()
    }

    fun dismissPriorityDialog() {
        dialogListUtil?.dismissCurDialog()
    }

    fun moveActivityToBack(moveToBack: Boolean) {
        // true sends the whole task to the back, not just this activity. false brings the task
        // forward by its taskId.
        if (moveToBack) {
            moveTaskToBack(true)
        } else {
            try {
                val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(taskId, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on activity recreation: remove NewbieGuide headless fragments restored from saved state
        if (savedInstanceState != null) {
            removeNewbieGuideHeadlessFragments()
        }
        ARouter.getInstance().inject(this)
        // Reads the "extend_param" extra, marks the intent with "clearExtendParam" and stores the
        // value under TAG. The value is null when the extra is missing.
        val extendParam = intent?.getStringExtra("extend_param")
        intent?.putExtra("clearExtendParam", true)
        DataStoreManager.writeExtendParam(TAG, extendParam)
        // Added before super.onCreate. One flag lets the window show over the lock screen and the
        // other keeps the screen awake while it is visible.
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
        /**
         * 阻止截屏·录屏；隐藏最近打开的任务列表里的缩略图。
         */
        if (!canScreenshots) {
            // Mask and value are the same flag, so only FLAG_SECURE changes and other window flags
            // stay as they are.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        debugLog("onDestroy() -> " + javaClass.getSimpleName(), "MBBaseActivity")
    }

    /**
     * app 仍在前台时页面恢复
     */
    open fun onForegroundResume() {
        debugLog("onForegroundResume() -> " + javaClass.getSimpleName(), "MBBaseActivity")
    }

    /**
     * app 从后台回到前台时页面恢复
     */
    open fun onBackgroundResume() {
        debugLog("onBackgroundResume() -> " + javaClass.getSimpleName(), "MBBaseActivity")
    }

    /**
     * 页面复用时收到新的 intent
     *
     * @param intent 新的intent对象
     */
    override fun onNewIntent(intent: Intent?) {
        isNewIntent = true
        debugLog("onNewIntent() -> " + javaClass.getSimpleName(), "MBBaseActivity")
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onPause() {
        baseActivityPause = true
        debugLog("onPause() -> " + javaClass.getSimpleName(), "MBBaseActivity")
        // Guide views are stripped before super.onPause while the decor view is still attached.
        dismissAnyActiveNewbieGuide()
        super.onPause()
    }

    /**
     * Calls onResume directly, so the resume hooks run again and baseActivityPause and isNewIntent
     * are reset. In MainActivity, only the current MBBaseFragment and its direct child fragments
     * refresh, then the method returns. If the current fragment is not an MBBaseFragment, or this
     * is another activity, every top-level MBBaseFragment refreshes instead.
     */
    open fun onRefreshData() {
        onResume()
        if (this is MainActivity) {
            val current = getCurrentFragment()
            if (current is MBBaseFragment<*, *>) {
                current.onRefreshData()
                for (fragment in current.childFragmentManager.fragments) {
                    if (fragment is MBBaseFragment<*, *>) {
                        fragment.onRefreshData()
                    }
                }
                return
            }
        }
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is MBBaseFragment<*, *>) {
                fragment.onRefreshData()
            }
        }
    }

    /**
     * The guard skips the refresh while the activity is finishing or already destroyed.
     */
    fun refreshData() {
        if (!isFinishing && !isDestroyed) {
            onRefreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        debugLog("onResume() -> " + javaClass.getSimpleName(), "MBBaseActivity")
        // onForegroundApp is false only after onStop saw the app leave the foreground. That turns
        // this resume into a return from background and sets the flag back.
        if (!onForegroundApp) {
            //当app重新进入前台
            onForegroundApp = true
            onBackgroundResume()
        } else {
            onForegroundResume()
        }
        baseActivityPause = false
        isNewIntent = false
    }

    override fun onStop() {
        debugLog("onStop() -> " + javaClass.getSimpleName(), "MBBaseActivity")
        super.onStop()
        // Checked after super.onStop, using the framework's app-wide foreground state rather than
        // this activity's state.
        if (!com.xy.xframework.lifecycle.ActivityManager.isApplicationInForeground()) {
            onForegroundApp = false
        }
    }

    /**
     * The reference is replaced by each new show and cleared by dismissConnectingDialog.
     */
    private var mConnectingDialog: ConnectingDialog? = null

    /**
     * The block receives 1 when the device is connected, or already connected, and -1 when a check
     * fails or prompts the user. The block is not called when the scan finds nothing, the
     * connection fails, device is null, or model_number.isNull() is true.
     */
    open fun connectDevice(
        device: DeviceBean?,
        block: (
            (
            errCode: Int,
            deviceBean: DeviceBean?
        ) -> Unit
        )? = null,
    ) {
        // Stored in the shared companion field before any check, so it is set even when the
        // connection attempt stops early.
        tempDevice = device
        if (!BLEManager.isSupportBle()) {
            ToastHelper.show("设备不支持BLE")
            return
        }
        //已连接同一设备时直接回调成功
        if (BLEManager.isConnected() && device?.id == BLEManager.mDevice?.id) {
            block?.invoke(1, device)
            return
        }
        // Fine location is always requested. On Android 12 and later, BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT are added only when they are not yet granted.
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionHelper.isGranted(MyApplication.instance, Manifest.permission.BLUETOOTH_SCAN)) {
                permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            }
            if (!PermissionHelper.isGranted(MyApplication.instance, Manifest.permission.BLUETOOTH_CONNECT)) {
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }

        PermissionHelper.init(this)
            .permissions(permissions)
            .request { allGranted, granted, denied ->
                if (allGranted) {
                    try {
                        // When Bluetooth is off, this opens the system enable request and reports
                        // -1 right away, without waiting for the user's choice. An exception here
                        // is printed, and the flow goes on to the location check.
                        if (!BleManager.getInstance().isBlueEnable) {
                            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                            block?.invoke(-1, device)
                            return@request
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The location service must be on even after the permissions are granted.
                    // Button 1 opens the location settings, and -1 is reported whether or not the
                    // user goes there.
                    if (!PermissionManager.isLocationEnabled()) {
                        CommonDialog.newInstance("权限提示", "连接设备需要开启定位服务，请前往设置开启。", "取消", "去设置")
                            .setBtnBlock { which: Int ->
                                if (which == 1) {
                                    val intent =
                                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    startActivity(intent)
                                }
                            }
                            .show(supportFragmentManager, "location_setting")
                        block?.invoke(-1, device)
                    } else {
                        device?.let { deviceBean ->
                            if (!deviceBean.model_number.isNull()) {
                                // The search page opens before the scan starts, and only when the
                                // subclass allows it.
                                if (shouldNavigateToSearchOnConnect()) {
                                    "/app/DeviceSearchActivity".navigation()
                                }
                                BLEManager.scanAndConnect(deviceBean, object : BLEConnectCallback() {
                                    override fun onScanFinished(scanResult: BleDevice?) {
                                        super.onScanFinished(scanResult)
                                        debugLog(
                                            "onScanFinished: " + scanResult?.name,
                                            "MBBaseActivity"
                                        )
                                        // Only a null scan result posts false. A found device
                                        // leaves the outcome to the connect callbacks.
                                        if (scanResult == null) {
                                            LiveEventBus.get<Boolean>("deviceSearchStatus")
                                                .post(false)
                                        }
                                    }

                                    override fun onConnectFail(
                                        bleDevice: BleDevice?,
                                        exception: BleException?
                                    ) {
                                        super.onConnectFail(bleDevice, exception)
                                        debugLog(
                                            "onConnectFail: " + exception?.description,
                                            "MBBaseActivity"
                                        )
                                        // A failed connection posts false to the search status but
                                        // does not call the block.
                                        LiveEventBus.get<Boolean>("deviceSearchStatus")
                                            .post(false)
                                    }

                                    override fun onConnectSuccess(
                                        bleDevice: BleDevice?,
                                        gatt: BluetoothGatt?,
                                        status: Int
                                    ) {
                                        super.onConnectSuccess(bleDevice, gatt, status)
                                        debugLog(
                                            "onConnectSuccess: " + bleDevice?.name,
                                            "MBBaseActivity"
                                        )
                                        LiveEventBus.get<Boolean>("deviceSearchStatus").post(true)
                                        debugLog(
                                            "connectStatus = ${BLEManager.connectStatus.value}",
                                            "connectDevice"
                                        )
                                        // The device is stored in BLEManager before the block gets
                                        // 1, so the block can read it from there.
                                        BLEManager.setDevice(deviceBean)
                                        block?.invoke(
                                            1, deviceBean
                                        )
                                    }
                                })
                            }
                        }
                    }
                } else {
                    // Reached when any requested permission is denied. Button 1 opens the app
                    // settings, and -1 is reported right away.
                    CommonDialog.newInstance("权限提示", "连接设备需要蓝牙和定位权限，请前往设置开启。", "取消", "去设置")
                        .setBtnBlock { which: Int ->
                            if (which == 1) {
                                PermissionManager.openSetting(this)
                            }
                        }
                        .show(supportFragmentManager, "permission_setting")
                    block?.invoke(-1, device)
                }
            }
    }

    override fun showLoading(
        title: String?,
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?,
    ) {
        // The baseShowCustomLoading switch picks the dialog for every showLoading call, including
        // calls made by the base class.
        if (baseShowCustomLoading) {
            showCustomLoading(title, isCancelable, isCancelOutside, onCancelListener)
            return
        }
        super.showLoading(title, isCancelable, isCancelOutside, onCancelListener)
    }

    fun showCustomLoading(
        title: String? = "加载中...",
        isCancelable: Boolean,
        isCancelOutside: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?,
    ) {
        // Returns early while the activity is finishing or destroyed, so no dialog is attached to
        // a dying window.
        if (isDestroyed || isFinishing) return
        // The dialog is built once, with the first title. Later calls reuse it, so a different
        // title passed later is not applied.
        if (loadingDialog == null) {
            val dialogBinding = LoadingDialogBinding.inflate(layoutInflater)

            loadingDialog = LoadingDialogProvider.createLoadingDialog(
                this,
                title,
                dialogBinding.root
            )
        }
        // The non-null assertion holds because the branch above assigned the dialog. If it is
        // already showing, the cancel settings and listener stay as they were.
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
            loadingDialog?.setCancelable(isCancelable)
            loadingDialog?.setCanceledOnTouchOutside(isCancelOutside)
            loadingDialog?.setOnCancelListener(onCancelListener)
            loadingDialog?.show()
        }
    }

    /**
     * Returns while a previous dialog is still shown. Otherwise a fresh instance replaces the
     * reference. With a delay above zero, for example 3000, dismissConnectingDialog runs 3 s later
     * and closes whichever dialog is current at that moment.
     */
    fun showConnectingDialog(delayTime: Long = 0) {
        mConnectingDialog?.let { if (it.isShown) return }
        mConnectingDialog = ConnectingDialog.newInstance()
        mConnectingDialog?.show()
        if (delayTime > 0) {
            lifecycleScope.launch {
                delay(delayTime)
                dismissConnectingDialog()
            }
        }
    }

    fun dismissConnectingDialog() {
        // dismissAllowingStateLoss also works after the state has been saved. Clearing the
        // reference lets the next showConnectingDialog create a new instance.
        mConnectingDialog?.dismissAllowingStateLoss()
        mConnectingDialog = null
    }

    /**
     * Searches the whole decor view tree and detaches every matching guide view from its parent.
     * Any exception is printed and pausing continues.
     */
    private fun dismissAnyActiveNewbieGuide() {
        try {
            val root = window.decorView
            if (root is android.view.ViewGroup) {
                val found = mutableListOf<android.view.View>()
                findGuideViews(root, found)
                for (guide in found) {
                    val parent = guide.parent as? android.view.ViewGroup
                    parent?.removeView(guide)
                    debugLog("Dismissed active NewbieGuide layout view globally to prevent crash", "MBBaseActivity")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun findGuideViews(view: android.view.View, found: MutableList<android.view.View>) {
        // Matching is a substring test on the class name. A matching view is collected and its
        // children are not searched; other view groups are searched depth-first.
        if (view.javaClass.name.contains("com.app.hubert.guide.core.GuideLayout")) {
            found.add(view)
            return
        }
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findGuideViews(view.getChildAt(i), found)
            }
        }
    }

    /**
     * Gathers first and removes afterward in one transaction, so the fragment list is not changed
     * while it is being iterated.
     */
    private fun removeNewbieGuideHeadlessFragments() {
        try {
            val fragmentsToRemove = mutableListOf<Fragment>()
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null && fragment.javaClass.name.contains("com.app.hubert.guide.lifecycle")) {
                    fragmentsToRemove.add(fragment)
                }
            }
            if (fragmentsToRemove.isNotEmpty()) {
                val ft = supportFragmentManager.beginTransaction()
                for (f in fragmentsToRemove) {
                    ft.remove(f)
                }
                // commitAllowingStateLoss lets the removal commit even when state saving forbids a
                // normal commit.
                ft.commitAllowingStateLoss()
                debugLog("Removed NewbieGuide headless fragments to prevent crash: ${fragmentsToRemove.size}", "MBBaseActivity")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Shared by every activity and overwritten by each connectDevice call, including calls
         * that fail a check.
         */
        var tempDevice: DeviceBean? = null
    }
}
