/*
 * Shows one NFC wristband device and lets the user bind a digital character to it. Route arguments
 * fill deviceId, deviceCode, title and deviceBean, and initView then draws the title and calls
 * loadData to fill the role name, avatar and accompany-day count. A character can be chosen in
 * SelectRobotDialog or arrive as a "selectRobotSuccess" event on LiveEventBus. Both paths reach
 * bindRobotToNfc, which uses isBinding as a guard, sends the nfcBind request and, on success,
 * updates deviceBean in place and redraws the role area. The other buttons open settings, the AI
 * robot page or a video tutorial by route path.
 */
package com.priretec.funverse.ui.device

import android.os.Build
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.MyAllDeviceBean
import com.priretec.funverse.databinding.ActivityNfcControlBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import com.priretec.funverse.ui.dialog.SelectRobotDialog
import com.priretec.funverse.util.TimeUtil
import com.priretec.funverse.util.calculateAccompanyDays
import unnamed.ToastHelper

@Route(path = "/app/NFCControlActivity")
class NFCControlActivity : MBBaseActivity<ActivityNfcControlBinding, DeviceViewModel>() {
    
    @JvmField
    @Autowired
    var deviceId: String? = null
    
    @JvmField
    @Autowired
    var deviceCode: String? = null
    
    @JvmField
    @Autowired
    var title: String? = ""
    
    @JvmField
    @Autowired
    var deviceBean: MyAllDeviceBean? = null
    
    /**
     * 是否正在绑定中（防止重复点击）
     */
    private var isBinding = false

    override fun getLayoutId(): Int = R.layout.activity_nfc_control
    
    /**
     * The literal fallback is reached only when title is null, so an empty title yields an empty
     * page name.
     */
    override fun getPageName(): String = deviceBean?.displayName ?: title ?: "NFC控制"

    override fun showTitleBar(): Boolean = false  // 使用自定义标题栏
    override fun fitsSystemWindows(): Boolean = false  // 不需要默认标题栏占位

    override fun initView() {
        super.initView()
        
        // 如果没有 deviceBean，尝试从 Intent 中获取
        if (deviceBean == null) {
            // The typed getParcelableExtra overload exists from API 33 (TIRAMISU) on; older
            // versions need the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                deviceBean = intent.getParcelableExtra("deviceBean", MyAllDeviceBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                deviceBean = intent.getParcelableExtra("deviceBean")
            }
        }
        
        // 使用 displayName 显示设备名称
        val displayName = deviceBean?.displayName ?: title?.takeIf { it.isNotBlank() } ?: "智能手环"
        // Unlike getPageName, a blank title is skipped here. For example, with no deviceBean and
        // title "", the header shows "智能手环".
        binding.tvTitle.text = displayName
        
        // 加载数据
        loadData()
    }

    override fun initListener() {
        super.initListener()
        binding.btnBack.setSingleClick { onBackClick(it) }
        binding.btnOpenSettings.setSingleClick { openDeviceSettings() }
        binding.btnAiRobot.setSingleClick { openAiRobotPage() }
        binding.clChange.setSingleClick { showSelectRobotDialog() }
        binding.clGuide.setSingleClick { openVideoTutorial() }
    }
    
    /**
     * realName uses the bean's name only when it is non-blank, otherwise its displayName; without
     * a bean, both realName and model fall back to title.
     */
    private fun openDeviceSettings() {
        // 使用 deviceBean 中的信息，确保主体信息一致
        val realName = deviceBean?.let {
            (it.name?.takeIf { name -> name.isNotBlank() }) ?: it.displayName
        } ?: title
        val model = deviceBean?.displayName ?: title
        
        "/app/DeviceSettingActivity"
            .withParams("model", model)
            .withParams("realName", realName ?: "")
            .withParams(
                "deviceCode",
                realName
                    ?: deviceBean?.connect_code
                    ?: deviceBean?.code
                    ?: deviceCode
                    ?: ""
            )
            .navigation()
    }
    
    private fun showSelectRobotDialog() {
        // The dialog receives the currently bound digital_id, which may be null, and its callback
        // sends the choice through onRobotSelected.
        val dialog = SelectRobotDialog.newInstance(deviceBean?.digital_id)
        dialog.onSelectRobot = { robot ->
            onRobotSelected(robot)
        }
        dialog.show(supportFragmentManager, "SelectRobotDialog")
    }
    
    /**
     * 处理选择的数字人
     */
    private fun onRobotSelected(bean: AiRobotBean?) {
        // A dismissed or empty selection sends no request.
        if (bean == null) return
        bindRobotToNfc(bean)
    }
    
    /**
     * 绑定数字人到NFC手环
     */
    private fun bindRobotToNfc(selectedRobot: AiRobotBean) {
        // 防止重复点击
        if (isBinding) {
            // isBinding stays true from just before the request until either callback runs, so any
            // selection made in that window is dropped silently.
            return
        }
        
        // connect_code from the bean wins over the routed deviceCode. A blank result stops here
        // with a toast and no network call.
        val code = deviceBean?.connect_code ?: deviceCode ?: ""
        if (code.isBlank()) {
            ToastHelper.show("未找到设备connect_code")
            return
        }
        
        // 使用设备名称作为绑定名称
        val displayName = deviceBean?.let { 
            // A non-null name is used even when it is blank, unlike openDeviceSettings, which
            // skips blank names.
            it.name ?: it.displayName
        } ?: title ?: ""
        
        val digitalId = selectedRobot.id?.toString() ?: ""
        // A robot with a null id becomes "" and is rejected here, before isBinding is set.
        if (digitalId.isBlank()) {
            ToastHelper.show("数字人ID无效")
            return
        }
        
        // 设置绑定状态，防止重复点击
        isBinding = true
        
        // 调用NFC绑定API
        Request.nfcBind(code, displayName, digitalId).request(viewModel,
            onError = { 
                isBinding = false
                onBindError(it) 
            },
            success = {
                isBinding = false
                ToastHelper.show("绑定成功")
                
                // 绑定成功后，更新本地 deviceBean 的 digital_id 和 digital_name
                deviceBean?.digital_id = selectedRobot.id
                deviceBean?.digital_name = selectedRobot.name
                deviceBean?.avatar_url = selectedRobot.avatar
                
                // 计算陪伴天数
                val createdAt = deviceBean?.created_at
                val accompanyDays = TimeUtil.calculateAccompanyDays(createdAt)
                
                // 更新角色名称显示
                updateRoleDisplay(selectedRobot.name ?: "未命名", selectedRobot.avatar, accompanyDays)
            }
        )
    }
    
    /**
     * With no deviceBean nothing is drawn, so the role area keeps whatever the layout shows.
     */
    private fun loadData() {
        deviceBean?.let { device ->
            // 使用 digital_name 作为角色名称
            val roleName = device.digital_name?.takeIf { it.isNotBlank() } ?: "未绑定角色"
            // 获取设备创建时间
            val createdAt = device.created_at
            // The same day count is recalculated after a successful bind, so both paths use
            // created_at in the same way.
            val accompanyDays = TimeUtil.calculateAccompanyDays(createdAt)
            updateRoleDisplay(roleName, device.avatar_url, accompanyDays)
        }
    }
    
    /**
     * 更新角色显示信息
     */
    private fun updateRoleDisplay(roleName: String, avatarUrl: String?, accompanyDays: Int) {
        binding.tvRoleName.text = roleName
        
        // 加载头像
        if (!avatarUrl.isNullOrEmpty()) {
            // A non-empty URL is loaded with the user's own avatar as the placeholder; a null or
            // empty URL shows the bundled star avatar instead.
            binding.ivAvatar.loadImage(avatarUrl, placeholder = UserManager.getMineAvatar())
        } else {
            binding.ivAvatar.setImageResource(R.drawable.ic_star_avatar)
        }
        
        // 显示陪伴天数
        binding.tvAccompanyDays.text = "已陪伴 $accompanyDays 天"
    }
    
    /**
     * 绑定数字人失败
     */
    private fun onBindError(throwable: ResponseThrowable) {
        // The onError lambda has already cleared the flag before this runs, so a failed bind shows
        // no message of its own.
        isBinding = false  // 失败也重置状态
    }
    
    private fun openAiRobotPage() {
        // 跳转到AI机器人页面
        // 只有当已绑定数字人时才能跳转
        val digitalId = deviceBean?.digital_id
        // A null or non-positive digital_id counts as unbound, so the tap does nothing; for
        // example, 0 opens no page.
        if (digitalId != null && digitalId > 0) {
            "/app/AiRobotActivity"
                .withParams("id", digitalId)
                .withParams("type", 2)
                .navigation()
        }
    }
    
    private fun openVideoTutorial() {
        // 跳转到视频教程页面，传递 type=nfc
        "/app/VideoTutorialActivity"
            .withParams("type", "nfc")
            .navigation()
    }
    
    private fun onBackClick(view: View) {
        // Closes only this activity.
        finish()
    }
    
    override fun initViewObservable() {
        super.initViewObservable()
        
        // 监听数字人选择事件
        LiveEventBus.get<AiRobotBean>("selectRobotSuccess").observe(this) { bean: AiRobotBean? ->
            onSelectRobotEvent(bean)
        }
    }
    
    /**
     * 处理数字人选择成功事件的方法
     */
    private fun onSelectRobotEvent(bean: AiRobotBean?) {
        // A null event payload is ignored rather than treated as unbinding.
        if (bean == null) return
        bindRobotToNfc(bean)
    }
}
