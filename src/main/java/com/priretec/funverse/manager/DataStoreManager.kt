/*
 * A single app-wide object that keeps settings and caches as properties backed by the
 * DataStoreTools delegates. Plain values and beans go to the "AppCommonStore" store. Lists and
 * maps are kept as JSON in the "AppJsonStore" store, using a fastjson TypeReference to rebuild
 * them. A separate "ExtendParam" cache store holds per-page strings keyed by page name, and the
 * current page is found by the simple class name of ActivityManager's current activity. The
 * extend-param store is opened only on first use.
 */
package com.priretec.funverse.manager

import android.annotation.SuppressLint
import com.alibaba.fastjson.TypeReference
import com.xy.common.dataStore.CacheStore
import com.xy.common.dataStore.DataStoreTools
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.bean.SensitiveWordsBean
import com.priretec.funverse.bean.SysConfigBean

@Suppress("unused")
@SuppressLint("StaticFieldLeak")
object DataStoreManager {

    /**
     * Lazy, so the ExtendParam store is not opened while this object initializes, only on the
     * first extend-param call. Kotlin's default lazy is synchronized, so concurrent first calls
     * share one store.
     */
    private val extendParamStore by lazy { openExtendParamStore() }

    /**
     * 已经同意第一次打开软件的《用户协议与隐私条例》
     * 是否已经点击了同意按钮。
     */
    var isAgreeFirstRule by property(false)

    /**
     * 是否进入开发者模式。
     */
    var isDeveloperModel by property(false)

    /** 多设备试玩引导弹窗是否已展示过；默认 false */
    var hasShownDevicePlayIntro by property(false)

    /** 动态切换打包渠道------------------------------开始  */

    /**
     * 打包动态渠道。
     */
    var customChannel by property("")

    /**
     * 买量打包动态渠道。
     */
    var customTrackChannel by property("")

    /**
     * 买量渠道。
     */
    var trackChannel by property("")

    /**
     * 动态切换打包域名。
     */
    var customDomain by property("")

    /**
     * 发布包是否开启调试。
     */
    var releaseDebug by property(false)

    /** 动态切换打包渠道------------------------------结束  */
    /**
     * 缓存系统配置
     */
    var globalConfig by property(SysConfigBean())

    /**
     * 缓存敏感词
     */
    var sensitiveWords by property(SensitiveWordsBean())
    /**
     * The anonymous TypeReference subclass keeps the generic arguments at runtime, which lets
     * fastjson rebuild a MutableList<String> instead of a raw list. The same pattern is used for
     * every jsonProperty below.
     */
    var cornerMarkIdList by jsonProperty<MutableList<String>>(object : TypeReference<MutableList<String>>() {}, arrayListOf())

    /**
     * 角标对应的文件ID
     */
    var cornerMarkIdMap by jsonProperty(object : TypeReference<MutableMap<String, String>>() {}, mutableMapOf())
    /**
     * Both keys and values are Int here, so the TypeReference must name HashMap<Int, Int> for the
     * JSON to parse back with the right key type.
     */
    var updateDialogShowMap by jsonProperty(object : TypeReference<HashMap<Int, Int>>() {}, hashMapOf())
    /**
     * The default is the clock reading taken once, when this object is initialized. It is not
     * re-read on each access.
     */
    var updateDialogLastShowTime by property(System.currentTimeMillis())
    var updateDialogDayShowNum by property(0)

    /**
     * 权限名对应的拒绝次数
     */
    var permissionDenyList by jsonProperty(object : TypeReference<MutableMap<String, Int>>() {}, mutableMapOf())

    /**
     * 权限统一弹窗内容
     */
    var permissionDialogContent by property("")

    /**
     * 缓存当前设置语言编码。
     */
    var languageCode by property("zh_cn")

    /**
     * 是否自动连接
     */
    var autoConnect by property(true)

    /**
     * Web Socket url
     */
    var webSocketUrl by property("")
    var roomId by property(0)

    /**
     * 缓存用户编号
     */
    var userNumber by property("")

    var robotSex by property(0)

    /**
     * 缓存机器人列表
     */
    var robotMap by jsonProperty(object : TypeReference<MutableMap<String, String>>() {}, mutableMapOf())

    /**
     * 缓存机器人的头像
     */
    var robotAvatarMap by jsonProperty(object : TypeReference<MutableMap<String, String>>() {}, mutableMapOf())

    /**
     * 每个机器人正在使用的摘要容量（字数上限），键为机器人 id
     */
    var robotSummaryMap by jsonProperty(object : TypeReference<MutableMap<String, Int>>() {}, mutableMapOf())

    /**
     * 缓存机器人的图片
     */
    var robotImageMap by jsonProperty(object : TypeReference<MutableMap<String, String>>() {}, mutableMapOf())

    /**
     * 缓存俱乐部
     */
    var clubMap by jsonProperty(object : TypeReference<MutableMap<String, String>>() {}, mutableMapOf())

    /**
     * 机器人对应的File文件地址
     */
    var robotUrlFileMap by jsonProperty(object : TypeReference<MutableMap<String, String>>() {}, mutableMapOf())

    /**
     * 机器人和最后聊天时间
     */
    var robotChatMap by jsonProperty(object : TypeReference<MutableMap<String, Long>>() {}, mutableMapOf())

    /**
     * 机器人任务记录
     */
    var taskMap by jsonProperty(object : TypeReference<MutableMap<String, Int>>() {}, mutableMapOf())
    var chatNum by property(0)

    var dailyChatCount by property(0)

    var dailyChatDuration by property(0L)

    //查看当前日期是否是今天字段
    var lastChatDate by property("")

    //上次展示免费聊天弹窗的日期
    var lastFreeChatsDialogDate by property("")

    /**
     * 10*60*1000L is 600,000 ms, or ten minutes. The L suffix makes the whole product Long, so the
     * property's type is Long.
     */
    var chatTime by property(10*60*1000L)

    var firstYoungAge by property(true)

    var youngDialogTime by property(0L)

    var young by property(false)

    var youngAgeType by property(1)
    
    var idCardStatus by property(0)

    // ==================== 手势密码相关属性 ====================

    /** 是否显示手势密码引导动画 */
    var gestureHandGuide by property(true)

    /** 手势密码图案字符串 */
    var gesturePassword by property("")

    /** 二级密码映射 */
    var secondaryPasswordMap by jsonProperty(object : TypeReference<MutableMap<String, String>>() {}, mutableMapOf())

    //  熄屏时记录
    var isScreenOff by property(true)

    // 二级密码模式
    var isSecondaryPassword by property(true)

    // 二级密码动作
    var secondaryPasswordAction by property("")

    /** 手势密码错误次数，重置时清零 */
    var passwordAttempts by property(0)

    /** 首次错误时间戳（ms），重置时清零 */
    var passwordFirstFailTime by property(0L)

    /**
     * 我的页面中的设置项ID，默认 -1
     */
    var mineSettingId by property(-1)

    // ==================== 权限授权策略缓存 ====================
    /** 发言权限最后一次选择 */
    var permissionWord by property(0)

    /** 相册权限最后一次选择 */
    var permissionAlbum by property(0)

    /** 蓝牙权限最后一次选择 */
    var permissionBle by property(0)

    /** 最近连接的戒指：蓝牙名称、MAC、设备编号 */
    var lastRingBtName by property("")
    var lastRingMac by property("")
    /**
     * The 0L default makes this a Long property, the same as passwordFirstFailTime and
     * dailyChatDuration. A plain 0 would give an Int.
     */
    var lastRingDeviceId by property(0L)

    /** 是否已同意戒指隐私协议 */
    var isAgreeRingPrivacy by property(false)

    /** 录音权限最后一次选择 */
    var permissionRecord by property(0)

    /**
     * 搜索历史
     */
    var searchHistory by jsonProperty<MutableList<String>>(object : TypeReference<MutableList<String>>() {}, arrayListOf())
    /**
     * Flags and status values whose meaning is set by their callers. The -1 default of
     * appUpdateStatus is distinct from the 0 and false defaults around it.
     */
    var allChatPromptType by property(0)
    var isAllChatPrompt by property(false)
    var uniqueId by property("")
    var appUpdateStatus by property(-1)
    var chatStoreChanged by property(false)
    var robotMenuChanged by property(false)

    /** 本地数据库是否已上传 */
    var isDatabaseUploaded by property(false)

    /**
     * T is inferred from defValue, so the type of the default decides the property's type. The key
     * is left null at every call here, so the delegate picks the storage key.
     */
    private fun <T> property(defValue: T, key: String? = null) =
        DataStoreTools.MMKVCommonProperty(defValue, key, "AppCommonStore")

    /**
     * Kept apart from property() so that JSON-encoded collections live in their own store. The
     * type argument supplies the generic type that a default value alone cannot carry.
     */
    private fun <T> jsonProperty(type: TypeReference<T>, defValue: T, key: String? = null) =
        DataStoreTools.MMKVJsonProperty(type, defValue, key, "AppJsonStore")

    // ==================== ExtendParam 相关方法 ====================

    /** 扩展参数存储 */
    private fun openExtendParamStore() = CacheStore.getCacheStoreWithKey("ExtendParam")

    /** 清除所有扩展参数 */
    fun clearExtendParam() = extendParamStore.clearAll()

    /**
     * 读取当前Activity的扩展参数
     */
    fun readCurrentActivityExtendParam(): String? =
        ActivityManager.getCurrentActivity()?.let { readExtendParam(it.javaClass.simpleName) }

    /**
     * 读取指定页面的扩展参数
     */
    fun readExtendParam(pageName: String): String? = extendParamStore.readString(pageName)

    /** 删除指定页面的扩展参数 */
    fun removeExtendParam(pageName: String) = extendParamStore.remove(pageName)

    /**
     * 写入扩展参数到指定页面
     * @param value 要写入的值，为 null 时按空字符串处理
     */
    fun writeExtendParam(pageName: String, value: String?) {
        // A null value is written as an entry holding an empty string rather than deleting the
        // entry. Use removeExtendParam to drop a page's value.
        extendParamStore.write(pageName, value.orEmpty())
    }

    // ==================== 手势密码方法 ====================

    /** 重置手势密码错误计数和首次错误时间 */
    fun resetPasswordAttempts() {
        // Both counters are cleared together so that a later failure starts a fresh count and sets
        // a fresh first-failure time. Each assignment goes through its delegate, not a local
        // field.
        passwordAttempts = 0
        passwordFirstFailTime = 0L
    }

}
