/*
 * Runs app-wide startup and the per-minute background reports. start prepares the speech engine
 * with the application instance, fetches the system config into DataStoreManager and maps the
 * "live" and "report" names in ApiDomainConfig. getWebSocket separately stores the socket address
 * and room. Each start… method cancels its own previous job before launching, so calling it again
 * restarts the loop instead of running a second one.
 */
package com.priretec.funverse.manager

import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.priretec.funverse.MyApplication
import com.priretec.funverse.bean.SysConfigBean
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.launchCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextIO
import com.priretec.funverse.network.ApiDomainConfig
import com.priretec.funverse.network.Request
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

object InitManager {
    fun getConfig() {
        Request.config.request {
            // A null response still leaves a non-null default config in place.
            DataStoreManager.globalConfig = it ?: SysConfigBean()
        }
    }

    fun getWebSocket() {
        Request.remoteShare().request {
            DataStoreManager.webSocketUrl = it?.websocket_url ?: ""
            // -1 marks no room when the response or its room_id is null.
            DataStoreManager.roomId = it?.room_id ?: -1
        }
    }

    fun start() {
        SpeechEngineGenerator.PrepareEnvironment(
            MyApplication.instance,
            MyApplication.instance,
        )
        getConfig()
        ApiDomainConfig.addMapping("live","https://go.app.example")
        ApiDomainConfig.addMapping("report","https://go.app.example")
    }

    private var chatTimeJob: Job? = null

    fun startChatNum() {
        chatTimeJob?.cancel()
        chatTimeJob = GlobalScope.launchCatch {
            while (true) {
                if (AiChatManager.robotBean == null) break;
                delay(60000)
                // 每分钟切换到 IO 线程执行一次（当前为空操作）
                withContextIO {
                }
            }
        }
    }

    private var deviceLiveTimeJob: Job? = null

    /**
     * 设备存在时每分钟上报一次设备在线时长
     */
    fun startDeviceLiveTime() {

        deviceLiveTimeJob?.cancel()
        deviceLiveTimeJob = GlobalScope.launchCatch {
            // The device check runs before each 60-second wait, so the first report goes out one
            // minute after start. The loop ends at the first check that finds no model number.
            while (!BLEManager.mDevice?.model_number.isNull()) { // 循环
                delay(60 * 1000)
                Request.deviceLiveTime(
                    BLEManager.mDevice?.model_number!!,
                ).request()
            }
        }
    }

    private var liveTimeJob: Job? = null

    fun startLiveTime() {
        liveTimeJob?.cancel()
        liveTimeJob = GlobalScope.launchCatch {
            while (UserManager.isLogin()) { // 循环
                delay(60 * 1000)
                Request.liveTime().request()
            }
        }
    }
}
