/*
 * Shows an "about this device" page with the device name, a service link and a disconnect button.
 * initView runs ARouter injection first, so the public fields hold the Intent extras before
 * anything reads them. It then shows the first non-blank name. On disconnect, isRingDevice and
 * isToyDevice guess the device type from keyword and prefix matches on those fields, raw extras
 * and global manager state. The matching managers are then torn down, bus events are posted, and
 * the related screens and this page are closed.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityDeviceSettingBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.RingManager
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ToastHelper

@Route(path = "/app/DeviceSettingActivity")
class DeviceSettingActivity : MBBaseActivity<ActivityDeviceSettingBinding, MBBaseViewModel>() {
    
    /**
     * 判断当前设备是否为戒指类型
     */
    private fun isRingDevice(): Boolean {
        // 首先检查是否从戒指详情页跳转过来的
        if (fromRingDetail || intent?.getBooleanExtra("fromRingDetail", false) == true || 
            intent?.getStringExtra("fromRingDetail") == "true") {
            // Any one signal is enough: the injected flag, a Boolean extra, or a String extra
            // equal to "true", so callers may pass either type.
            return true
        }
        
        // 检查是否有戒指相关的连接状态
        if (ActivityManager.isInActivityStack("RingDetailActivity") || 
            RingManager.isConnected() || 
            RingManager.currentDeviceBean != null) {
            // When no flag is set, global ring state decides: a RingDetailActivity in the stack, a
            // live connection or a remembered device bean marks a ring even if no name matches.
            return true
        }
        
        // listOfNotNull drops absent values, so with no names at all the loop is skipped and the
        // result is false.
        val paramsToCheck = listOfNotNull(
            model, name, modelName, title, deviceName, realName, realDeviceName, 
            bluetoothName, bluetooth_name, deviceCode,
            intent?.getStringExtra("model"), intent?.getStringExtra("name"), 
            intent?.getStringExtra("title"), intent?.getStringExtra("modelName"),
            intent?.getStringExtra("deviceName"), intent?.getStringExtra("realName"),
            intent?.getStringExtra("bluetoothName"), intent?.getStringExtra("deviceCode")
        )
        
        // Every check ignores case, so "Moonlight" matches "moon" and "r8 pro" matches the "R8"
        // prefix.
        for (param in paramsToCheck) {
            // 检查是否包含戒指关键字或匹配戒指型号
            if (param.contains("戒指", true) || 
                param.contains("ring", true) || 
                param.contains("moon", true) ||
                param.startsWith("R8", true) ||
                param.startsWith("R0", true)) {
                return true
            }
        }
        
        return false
    }
    
    /**
     * 判断当前设备是否为玩具类型
     */
    private fun isToyDevice(): Boolean {
        // No connection state is consulted here, so a toy is recognised only by name, and fewer
        // raw extras are read than in the ring check.
        val paramsToCheck = listOfNotNull(
            model, name, modelName, title, deviceName, realName, realDeviceName,
            bluetoothName, bluetooth_name, deviceCode,
            intent?.getStringExtra("model"), intent?.getStringExtra("name"), 
            intent?.getStringExtra("title"), intent?.getStringExtra("modelName"),
            intent?.getStringExtra("deviceName")
        )
        
        // A name can satisfy both checks, e.g. "Pulse Ring", and then onDisconnectClick tears down
        // both the ring and the toy managers.
        for (param in paramsToCheck) {
            // 检查是否包含pulse或玩具关键字 
            if (param.contains("pulse", true) || 
                param.contains("玩具", true) ||
                param.contains("toy", true)) {
                return true
            }
        }
        
        return false
    }
    
    override fun getLayoutId(): Int = R.layout.activity_device_setting

    override fun initListener() {
        super.initListener()
        binding.btnBack.setSingleClick {  // 返回按钮
            finish()
        }
        binding.btnClose.setSingleClick {  // 关闭按钮
            finish()
        }
        binding.btnService.setSingleClick {  // 设备客服按钮
            // 跳转到设备客服页面
            navigateToService(it)
        }
        // The activity is passed explicitly, and onDisconnectClick works on that argument rather
        // than on this.
        binding.btnDisconnect.setSingleClick {  // 断开设备按钮
            // 断开设备连接
            onDisconnectClick(this, it)
        }
    }
    
    // 导航到设备客服页面
    fun navigateToService(view: View) {
        "/app/ServiceActivity".navigation()
    }
    
    // 断开设备按钮点击
    fun onDisconnectClick(activity: DeviceSettingActivity, view: View) {
        // Both types are computed before any teardown, because isRingDevice reads RingManager
        // state that is cleared below.
        val targetIsRing = activity.isRingDevice()
        val targetIsToy = activity.isToyDevice()

        // 是否存在任一已连接设备（结果未被使用）
        val hasConnectedDevice = RingManager.isConnected() ||
                BLEManager.isConnected() ||
                RingManager.currentDeviceBean != null ||
                BLEManager.mBleDevice != null

        // Auto-connect is switched off on every disconnect, whichever device type is targeted.
        DataStoreManager.autoConnect = false

        // 目标是戒指，或戒指已连接、戒指详情页仍在栈中时，断开戒指连接
        if (targetIsRing || RingManager.isConnected() ||
            ActivityManager.isInActivityStack("RingDetailActivity")
        ) {
            RingManager.disconnect()
            // Clearing the bean stops later isRingDevice calls from treating the target as a ring
            // through currentDeviceBean.
            RingManager.currentDeviceBean = null
        }
        // 目标是玩具或玩具已连接时，断开玩具连接
        if (targetIsToy || BLEManager.isConnected()) {
            BLEManager.disconnectAllDevice()
            BLEManager.mDevice = null
            BLEManager.mBleDevice = null
        }

        // 更新搜索状态
        LiveEventBus.get<Boolean>("deviceSearchStatus").post(false)
        LiveEventBus.get<Boolean>("closeRingDetailActivity").post(true)

        // 断开设备后关闭PulseOneActivity
        ActivityManager.finishActivity("PulseOneActivity")

        // The tracked store is copied under its own lock, so the loop and the finish() calls below
        // work on a snapshot.
        val allActivities = synchronized(ActivityManager.callbacks.store) {
            ArrayList(ActivityManager.callbacks.store)
        }
        allActivities.forEach { activityRef ->
            val targetActivity = activityRef as? Activity
            // Entries that are not Activity instances fail the safe cast and are skipped.
            targetActivity?.let { actInstance ->
                if (!actInstance.isFinishing && !actInstance.isDestroyed) {
                    // A ring detail screen is matched either by its type or by its simple class
                    // name.
                    if (actInstance is RingDetailActivity ||
                        actInstance.javaClass.simpleName == "RingDetailActivity"
                    ) {
                        actInstance.finish()
                    }
                }
            }
        }

        ToastHelper.show("设备已断开")
        // The activity passed in is finished, not necessarily this.
        activity.finish()
    }

    /**
     * This field and those below are filled by ARouter's injector from extras with the same key
     * and stay null when the extra is absent.
     */
    @JvmField
    var model: String? = null
    
    @JvmField
    var name: String? = null
    
    @JvmField
    var modelName: String? = null
    
    @JvmField
    var title: String? = null
    
    @JvmField
    var deviceName: String? = null
    
    @JvmField
    var realName: String? = null
    
    @JvmField
    var realDeviceName: String? = null
    
    @JvmField
    var bluetoothName: String? = null
    
    @JvmField
    var bluetooth_name: String? = null
    
    @JvmField
    var deviceCode: String? = null
    
    @JvmField
    var modelNumber: String? = null
    
    @JvmField
    var model_number: String? = null
    
    @JvmField
    var connectCode: String? = null
    
    @JvmField
    var fromRingDetail: Boolean = false
    
    override fun initView() {
        super.initView()
        // Injection must run before the fields are read below and before isRingDevice uses them.
        ARouter.getInstance().inject(this)
        // 取第一个非空白的设备名称显示
        val nameFromIntent = listOfNotNull(
            model, name, modelName, title, deviceName,
            intent?.getStringExtra("model"), intent?.getStringExtra("name"), 
            intent?.getStringExtra("title"), intent?.getStringExtra("modelName"),
            intent?.getStringExtra("deviceName"), 
            // 添加当前连接的设备名称作为备选
            RingManager.currentDeviceBean?.displayName,
            BLEManager.mDevice?.name
        ).firstOrNull { !it.isNullOrBlank() }
        
        // 设置设备名称
        val finalDeviceName = nameFromIntent ?: if (isRingDevice()) "" else null
        // If no name is found, a ring gives "" and any other device gives null; both are blank, so
        // the layout's default text stays.
        if (!finalDeviceName.isNullOrBlank()) {
            binding.tvDeviceName.setText(finalDeviceName)
        }
    }
    
    /**
     * The layout supplies its own back and close buttons, so the base title bar is turned off.
     */
    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getPageName(): String {
        return "关于本设备"
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
