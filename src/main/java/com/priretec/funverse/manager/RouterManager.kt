package com.priretec.funverse.manager

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.xy.xframework.extensions.openBrowser
import com.xy.xframework.lifecycle.ActivityManager
import com.priretec.funverse.MyApplication
import com.priretec.funverse.base.MBBaseDialogFragment
import com.priretec.funverse.ext.debugLog
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.NetLaunchManager.NamedRequest
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.main.MainActivity
import com.priretec.funverse.ui.web.WebNativeActivity
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RouterManager {
    /**
     * Set before the host is examined, so it holds any string with the scheme prefix, even one
     * whose host matches no branch; stays empty until the first such call.
     */
    var currentRouter = ""


    fun routerPare(routerStr: String, callback: ((Boolean, Any?) -> Unit)? = null) {
        debugLog("路由router = $routerStr")
        try {
            if (routerStr.isNotEmpty()) {
                // The check is case-sensitive and needs both slashes; ROUTER_SCHEME, "smvideo:/",
                // is not used in it.
                if (routerStr.startsWith("smvideo://")) {
                    currentRouter = routerStr
                    val routerUrl = Uri.parse(routerStr)
                    when (routerUrl.host) {
                        ROUTER_HOST_ANDROID -> {
                            // The action may be null; a missing or unhandled action makes
                            // startActivity throw, which leads to the fallback below.
                            val action = routerUrl.getQueryParameter("action")
                            val intent = Intent()
                            try {
                                intent.action = action
                                // The package name and uid go in as extras so the screen that
                                // handles the action can tell which app is meant.
                                intent.putExtra(
                                    "android.provider.extra.APP_PACKAGE",
                                    MyApplication.instance.packageName
                                )
                                intent.putExtra(
                                    "app_uid",
                                    MyApplication.instance.applicationInfo.uid
                                )
                                // With no current activity nothing starts and nothing throws, so
                                // the fallback does not run; the return also skips the callback.
                                ActivityManager.currentActivity?.startActivity(intent)
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // 如果指定的 action 失败，则跳转到应用详情页
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                intent.putExtra("package", MyApplication.instance.packageName)
                                // The data becomes the URI "package:<this app's package>", which
                                // names this app to the app details settings screen.
                                intent.data = Uri.fromParts("package", MyApplication.instance.packageName, null)
                                // This start is not inside its own try, so a throw here reaches
                                // the outer catch, which reports it to the callback.
                                ActivityManager.currentActivity?.startActivity(intent)
                            }
                        }

                        ROUTER_HOST_URI -> {
                            try {
                                val action = routerUrl.getQueryParameter("action")
                                val uri = routerUrl.getQueryParameter("uri")
                                // Intent accepts a null action here; the failure, if any, comes
                                // only when the activity is started.
                                var intent: Intent = Intent(action)
                                if (!uri.isNullOrBlank()) {
                                    intent.data = Uri.parse(uri)
                                }
                                // Names come back without duplicates; for a repeated key
                                // getQueryParameter returns only its first value.
                                routerUrl.queryParameterNames?.forEach { key ->
                                    if (!key.isNullOrBlank() && key != "uri" && key != "action") {
                                        intent.putExtra(key, routerUrl.getQueryParameter(key))
                                    }

                                }
                                ActivityManager.currentActivity?.startActivity(intent)
                                return
                            } catch (e: Exception) {
                                // The exception is swallowed, so control leaves the when with no
                                // callback.
                                e.printStackTrace()
                            }
                        }

                        // Handles in-app destinations: the URI path is mapped to an ARouter route
                        // under "/app".
                        ROUTER_HOST_APP -> {
                            val currentActivity = ActivityManager.currentActivity
                            val requiredLogin = routerUrl.getQueryParameter("requiredLogin")
                            // toBoolean counts only "true", in any letter case; "1" or "yes" does
                            // not require login.
                            if (requiredLogin != null && requiredLogin.toBoolean()) {
                                // The whole route string goes to the login screen as its
                                // "routerUrl" parameter, and the target is not opened now.
                                ROUTER_LOGIN.withParams("routerUrl", routerStr).navigation()
                                return
                            } else {
                                // Reloads the page instead of navigating, and returns in every
                                // case without a callback. The load runs only if the activity that
                                // ActivityManager.lastTwo returns is a WebNativeActivity and "url"
                                // is present and not empty.
                                if (routerUrl.path == "/refreshWebActivity") {
                                    val activity = ActivityManager.lastTwo
                                    val dataUrl = routerUrl.getQueryParameter("url")
                                    if (activity is WebNativeActivity && dataUrl != null) {
                                        if (dataUrl.isNotEmpty()) {
                                            activity.loadUrl(dataUrl)
                                        }
                                    }
                                    return
                                }
                                // Builds the route from host and path, for example "/app" +
                                // "/ChatActivity". An empty path gives just "/app".
                                val postcard = ARouter.getInstance().build("/$ROUTER_HOST_APP${routerUrl.path}")
                                var extendParams: String? = null
                                // The extend_param key is always added, so the loop runs even for
                                // a URL with no query, and the isNotEmpty check below always
                                // passes.
                                val paramNameList: HashSet<String> = routerUrl.queryParameterNames.toHashSet()
                                if (!paramNameList.contains("extend_param")) {
                                    paramNameList.add("extend_param")
                                }
                                var isFinishActivity = false
                                var fastGoMain = false //注意：除了主页面，其他页面使用此参数时请同时使用singleTop启动模式进行配合的情况下使用
                                var clearTop = false
                                // -1 marks the value as unset; the transition is applied only when
                                // both animation keys are present and parse as integers.
                                var enterAnim = -1
                                var exitAnim = -1
                                if (paramNameList.isNotEmpty()) {
                                    paramNameList.forEach { key ->
                                        var values = routerUrl.getQueryParameter(key)
                                        // The stored value is read only when the key is absent. A
                                        // key given with an empty value stays empty and is then
                                        // skipped by the blank check.
                                        if (key == "extend_param" && values == null) {
                                            extendParams = DataStoreManager.readCurrentActivityExtendParam()
                                            values = extendParams
                                        } else if (key == "fastGoMain" && values == "1") {
                                            fastGoMain = true
                                        } else if (key == "clearTop" && values == "1") {
                                            clearTop = true
                                        } else if (key == "anim_enter") {
                                            enterAnim = values?.toIntOrNull() ?: -1
                                        } else if (key == "anim_exit") {
                                            exitAnim = values?.toIntOrNull() ?: -1
                                        }
                                        // Blank values are dropped, and the two animation keys
                                        // never become extras.
                                        if (!values.isNullOrBlank() && ("anim_exit"  != key) && ("anim_enter"  != key)) {
                                            try {
                                                // getQueryParameter has already decoded once, so
                                                // this decodes a second time: "a%2520b" in the URL
                                                // arrives as "a%20b" and becomes "a b", and "+"
                                                // becomes a space. On failure the once-decoded value
                                                // is kept.
                                                values = URLDecoder.decode(values)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            debugLog("路由router key = $key , values = $values")
                                            // Only the exact lowercase "true" or "false" becomes a
                                            // boolean extra; "True" stays a string.
                                            if (values == "true" || values == "false") {
                                                // finishActivity is used here and not passed on;
                                                // finishActivity=1 would instead become a string
                                                // extra and not finish anything.
                                                if (key == "finishActivity") {
                                                    isFinishActivity = values.toBoolean()
                                                } else {
                                                    postcard.withBoolean(key, values.toBoolean())
                                                }
                                            } else {
                                                postcard.withString(key, values)
                                            }
                                        }
                                    }
                                }
                                if (enterAnim != -1 && exitAnim != -1) {
                                    postcard.withTransition(enterAnim, exitAnim)
                                }
                                if (fastGoMain) {
                                    // Runs before navigation, so the activity captured at the
                                    // start may already be finishing when it is used as the
                                    // navigation context.
                                    ActivityManager.finishActivityExcept(MainActivity::class.java.simpleName)
                                }
                                if (clearTop) {
                                    postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }
                                // ARouter returns an instance when the route points to a fragment.
                                // That return value feeds the dialog branch below.
                                val ret: Any? = if(callback == null) {
                                    postcard.navigation(currentActivity)
                                } else {
                                    // Each result is posted to the main thread. Success is
                                    // reported 1000 ms after arrival, while a lost or interrupted
                                    // route fails with a fixed message.
                                    postcard.navigation(currentActivity, object : NavigationCallback {
                                        override fun onFound(postcard: Postcard) {}

                                        override fun onLost(postcard: Postcard) {
                                            CoroutineScope(Dispatchers.Main).launch {
                                                callback.invoke(false, "Route not found") // 导航失败时调用
                                            }
                                        }
                                        override fun onArrival(postcard: Postcard) {
                                            CoroutineScope(Dispatchers.Main).launch {
                                                delay(1000)
                                                callback.invoke(true, null) // 导航成功时调用
                                            }
                                        }

                                        override fun onInterrupt(postcard: Postcard) {
                                            CoroutineScope(Dispatchers.Main).launch {
                                                callback.invoke(false, "Navigation interrupted")
                                            }
                                        }
                                    })
                                }
                                // The caller is finished after navigation has started, and
                                // MainActivity is never finished this way.
                                if (isFinishActivity && currentActivity !is MainActivity) {
                                    currentActivity?.finish()
                                }
                                // The dialog gets the collected extras as its arguments. Once it
                                // is shown, showCallback reports success after 1000 ms. The dialog
                                // is shown on the activity ActivityManager holds at this moment,
                                // which is read again here.
                                if (currentActivity is AppCompatActivity && ret is MBBaseDialogFragment<*, *>) {
                                    ret.arguments = postcard.extras
                                    ret.showCallback = {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            delay(1000)
                                            callback?.invoke(true, null)
                                        }
                                    }
                                    ret.show(ActivityManager.currentActivity as AppCompatActivity)
                                }
                            }
                        }

                        ROUTER_HOST_WEB -> {
                            val url = routerUrl.getQueryParameter("url")
                            // The already-decoded url is decoded again and opened with
                            // openBrowser; this branch never calls the callback.
                            ActivityManager.currentActivity?.let { URLDecoder.decode(url).openBrowser(it) }
                        }

                        ROUTER_HOST_EVENT -> {
                            // Request events are handed off with the callback, whose result
                            // arrives when the request ends.
                            handleRouterEvent(routerStr, callback)
                        }
                    }
                } else {
                    debugLog("请使用正规跳转协议")
                    callback?.invoke(false, "路由跳转协议错误")
                }
            } else {
                debugLog("路由配置有问题：路由为空")
                callback?.invoke(false, "路由为空")
            }
        } catch (e: Exception) {
            // Catches anything not handled inside a branch and reports failure with the
            // exception's message, which may be null.
            e.printStackTrace()
            callback?.invoke(false, e.message)
            debugLog("路由配置有问题: ${e.message}")
        }
    }

    private fun handleRouterEvent(routerStr: String, callback: ((Boolean, Any?) -> Unit)? = null) {
        val routerUrl = Uri.parse(routerStr)
        when (routerUrl.path) {
            EVENT_REQUEST_GET -> {
                val url = routerUrl.getQueryParameter("url")
                if (url.isNullOrBlank()) {
                    return
                }
                // Every query key except url becomes a request parameter; a repeated key keeps
                // only its first value.
                val params = hashMapOf<String, String?>()
                routerUrl.queryParameterNames?.forEach { key ->
                    if (key != "url") {
                        params[key] = routerUrl.getQueryParameter(key)
                    }
                }
                // Nulls are turned into empty strings as the map is copied into a new HashMap for
                // the request.
                Request.getRequest<Any>(url, HashMap(params.mapValues { it.value.orEmpty() })).answer(callback)
            }
            EVENT_REQUEST_POST -> {
                val url = routerUrl.getQueryParameter("url")
                if (url.isNullOrBlank()) {
                    return
                }
                val params = hashMapOf<String, String?>()
                routerUrl.queryParameterNames?.forEach { key ->
                    if (key != "url") {
                        params[key] = routerUrl.getQueryParameter(key)
                    }
                }
                // The same as the GET branch, but the parameters are sent as a POST.
                Request.postRequest<Any>(url, HashMap(params.mapValues { it.value.orEmpty() })).answer(callback)
            }
        }
    }

    /** Sends the request and answers [callback] with its data, or false and the error's message. */
    private fun NamedRequest<Any>.answer(callback: ((Boolean, Any?) -> Unit)?) {
        // No toast is shown. The error's msg is preferred, with the exception message as the
        // fallback; success passes the response data as the payload.
        request(showToast = false, onError = { callback?.invoke(false, it.msg ?: it.message) }) { callback?.invoke(true, it) }
    }
    /**
     * These are compared with Uri.path, so they include the leading slash.
     */
    private const val EVENT_REQUEST_GET = "/requestByGet"
    private const val EVENT_REQUEST_POST = "/requestByPost"
    private const val ROUTER_HOST_APP = "app"
    private const val ROUTER_HOST_ANDROID = "android"
    private const val ROUTER_HOST_WEB = "web"
    private const val ROUTER_HOST_URI = "androidActionUri"
    private const val ROUTER_HOST_EVENT = "event"
    const val ROUTER_SCHEME = "smvideo:/"
    /**
     * Route constants are ARouter paths. The app branch rebuilds them as "/app" plus the URI path,
     * so each must match that form exactly to be found.
     */
    const val ROUTER_SPLASH = "/app/SplashActivity"
    const val ROUTER_MAIN = "/app/MainActivity"
    /**
     * The app branch navigates here when requiredLogin=true, passing the pending route as
     * "routerUrl".
     */
    const val ROUTER_LOGIN = "/app/LoginActivity"
    const val ROUTER_REGISTER = "/app/RegisterActivity"
    const val ROUTER_INVITE_CODE = "/app/InviteCode"
    const val ROUTER_WEB = "/app/WebActivity"
    const val ROUTER_WEB_NATIVE = "/app/WebNativeActivity"
    const val ROUTER_DIALOG_WEB = "/app/WebDialog"
    const val ROUTER_ACTIVITY_DETAIL = "/app/ActivityDetailActivity"
    const val ROUTER_FEEDBACK = "/app/FeedbackActivity"
    const val ROUTER_ABOUT_US = "/app/AboutUsActivity"
    const val ROUTER_AI_ROBOT = "/app/AiRobotActivity"
    const val ROUTER_AI_ROBOT_CREATE_VIDEO = "/app/AiRobotCreateVideoActivity"
    const val ROUTER_AI_ROBOT_CREATE_VIDEO_INPUT = "/app/AiRobotCreateVideoInputActivity"
    const val ROUTER_AI_ROBOT_CREATE_VIDEO_FINISH = "/app/AiRobotCreateVideoFinishActivity"
    const val ROUTER_AI_ROBOT_MATERIAL_LIBRARY = "/app/AiRobotMaterialLibraryActivity"
    const val ROUTER_AI_ROBOT_VIDEO_PREVIEW = "/app/AiRobotVideoPreviewActivity"
    const val ROUTER_ACCOUNT = "/app/AccountActivity"
    const val ROUTER_ADD_DEVICE = "/app/AddDeviceActivity"
    const val ROUTER_ADDRESS = "/app/AddressActivity"
    const val ROUTER_ADDRESS_DETAIL = "/app/AddressDetailActivity"

    const val ROUTER_AUTH_CONNECT = "/app/AuthConnectActivity"
    const val ROUTER_AUTH_STATUS = "/app/AuthStatusActivity"
    const val ROUTER_BASIC_PLAY = "/app/BasicPlayActivity"

    const val ROUTER_BT_HAND = "/app/HandBTActivity"  //手动-蓝牙操作中
    const val ROUTER_CHAT = "/app/ChatActivity"
    const val ROUTER_CHAT_ALBUM = "/app/AlbumActivity" //相册
    const val ROUTER_CHAT_BG = "/app/ChatBgActivity" //聊天背景
    const val ROUTER_CHAT_CARD = "/app/ChatCardActivity" //聊天上传的名片
    const val ROUTER_CHAT_CARD_SAVE = "/app/ChatCardSaveActivity" //保存上传的名片
    const val ROUTER_CHAT_GIFT = "/app/ChatGiftActivity" //聊天礼物
    const val ROUTER_CHAT_HISTORY = "/app/ChatHistoryActivity" //聊天历史
    const val ROUTER_CHAT_STORE = "/app/ChatStoreActivity" //我的后宫
    const val ROUTER_CHAT_STORE_DETAIL = "/app/ChatStoreDetailActivity" //我的后宫-详情
    const val ROUTER_COIN_LOG= "/app/CoinLogActivity" //金币日志
    const val ROUTER_COLLECT = "/app/CollectActivity"

    const val ROUTER_CLUB_DETAIL= "/app/ClubDetailActivity" // 玻尔圈详情
    const val ROUTER_CLUB_MINE= "/app/ClubMineActivity" //我的玻尔圈
    const val ROUTER_CLUB_CREATE= "/app/ClubCreateActivity" //创建玻尔体
    const val ROUTER_CLUB_SELECT_ROLE= "/app/ClubSelectRoleActivity" //选择角色加入玻尔体
    const val ROUTER_CLUB_SELECT_RIPPLE = "/app/ClubSelectRippleActivity" // 选择涟漪 - 玻尔圈
    const val ROUTER_CONNECT_CONTROL = "/app/ConnectControlActivity" //远程操控-蓝牙检测
    const val ROUTER_CONNECT_STATUS = "/app/ConnectStatusActivity" //远程操控-蓝牙检测
    const val ROUTER_CONTROL_ACTION = "/app/ControlActionActivity"
    const val ROUTER_COUPON = "/app/CouponActivity" //优惠券
    const val ROUTER_COURSE_TIPS = "/app/CourseTipsActivity" //操作说明
    const val ROUTER_CREATE_RIPPLE = "/app/CreateRippleActivity"
    const val ROUTER_CREATE_ROBOT = "/app/CreateRobotActivity" // 创建分身 - 选择角色
    const val ROUTER_CREATE_ROBOT_STATUS = "/app/RobotImageStatusActivity" // 创建分身 - 角色生成中
    const val ROUTER_DEFAULT_ROBOT = "/app/DefaultActivity"
    const val ROUTER_GESTURE_PASSWORD = "/app/GesturePasswordActivity" // 设置手势密码
    const val ROUTER_SELECT_COUPON = "/app/SelectCouponActivity" //选择优惠券
    const val ROUTER_REMOTE_CONTROL = "/app/RemoteControlActivity" //远程操控
    const val ROUTER_DELETE_ACCOUNT = "/app/DeleteAccountActivity" //注销账号
    const val ROUTER_VIDEO_TUTORIAL = "/app/VideoTutorialActivity" //视频教程
    const val ROUTER_DEVELOP_TOOL = "/app/DevelopToolActivity" //开发工具
    const val ROUTER_DEVICE = "/app/DeviceActivity" //设备
    const val ROUTER_DEVICE_LIST = "/app/DeviceListActivity" //设备
    const val ROUTER_DEVICE_CONTROL = "/app/DeviceControlActivity" //设备  操控
    const val ROUTER_SEARCH_DEVICE = "/app/DeviceSearchActivity" // 搜索设备
    const val ROUTER_NEW_FOLLOW = "/app/NewFollowActivity" //新关注
    const val ROUTER_DREAM_ROBOT = "/app/DreamRobotActivity" // 梦想当时
    const val ROUTER_EDIT_ROBOT = "/app/EditRobotActivity"
    const val ROUTER_EDIT_USER = "/app/EditUserActivity"
    const val ROUTER_EXCHANGE = "/app/ExchangeActivity"
    const val ROUTER_GESTURE_HAND = "/app/GestureHandActivity" //手势操作
    const val ROUTER_GROUP_ROBOT = "/app/GroupRobotActivity" //分身群
    const val ROUTER_HAND = "/app/HandActivity" //手动
    const val ROUTER_HIGH_PLAY = "/app/HighPlayActivity" //高阶玩法
    const val ROUTER_HOT_ROBOT = "/app/HotRobotActivity" //热门动态
    const val ROUTER_ID_CONFIRM = "/app/IDConfirmActivity" //角色认证页面
    const val ROUTER_ID_INFO = "/app/IDInfoActivity"  //角色认证 补充认证资料
    const val ROUTER_INTERACT_MESSAGE = "/app/InteractiveMessageActivity" //互动消息
    const val ROUTER_LANGUAGE = "/app/LanguageActivity"
    const val ROUTER_MINE_SETTING = "/app/MineSettingActivity"//交互体：设置
    const val ROUTER_MINE_SETTING_DETAIL = "/app/MineSettingDetailActivity"//交互体：设置详情
    const val ROUTER_MORE = "/app/MoreActivity"
    const val ROUTER_MY_BENEFIT = "/app/MyBenefitActivity"//我的福利
    const val ROUTER_MY_COIN = "/app/MyCoinActivity" //我的金币
    const val ROUTER_MY_DIAMOND = "/app/MyDiamondActivity"
    const val ROUTER_MY_LIKE = "/app/MyLikeActivity" // 我的喜欢 - 玻尔圈
    const val ROUTER_MY_RIPPLE = "/app/MyRippleActivity" // 我的涟漪 - 玻尔圈
    const val ROUTER_NEW_ROBOT = "/app/NewRobotActivity" // 创建分身 - 个人信息

    const val ROUTER_NOISE = "/app/NoiseActivity" //连麦
    const val ROUTER_NOTICE = "/app/NoticeActivity" //通知界面
    const val ROUTER_ORDER = "/app/OrderActivity" //订单
    const val ROUTER_ORDER_DETAIL = "/app/OrderDetailActivity" // 订单详情
    const val ROUTER_PASSWORD_SETTING = "/app/PasswordSettingActivity" // 设置手势密码
    const val ROUTER_PASSWORD_MANAGER = "/app/PasswordManagerActivity" // 手势密码管理
    const val ROUTER_PASSWORD_UNLOCK = "/app/PasswordUnlockActivity" // 验证手势密码
    const val ROUTER_PASSWORD_SECONDARY = "/app/PasswordSecondaryActivity" // 二级密码（成人）
    const val ROUTER_SET_ROBOT_IMAGE = "/app/SetRobotImageActivity" //角色建模
    const val ROUTER_SET_ROBOT_LEVEL = "/app/SetRobotLevelActivity"
    const val ROUTER_SHAKE = "/app/ShakeActivity" //摇一摇
    const val ROUTER_INVITE_QRCODE = "/app/InviteActivity"
    const val ROUTER_PRODUCT = "/app/ProductActivity"
    const val ROUTER_PAY_SUCCESS = "/app/PaySuccessActivity"
    const val ROUTER_QRCODE_SHARE = "/app/QRCodeShareActivity"
    const val ROUTER_INVITE_SHARE = "/app/InviteQRCodeShareActivity" // 分享邀请码
    const val ROUTER_QUESTION = "/app/QuestionActivity"
    const val ROUTER_RIPPLE = "/app/RippleActivity"
    const val ROUTER_RIPPLE_LIST = "/app/RippleListActivity"
    const val ROUTER_PLAY_RIPPLE = "/app/PlayRippleActivity" // 玩转涟漪 - 玻尔圈
    const val ROUTER_ROBOT_IMAGE = "/app/RobotImageActivity"
    const val ROUTER_ROBOT_DESC = "/app/RobotDescActivity"
    const val ROUTER_ROBOT_COMMENT = "/app/RobotCommentActivity"
    const val ROUTER_SEARCH = "/app/SearchActivity"
    const val ROUTER_SELECT_TAG = "/app/SelectTagActivity"  //选择标签
    const val ROUTER_SERVICE = "/app/ServiceActivity"
    const val ROUTER_SETTING = "/app/SettingActivity"
    const val ROUTER_BOY_GIRL = "/app/SelectSexActivity" //性别选择
    const val ROUTER_SET_ROBOT_DESC = "/app/SetRobotDescActivity"
    const val ROUTER_SHARE = "/app/ShareActivity"
    const val ROUTER_SHARE_POSTER = "/app/SharePosterActivity" // 分享海报
    const val ROUTER_SHOP = "/app/ShopActivity"
    const val ROUTER_STORY = "/app/StoryActivity"
    const val ROUTER_STORY_DETAIL= "/app/StoryDetailActivity"
    const val ROUTER_STORY_LIST= "/app/StoryListActivity"
    const val ROUTER_SUBMIT_ORDER = "/app/SubmitOrderActivity"
    const val ROUTER_SUMMARY = "/app/SummaryActivity"
    const val ROUTER_TASK_CENTER = "/app/SignCoinActivity" //任务中心
    const val ROUTER_TEST = "/app/TestActivity"
    const val ROUTER_UNLOCK = "/app/UnlockActivity"
    const val ROUTER_VOICE_RECORD = "/app/VoiceRecordActivity"
    const val ROUTER_VOICE_CREATE = "/app/VoiceCreateActivity" //声音制作
    const val ROUTER_VOICE_EDIT = "/app/VoiceEditActivity" //声音制作
    const val ROUTER_VOICE_CONTROL = "/app/VoiceControlActivity" //声控
    const val ROUTER_VIP_CENTER = "/app/VipCenterActivity"
    const val ROUTER_WALLET = "/app/WalletActivity"
    const val ROUTER_YOUNG = "/app/YoungActivity"
    const val ROUTER_YOUNG_AGE = "/app/YoungAgeActivity"// 青少年模式
    const val ROUTER_PLAY_INTRO = "/app/PlayIntroActivity" // 玩转 - 介绍
    const val ROUTER_PLAY_ROLE_LIST = "/app/PlayRoleListActivity" // 玩转 - 角色列表
    const val ROUTER_PLAY_ROLE_PROFILE = "/app/PlayRoleProfileActivity" // 玩转 - 个人资料
    const val ROUTER_PLAY_MATCH = "/app/PlayMatchActivity" // 匹配 - 玩转
    const val ROUTER_PLAY_MATCH_RESULT = "/app/PlayMatchResultActivity" // 匹配结果 -玩转
    const val ROUTER_PLAY_FINISH = "/app/PlayFinishActivity" // 玩转完成
    const val ROUTER_PLAY_DEVICE_CONFIRM = "/app/PlayDeviceConfirmActivity" // 单模玩法 - 添加设备
    const val ROUTER_PLAY_DEVICE_INTERACT = "/app/PlayDeviceInteractActivity" // 单模玩法 - 添加设备
}
