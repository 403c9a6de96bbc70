/*
 * Shows the user's bound devices in a two-column grid under category tabs, and connects, switches,
 * disconnects, configures or removes them. loadData fills allDeviceList. filterAndDisplayDevices
 * applies the selected tab and search keyword, fills the adapter and calls updateConnectionUI,
 * which refreshes the rows and the floating cards. A row counts as connected when its bean matches
 * BLEManager (toys) or RingManager (rings); the matched bean is cached in currentConnectedToyBean
 * or RingManager.currentDeviceBean. A ring tap runs consent, permission and Bluetooth checks, then
 * either a direct MAC connect or a timed scan; isSearchingRing, searchRingJob and
 * connectingRingItem hold that flow's state.
 */
package com.priretec.funverse.ui.device

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.fendavex.EasyConstraintLayout
import com.github.fendavex.EasyFrameLayout
import com.github.fendavex.EasyTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xmxyxl.funverse.R
import com.xy.xframework.dialog.loading.LoadingDialogProvider
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.MyApplication
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.base.setStatueBarMarginTop
import com.priretec.funverse.ble.BLEConnectCallback
import com.priretec.funverse.databinding.FragmentDeviceBinding
import com.priretec.funverse.bean.DeviceBean
import com.priretec.funverse.bean.DeviceTypeBean
import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.PermissionManager
import com.priretec.funverse.manager.RingManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.adapter.MyAllDeviceAdapter
import com.priretec.funverse.ui.device.dialog.DeviceMenuDialog
import com.priretec.funverse.ui.device.dialog.DeviceSwitchDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.CommonPermissionDialog
import com.priretec.funverse.ui.dialog.EditTextDialog
import com.priretec.funverse.ui.main.tab.TabFragment
import com.priretec.funverse.ui.main.tab.TabViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ToastHelper
import unnamed.PermissionHelper

/**
 * 设备 Tab：按类型分类显示我的设备（玩具、戒指、手环），连接、切换、断开、改名、移除。
 *
 * 主页 Tab 里由 MainFragmentAdapter 创建；侧边菜单“设备”打开的 [DeviceActivity] 也承载本页，
 * 那时 [ARG_SHOW_BACK] 为 true，标题栏显示返回按钮。
 */
class DeviceFragment : TabFragment<FragmentDeviceBinding, TabViewModel>() {

    companion object {
        /** 参数：标题栏是否显示返回按钮（独立页面 DeviceActivity 中为 true，主页 Tab 中不显示） */
        const val ARG_SHOW_BACK = "showBack"

        /**
         * The flag is stored in the arguments, so it survives fragment recreation. initContentView
         * reads it once, when the header is built.
         */
        fun newInstance(showBack: Boolean): DeviceFragment {
            return DeviceFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_SHOW_BACK, showBack) }
            }
        }
    }

    /**
     * Of this layout, only binding.flContainer is used here: initContentView builds the whole page
     * in code and adds it to that container.
     */
    override fun getLayoutId(): Int = R.layout.fragment_device

    /** 宿主 Activity 已不在或正在结束（Fragment 中代替 Activity.isFinishing） */
    internal val isFinishing: Boolean
        get() = activity?.isFinishing ?: true

    /** 本页已移除或视图已销毁（Fragment 中代替 Activity.isDestroyed） */
    internal val isDestroyed: Boolean
        get() = !isAdded || view == null || activity?.isDestroyed ?: true

    /**
     * Lets callers outside the tab row pick a category. Like the tab click listener, it clears the
     * search keyword before refiltering. Unlike switchToAllTab, it leaves the isSelected flags in
     * tabItemList as they are.
     */
    fun onTabSelected(item: DeviceTabItem) {
        currentSelectedTab = item
        currentSelectedType = item.type
        currentSearchKeyword = null
        filterAndDisplayDevices()
    }

    /**
     * These views are assigned while initView runs initContentView and createBottomFloatingBar.
     * Reading any of them earlier, for example from updateConnectionUI or
     * updateFloatingBarsVisibility, throws UninitializedPropertyAccessException.
     */
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var tabRecyclerView: RecyclerView
    private lateinit var layoutEmpty: ConstraintLayout
    private lateinit var layoutContent: LinearLayout
    /**
     * The toy card. updateFloatingBarsVisibility shows it only when a toy is connected and the 全部
     * or 玩具 tab is selected.
     */
    private lateinit var bottomFloatingBar: EasyConstraintLayout
    /**
     * The remote-control card, shown whenever the list has rows and no bottom dialog is open.
     */
    private lateinit var floatingRemoteBar: EasyConstraintLayout
    private lateinit var ivFloatingDevice: ImageView
    private lateinit var tvFloatingName: TextView
    private lateinit var tvFloatingStatus: TextView
    private lateinit var tvFloatingBattery: TextView
    private lateinit var dotFloatingStatus: EasyTextView
    private lateinit var btnDisconnect: EasyTextView
    private lateinit var btnRemoteControl: EasyTextView

    // 设备列表适配器，首次使用时创建并设置监听器
    private val mAdapter: MyAllDeviceAdapter by lazy {
        MyAllDeviceAdapter().apply {
            // Click routing. A connected ring opens the ring detail page and a connected toy opens
            // PulseOneActivity. An unconnected item either raises the switch dialog, when another
            // item of the same kind is connected, or starts the connect flow for its kind.
            setOnItemClickListener { bean, position ->
                val currentTime = System.currentTimeMillis()
                // Debounce: a click less than 600 ms after the last accepted one is dropped
                // without updating lastItemClickTime. For example, with one accepted at 1 000 ms,
                // a click at 1 400 ms is ignored and one at 1 700 ms is accepted.
                if (currentTime - lastItemClickTime < 600) return@setOnItemClickListener
                lastItemClickTime = currentTime

                // 支持设备、NFC、戒指类型连接
                val isRingDevice = isRingDevice(bean)
                // For items that are neither rings nor of type device this is always false, so
                // they always take the not-connected branch.
                val isConnected = isDeviceConnected(bean)
                
                if (isConnected) {
                    // 已连接：跳转对应详情页
                    if (isRingDevice) {
                        val deviceTitle = bean.displayName
                        val deviceId = bean.id?.toString() ?: ""
                        // The Bluetooth name falls back from the ring's bluetooth_name to
                        // model_number and then to the display name, so it is never null.
                        val bluetoothName = bean.ringDevice?.bluetooth_name ?: bean.model_number ?: deviceTitle
                        navigateToRingDetail(bean, deviceTitle, deviceId, bluetoothName, isManualClick = true)
                    } else {
                        // The device branch and the fallback branch behave the same. Both open
                        // PulseOneActivity, titled with the item's own name when it is non-blank
                        // and with its display name otherwise.
                        when (bean.effectiveType) {
                            "device" -> {
                                val originalTitle = bean.name?.takeIf { it.isNotBlank() } ?: bean.displayName
                                "/app/PulseOneActivity".withParams("title", originalTitle).navigation()
                            }
                            "nfc" -> {
                                handleNFCTypeConnection(bean)
                            }
                            else -> {
                                val originalTitle = bean.name?.takeIf { it.isNotBlank() } ?: bean.displayName
                                "/app/PulseOneActivity".withParams("title", originalTitle).navigation()
                            }
                        }
                    }
                } else {
                    // 未连接：检查是否需要断开其他设备再连接（同类型单设备策略）
                    val currentDeviceType = if (isRingDevice) "ring" else bean.effectiveType
                    // Only device and ring have a single-connection rule.
                    // getConnectedDeviceForType returns null for nfc and any other type, so those
                    // go straight to their connect handler.
                    val connectedSameTypeDevice = getConnectedDeviceForType(currentDeviceType)

                    // On confirm, the switch dialog runs switchConnection, which disconnects the
                    // current item before connecting this one.
                    if (connectedSameTypeDevice != null) {
                        // 同类型已连接设备存在，弹窗提示
                        showSwitchConnectionDialog(connectedSameTypeDevice, bean)
                    } else {
                        // 没有同类型已连接设备，走正常连接流程
                        if (isRingDevice) {
                            // Rings are dispatched before the type switch because isRingDevice can
                            // be true for an item whose effectiveType is not ring, for example one
                            // recognised only by its model number.
                            handleRingTypeConnection(bean)
                        } else when (currentDeviceType) {
                            "device" -> handleDeviceTypeConnection(bean)
                            "nfc" -> handleNFCTypeConnection(bean)
                            "ring" -> handleRingTypeConnection(bean)
                            else -> handleDeviceTypeConnection(bean)
                        }
                    }
                }
            }
            // The More button opens the per-item menu, which holds the settings and remove
            // actions.
            setOnMoreClickListener { bean, position -> showDeviceMenuDialog(bean) }
            // Connection state and battery for each row come from this fragment's matchers. After
            // a status change, updateConnectionUI notifies the adapter so the rows are bound
            // again.
            setConnectedChecker { bean -> isDeviceConnected(bean) }
            setBatteryGetter { bean -> getDeviceBattery(bean) }
        }
    }

    // 分类 Tab 适配器
    private val tabAdapter: DeviceTabAdapter by lazy {
        DeviceTabAdapter().apply {
            // A tab click clears the search keyword, so the list shows the whole category instead
            // of a searched subset of it.
            onTabClickListener = { tab, _ ->
                currentSearchKeyword = null
                currentSelectedTab = tab
                currentSelectedType = tab.type
                filterAndDisplayDevices()
            }
        }
    }

    /**
     * The complete list from the last successful myAllDevice response. Filtering, the page-level
     * empty view and the single-ring and single-toy rules in the matchers all read it. loadData
     * clears and refills it, and a failed load leaves the previous content in place.
     */
    internal val allDeviceList = ArrayList<MyAllDeviceBean>()
    /**
     * Rebuilt by updateTabList and handed to tabAdapter. The first entry is always the 全部 tab,
     * whose type is null.
     */
    private val tabItemList = ArrayList<DeviceTabItem>()

    /**
     * The tab whose filter applies. It is null only before updateTabList first runs, and then no
     * category filter is applied.
     */
    private var currentSelectedTab: DeviceTabItem? = null
    /**
     * Mirrors the selected tab's type. switchToAllTab sets it to null, and getConnectedDevice
     * reads it only when currentSelectedTab is null.
     */
    private var currentSelectedType: String? = null
    /**
     * The trimmed search text, or null when no search is active. handleDeviceSearch sets it, and
     * every tab change clears it.
     */
    private var currentSearchKeyword: String? = null
    /**
     * The last type list from deviceTypeList. While it is null, a finished device load builds the
     * default tabs itself.
     */
    private var deviceTypeList: List<DeviceTypeBean>? = null
    
    /**
     * 更新连接状态UI
     */
    internal fun updateConnectionUI() {
        // Observers and BLE callbacks may call this off the main thread. The method re-posts
        // itself to the UI thread; when the fragment has no activity, the update is dropped.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity?.runOnUiThread { updateConnectionUI() }
            return
        }

        // recyclerView 正在计算布局时延后刷新
        if (recyclerView.isComputingLayout) {
            // RecyclerView throws IllegalStateException if it is notified while computing a
            // layout, so the refresh waits for the next pass of the message loop.
            recyclerView.post {
                mAdapter.notifyDataSetChanged()
            }
        } else {
            mAdapter.notifyDataSetChanged()
        }

        // Card visibility is settled first, because the toy card below is filled in only when it
        // is visible.
        updateFloatingBarsVisibility()
        
        // 玩具卡片显示时更新其内容
        val connectedToyDevice = getConnectedToyDevice()
        // A hidden card keeps its last content. It is refreshed only while it is shown and a toy
        // is found.
        if (bottomFloatingBar.visibility == View.VISIBLE && connectedToyDevice != null) {
            dotFloatingStatus.setBackgroundColor(Color.parseColor("#34C759"))
            tvFloatingStatus.text = "已连接"
            tvFloatingStatus.setTextColor(Color.WHITE)
            val battery = getDeviceBattery(connectedToyDevice)
            // getDeviceBattery returns only positive values or null, so the label hides whenever
            // the level is unknown.
            if (battery != null && battery > 0) {
                tvFloatingBattery.visibility = View.VISIBLE
                tvFloatingBattery.text = "电量 $battery%"
            } else {
                tvFloatingBattery.visibility = View.GONE
            }
            tvFloatingName.text = connectedToyDevice.displayName
            btnDisconnect.visibility = View.VISIBLE
            val imageUrl = connectedToyDevice.displayImageUrl
            // For a blank image URL the placeholder shape is set, so a previous device's picture
            // is not left on the card.
            if (imageUrl.isNotEmpty()) {
                ivFloatingDevice.loadImage(imageUrl, placeholder = R.drawable.shape_262628_8)
            } else {
                ivFloatingDevice.setImageResource(R.drawable.shape_262628_8)
            }
        }
    }
    
    /**
     * 记录上一次点击时间和跳转详情时间，防止快速重复点击/跳转
     */
    private var lastItemClickTime: Long = 0L
    /**
     * Timestamp of the last accepted ring detail navigation. Automatic navigations within 1 500 ms
     * of it are dropped.
     */
    private var lastRingDetailNavTime: Long = 0L
    /**
     * onViewCreated already loads with a dialog, so the first onResume skips loadData and later
     * resumes reload without one.
     */
    private var isFirstLoad: Boolean = true

    /**
     * 获取当前已连接的设备（玩具或戒指），优先当前选中分类的类型
     */
    private fun getConnectedDevice(): MyAllDeviceBean? {
        // 首先根据当前选中的tab类型来优先查找对应类型的设备
        val currentType = currentSelectedTab?.type ?: currentSelectedType
        
        // The order matters only when a toy and a ring are connected at the same time. Each getter
        // can also rewrite the cached bean for its kind. The device branch and the fallback branch
        // are the same.
        return when (currentType) {
            "ring" -> {
                // 如果当前选中戒指，优先查找戒指
                getConnectedRingDevice() ?: getConnectedToyDevice()
            }
            "device" -> {
                // 如果当前选中设备，优先查找设备类型
                getConnectedToyDevice() ?: getConnectedRingDevice()
            }
            else -> {
                // 全部或其他：设备优先，其次戒指
                getConnectedToyDevice() ?: getConnectedRingDevice()
            }
        }
    }

    /**
     * 获取指定类型的已连接设备（用于同类型单设备策略）
     */
    private fun getConnectedDeviceForType(deviceType: String): MyAllDeviceBean? {
        // Rings and toys allow one connected item each. Other types return null and are never
        // blocked.
        return when (deviceType) {
            "device" -> getConnectedToyDevice()
            "ring" -> getConnectedRingDevice()
            else -> null
        }
    }

    /**
     * 获取当前设备显示名称（用于UI显示）
     */
    private fun getConnectedDeviceName(): String {
        // Falls back to an empty name while a ring is connected but no list item matches it, and
        // to 智能设备 when no ring is connected either.
        return getConnectedDevice()?.displayName?.takeIf { it.isNotBlank() } ?: if (RingManager.isConnected()) {
            ""
        } else {
            "智能设备"
        }
    }

    /**
     * 检查目标戒指设备是否已连接
     * 依次比对当前设备对象、设备 ID、MAC 地址、设备名称
     */
    internal fun isRingDeviceMatched(item: MyAllDeviceBean): Boolean {
        // Tries the strongest match first: the cached bean, then a stored ring id, the MAC
        // address, the Bluetooth name, and finally the single-ring rule. Any match returns true. A
        // disconnected RingManager or a non-ring item always gives false.
        if (!RingManager.isConnected()) return false
        if (!isRingDevice(item)) return false

        val currentDevice = RingManager.currentDeviceBean
        // Matches when the item is the same object as RingManager's current bean or has the same
        // id. Both ids must be non-null, so two beans without ids do not match.
        if (currentDevice != null && (currentDevice === item || item.id != null && currentDevice.id != null && item.id == currentDevice.id)) return true

        // 通过设备 ID 比对
        val ringDeviceId = RingManager.currentRingDeviceId.takeIf { it > 0L } ?: DataStoreManager.lastRingDeviceId
        // RingManager's id wins when positive; otherwise the persisted lastRingDeviceId is used.
        // For example, currentRingDeviceId 0 and lastRingDeviceId 42 make the item with id 42
        // match.
        if (ringDeviceId > 0L && item.id == ringDeviceId) return true

        // 通过 MAC 地址比对
        val currentMac = RingManager.currentMac.value?.takeIf { it.isNotBlank() }
            ?: RingManager.deviceInfo.value?.mac?.takeIf { it.isNotBlank() }
            ?: DataStoreManager.lastRingMac
        // Separators are stripped before a case-insensitive compare, so AA:BB:CC:DD:EE:FF equals
        // aabbccddeeff. The live MAC is preferred, then deviceInfo's, then the persisted one.
        if (!currentMac.isNullOrBlank()) {
            val normalizedMac = currentMac.replace(":", "").replace("-", "").trim()
            // The item's MAC comes from connect_code, then code, then ringDevice.code; none of
            // them is checked for MAC format here.
            val itemMac = (item.connect_code ?: item.code ?: item.ringDevice?.code)
                ?.replace(":", "")?.replace("-", "")?.trim()
            if (!itemMac.isNullOrBlank() && normalizedMac.equals(itemMac, ignoreCase = true)) return true
        }

        // 通过名称比对
        val currentName = RingManager.currentDeviceName.value?.takeIf { it.isNotBlank() }
            ?: RingManager.deviceInfo.value?.deviceName?.takeIf { it.isNotBlank() }
            ?: DataStoreManager.lastRingBtName
        // Only the item's own names count here: the generic names that a scan accepts would match
        // every ring item.
        if (!currentName.isNullOrBlank() && isMatchingRingDevice(currentName, item, acceptAnyRing = false)) {
             return true
        }

        // 列表中只有一个戒指设备时，视为该设备
        val ringDevices = allDeviceList.filter { isRingDevice(it) }
        // With exactly one ring in the list, that ring counts as connected whenever any ring is,
        // even if no id, MAC or name matched. With two or more rings, this rule never applies.
        return ringDevices.size == 1 && (ringDevices.first() === item || ringDevices.first().id == item.id)
    }
    
    /**
     * 获取单个设备的电量（只针对已连接的目标设备）
     */
    private fun getDeviceBattery(item: MyAllDeviceBean): Int? {
        // Battery is reported only for an item that matches the connected device, so other rows
        // never show another device's level.
        if (!isDeviceConnected(item)) return null
        
        if (isRingDevice(item)) {
            // 戒指仅获取该戒指的电量
            val ringBattery = RingManager.deviceInfo.value?.batteryValue?.takeIf { it > 0 }
            // Ring battery comes from RingManager.deviceInfo. A value of 0 or less counts as
            // unknown and falls through to null.
            if (ringBattery != null) return ringBattery
        } else {
            val bHoleBattery = BLEManager.blackHoleStatus.value?.get(32)?.takeIf { it > 0 }
            // For toys, the blackHoleStatus entry is tried before powerValue, and each is used
            // only when above 0.
            if (bHoleBattery != null) return bHoleBattery
            
            val powerBattery = BLEManager.powerValue.value?.takeIf { it > 0 }
            if (powerBattery != null) return powerBattery
        }
        
        // Null means unknown, and the floating card then hides its battery label.
        return null
    }
    
    /**
     * 检查单个设备连接状态 (设备级别)
     */
    internal fun isDeviceConnected(item: MyAllDeviceBean): Boolean {
        // Rings are tested first, so an item that isRingDevice recognises is never checked as a
        // toy. nfc and other types always report not connected.
        return if (isRingDevice(item)) {
            // 戒指设备连接状态
            isRingDeviceMatched(item)
        } else if (item.effectiveType == "device") {
            // 玩具设备连接状态
            isToyDeviceMatched(item)
        } else {
            // 其他设备视为未连接
            false
        }
    }
    
    internal fun isRingDevice(item: MyAllDeviceBean): Boolean {
        // Any one signal is enough: the type; a ringDevice object; a category, type or name
        // mentioning 戒指; or a model number containing Ring or starting with R8 or R0. The type and
        // model checks ignore case. So an item of type device whose model starts with R0 is
        // handled as a ring everywhere on this page.
        return item.effectiveType == "ring" ||
                item.ringDevice != null ||
                item.categoryName == "戒指" ||
                item.device_type?.equals("ring", ignoreCase = true) == true ||
                item.device_type?.contains("戒指") == true ||
                item.name?.contains("戒指") == true ||
                item.model_number?.contains("Ring", ignoreCase = true) == true ||
                item.model_number?.startsWith("R8", ignoreCase = true) == true ||
                item.model_number?.startsWith("R0", ignoreCase = true) == true
    }

    private fun getConnectedRingDevice(): MyAllDeviceBean? {
        // Returns null at once while no ring is connected, without clearing
        // RingManager.currentDeviceBean; the isConnected observer clears that bean instead.
        if (!RingManager.isConnected()) return null
        
        val currentRingBean = RingManager.currentDeviceBean
        // The cached bean may come from an older list. It is still returned as long as it matches
        // the live ring.
        if (currentRingBean != null && isRingDeviceMatched(currentRingBean)) {
            return currentRingBean
        }
        
        val targetBean = allDeviceList.firstOrNull { isRingDeviceMatched(it) }
        if (targetBean != null) {
            // 同步 RingManager 的当前设备
            RingManager.currentDeviceBean = targetBean
            return targetBean
        }
        
        val ringDevices = allDeviceList.filter { isRingDevice(it) }
        if (ringDevices.size == 1) {
            RingManager.currentDeviceBean = ringDevices.first()
            return ringDevices.first()
        }
        return null
    }

    private fun getConnectedToyDevice(): MyAllDeviceBean? {
        // A disconnected BLE state also drops the cached toy, so this getter has a side effect
        // even when it returns null.
        if (!BLEManager.isConnected()) {
            currentConnectedToyBean = null
            return null
        }
        
        val currentBean = currentConnectedToyBean
        // Reusing the cached bean keeps the same item chosen when several list items could match
        // the same connected device.
        if (currentBean != null && isToyDeviceMatched(currentBean)) {
            return currentBean
        }
        
        val targetBean = allDeviceList.firstOrNull { isToyDeviceMatched(it) }
        if (targetBean != null) {
            // The first match in list order becomes the new cached toy.
            currentConnectedToyBean = targetBean
            return targetBean
        }
        
        val toyDevices = allDeviceList.filter { it.effectiveType == "device" }
        // Single-toy rule: while BLE is connected, the only toy in the list is taken as the
        // connected one.
        if (toyDevices.size == 1) {
            currentConnectedToyBean = toyDevices.first()
            return toyDevices.first()
        }
        return null
    }

    private fun isToyDeviceMatched(item: MyAllDeviceBean): Boolean {
        // Checks run from the most exact to the loosest: cached bean, BLEManager.mDevice id, model
        // number, advertised name, MAC address, per-user MAC, device name, then the single-toy
        // rule. The cached bean counts only while BLE is connected.
        if (!BLEManager.isConnected()) return false
        if (item.effectiveType != "device") return false
        
        val currentBean = currentConnectedToyBean
        if (currentBean != null) {
            if (currentBean === item) return true
            if (item.id != null && currentBean.id != null && item.id == currentBean.id) return true
            // Comparing the nested device ids as well covers a list bean and a cached bean that
            // are different objects with different top-level ids but the same nested device.
            if (item.device?.id != null && currentBean.device?.id != null && item.device?.id == currentBean.device?.id) return true
        }

        val connectedDevice = BLEManager.mDevice
        val connectedBleDevice = BLEManager.mBleDevice
        val connectedId = connectedDevice?.id
        
        if (connectedId != null) {
            if (item.id == connectedId) return true
            if (item.device?.id == connectedId) return true
        }
        
        val connectedModel = connectedDevice?.model_number
        if (!connectedModel.isNullOrBlank()) {
            // Kotlin's nullable equals returns false when the item's model number is null, since
            // connectedModel is non-blank here.
            if (item.model_number.equals(connectedModel, true)) return true
            if (item.device?.model_number.equals(connectedModel, true)) return true
        }
        
        val connectedName = connectedBleDevice?.name
        if (!connectedName.isNullOrBlank()) {
            val itemModelNum = item.device?.model_number ?: item.model_number
            // The advertised name only has to contain the item's model number. For example, model
            // AB12 matches the advertised name AB12-9F.
            if (!itemModelNum.isNullOrBlank() && connectedName.contains(itemModelNum, true)) return true
            
            val itemName = item.device?.name ?: item.name
            // Names are compared both ways, so item name AB matches advertised AB-01, and item
            // name AB-01 matches advertised AB.
            if (!itemName.isNullOrBlank() && (connectedName.contains(itemName, true) || itemName.contains(connectedName, true))) return true
        }
        
        val connectedMacRaw = connectedBleDevice?.mac
        if (!connectedMacRaw.isNullOrBlank()) {
            val normalizedConnectedMac = connectedMacRaw.replace(":", "").replace("-", "").trim()
            // Uses the same separator stripping and case-insensitive compare as the ring MAC
            // check.
            val itemMac = (item.connect_code ?: item.code)?.replace(":", "")?.replace("-", "")?.trim()
            if (!itemMac.isNullOrBlank() && normalizedConnectedMac.equals(itemMac, ignoreCase = true)) return true

            val currentUid = com.priretec.funverse.manager.UserManager.userId
            item.device?.device_user?.forEach { userDevice ->
                val devMac = userDevice.mac_addr?.replace(":", "")?.replace("-", "")?.trim()
                // Only two kinds of device_user entries are compared: those with the current user
                // id, and those with no user id while currentUid is not "0".
                if (userDevice.user_id == currentUid || (userDevice.user_id.isNullOrEmpty() && currentUid != "0")) {
                    if (!devMac.isNullOrBlank() && normalizedConnectedMac.equals(devMac, ignoreCase = true)) return true
                }
            }
        }
        
        val mDeviceName = connectedDevice?.name
        if (!mDeviceName.isNullOrBlank()) {
            // A last name check against BLEManager.mDevice's name, ignoring case, on the display
            // name, the nested device name and the item name.
            if (item.displayName.equals(mDeviceName, true)) return true
            if (item.device?.name.equals(mDeviceName, true) || item.name.equals(mDeviceName, true)) return true
        }
        
        val toyDevices = allDeviceList.filter { it.effectiveType == "device" }
        // Single-toy rule: the only toy in the list matches whatever toy is connected over BLE.
        return toyDevices.size == 1 && (toyDevices.first() === item || toyDevices.first().id == item.id)
    }

    /**
     * Narrows allDeviceList by the selected tab, unless that tab is 全部 or has no type, and then by
     * the search keyword. The filters build new lists and never change allDeviceList.
     */
    internal fun filterAndDisplayDevices() {
        var filterList: List<MyAllDeviceBean> = allDeviceList

        currentSelectedTab?.let { tabItem ->
            if (!tabItem.type.isNullOrEmpty() && tabItem.name != "全部") {
                filterList = filterList.filter { it.matchesCategory(tabItem.type, tabItem.name) }
            }
        }

        currentSearchKeyword?.let { keyword ->
            if (keyword.isNotBlank()) {
                filterList = filterList.filter { isDeviceNameMatched(it, keyword) }
            }
        }

        // The page-level empty view shows only when the user has no devices at all. When a tab or
        // search has no results, the content stays and the adapter's empty view is shown instead.
        if (allDeviceList.isEmpty()) {
            layoutContent.visibility = View.GONE
            layoutEmpty.visibility = View.VISIBLE
        } else {
            layoutContent.visibility = View.VISIBLE
            layoutEmpty.visibility = View.GONE
            if (filterList.isEmpty()) {
                setupTabEmptyView()
            }
        }

        // The adapter gets the list before updateConnectionUI runs, so its notify and the
        // floating-card checks on mAdapter.data see the new rows.
        mAdapter.setList(filterList)
        updateConnectionUI()
    }
    
    // 当前连接的玩具设备，作为 SDK 状态不一致时的兜底
    internal var currentConnectedToyBean: MyAllDeviceBean? = null

    private fun handleDeviceSearch(keyword: String) {
        // A blank or all-space keyword clears the search instead of matching everything.
        val trimmedKeyword = keyword.trim()
        currentSearchKeyword = if (trimmedKeyword.isEmpty()) null else trimmedKeyword
        // A search always spans every category, so the tab row jumps to 全部 first.
        switchToAllTab()
        filterAndDisplayDevices()
    }

    private fun switchToAllTab() {
        // The 全部 tab is found by its name or by a null type. With no such tab the first tab is
        // used; with no tabs at all, nothing changes.
        val allTab = tabItemList.find { it.name == "全部" || it.type == null }
        val targetTab = allTab ?: tabItemList.firstOrNull()
        targetTab?.let { tab ->
            tabItemList.forEach { it.isSelected = (it == tab) }
            tabAdapter.notifyDataSetChanged()
            currentSelectedTab = tab
            currentSelectedType = null
            tabRecyclerView.scrollToPosition(0)
        }
    }

    private fun isDeviceNameMatched(dev: MyAllDeviceBean, keyword: String): Boolean {
        // A blank keyword matches every device. Otherwise the keyword is trimmed and searched for,
        // ignoring case, in seven name fields; for example, the keyword ab matches the model
        // number XAB1.
        if (keyword.isBlank()) return true
        val kw = keyword.trim()
        
        // 检查多个字段的名称
        return dev.displayName.contains(kw, ignoreCase = true) ||
               (dev.name?.contains(kw, ignoreCase = true) == true) ||
               (dev.device?.name?.contains(kw, ignoreCase = true) == true) ||
               (dev.ringDevice?.name?.contains(kw, ignoreCase = true) == true) ||
               (dev.nfcDevices?.name?.contains(kw, ignoreCase = true) == true) ||
               (dev.model_number?.contains(kw, ignoreCase = true) == true) ||
               (dev.digital_name?.contains(kw, ignoreCase = true) == true)
    }

    /**
     * True while a direct connect or a scan for a ring is under way. Scan results, the timeout job
     * and the loading dialog's dismiss listener check it. The success, failure, timeout, cancel,
     * pause and view teardown paths set it back to false.
     */
    internal var isSearchingRing = false
    /**
     * The 20-second timeout coroutine of performScanAndConnectRing. It is cancelled when a match
     * is found, when a new search starts, or when the page leaves.
     */
    private var searchRingJob: Job? = null
    /**
     * The ring being connected. While isSearchingRing is true, a second tap on a ring with the
     * same non-null id is ignored.
     */
    internal var connectingRingItem: MyAllDeviceBean? = null

    private fun handleRingTypeConnection(item: MyAllDeviceBean) {
        val ringDevice = item.ringDevice
        // An item without an id yields an empty deviceId for the detail page.
        val ringId = item.id?.toString() ?: ""

        // 记录蓝牙名称
        val ringBtName = ringDevice?.bluetooth_name ?: item.model_number ?: item.displayName
        // 名称、ID 和当前戒指对象在判断连接状态之后由 rememberRingTarget 记录
        
        // 已连接时直接进入详情页
        if (RingManager.isConnected() && (isDeviceConnected(item) || RingManager.currentDeviceBean === item)) {
            // The target is remembered even on the already-connected path, so the stored name and
            // id follow the ring the user opened last.
            rememberRingTarget(item, ringBtName)
            navigateToRingDetail(item, item.displayName, ringId, ringBtName, isManualClick = true)
        } else {
            // 否则在权限校验通过后执行"扫描-连接-跳转"流程
            checkRingBlePermissionsAndRun {
                // Nothing runs if consent is refused or permissions are denied; onGranted is
                // called only from the success paths of the checks.
                startSearchAndConnectRing(item, item.displayName, ringId, ringBtName)
            }
        }
    }

    /**
     * 记录目标戒指的蓝牙名称、设备 ID，并设为当前戒指对象
     */
    private fun rememberRingTarget(item: MyAllDeviceBean, ringBtName: String) {
        // The name and id are saved before connecting, after startSearchAndConnectRing has
        // compared the stored name. isRingDeviceMatched reads these stored values back when
        // RingManager holds none.
        if (ringBtName.isNotBlank()) {
            // A blank name leaves the previously stored name in place.
            DataStoreManager.lastRingBtName = ringBtName
        }
        // 记录设备 ID
        item.id?.let {
            DataStoreManager.lastRingDeviceId = it
            // The id goes both to persistent storage and to RingManager, which isRingDeviceMatched
            // reads first.
            RingManager.setRingDeviceId(it)
        }
        // 设置当前正在连接或显示的戒指对象
        RingManager.currentDeviceBean = item
    }
    
    /**
     * 校验蓝牙和定位权限并执行业务逻辑
     */
    private fun checkRingBlePermissionsAndRun(onGranted: () -> Unit) {
        // A page that is finishing or destroyed drops the request without any message.
        if (isFinishing || isDestroyed) return
        
        // 尚未同意戒指隐私协议时先弹窗确认
        if (!DataStoreManager.isAgreeRingPrivacy) {
            // On first ring use, a consent dialog appears whose right button, index 1, agrees. Any
            // other button only shows a refusal toast, and onGranted never runs.
            CommonDialog.newInstance(
                getString(R.string.ring_privacy_title),
                getString(R.string.ring_privacy_content),
                getString(R.string.ring_privacy_disagree),
                getString(R.string.ring_privacy_agree),
                false,
                R.drawable.ic_ring_privacy
            ).setBtnRightBgGradient("#F3D5FC", "#FEF044")
                .setBtnBlock { index ->
                    if (index == 1) {
                        // Agreement is persisted, so the dialog appears only until the user agrees
                        // once.
                        DataStoreManager.isAgreeRingPrivacy = true
                        executeRingBlePermissionsCheck(onGranted)
                    } else {
                        ToastHelper.show(getString(R.string.ring_privacy_toast_refuse))
                    }
                }.show(childFragmentManager, "ring_privacy")
            // The permission check continues from the dialog callback, not from here.
            return
        }

        executeRingBlePermissionsCheck(onGranted)
    }

    /**
     * Collects only the permissions not yet granted: BLUETOOTH_SCAN and BLUETOOTH_CONNECT on
     * Android 12 (API 31) and later, and both location permissions on every version. With none
     * missing, it skips the request and goes straight to the Bluetooth switch check.
     */
    private fun executeRingBlePermissionsCheck(onGranted: () -> Unit) {
        // 判定系统级授权
        val requiredPermissions = mutableListOf<String>()
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionHelper.isGranted(requireContext(), Manifest.permission.BLUETOOTH_SCAN)) {
                requiredPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
            }
            if (!PermissionHelper.isGranted(requireContext(), Manifest.permission.BLUETOOTH_CONNECT)) {
                requiredPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }
        
        if (!PermissionHelper.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (!PermissionHelper.isGranted(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        
        if (requiredPermissions.isNotEmpty()) {
            PermissionHelper.init(requireActivity())
                .permissions(requiredPermissions)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // 检测蓝牙总开关
                        @Suppress("DEPRECATION")
                        val btAdapter = BluetoothAdapter.getDefaultAdapter()
                        // A null adapter, which means the device has no Bluetooth hardware, skips
                        // the switch check and lets onGranted run.
                        if (btAdapter != null && !btAdapter.isEnabled) {
                            try {
                                 // The system prompt to enable Bluetooth opens, but onGranted is
                                 // not retried afterwards; the user has to tap the ring again.
                                 startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            ToastHelper.show("请先开启手机蓝牙")
                            return@request
                        }
                        onGranted()
                    } else {
                        ToastHelper.show("缺少蓝牙或位置权限，无法搜索连接戒指")
                    }
                }
        } else {
            // 所有权限已就绪，再次确认蓝牙开关状态
            @Suppress("DEPRECATION")
            val btAdapter = BluetoothAdapter.getDefaultAdapter()
            // The same Bluetooth switch check as in the request callback, for the case where every
            // permission was already granted.
            if (btAdapter != null && !btAdapter.isEnabled) {
                try {
                     startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ToastHelper.show("请先开启手机蓝牙")
                return
            }
            onGranted()
        }
    }

    private fun startSearchAndConnectRing(item: MyAllDeviceBean, deviceTitle: String, deviceId: String, bluetoothName: String) {
        // 重置手动断开标记
        RingManager.resetManualDisconnect()
        
        // 已经连接了该戒指时直接进入详情页
        if (RingManager.isConnected() && (isDeviceConnected(item) || RingManager.currentDeviceBean === item)) {
            // RingManager's current bean is set to the tapped item before navigating, because the
            // connection check may have matched by id, MAC, name or the single-ring rule rather
            // than by identity.
            RingManager.currentDeviceBean = item
            navigateToRingDetail(item, deviceTitle, deviceId, bluetoothName, isManualClick = true)
            return
        }
        
        // 如果正在处理该 Item 且还在等待中，则忽略
        if (isSearchingRing && connectingRingItem?.id != null && connectingRingItem?.id == item.id) {
            // A repeat tap on the ring being searched for is ignored. A tap on another ring
            // continues, and its connect step cancels the running scan.
            return
        }
        
        connectingRingItem = item
        
        // 尝试从 Bean 或 DataStore 读取 MAC 地址
        val directMac = (item.connect_code?.takeIf { isValidMacAddress(it) }
            ?: item.code?.takeIf { isValidMacAddress(it) }
            ?: item.ringDevice?.code?.takeIf { isValidMacAddress(it) }
            ?: DataStoreManager.lastRingMac
                .takeIf { isValidMacAddress(it) && isMatchingRingDevice(DataStoreManager.lastRingBtName, item, acceptAnyRing = false) })
        // 比对完成后再记录本次目标戒指
        rememberRingTarget(item, bluetoothName)
            
        // A usable MAC comes from connect_code, code or ringDevice.code, each only if it has MAC
        // format. The persisted lastRingMac is used only when the persisted name matches this
        // item's own names, so a MAC saved for a different ring is not reused. Any usable MAC
        // skips scanning.
        if (!directMac.isNullOrBlank()) {
            // 有 MAC 地址时直接连接
            performDirectConnectRing(directMac, item, deviceTitle, deviceId, bluetoothName)
        } else {
            // 没有 MAC 地址时扫描匹配后再连接
            performScanAndConnectRing(item, deviceTitle, deviceId, bluetoothName)
        }
    }
    
    /**
     * 使用 MAC 地址直接请求连接戒指设备，跳过扫描环节。
     *
     * 调用前已在 checkRingBlePermissionsAndRun 中完成系统权限校验。
     *
     * @param targetMac 已校验的戒指 MAC 地址
     * @param item 戒指设备数据对象
     * @param deviceTitle 设备显示标题
     * @param deviceId 设备唯一 ID 字符串
     * @param bluetoothName 蓝牙广播名称
     */
    private fun performDirectConnectRing(
        targetMac: String,
        item: MyAllDeviceBean,
        deviceTitle: String,
        deviceId: String,
        bluetoothName: String
    ) {
        // If the page is leaving, the loading dialog and search state are reset instead of
        // connecting.
        if (isFinishing || isDestroyed) {
            dismissLoading()
            isSearchingRing = false
            connectingRingItem = null
            return
        }

        // 重置手动断开标记
        RingManager.resetManualDisconnect()

        // 清理可能残留的扫描任务，重置扫描状态
        searchRingJob?.cancel()
        RingManager.stopScan()
        // The flag is set before the dialog appears, so if the user dismisses the dialog, its
        // listener resets the search state.
        isSearchingRing = true

        // The loading text prefers the item's display name, then the title passed in, and
        // otherwise stays empty.
        val displayName = item.displayName.takeIf { it.isNotBlank() } ?: deviceTitle.takeIf { it.isNotBlank() } ?: ""
        showLoading("正在连接戒指 [$displayName]...")

        // The connect callback is handed to lifecycleScope, whose dispatcher is the main thread,
        // before any UI is touched.
        RingManager.connect(targetMac) { isSuccess ->
            lifecycleScope.launch {
                // If the page went away in the meantime, there is no navigation and no toast.
                if (isFinishing || isDestroyed) return@launch

                // On success, navigateToRingDetail closes the dialog and clears isSearchingRing
                // and connectingRingItem.
                if (isSuccess) {
                    // 连接成功，跳转详情页
                    navigateToRingDetail(item, deviceTitle, deviceId, bluetoothName, isManualClick = true)
                    ToastHelper.show("戒指连接成功")
                } else {
                    // On failure the state is reset, so the user can tap the ring again.
                    dismissLoading()
                    isSearchingRing = false
                    connectingRingItem = null
                    ToastHelper.show("戒指连接失败")
                }
            }
        }
    }
    
    internal fun performScanAndConnectRing(item: MyAllDeviceBean, deviceTitle: String, deviceId: String, bluetoothName: String) {
        // The same early reset as in performDirectConnectRing when the page is going away.
        if (isFinishing || isDestroyed) {
            dismissLoading()
            isSearchingRing = false
            connectingRingItem = null
            return
        }

        // 重置手动断开标记
        RingManager.resetManualDisconnect()

        searchRingJob?.cancel()
        RingManager.stopScan()
        // Any previous scan and timeout are stopped first, so at most one ring search runs at a
        // time.
        isSearchingRing = true
        
        showLoading("正在搜索附近的戒指设备...")
        
        // The timeout runs in the view's lifecycle scope, so destroying the view cancels it.
        searchRingJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(20000) // 20秒扫描超时控制
            // Still searching after 20 000 ms means no matching advertisement with a MAC arrived.
            if (isSearchingRing) {
                isSearchingRing = false
                RingManager.stopScan()
                dismissLoading()
                connectingRingItem = null
                // A ring that is connected and matches by now counts as success, so the detail
                // page opens instead of the not-found toast.
                if (RingManager.isConnected() && (isDeviceConnected(item) || RingManager.currentDeviceBean === item)) {
                    ToastHelper.show("戒指连接成功")
                    RingManager.currentDeviceBean = item
                    updateConnectionUI()
                    navigateToRingDetail(item, item.displayName.takeIf { it.isNotBlank() } ?: deviceTitle, deviceId, bluetoothName)
                } else {
                    ToastHelper.show("未搜索到戒指设备，请确认设备已开机并在附近")
                }
            } else {
                // Another path ended the search without cancelling this job, so only the loading
                // dialog is closed.
                dismissLoading()
            }
        }
        
        // Called for every scan result. Once the page is gone, the first result stops the scan and
        // the timeout.
        RingManager.startScan(20) { result ->
            // 页面已销毁时停止扫描
            if (isFinishing || isDestroyed) {
                isSearchingRing = false
                searchRingJob?.cancel()
                RingManager.stopScan()
                dismissLoading()
                return@startScan
            }
            // Results that arrive after a match or a cancel are ignored.
            if (!isSearchingRing) return@startScan
            val scanDeviceName = result.deviceName
            val scanDeviceMac = result.deviceMac
            // acceptAnyRing is left true here, so besides the item's own MAC and names, any name
            // that looks like a ring is accepted, and the first such result wins.
            if (isSearchingRing && isMatchingRingDevice(scanDeviceName, item, scanDeviceMac)) {
                val matchedMac = scanDeviceMac
                // A match without a MAC cannot be connected, so scanning continues.
                if (!matchedMac.isNullOrEmpty()) {
                    isSearchingRing = false
                    searchRingJob?.cancel()
                    // Clearing the flag, cancelling the timeout and stopping the scan together
                    // make later results and the 20-second timeout do nothing while the connect
                    // runs.
                    RingManager.stopScan()
                    val connectTitle = item.displayName.takeIf { it.isNotBlank() } ?: deviceTitle.takeIf { it.isNotBlank() } ?: ""
                    showLoading("已发现戒指 [$connectTitle]，正在连接...")
                    
                    // Success and failure are handled as in performDirectConnectRing.
                    // isSearchingRing is already false, so a failure only clears
                    // connectingRingItem.
                    RingManager.connect(matchedMac) { isSuccess ->
                        lifecycleScope.launch {
                            if (isFinishing || isDestroyed) return@launch

                            if (isSuccess) {
                                navigateToRingDetail(item, deviceTitle, deviceId, bluetoothName, isManualClick = true)
                                ToastHelper.show("戒指连接成功")
                            } else {
                                dismissLoading()
                                connectingRingItem = null
                                ToastHelper.show("戒指连接失败")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true on the first rule that fits: a matching MAC; a name containing R8 D610; two-way
     * name containment with the ring's bluetooth_name, model number, ring name or item name; then
     * generic ring-like names. With acceptAnyRing false, only the MAC and the item's own names
     * count.
     */
    private fun isMatchingRingDevice(scanDeviceName: String?, item: MyAllDeviceBean, scanDeviceMac: String? = null, acceptAnyRing: Boolean = true): Boolean {
        // When the item has no valid MAC, the persisted lastRingMac is used instead, and it may
        // have been saved for another ring.
        val itemMac = (item.connect_code?.takeIf { isValidMacAddress(it) } ?: item.code?.takeIf { isValidMacAddress(it) }
            ?: DataStoreManager.lastRingMac.takeIf { isValidMacAddress(it) })
        
        if (!itemMac.isNullOrBlank() && !scanDeviceMac.isNullOrBlank()) {
            val sanitizedItemMac = itemMac.replace(":", "").replace("-", "").trim()
            val sanitizedScanMac = scanDeviceMac.replace(":", "").replace("-", "").trim()
            if (sanitizedItemMac.equals(sanitizedScanMac, ignoreCase = true)) {
                return true
            }
        }
        
        // Without a MAC match, a blank scanned name can never match.
        if (scanDeviceName.isNullOrBlank()) return false
        val scanTrimmed = scanDeviceName.trim()
        
        // 名称包含 R8 D610 时直接视为匹配
        if (acceptAnyRing && (scanTrimmed.contains("R8 D610", ignoreCase = true) || scanTrimmed.equals("R8 D610", ignoreCase = true))) {
            return true
        }

        val ringDeviceName = item.ringDevice?.bluetooth_name?.trim()
        if (!ringDeviceName.isNullOrEmpty()) {
            // Containment is checked both ways: bluetooth_name AB matches the scanned name AB 01,
            // and bluetooth_name AB 01 matches the scanned name AB.
            if (scanTrimmed.contains(ringDeviceName, ignoreCase = true) || ringDeviceName.contains(scanTrimmed, ignoreCase = true)) return true
        }
        
        val modelNum = item.model_number?.trim()
        if (!modelNum.isNullOrEmpty()) {
            if (scanTrimmed.contains(modelNum, ignoreCase = true) || modelNum.contains(scanTrimmed, ignoreCase = true)) return true
        }
        
        // 名称比对时忽略"智能戒指"/"戒指"这类通用名称
        val ringDeviceNameStr = item.ringDevice?.name?.trim()
        if (!ringDeviceNameStr.isNullOrEmpty() && ringDeviceNameStr != "智能戒指" && ringDeviceNameStr != "戒指") {
            if (scanTrimmed.contains(ringDeviceNameStr, ignoreCase = true) || ringDeviceNameStr.contains(scanTrimmed, ignoreCase = true)) return true
        }
        val namePart = item.name?.trim()
        if (!namePart.isNullOrEmpty() && namePart != "智能戒指" && namePart != "戒指") {
            if (scanTrimmed.contains(namePart, ignoreCase = true) || namePart.contains(scanTrimmed, ignoreCase = true)) return true
        }

        // 兜底：以 R 开头并跟字母数字的名称，或名称中包含 Ring/戒指
        if (acceptAnyRing && scanTrimmed.matches(Regex("^(?i)R[0-9A-Za-z]+(\\s+[0-9A-Za-z]+)?.*"))) {
            return true
        }
        // As a last rule, any name containing Ring in any case, or containing 戒指, is accepted.
        if (acceptAnyRing && (scanTrimmed.contains("Ring", ignoreCase = true) || scanTrimmed.contains("戒指", ignoreCase = true))) {
            return true
        }

        return false
    }

    /**
     * 校验 MAC 地址：去掉分隔符后须为 12 位十六进制字符。
     *
     * @param mac 待校验的 MAC 地址字符串
     * @return true 表示 MAC 有效可用；false 表示为空或格式不正确
     */
    private fun isValidMacAddress(mac: String?): Boolean {
        if (mac.isNullOrBlank()) return false
        val cleanMac = mac.replace(":", "").replace("-", "").trim()
        // For example, AA:BB:CC:DD:EE:FF strips to 12 hex characters and passes. AA:BB:CC strips
        // to 6 and fails, as does any 12-character string containing a letter beyond F.
        if (cleanMac.length != 12) return false
        
        // 检查是否全是十六进制
        return cleanMac.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
    }

    /**
     * 跳转到戒指详情页。非手动触发时做 1.5 秒防抖，且已在详情页时不再跳转。
     */
    internal fun navigateToRingDetail(item: MyAllDeviceBean, deviceTitle: String, deviceId: String, bluetoothName: String, isManualClick: Boolean = false) {
        // A page that is finishing or destroyed never navigates.
        if (isFinishing || isDestroyed) return
        val currentTime = System.currentTimeMillis()
        // Automatic calls are debounced. With the last navigation at 10 000 ms, an automatic call
        // at 11 000 ms is dropped and one at 11 600 ms passes. Manual clicks always pass.
        if (!isManualClick && currentTime - lastRingDetailNavTime < 1500) return
        
        if (!isManualClick) {
            val currentActivity = com.xy.xframework.lifecycle.ActivityManager.getCurrentActivity()
            // An automatic call also stops when the top activity's simple class name is already
            // RingDetailActivity.
            if (currentActivity?.javaClass?.simpleName == "RingDetailActivity") {
                return
            }
        }

        // Manual navigations also reset the debounce window.
        lastRingDetailNavTime = currentTime

        // 跳转前收起等待框并结束扫描任务
        dismissLoading()
        searchRingJob?.cancel()
        if (isSearchingRing) {
            RingManager.stopScan()
            isSearchingRing = false
        }
        // The search state is cleared here, so every successful connect path leaves it reset.
        connectingRingItem = null
        
        // Reports this item's connect time to the server; device_type defaults to ring.
        Request.updateDeviceConnectTime(item.id, item.device_type ?: "ring").request(false)
        
        val arouterInstance = ARouter.getInstance()
        val postcard = arouterInstance.build("/app/RingDetailActivity")
        postcard.withString("title", deviceTitle)
        postcard.withString("deviceId", deviceId)
        postcard.withString("bluetoothName", bluetoothName)
        // 将完整的 MyAllDeviceBean 传递给 RingDetailActivity
        postcard.withParcelable("deviceBean", item)
        // SINGLE_TOP reuses a RingDetailActivity that is already on top of the task instead of
        // stacking a second one.
        postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        
        postcard.navigation()
    }

    private fun showDeviceMenuDialog(item: MyAllDeviceBean) {
        if (isDestroyed || isFinishing) return
        
        // Connection state and battery are read once, when the menu opens; the dialog does not
        // update if they change while it is shown.
        val dialog = DeviceMenuDialog(
            requireContext(),
            item,
            isDeviceConnected(item),
            getDeviceBattery(item),
            { navigateToDeviceSettings(item) },
            { showRemoveDeviceDialog(item) }
        )
        // While the menu is open, both floating cards are hidden; dismissing it restores them
        // through updateFloatingBarsVisibility.
        dialog.setOnShowListener { isBottomDialogShowing = true; updateFloatingBarsVisibility() }
        dialog.setOnDismissListener { isBottomDialogShowing = false; updateFloatingBarsVisibility() }
        dialog.show()
    }
    
    /**
     * 断开设备连接
     */
    private fun onDisconnectClick(view: View) {
        // 优先断开玩具设备
        val toyDevice = getConnectedToyDevice()
        // When a toy and a ring are both connected, only the toy is disconnected. Both getters may
        // also update their cached beans.
        val ringDevice = getConnectedRingDevice()

        // 设置自动连接为false，防止断开后自动重连
        DataStoreManager.autoConnect = false

        // Clearing mDevice, mBleDevice and the cached toy means no matcher can still find the old
        // toy after the disconnect.
        if (toyDevice != null) {
            // 断开玩具设备
            BLEManager.disconnectAllDevice()
            BLEManager.mDevice = null
            BLEManager.mBleDevice = null
            currentConnectedToyBean = null
            ToastHelper.show("「${toyDevice.displayName}」已断开")
        } else if (ringDevice != null) {
            // 断开戒指设备并清空当前设备
            RingManager.disconnect()
            // Clearing the current ring bean removes the first thing isRingDeviceMatched compares
            // against.
            RingManager.currentDeviceBean = null
            ToastHelper.show("「${ringDevice.displayName}」已断开")
        } else {
            // 兜底断开
            if (BLEManager.isConnected()) {
                // Neither lookup matched a list item, but something may still be connected, so
                // both links are checked and closed.
                BLEManager.disconnectAllDevice()
                BLEManager.mDevice = null
                BLEManager.mBleDevice = null
            }
            if (RingManager.isConnected()) {
                RingManager.disconnect()
                RingManager.currentDeviceBean = null
            }
            currentConnectedToyBean = null // 清空记录
            ToastHelper.show("设备已断开")
        }

        // 断开时重置设备搜索状态
        LiveEventBus.get<Boolean>("deviceSearchStatus").post(false)

        // 更新UI
        updateConnectionUI()
    }
    
    /**
     * 远控按钮点击
     */
    private fun onRemoteControlClick(view: View) {
        "/app/RemoteControlActivity".navigation()
    }
    
    /**
     * 更新Tab列表
     */
    private fun updateTabList(typeList: List<DeviceTypeBean>?) {
        // Rebuilds the tabs from the type list and keeps the previous selection, matched by type
        // or by name.
        tabItemList.clear()

        // 保存当前选中的状态
        val previouslySelected = currentSelectedTab?.name ?: "全部"
        // 全部 counts as selected when there was no tab, when the tab had an empty type, or when it
        // was named 全部.
        val wasAllSelected = currentSelectedTab?.type.isNullOrEmpty() || previouslySelected == "全部"

        // 创建"全部"Tab，默认选中或者保持之前状态
        val allTab = DeviceTabItem("全部", null, wasAllSelected)
        // 全部 always comes first, with a null type, which filterAndDisplayDevices treats as no
        // category filter.
        tabItemList.add(allTab)

        // 如果之前选中的是"全部"，更新引用
        if (wasAllSelected) {
            currentSelectedTab = allTab
        }

        // A null or empty type list yields the three default tabs. This includes the call from
        // loadData made before the types arrive.
        val displayList = if (typeList.isNullOrEmpty()) {
            // 如果API没有返回类型列表，使用默认的设备类型
            listOf(
                DeviceTypeBean("玩具", "device"),
                DeviceTypeBean("戒指", "ring"),
                DeviceTypeBean("手环", "nfc")
            )
        } else {
            typeList
        }

        displayList.forEach { deviceType ->
            deviceType.name?.let { name ->
                val trimmedName = name.trim()
                // A 全部 entry from the server is skipped, so there is only one such tab.
                if (trimmedName.isNotEmpty() && trimmedName != "全部") {
                    // 去除名称末尾的"列表"
                    val cleanName = if (trimmedName.endsWith("列表")) {
                        // For example, "戒指列表" becomes "戒指", which then gives type "ring" when
                        // the type is empty.
                        trimmedName.removeSuffix("列表")
                    } else {
                        trimmedName
                    }

                    // type 为空时根据名称推断
                    val tabType = deviceType.type?.takeIf { it.isNotBlank() } ?: when (cleanName) {
                        "戒指" -> "ring"
                        "手环" -> "nfc" 
                        "玩具" -> "device"
                        else -> "device" // 默认归类为普通设备
                    }

                    // For example, take a previously selected (戒指, ring) tab and a server item
                    // named 戒指列表 with type ring. The cleaned name is 戒指 and the type matches, so
                    // the new tab is selected and becomes currentSelectedTab.
                    val isSelected = if (!wasAllSelected) {
                        // 之前选中的类型或名称与当前这一项一致时保持选中
                        (currentSelectedTab?.type != null && currentSelectedTab?.type.equals(tabType, ignoreCase = true)) || (currentSelectedTab?.name != null && currentSelectedTab?.name.equals(cleanName, ignoreCase = true))
                    } else {
                        false
                    }

                    val tabItem = DeviceTabItem(cleanName, tabType, isSelected)
                    if (isSelected) {
                        // The rebuilt item becomes currentSelectedTab, so the old tab object is no
                        // longer referenced.
                        currentSelectedTab = tabItem
                    }
                    tabItemList.add(tabItem)
                }
            }
        }

        // The tab row is redrawn, but the devices are not refiltered here. The next
        // filterAndDisplayDevices uses whatever currentSelectedTab holds by then.
        tabAdapter.setList(tabItemList)
    }

    // ==================== 空状态卡片：进入功能页 ====================
    
    /**
     * 去商城卡片点击 -> 跳转到商城页面
     */
    private fun onShopCardClick() {
        "/app/ShopActivity".navigation()
    }
    
    /**
     * 添加设备按钮点击 -> 跳转到添加设备页面
     */
    private fun onAddDeviceCardClick(view: View) {
        "/app/AddDeviceActivity".navigation()
    }
    
    // ==================== 连接切换弹窗相关 ====================
    
    /**
     * 显示连接切换弹窗
     * @param currentDevice 当前已连接的设备
     * @param targetDevice 要连接的目标设备
     */
    private fun showSwitchConnectionDialog(
        currentDevice: MyAllDeviceBean,
        targetDevice: MyAllDeviceBean
    ) {
        if (isDestroyed || isFinishing) return
        
        // Confirming runs switchConnection; cancelling leaves both devices as they are.
        val dialog = DeviceSwitchDialog(
            requireContext(),
            currentDevice,
            targetDevice,
            {
                // 执行切换连接逻辑
                switchConnection(currentDevice, targetDevice)
            }
        )
        // The floating cards hide while this dialog is open, as they do for the device menu.
        dialog.setOnShowListener { isBottomDialogShowing = true; updateFloatingBarsVisibility() }
        dialog.setOnDismissListener { isBottomDialogShowing = false; updateFloatingBarsVisibility() }
        dialog.show()
    }
    
    /**
     * 执行连接切换：断开当前设备后连接新设备
     * @param currentDevice 当前已连接的设备
     * @param targetDevice 要连接的目标设备
     */
    private fun switchConnection(currentDevice: MyAllDeviceBean, targetDevice: MyAllDeviceBean) {
        // 步骤1: 断开当前设备
        if (isRingDevice(currentDevice)) {
            // 断开戒指
            if (RingManager.isConnected()) {
                // The ring path leaves DataStoreManager.autoConnect unchanged; only the toy path
                // turns it off.
                RingManager.disconnect()
                RingManager.currentDeviceBean = null
            }
        } else {
            // 断开玩具/其他 BLE 设备
            if (BLEManager.isConnected()) {
                DataStoreManager.autoConnect = false
                BLEManager.disconnectAllDevice()
                BLEManager.mDevice = null
                BLEManager.mBleDevice = null
                currentConnectedToyBean = null
            }
        }
        
        // The toast appears even if the current device had already lost its link.
        ToastHelper.show("已断开「${currentDevice.displayName}」")
        
        // 通知UI更新
        updateConnectionUI()
        
        // 步骤2: 根据目标设备类型执行连接
        when (if (isRingDevice(targetDevice)) "ring" else targetDevice.effectiveType) {
            "ring" -> {
                // 连接戒指
                handleRingTypeConnection(targetDevice)
            }
            "device" -> {
                // 连接玩具
                handleDeviceTypeConnection(targetDevice)
            }
            "nfc" -> {
                // 连接 NFC
                handleNFCTypeConnection(targetDevice)
            }
            else -> {
                // 默认按玩具设备连接
                handleDeviceTypeConnection(targetDevice)
            }
        }
    }
    
    // ==================== Tab空状态视图 ====================
    
    /**
     * 设置Tab为空状态时的空视图
     */
    private fun setupTabEmptyView() {
        // 如果是搜索状态的空，显示未搜索到状态
        val isSearchEmpty = !currentSearchKeyword.isNullOrBlank()
        // A fresh empty view is built on every call. isTabFilter true makes it visible, and the
        // search wording is used when a keyword is active.
        val emptyView = createEmptyViewLayout(requireContext(), isTabFilter = true, isSearchEmpty = isSearchEmpty)
        // The adapter shows this view only while its list is empty.
        mAdapter.setEmptyView(emptyView)
    }

    // ==================== 三种类型的连接逻辑 ====================

    /**
     * 类型1: device 类型 - 获取 DeviceBean 并设置到 BLEManager
     */
    private fun handleDeviceTypeConnection(item: MyAllDeviceBean) {
        // 1. 获取 Device 对象（从 item.device 或构建）
        val device = item.device ?: DeviceBean(
            id = item.id,
            name = item.name,
            model_number = item.model_number,
            image_url = item.image_url
        )
        
        // 同步到 item.device 保证一致性
        if (item.device == null) {
            // The built device is stored back on the item, so later matches on item.device.id see
            // the same id.
            item.device = device
        }
        
        // 保存当前选中的玩具Bean，用于在 SDK 状态丢失时兜底判断
        currentConnectedToyBean = item
        
        // 2. 设置 BLEManager 的当前设备
        BLEManager.setDevice(device)

        // The title for the control page: the item's own name when non-blank, otherwise its
        // display name.
        val deviceName = item.name?.takeIf { it.isNotBlank() } ?: item.displayName

        // 3. 检查设备是否已连接，如果已连接则直接跳转
        if (BLEManager.isConnected() && isDeviceConnected(item)) {
            // An already connected toy goes straight to the control page after its connect time is
            // reported.
            Request.updateDeviceConnectTime(item.id, item.device_type ?: "device").request(false)
            // 直接跳转到 PulseOneActivity 进行控制
            "/app/PulseOneActivity".withParams("title", deviceName).navigation()
            return
        }

        // 4. 检查权限
        val hasPermission = DataStoreManager.permissionBle != 0
        // While permissionBle is 0, an explanation dialog comes first. Its right button, position
        // 1, stores 1 and continues; any other choice stops the flow.
        if (!hasPermission) {
            CommonPermissionDialog.newInstance(
                getString(R.string.go_next_ble_title),
                getString(R.string.go_next_ble_content)
            ).setBtnBlock { position ->
                if (position == 1) {
                    DataStoreManager.permissionBle = 1
                    connectBleDevice(device, deviceName, item)
                }
            }.show(childFragmentManager, "permission_ble")
            return
        }

        // 5. 直接连接
        connectBleDevice(device, deviceName, item)
    }

    /**
     * 类型2: nfc 类型 - 直接打开 NFCControlActivity
     */
    private fun handleNFCTypeConnection(item: MyAllDeviceBean) {
        // NFC items need no Bluetooth step; the bean, title and id go straight to
        // NFCControlActivity.
        val deviceName = item.displayName
        val deviceId = item.id?.toString() ?: ""

        ARouter.getInstance().build("/app/NFCControlActivity")
            .withString("title", deviceName)
            .withString("deviceId", deviceId)
            .withParcelable("deviceBean", item)
            .navigation()
    }

    /**
     * 底部弹窗是否显示
     */
    private var isBottomDialogShowing = false

    /**
     * 更新底部悬浮条的显示/隐藏
     */
    private fun updateFloatingBarsVisibility() {
        // With nothing to show, both cards hide and the list padding drops to zero. An empty
        // mAdapter.data covers a tab or search with no results.
        if (allDeviceList.isEmpty() || layoutEmpty.visibility == View.VISIBLE || mAdapter.data.isEmpty()) {
            floatingRemoteBar.visibility = View.GONE
            bottomFloatingBar.visibility = View.GONE
            recyclerView.setPadding(0, 0, 0, 0)
            return
        }
        
        // 如果底部有弹窗显示，暂时隐藏两个卡片，等弹窗关闭后再恢复
        if (isBottomDialogShowing) {
            // A bottom dialog hides the cards without changing the padding; its dismiss listener
            // calls back here.
            floatingRemoteBar.visibility = View.GONE
            bottomFloatingBar.visibility = View.GONE
            return
        }

        // 远控小卡片始终显示；玩具卡片仅在选中"全部"或"玩具"且已连接玩具时显示
        floatingRemoteBar.visibility = View.VISIBLE

        val tabType = currentSelectedTab?.type
        // A null or empty tab type, the device type, or the names 玩具 or 全部 all count as the toy
        // tab or the all tab.
        val isAllOrDevice = tabType.isNullOrEmpty() || tabType == "device" || currentSelectedTab?.name == "玩具" || currentSelectedTab?.name == "全部"
        val lastConnectedDevice = getConnectedToyDevice()
        val isLastDeviceToy = lastConnectedDevice != null && (lastConnectedDevice.effectiveType == "device" || lastConnectedDevice.categoryName == "玩具")

        // The toy card needs both the right tab and a connected toy.
        bottomFloatingBar.visibility = if (isAllOrDevice && isLastDeviceToy) {
            View.VISIBLE
        } else {
            View.GONE
        }
        
        // 动态调整列表底部 Padding 防止最后一排被悬浮卡片遮挡
        val padding = if (bottomFloatingBar.visibility == View.VISIBLE) {
            180.dpToPx() // 远控 + 玩具卡片都显示
        } else if (floatingRemoteBar.visibility == View.VISIBLE) {
            100.dpToPx() // 仅远控卡片显示
        } else {
            24.dpToPx() // 都不显示给少量留白
        }
        // The left and top padding repeat the 14 dp and 4 dp set in initContentView; only the
        // bottom padding changes with the cards.
        recyclerView.setPadding(14.dpToPx(), 4.dpToPx(), 14.dpToPx(), padding)
    }

    /**
     * Opens device settings. The names are worked out from the item and, for a matched live
     * device, from RingManager or BLEManager.
     */
    private fun navigateToDeviceSettings(item: MyAllDeviceBean) {
        // 提取原始蓝牙命名作为备用
        val connectedName = when {
            // This branch tests for effectiveType ring or a ringDevice object, not isRingDevice,
            // so a ring recognised only by model or category falls to the later branches.
            item.effectiveType == "ring" || item.ringDevice != null -> {
                item.ringDevice?.bluetooth_name?.takeIf { it.isNotBlank() }
                    ?: if (isRingDeviceMatched(item)) {
                        RingManager.deviceInfo.value?.deviceName?.takeIf { it.isNotBlank() } ?: RingManager.currentDeviceName.value
                    } else null
            }
            item.effectiveType == "device" || item.device != null -> {
                (if (isToyDeviceMatched(item)) {
                    BLEManager.mBleDevice?.name?.takeIf { it.isNotBlank() }
                } else null) ?: item.device?.name
            }
            else -> null
        } ?: item.name?.takeIf { it.isNotBlank() }
            ?: item.displayName

        // 从BLE服务获取最新的连接状态数据
        val connectedDevice = if (isToyDeviceMatched(item)) BLEManager.mBleDevice else null
        // DeviceSettingActivity 期望：name = 设备系列，bluetoothName = 蓝牙广播名称
        val deviceName = item.displayName
        // An empty string when there is neither a ring bluetooth_name nor a matched live toy name.
        val bluetoothName = item.ringDevice?.bluetooth_name ?: connectedDevice?.name ?: ""

        "/app/DeviceSettingActivity"
            .withParams("name", item.displayName)
            .withParams("deviceName", deviceName)  // 设备系列名称
            .withParams("realName", connectedName) // 用于底部备用显示
            .withParams("bluetoothName", bluetoothName)  // 蓝牙广播名称
            .withParams("model", item.displayName)  // 设备型号
            .withParams("modelNumber", item.model_number ?: "")  // 型号编号
            .withParams("model_number", item.model_number ?: "")  // 兼容旧参数名
            .withParams("deviceCode", connectedName)
            .withParams("connectCode", item.connect_code ?: "")
            .navigation()
    }

    private fun showRemoveDeviceDialog(item: MyAllDeviceBean) {
        val deviceName = item.displayName
        CommonDialog.newInstance(
            "移除设备",
            "确定要移除设备【${deviceName}】吗？",
            "取消",
            "确定"
        ).setBtnBlock { position ->
            if (position == 1) {
                // The first non-null id among item, ringDevice, device and nfcDevices is sent;
                // with none, an empty id is sent.
                val deviceId = item.id?.toString()
                    ?: item.ringDevice?.id?.toString()
                    ?: item.device?.id?.toString()
                    ?: item.nfcDevices?.id?.toString()
                    ?: ""
                val deviceType = if (isRingDevice(item)) "ring" else item.effectiveType
                // Connection state is read before the request, so the disconnect after success
                // follows the state at the time of confirmation.
                val isConnected = isDeviceConnected(item)
                
                // nfcUnBind is used for every kind of device, with the kind passed as the type.
                Request.nfcUnBind(deviceId, deviceType).request {
                    ToastHelper.show("移除成功")
                    // 解绑成功后主动断开该设备的连接
                    if (isConnected) {
                        if (deviceType == "ring") {
                            RingManager.disconnect()
                            RingManager.currentDeviceBean = null
                        } else {
                            BLEManager.disconnectAllDevice()
                            BLEManager.mDevice = null
                            BLEManager.mBleDevice = null
                            currentConnectedToyBean = null
                        }
                    }
                    // Reloading lets loadData clear the ring cache or disconnect the toy when no
                    // device of that kind remains.
                    loadData()
                }
            }
        }.show(childFragmentManager, "confirm_remove")
    }

    /**
     * 从系统应用设置页返回时要检查的权限，和检查后的回调
     */
    private var settingPermissions: List<String> = emptyList()
    /**
     * Set by openPermissionSetting and consumed once by the result of settingLauncher.
     */
    private var onSettingResult: ((isAllGranted: Boolean) -> Unit)? = null

    // Fragment 的结果回调须在创建时注册
    private val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The callback is taken and cleared first, so a single result fires it at most once.
        val callback = onSettingResult ?: return@registerForActivityResult
        onSettingResult = null
        // A detached fragment cannot call requireContext, so the result is dropped.
        if (!isAdded) return@registerForActivityResult
        // all returns true for an empty list, so a call with no permissions reports them as
        // granted.
        callback(settingPermissions.all { PermissionHelper.isGranted(requireContext(), it) })
    }

    /**
     * 打开本应用的系统设置页；返回后回调 [permissions] 是否已全部授予
     */
    private fun openPermissionSetting(permissions: List<String>, onResult: (isAllGranted: Boolean) -> Unit) {
        // A copy is kept, so later changes to the caller's list do not alter the check.
        settingPermissions = permissions.toList()
        onSettingResult = onResult
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        try {
            settingLauncher.launch(intent)
        } catch (e: Exception) {
            // If the settings screen cannot open, the callback is cleared so that no later result
            // runs it.
            onSettingResult = null
            e.printStackTrace()
        }
    }

    /**
     * 连接蓝牙设备：请求权限，检查蓝牙开关和定位服务后扫描连接
     */
    private fun connectBleDevice(device: DeviceBean, deviceName: String, item: MyAllDeviceBean) {
        // Devices without BLE support stop here with a toast.
        if (!BLEManager.isSupportBle()) {
            ToastHelper.show("设备不支持BLE")
            return
        }

        // 检查并请求蓝牙和定位权限
        val permission = mutableListOf<String>()
        // Fine location is always in the request list. The Bluetooth permissions (Android 12+) and
        // NEARBY_WIFI_DEVICES (API 33+) are added only when their PermissionHelper.isGranted check returns false.
        permission.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionHelper.isGranted(
                    MyApplication.instance,
                    Manifest.permission.BLUETOOTH_SCAN
                )
            ) {
                permission.add(Manifest.permission.BLUETOOTH_SCAN)
            }
            if (!PermissionHelper.isGranted(
                    MyApplication.instance,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            ) {
                permission.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.isGranted(
                    MyApplication.instance,
                    Manifest.permission.NEARBY_WIFI_DEVICES
                )
            ) {
                permission.add(Manifest.permission.NEARBY_WIFI_DEVICES)
            }
        }

        // Fine location is requested on every call, even when already granted, so this callback is
        // the only route to scanning.
        PermissionHelper.init(requireActivity())
            .permissions(permission)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // 蓝牙权限已获取，检查蓝牙是否打开
                    if (!BLEManager.isBlueEnable()) {
                        // 蓝牙未打开，请求开启
                        try {
                            // With Bluetooth off, the system enable prompt opens and the flow
                            // stops; the user has to tap the device again afterwards.
                            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            startActivity(enableBtIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        ToastHelper.show("请先开启手机蓝牙")
                        return@request
                    }

                    // 蓝牙已打开，检查定位服务是否开启
                    if (PermissionManager.isLocationEnabled() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        PermissionHelper.isGranted(MyApplication.instance, Manifest.permission.BLUETOOTH_SCAN))) {

                        // 定位服务已开启或BLUETOOTH_SCAN权限已授予
                        if (device.model_number.isNull()) {
                            // The search page opens and the scan starts only after this check
                            // passes.
                            ToastHelper.show("设备信息不完整")
                            return@request
                        }

                        // 跳转到扫描页面
                        "/app/DeviceSearchActivity".navigation()

                        // 开始扫描连接
                        BLEManager.scanAndConnect(device, object : BLEConnectCallback() {
                            // These callbacks are empty, so this page reacts to connecting and
                            // disconnecting only through the observers set up in initObservable.
                            override fun onConnecting() {
                            }

                            override fun onConnected() {
                            }

                            override fun onDisconnect() {
                            }

                            override fun onReady() {
                                // Once the link is ready, the cached toy and BLEManager's device
                                // are set again. Then the control page opens and
                                // deviceSearchStatus is posted false, as onDisconnectClick also
                                // does.
                                currentConnectedToyBean = item
                                BLEManager.setDevice(device)
                                "/app/PulseOneActivity".withParams("title", deviceName).navigation()
                                LiveEventBus.get<Boolean>("deviceSearchStatus").post(false)
                            }
                        })
                    } else {
                        // 定位服务和BLUETOOTH_SCAN权限未开启，显示提示对话框
                        CommonDialog.newInstance(
                            "权限提示",
                            "连接设备需要开启定位服务，请前往设置开启。",
                            "取消",
                            "去设置"
                        ).setBtnBlock { position ->
                            if (position == 1) {
                                // 跳转到系统设置
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                // Opens the system location settings; nothing is retried when the
                                // user comes back.
                                startActivity(intent)
                            }
                        }.show(childFragmentManager, "location_setting")
                    }
                } else {
                    // 权限未获取，弹窗提示
                    CommonDialog.newInstance(
                        "权限提示",
                        "连接设备需要蓝牙和定位权限，请前往设置开启。",
                        "取消",
                        "去设置"
                    ).setBtnBlock { position ->
                        if (position == 1) {
                            // After the user returns from the app's settings page, the connect is
                            // retried only if every requested permission is now granted, fine
                            // location included.
                            openPermissionSetting(permission) { isAllGranted ->
                                if (isAllGranted) {
                                    // 设置中权限已开启，重新连接
                                    connectBleDevice(device, deviceName, item)
                                }
                            }
                        }
                    }.show(childFragmentManager, "permission_setting")
                }
            }
    }

    /**
     * 搜索设备
     */
    private fun onSearchClick(view: View) {
        showSearchDialog()
    }

    /**
     * 显示搜索对话框
     */
    private fun showSearchDialog() {
        // Any submitted text, even empty, goes to handleDeviceSearch, where a blank keyword clears
        // the search.
        val dialog = EditTextDialog.newInstance("搜索设备", "请输入设备名称", "搜索", true)
        dialog.setBlock { keyword -> handleDeviceSearch(keyword) }
        dialog.show(childFragmentManager, "search_device_dialog")
    }

    /**
     * 跳转到添加设备
     */
    private fun onAddDeviceButtonClick(view: View) {
        "/app/AddDeviceActivity".navigation()
    }

    /**
     * 初始化视图
     */
    private fun initContentView() {
        // 主容器
        val rootView = FrameLayout(requireContext()).apply {
            // The root of the code-built page: a FrameLayout that layers the glow images, then the
            // header-and-content column, then the floating cards container on top, in that order.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#131315")) // 全局暗色背景
        }

        // 顶部左右光晕背景
        val ivShadowLeft = ImageView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.START
            }
            setImageResource(R.drawable.bg_top_shadow_left)
        }
        rootView.addView(ivShadowLeft)

        val ivShadowRight = ImageView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.END
            }
            setImageResource(R.drawable.bg_top_shadow_right)
        }
        rootView.addView(ivShadowRight)

        // 主布局容器
        val contentMainLayout = LinearLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
        }
        rootView.addView(contentMainLayout)

        // 顶部标题栏
        val headerLayout = RelativeLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                44.dpToPx()
            )
            setStatueBarMarginTop(true)
        }

        // 返回按钮
        val btnBack = ImageView(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                44.dpToPx(),
                44.dpToPx()
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                marginStart = 16.dpToPx()
            }
            setBackgroundResource(R.drawable.page_back)
            // 只有作为独立页面（DeviceActivity）时显示返回；主页 Tab 中不显示
            visibility = if (arguments?.getBoolean(ARG_SHOW_BACK, false) == true) View.VISIBLE else View.GONE
            // Finishes the host activity. The button is visible only when the fragment was created
            // with showBack true.
            setSingleClick { activity?.finish() }
        }
        headerLayout.addView(btnBack)

        // 居中标题
        val tvTitle = TextView(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            text = "设备"
            setTextColor(Color.WHITE)
            textSize = 17f
            typeface = Typeface.DEFAULT_BOLD
        }
        headerLayout.addView(tvTitle)

        // 右上角胶囊形添加按钮
        val btnAdd = EasyTextView(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                32.dpToPx()
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
                marginEnd = 16.dpToPx()
            }
            gravity = Gravity.CENTER
            setPadding(14.dpToPx(), 0, 14.dpToPx(), 0)
            text = "+ 添加"
            setTextColor(Color.WHITE)
            textSize = 13f
            setRadius(16f)
            setStrokeColor(Color.parseColor("#40FFFFFF"))
            setStrokeWidth(1f)
            setSingleClick { onAddDeviceButtonClick(it) }
        }
        headerLayout.addView(btnAdd)
        
        contentMainLayout.addView(headerLayout)

        // 内容区域容器（Tab 和列表）
        val contentArea = FrameLayout(requireContext()).apply {
            // Weight 1 with zero height lets the content area take all the space under the header.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        }

        // 1. 主要内容（列表和Tab）     
        layoutContent = LinearLayout(requireContext()).apply {
            // layoutContent and layoutEmpty are siblings in contentArea; filterAndDisplayDevices
            // and the error path of loadData switch between them.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
        }

        // 标题行 (包含"我的设备"和搜索图标)
        val titleRowLayout = RelativeLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(16.dpToPx(), 10.dpToPx(), 16.dpToPx(), 4.dpToPx())
            }
        }
        val tvTitleDev = TextView(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            text = "我的设备"
            setTextColor(Color.WHITE)
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
        }
        titleRowLayout.addView(tvTitleDev)
        
        val searchRowLayout = LinearLayout(requireContext()).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val searchIcon = ImageView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(20.dpToPx(), 20.dpToPx()).apply {
                marginEnd = 16.dpToPx()
            }
            setImageResource(R.drawable.ic_search)
            setSingleClick { onSearchClick(it) }
        }
        searchRowLayout.addView(searchIcon)
        titleRowLayout.addView(searchRowLayout)
        layoutContent.addView(titleRowLayout)

        // Tab列表
        tabRecyclerView = RecyclerView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 4.dpToPx()
                bottomMargin = 6.dpToPx()
            }
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
            setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
            // With clipToPadding false, tabs can scroll into the side padding.
            clipToPadding = false
        }
        layoutContent.addView(tabRecyclerView)

        // 列表 SmartRefreshLayout
        refreshLayout = SmartRefreshLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
            setEnableLoadMore(false)
            // Pull-to-refresh reloads without a loading dialog, and the device request's callbacks
            // end the refresh.
            setOnRefreshListener { loadData() }
        }

        // 列表 RecyclerView
        recyclerView = RecyclerView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The 110 dp bottom padding holds until updateFloatingBarsVisibility sets the padding
            // from the cards that are shown.
            setPadding(14.dpToPx(), 4.dpToPx(), 14.dpToPx(), 110.dpToPx())
            clipToPadding = false
            // Two columns, with the item decoration adding the grid spacing.
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(GridSpacingItemDecoration(2, 10.dpToPx(), 10.dpToPx()))
            adapter = mAdapter
        }
        refreshLayout.addView(recyclerView)
        layoutContent.addView(refreshLayout)

        contentArea.addView(layoutContent)

        // 2. 空状态布局
        layoutEmpty = createEmptyViewLayout(context = requireContext())
        layoutEmpty.visibility = View.GONE
        contentArea.addView(layoutEmpty)
        
        contentMainLayout.addView(contentArea)

        // 底部悬浮控制区
        val bottomCompContainer = LinearLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
                marginStart = 14.dpToPx()
                marginEnd = 14.dpToPx()
                bottomMargin = 24.dpToPx()
            }
            orientation = LinearLayout.VERTICAL
        }

        // 远控小卡片(浮空)
        floatingRemoteBar = createFloatingRemoteBar(requireContext()).apply {
            visibility = View.GONE
        }
        bottomCompContainer.addView(floatingRemoteBar)

        // 底部玩具浮动连接状态卡片
        bottomFloatingBar = createBottomFloatingBar(requireContext()).apply {
            visibility = View.GONE
        }
        bottomCompContainer.addView(bottomFloatingBar)
        
        // Added last, so the floating cards are drawn over the list.
        rootView.addView(bottomCompContainer)

        binding.flContainer.addView(rootView)
    }

    private fun createFloatingRemoteBar(context: Context): EasyConstraintLayout {
        return EasyConstraintLayout(context).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                68.dpToPx()
            ).apply {
                bottomMargin = 10.dpToPx()
            }
            setBackgroundColor(Color.parseColor("#252429")) // 统一的深底卡片色
            setRadius(22f) // 统一22圆角
            setStrokeColor(Color.parseColor("#1FFFFFFF"))
            setStrokeWidth(1f)

            // Icon
            val ivIcon = ImageView(context).apply {
                // Ids are generated for the icon and the arrow so the middle text column can be
                // constrained between them.
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    40.dpToPx(),
                    40.dpToPx()
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = 16.dpToPx()
                }
                setImageResource(R.drawable.ic_device_remote_game)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            addView(ivIcon)

            // Arrow
            val ivArrow = ImageView(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    14.dpToPx(),
                    14.dpToPx()
                ).apply {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    marginEnd = 16.dpToPx()
                }
                setImageResource(R.drawable.ic_arrow_right)
                setColorFilter(Color.parseColor("#80FFFFFF")) // 更淡的箭头
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            addView(ivArrow)

            // Middle content
            val contentLayout = LinearLayout(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Width 0 with start and end constraints makes the text column fill the space
                    // between the icon and the arrow.
                    startToEnd = ivIcon.id
                    endToStart = ivArrow.id
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = 12.dpToPx()
                    marginEnd = 8.dpToPx()
                }
                orientation = LinearLayout.VERTICAL
            }

            val tvTitle = TextView(context).apply {
                text = "邀请控制"
                setTextColor(Color.WHITE)
                textSize = 15f
                typeface = Typeface.DEFAULT_BOLD
            }
            contentLayout.addView(tvTitle)

            val tvSubtitle = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 3.dpToPx()
                }
                text = "控制TA的设备/让TA控制我的设备"
                setTextColor(Color.parseColor("#8E8E93"))
                textSize = 12f
            }
            contentLayout.addView(tvSubtitle)
            addView(contentLayout)
            
            // Tapping anywhere on the card opens the remote control page.
            setSingleClick { navigateToRemoteControl(it) }
        }
    }

    private fun navigateToRemoteControl(view: View) {
        "/app/RemoteControlActivity".navigation()
    }

    /**
     * Besides building the toy card, this assigns ivFloatingDevice, btnDisconnect,
     * btnRemoteControl, tvFloatingName, dotFloatingStatus, tvFloatingStatus and tvFloatingBattery,
     * which updateConnectionUI and initListener use.
     */
    private fun createBottomFloatingBar(context: Context): EasyConstraintLayout {
        return EasyConstraintLayout(context).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                74.dpToPx()
            )
            setBackgroundColor(Color.parseColor("#252429")) // 深底卡片
            setRadius(22f) // 统一22圆角
            setStrokeColor(Color.parseColor("#1FFFFFFF"))
            setStrokeWidth(1f)

            // 左侧图标背板
            val frameIcon = EasyFrameLayout(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    46.dpToPx(),
                    46.dpToPx()
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = 12.dpToPx()
                }
                setBackgroundColor(Color.parseColor("#1C1C20"))
                setRadius(23f)
                setStrokeColor(Color.parseColor("#2AFFFFFF"))
                setStrokeWidth(1f)
            }
            
            val ivDevice = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    34.dpToPx(),
                    34.dpToPx()
                ).apply {
                    gravity = Gravity.CENTER
                }
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageResource(R.drawable.shape_262628_8)
            }
            ivFloatingDevice = ivDevice
            frameIcon.addView(ivDevice)
            addView(frameIcon)

            // 右侧按钮区域
            val llBtns = LinearLayout(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    marginEnd = 12.dpToPx()
                }
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }

            btnDisconnect = EasyTextView(context).apply {
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    34.dpToPx()
                ).apply {
                    marginEnd = 8.dpToPx()
                }
                gravity = Gravity.CENTER
                setPadding(12.dpToPx(), 0, 12.dpToPx(), 0)
                text = "断开设备"
                setTextColor(Color.WHITE)
                textSize = 13f
                setRadius(17f)
                setBackgroundColor(Color.parseColor("#323136"))
                setStrokeColor(Color.parseColor("#40FFFFFF"))
                setStrokeWidth(1f)
                // Hidden until updateConnectionUI fills the card for a connected toy.
                visibility = View.GONE
            }
            llBtns.addView(btnDisconnect)

            btnRemoteControl = EasyTextView(context).apply {
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    34.dpToPx()
                )
                gravity = Gravity.CENTER
                setPadding(14.dpToPx(), 0, 14.dpToPx(), 0)
                text = "邀请控制"
                setTextColor(Color.BLACK)
                textSize = 13f
                typeface = Typeface.DEFAULT_BOLD
                setRadius(17f)
                setBackgroundColor(Color.parseColor("#FEE232"))
            }
            llBtns.addView(btnRemoteControl)
            
            addView(llBtns)

            // 中间文字区域
            val llText = LinearLayout(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    startToEnd = frameIcon.id
                    endToStart = llBtns.id
                    // The top and bottom are tied to the icon frame, so the text block is centred
                    // on the icon.
                    topToTop = frameIcon.id
                    bottomToBottom = frameIcon.id
                    marginStart = 12.dpToPx()
                    marginEnd = 8.dpToPx()
                }
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_VERTICAL
            }

            tvFloatingName = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Placeholder text, which updateConnectionUI replaces with the toy's name.
                text = "邀请控制"
                setTextColor(Color.WHITE)
                textSize = 15f
                typeface = Typeface.DEFAULT_BOLD
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            llText.addView(tvFloatingName)

            val llStatus = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 4.dpToPx()
                }
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            
            dotFloatingStatus = EasyTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    6.dpToPx(),
                    6.dpToPx()
                )
                setRadius(3f)
                setBackgroundColor(Color.parseColor("#34C759"))
            }
            llStatus.addView(dotFloatingStatus)

            tvFloatingStatus = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = 4.dpToPx()
                }
                text = "已连接"
                setTextColor(Color.WHITE)
                textSize = 12f
            }
            llStatus.addView(tvFloatingStatus)

            tvFloatingBattery = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = 8.dpToPx()
                }
                // A placeholder level; updateConnectionUI sets the real value or hides the label.
                text = "电量 65%"
                setTextColor(Color.parseColor("#8E8E93"))
                textSize = 12f
            }
            llStatus.addView(tvFloatingBattery)
            llText.addView(llStatus)

            addView(llText)
        }
    }
    
    /**
     * Builds both empty states. The page-level one has isTabFilter false, starts hidden and sits
     * in contentArea. The adapter's empty view for an empty tab or search has isTabFilter true, is
     * visible, and uses a smaller bottom margin and bias.
     */
    private fun createEmptyViewLayout(context: Context, isTabFilter: Boolean = false, isSearchEmpty: Boolean = false): ConstraintLayout {
        return ConstraintLayout(context).apply {
            // 覆盖整个可下拉区域的空视图
            if (!isTabFilter) {
                visibility = View.GONE // 初始隐藏空界面
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            minHeight = 480.dpToPx()

            // 中间插图与提示文字
            val centerLayout = LinearLayout(context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            val iv = ImageView(context).apply {
                id = View.generateViewId()
                val imgSize = 138.dpToPx()
                layoutParams = LinearLayout.LayoutParams(imgSize, imgSize).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                setImageResource(R.drawable.bg_device_none)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            centerLayout.addView(iv)

            // 提示标题，首尾星号用黄色小号字
            val tvTip = TextView(context).apply {
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = 24.dpToPx()
                }
                val tipText = if (isSearchEmpty) {
                    "✦  未搜索到相关设备  ✦"
                } else {
                    "✦  还没有添加设备  ✦"
                }
                val ss = SpannableStringBuilder(tipText)
                val yellowColor = Color.parseColor("#FFE500")
                // The spans colour the first and last characters yellow at 0.85 size and
                // everything between them white. This works because both tipText strings start and
                // end with a single ✦.
                ss.setSpan(ForegroundColorSpan(yellowColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(RelativeSizeSpan(0.85f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(ForegroundColorSpan(Color.WHITE), 1, ss.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(ForegroundColorSpan(yellowColor), ss.length - 1, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(RelativeSizeSpan(0.85f), ss.length - 1, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = ss
                textSize = 19f
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
            }
            centerLayout.addView(tvTip)

            val tvSubTip = TextView(context).apply {
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = 8.dpToPx()
                }
                text = if (isSearchEmpty) "换个关键词试试吧" else "添加设备，和TA开启更多互动哦"
                setTextColor(Color.parseColor("#8E8E93"))
                textSize = 13f
                gravity = Gravity.CENTER
            }
            centerLayout.addView(tvSubTip)

            addView(centerLayout)

            // 底部按钮容器
            val arrowContainer = LinearLayout(context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.VERTICAL
                // Width 0 between the parent's start and end, with 16 dp margins, stretches the
                // cards and button across the view.
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = 16.dpToPx()
                    marginEnd = 16.dpToPx()
                    bottomMargin = if (isTabFilter) 20.dpToPx() else 28.dpToPx()
                }
            }
            
            // 两个带图标卡片的水平排列
            val cardsRow = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
            }
            
            val cardRemoteControl = createEmptyActionCard(
                context,
                bgResId = R.drawable.bg_device_empty_remote,
                tagResId = R.drawable.bg_device_empty_remote_tag,
                title = "加入远程控制",
                subtitle = "无需自有设备\n也可控制TA的设备",
                btnText = "加入远程控制",
                onClick = { openRemoteControlCard() }
            ).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    marginEnd = 5.dpToPx()
                }
            }
            cardsRow.addView(cardRemoteControl)
            
            val cardShop = createEmptyActionCard(
                context,
                bgResId = R.drawable.bg_device_empty_shop,
                tagResId = R.drawable.bg_device_empty_shop_tag,
                title = "去商城",
                subtitle = "浏览精选智能设\n备与活动推荐",
                btnText = "进入商城",
                onClick = { onShopCardClick() }
            ).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    marginStart = 5.dpToPx()
                }
            }
            cardsRow.addView(cardShop)
            
            arrowContainer.addView(cardsRow)

            // 添加设备按钮（渐变描边 + 点击水波纹）
            val tvAddTarget = TextView(context).apply {
                id = View.generateViewId()
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    52.dpToPx()
                ).apply {
                    topMargin = 12.dpToPx()
                }
                text = "添加设备"
                setTextColor(Color.WHITE)
                textSize = 16f
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER

                // 1.2 dp, converted to pixels using the display density.
                val strokeWidth = (context.resources.displayMetrics.density * 1.2f)
                val radius = 26.dpToPx().toFloat()
                val drawableStroke = GradientStrokeDrawable(
                    Color.parseColor("#131315"), // 与页面背景同色的填充
                    intArrayOf(Color.parseColor("#F3D5FC"), Color.parseColor("#FEF044")), // 渐变描边
                    strokeWidth,
                    radius
                )
                
                val draBg = GradientDrawable().apply {
                    cornerRadius = radius
                    setColor(Color.WHITE)
                }

                // The stroke drawable is the visible content and the white rounded rectangle is
                // only the mask, so the ripple stays inside the rounded shape.
                background = RippleDrawable(
                    ColorStateList.valueOf(Color.parseColor("#26FFFFFF")), 
                    drawableStroke,
                    draBg
                )
                setSingleClick { onAddDeviceCardClick(it) }
            }
            arrowContainer.addView(tvAddTarget)
            
            addView(arrowContainer)
            (centerLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The illustration block is constrained between the top and the button area, and
                // the bias places it 35% or 42% of the way down the free space.
                bottomToTop = arrowContainer.id
                verticalBias = if (isTabFilter) 0.35f else 0.42f
            }
        }
    }

    /**
     * 创建空状态下的功能卡片(带图标)
     */
    private fun createEmptyActionCard(
        context: Context,
        bgResId: Int,
        tagResId: Int,
        title: String,
        subtitle: String,
        btnText: String,
        onClick: () -> Unit
    ): View {
        // The card and its inner button both run the same onClick.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundResource(bgResId)
            setPadding(12.dpToPx(), 24.dpToPx(), 12.dpToPx(), 18.dpToPx())

            // 图标（最上方单独）
            val ivIcon = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    64.dpToPx(),
                    64.dpToPx()
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                setImageResource(tagResId)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            addView(ivIcon)

            // 标题（在图标下方）
            val tvTitle = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = 14.dpToPx()
                }
                text = title
                setTextColor(Color.WHITE)
                textSize = 15.5f
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
            }
            addView(tvTitle)

            // 子标题（描述文字）
            val tvSubtitle = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = 6.dpToPx()
                }
                text = subtitle
                setTextColor(Color.parseColor("#8E8E93"))
                textSize = 11.5f
                gravity = Gravity.CENTER
                setLineSpacing(0f, 1.2f)
            }
            addView(tvSubtitle)

            // 黄色描边圆角按钮
            val tvBtn = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    34.dpToPx()
                ).apply {
                    topMargin = 16.dpToPx()
                }
                gravity = Gravity.CENTER
                text = btnText
                setTextColor(Color.parseColor("#FFE500"))
                textSize = 13f
                typeface = Typeface.DEFAULT_BOLD
                
                val ddBg = GradientDrawable().apply {
                    cornerRadius = 17.dpToPx().toFloat()
                    setStroke(1.dpToPx(), Color.parseColor("#FFE500"))
                    setColor(Color.TRANSPARENT) // 透明填充
                }
                background = ddBg
                // The button has its own click handler, so a tap on it runs onClick without
                // relying on the card's listener.
                setSingleClick { onClick() }
            }
            addView(tvBtn)

            setSingleClick { onClick() }
        }
    }
    
    private fun openRemoteControlCard() {
        // 空状态下"加入远程控制"卡片点击 -> 跳转到远控页面
        "/app/RemoteControlActivity".navigation()
    }

    /**
     * 基类在 onViewCreated 中依次调用 initView、initListener、initViewObservable。
     * 状态栏由宿主设置（DeviceActivity 或主页）。
     */
    override fun initView() {
        super.initView()
        // Builds every view first. initListener, which is called after this, sets click handlers
        // on btnDisconnect, btnRemoteControl and bottomFloatingBar.
        initContentView()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Observers start after the views exist, since each of them calls updateConnectionUI.
        initObservable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load shows a loading dialog; because of isFirstLoad, onResume skips its own
        // reload once.
        loadData(showLoadingDialog = true)
    }

    override fun onPause() {
        super.onPause()
        // 页面不可见时收尾所有任务
        dismissLoading()
        searchRingJob?.cancel()
        if (isSearchingRing) {
            RingManager.stopScan()
            isSearchingRing = false
        }
        connectingRingItem = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same cleanup runs when the view is torn down, since the views and the scope of
        // viewLifecycleOwner go away.
        dismissLoading()
        searchRingJob?.cancel()
        if (isSearchingRing) {
            RingManager.stopScan()
            isSearchingRing = false
        }
        connectingRingItem = null
    }

    override fun onResume() {
        super.onResume()
        
        if (isFinishing || isDestroyed) {
            return
        }
        
        // 清理残留的等待框和扫描状态
        dismissLoading()
        if (isSearchingRing) {
            isSearchingRing = false
            searchRingJob?.cancel()
            RingManager.stopScan()
            connectingRingItem = null
        }
        
        // Reloads on every resume after the first, so devices added or removed on other pages
        // appear.
        if (!isFirstLoad) {
            loadData()
        }
        isFirstLoad = false
        
        // Connection changes made while the page was hidden show at once.
        updateConnectionUI()
    }
    
    /**
     * Fires the type request and the device request together. Their callbacks can arrive in either
     * order, which is why the device callback builds default tabs when no type list has arrived
     * yet.
     */
    internal fun loadData(showLoadingDialog: Boolean = false) {
        if (showLoadingDialog) {
            showLoading("加载中...")
        }
        // 加载设备类型列表
        Request.deviceTypeList().request { list ->
            deviceTypeList = list
            // updateTabList keeps the current selection but does not refilter the devices.
            updateTabList(list)
        }

        // 加载我的设备列表
        Request.myAllDevice().request(
            onError = {
                dismissLoading()
                refreshLayout.finishRefresh(false)
                if (allDeviceList.isEmpty()) {
                    // A failed load shows the empty page only when no earlier list is held;
                    // otherwise the old list stays.
                    layoutContent.visibility = View.GONE
                    layoutEmpty.visibility = View.VISIBLE
                    updateFloatingBarsVisibility()
                }
            }
        ) { list ->
            dismissLoading()
            refreshLayout.finishRefresh(true)
            // A null or empty response empties the list, which leads to the page-level empty view.
            allDeviceList.clear()
            if (!list.isNullOrEmpty()) {
                allDeviceList.addAll(list)
            }
            
            // 如果列表里已经没有戒指设备，清理戒指缓存
            val hasRing = allDeviceList.any { isRingDevice(it) }
            // When no ring is left in the list, any cached ring data is cleared, so a stored MAC,
            // name or id cannot match a later ring.
            if (!hasRing) {
                val hasRingConfig = RingManager.isConnected() || 
                    RingManager.currentRingDeviceId > 0L || 
                    DataStoreManager.lastRingBtName.isNotBlank() ||
                    DataStoreManager.lastRingMac.isNotBlank()
                    
                if (hasRingConfig) {
                    RingManager.clearRingDeviceCache()
                }
            }

            // 如果列表里已经没有普通玩具设备，断开并清理玩具状态
            val hasToy = allDeviceList.any { it.effectiveType == "device" }
            // When no toy is left, an active or remembered toy link is closed and forgotten.
            if (!hasToy) {
                val hasToyState = BLEManager.isConnected() || BLEManager.mDevice != null || currentConnectedToyBean != null
                if (hasToyState) {
                    BLEManager.disconnectAllDevice()
                    BLEManager.mDevice = null
                    BLEManager.mBleDevice = null
                    currentConnectedToyBean = null
                }
            }

            // If the types have not loaded yet, or the request failed, default tabs are built; a
            // later type response rebuilds them.
            if (deviceTypeList == null) {
                updateTabList(null)
            }
            filterAndDisplayDevices()
        }
    }

    /**
     * 初始化观察者
     */
    private fun initObservable() {
        // 监听 BLE 连接状态变化
        BLEManager.connectStatus.observe(viewLifecycleOwner) { status ->
            if (status == 0) {
                // 设备断开连接，直接清空当前连接Bean
                currentConnectedToyBean = null
            }
            // Every status change refreshes the rows and cards; a status of 0 also drops the
            // cached toy.
            updateConnectionUI()
        }
        
        // 监听电量变化
        BLEManager.powerValue.observe(viewLifecycleOwner) { battery ->
            updateConnectionUI()
        }
        
        // 监听黑洞状态信息
        BLEManager.blackHoleStatus.observe(viewLifecycleOwner) { statusMap ->
            updateConnectionUI()
        }
        
        // 监听戒指设备连接状态
        RingManager.isConnected.observe(viewLifecycleOwner) { isConnected ->
            if (!isConnected) {
                // A ring disconnect clears the current ring bean, so the matchers fall back to the
                // stored id, MAC and name.
                RingManager.currentDeviceBean = null
            } else if (isSearchingRing) {
                // A ring connecting in the middle of a search ends the search and closes the
                // dialog; the connect callback still navigates on success.
                isSearchingRing = false
                searchRingJob?.cancel()
                RingManager.stopScan()
                dismissLoading()
            }
            updateConnectionUI()
        }
        
        // 监听戒指设备信息变化
        RingManager.deviceInfo.observe(viewLifecycleOwner) {
            updateConnectionUI()
        }
        
        // 设备搜索状态为 true 时刷新
        LiveEventBus.get<Boolean>("deviceSearchStatus").observe(viewLifecycleOwner) { isSearching ->
            if (isSearching) {
                // Only a true value triggers a refresh; false posts are ignored here.
                updateConnectionUI()
            }
        }
    }
    
    /**
     * 当前显示的等待框
     */
    private var loadingDialog: Dialog? = null

    /**
     * Replaces any loading dialog this page has open. A destroyed or finishing page shows none.
     */
    private fun showLoading(title: String = "加载中...") {
        if (isDestroyed || isFinishing) return
        try {
            // 先移除旧等待框的监听并关闭
            loadingDialog?.setOnDismissListener(null)
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }

            // The provider's result is used through safe calls, so a null result leaves
            // loadingDialog null.
            val provider = LoadingDialogProvider.createLoadingDialog(requireActivity(), title)
            // A dialog dismissed by the user, for example with back, cancels the ring search and
            // clears the target ring.
            provider?.setOnDismissListener {
                // 等待框关闭时取消戒指搜索
                if (isSearchingRing) {
                    isSearchingRing = false
                    searchRingJob?.cancel()
                    RingManager.stopScan()
                }
                connectingRingItem = null
            }
            provider?.show()
            loadingDialog = provider
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 安全关闭等待框（本页 showLoading 打开的 loadingDialog；宿主的加载框不在此关闭）
     */
    override fun dismissLoading() {
        try {
            // Removing the listener first means a close from code never cancels a running search;
            // only a user dismissal does.
            loadingDialog?.setOnDismissListener(null)
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Cleared even if dismiss throws.
            loadingDialog = null
        }
    }
    
    override fun initListener() {
        super.initListener()
        // 注：mAdapter 和 tabAdapter 已在创建时通过 apply 块设置了监听器

        // 点击事件
        btnDisconnect.setSingleClick { onDisconnectClick(it) }
        btnRemoteControl.setSingleClick { onRemoteControlClick(it) }

        // 点击底部悬浮条：已连接玩具时进入控制界面，否则进入远控页面
        bottomFloatingBar.setSingleClick {
            // With a toy connected, the card opens that toy's control page; otherwise it opens
            // remote control.
            val connectedToyDevice = getConnectedToyDevice()
            if (connectedToyDevice != null) {
                val title = connectedToyDevice.name?.takeIf { it.isNotBlank() } ?: connectedToyDevice.displayName
                "/app/PulseOneActivity".withParams("title", title).navigation()
            } else {
                "/app/RemoteControlActivity".navigation()
            }
        }
    }
}
