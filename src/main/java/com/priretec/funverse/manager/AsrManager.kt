/*
 * Drives one streaming speech-recognition engine from a process-wide singleton and turns its
 * events into text callbacks. initEngine creates the engine, attaches a stream recorder as its
 * audio source, applies init options, registers onSpeechEvent as listener and can start at once.
 * startEngine applies per-session options, sends a synchronous stop and then a start directive,
 * and starts the recorder. onSpeechEvent tracks the started flag, retries after one error code and
 * sends partial and final text to resultCallback. stopEngine and unInitEngine tear down in that
 * order, and stopEngine sends any pending partial text as a last, non-recording result.
 */
package com.priretec.funverse.manager

import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.xy.common.ext.debugLog
import com.priretec.funverse.MyApplication
import com.priretec.funverse.ext.launchMainCatch
import com.priretec.funverse.util.SpeechStreamRecorder
import java.util.Objects
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import org.json.JSONObject

object AsrManager {

    // ASR 鉴权 token
    const val TOKEN = "YOUR_ASR_TOKEN"

    // 开发者平台 appid
    const val APPID = "YOUR_APP_ID"

    // ASR 集群
    const val ASR_DEFAULT_CLUSTER = "volcengine_streaming_common"

    private var mSpeechEngine: SpeechEngine? = null
    private var mEngineStarted = false
    private var mEngineInit = false
    /**
     * Created in initEngine and handed the engine. It is cleared on init failure and in
     * unInitEngine, so outside a live session it may be null.
     */
    internal var mStreamRecorder: SpeechStreamRecorder? = null
    /**
     * Reset to false by each successful startEngine, so the latency of the first partial result is
     * logged once per session.
     */
    private var hasStart = false
    private var startTime = 0L
    /**
     * Arguments are text, isLast and isRecord. A final engine result arrives as (text, true,
     * true), a partial as (text, false, true), and text flushed by stopEngine as (text, true,
     * false).
     */
    private var resultCallback : ((String, Boolean, Boolean) -> Unit)? = null

    /**
     * 事件回调，处理引擎的所有输出
     * @param type         事件类型
     * @param data         事件数据，UTF-8编码
     * @param len          事件数据长度
     */
    private fun onSpeechEvent(type: Int, data: ByteArray, len: Int) {
        // Local to one event, so nothing carries across calls here; the latest partial that must
        // outlive the event is kept in speakResult.
        var mPartialText =""//局部字幕
        // The whole array is decoded and len is ignored; a null array throws from requireNonNull.
        val message = String(Objects.requireNonNull(data), Charsets.UTF_8)
        when (type) {
            1001 -> {
                //引擎启动成功回调。
                "Callback: 引擎启动成功: data: $message".debugLog(name="AsrManager")
                mEngineStarted = true
            }


            1003 -> {
                //错误事件回调
                "Callback: 错误信息: $message".debugLog(name = "AsrManager")
                // Clearing the flag lets a later startEngine pass its early-return guard.
                mEngineStarted = false

                try {
                    val event = JSONObject(message)
                    // Only this err_code schedules a restart. Any other error leaves the engine
                    // stopped until a caller runs startEngine again. A body that is not JSON is
                    // caught and only printed.
                    if (event.has("err_code") && event.getInt("err_code") == 1013) {
                        // 延迟后重新启动引擎
                        GlobalScope.launchMainCatch {
                            // The 2000 ms wait runs in a coroutine, so the callback thread is not
                            // blocked; startEngine then takes the object lock itself.
                            delay(2000)
                            startEngine()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            1002 -> {
                //引擎关闭回调。
                mEngineStarted = false
                "Callback: 引擎关闭: data:  $message".debugLog(name = "AsrManager")
                // The recorder is stopped from a main-thread coroutine, not inline on the engine
                // callback.
                GlobalScope.launchMainCatch {
                    mStreamRecorder?.stop()
                }
            }


            1201 -> {

                // 用户本次输入未说完的文本信息
                if (!hasStart) {
                    hasStart = true
                    ("ASR请求开始返回结果,耗时：" + (System.currentTimeMillis() - startTime) + "毫秒").debugLog(
                        name = "costTime"
                    )
                }
                "Callback: ASR 当前请求的部分结果: $message".debugLog(name = "AsrManager")

                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject(message)
                    if (jsonObject.has("result")){
                        // Reads the text of the first element of "result". An empty array throws,
                        // is caught, and the callback is skipped for that event.
                        mPartialText = jsonObject.getJSONArray("result").getJSONObject(0).getString("text")
                        // Remembered so stopEngine can still deliver the text if the session is
                        // stopped before a final result arrives.
                        speakResult = mPartialText
                        resultCallback?.invoke(mPartialText,false,true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            1204 -> {
                // 识别完成的最终文本信息
                "Callback: ASR 当前请求最终结果: $message".debugLog(name = "AsrManager")
                ("ASR请求最终结果,耗时：" + (System.currentTimeMillis() - startTime) + "毫秒").debugLog(
                    name = "costTime"
                )

                try {
                    val jsonObject = JSONObject(message)
                    if (jsonObject.has("result")) {
                        mPartialText = jsonObject.getJSONArray("result").getJSONObject(0)
                            .getString("text")
                        // This is the same monitor that @Synchronized stopEngine holds. Clearing
                        // speakResult under it stops stopEngine from sending the same text again
                        // after the final has been delivered.
                        synchronized(this) {
                            speakResult = mPartialText
                            resultCallback?.invoke(mPartialText, true, true)
                            speakResult = null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            1600 -> {
                //音量回调
                "Callback: 录音音量: $message".debugLog(name = "AsrManager")
            }

            2301 -> {
                "Callback: 建连成功: data: $message".debugLog(name = "AsrManager")
            }
            else ->  Unit
        }
    }

    /**
     * ASR 引擎初始化的参数配置函数
     */
    private fun configInitParams() {
        // Does nothing while the engine is null. Resampling options are set only when the recorder
        // is not 16 kHz mono: a 44100 Hz stereo recorder sets custom_sample_rate 44100 and
        // custom_channel 2, while a 16000 Hz mono one skips them.
        mSpeechEngine?.run {
            // 引擎名称与内部日志级别
            setOptionString("engine_name", "asr")
            setOptionString("log_level", "DEBUG")
            // 用户标识，用于在服务端区分不同的用户。
            setOptionString("uid", UserManager.userId)
            // 配置录音机数据源，使用StreamRecorder
            setOptionString(
                "recorder_data_source_type", "Stream"
            )
            // 录音机不是16K单声道时，开启重采样
            if (mStreamRecorder != null && (mStreamRecorder!!.GetStreamSampleRate() != 16000 || mStreamRecorder!!.GetStreamChannel() != 1)) {
                //使能重采样功能
                setOptionBoolean("enable_resampler", true)
                //配置重采样的采样率
                setOptionInt(
                    "custom_sample_rate", mStreamRecorder!!.GetStreamSampleRate()
                )
                //配置重采样的声道数
                setOptionInt(
                    "custom_channel", mStreamRecorder!!.GetStreamChannel()
                )
            }

            // 设置ASR请求地址
            setOptionString("asr_address", DEFAULT_ADDRESS)
            // 设置ASR请求URI
            setOptionString("asr_uri", ASR_DEFAULT_URI)
            // 设置ASR app_id
            setOptionString("appid", APPID)
            // 设置ASR权限校验token，格式为 Bearer;token
            setOptionString("token", "Bearer;$TOKEN")
            // 设置asr集群
            setOptionString("asr_cluster", ASR_DEFAULT_CLUSTER)

            // 配置ASR网络连接重试次数
            setOptionInt("asr_max_retry_times", 3)

        }
    }

    /**
     * 启动识别前的参数配置函数，在每次start前都需要进行参数配置
     */
    private fun configStartAsrParams() {
        // Runs before every start. With auto stop on, the engine ends a session itself after 60000
        // ms of leading silence, 1000 ms of trailing silence, or 10000 ms of speech.
        mSpeechEngine?.run {
            // 开启门限
            setOptionBoolean(
                "asr_enable_ddc", true
            )
            // 开启ITN（文本规则化）
            setOptionBoolean(
                "asr_enable_itn", true
            )


            // 开启NLU标点
            setOptionBoolean(
                "asr_show_nlu_punctuation", true
            )

            // 关闭句尾的句号
            setOptionBoolean(
                "asr_disable_end_punc", true
            )


            // 设置ASR识别结果类型
            setOptionString(
                "asr_result_type", "full"
            )


            // 自动探测尾点
            setOptionBoolean(
                "asr_auto_stop",
                true
            )


            // VAD头部判停静音时长，单位为ms
            setOptionInt(
                "asr_vad_start_silence_time", 60000
            )

            // VAD尾部判停静音时长，单位为ms
            setOptionInt(
                "asr_vad_end_silence_time", 1000
            )
            // 最长语音时长，单位为ms
            setOptionInt(
                "vad_max_speech_duration", 10000
            )


            // 录音机音量回调
            setOptionBoolean(
                "enable_get_volume", true
            )
        }
    }


    /**
     * Idempotent. Once initialised it returns true straight away and does not replace the callback
     * passed earlier.
     */
    fun initEngine(startAfterInit: Boolean,response : ((content :String,isLast:Boolean,isRecord:Boolean) -> Unit)? = null): Boolean {
        synchronized(this) {
            if (mEngineInit) {
                return true
            }
            // Set before the listener is registered, so the first event already sees the callback.
            resultCallback = response
            mSpeechEngine = SpeechEngineGenerator.getInstance()
            mSpeechEngine?.createEngine()
            mSpeechEngine?.setContext(MyApplication.instance)
            // Built after the engine exists so SetSpeechEngine receives it. It must also exist
            // before configInitParams, which reads its rate and channel count.
            mStreamRecorder = SpeechStreamRecorder().apply {
                    SetSpeechEngine(mSpeechEngine)
            }
            configInitParams() //配置初始化参数

            // 打印SDK版本
            val version = mSpeechEngine?.getVersion()
            "initEngine 引擎初始化 SDK 版本号: $version".debugLog(name = "AsrManager")
            //引擎初始化
            val engineCode = mSpeechEngine?.initEngine()
            // A null code from a missing engine also fails this check. Failure destroys the engine
            // and clears both references, so a later call can retry from scratch.
            if (engineCode != 0) {
                "初始化失败，返回值: $engineCode".debugLog( name = "AsrManager")
                mSpeechEngine?.destroyEngine()
                mSpeechEngine = null
                mStreamRecorder = null
                return false
            }
            mEngineInit = true
            //设置引擎回调
            mSpeechEngine?.setListener(::onSpeechEvent)
            //开启引擎
            if (startAfterInit) {
                startEngine()
            }
            return true
        }
    }

    /**
     * Exposes the init flag without touching the engine.
     */
    fun getMEngineInit() : Boolean {
        return mEngineInit
    }

    /**
     * Setting false makes the next initEngine build a new engine and recorder and overwrite the
     * old references without destroying them.
     */
    fun setMEngineInit(initState: Boolean) {
        mEngineInit = initState
    }

    /**
     * Does nothing if already started. Any failed directive leaves the flag false and the recorder
     * idle.
     */
    @Synchronized
     fun startEngine() {
        if (mEngineStarted) {
            return
        }
        configStartAsrParams()
        //同步关闭，准备启动
        "关闭引擎（同步）".debugLog(name = "AsrManager")
        // With no engine the code is null, which counts as failure, so nothing is started.
        val code = mSpeechEngine?.sendDirective(2001, "")
        if (code != 0) {
            ("send directive syncstop failed, " + code).debugLog(name = "AsrManager")
        } else {
            "启动引擎".debugLog(name = "AsrManager")
            val startCode = mSpeechEngine?.sendDirective(1000, "")
            if (startCode != 0) {
                // -700 表示权限失败
                if (startCode == -700) {
                    "启动引擎权限失败".debugLog(name = "AsrManager")
                } else {
                    ("启动引擎失败, " + startCode).debugLog(name = "AsrManager")
                }
            } else {
                ("启动引擎成功, " + startCode).debugLog(name = "AsrManager")
                // Session state is reset only after the start directive succeeds, so startTime
                // measures from the real start.
                mEngineStarted = true
                mStreamRecorder?.start()
                hasStart = false
                startTime = System.currentTimeMillis()

            }
        }
    }

    /**
     * Safe to call when not started. It always stops the recorder and clears the flag.
     */
    @Synchronized
    fun stopEngine() {
        "关闭引擎（异步）".debugLog(name = "AsrManager")
        //异步关闭引擎
        if (null != mSpeechEngine) {
            mSpeechEngine?.sendDirective(1001, "")
        }
        mStreamRecorder?.stop()
        mEngineStarted = false
        // Pending partial text is flushed as last with isRecord false, so the receiver can tell a
        // forced stop from a recognised final.
        speakResult?.let {
            resultCallback?.invoke(it,true,false)
            speakResult = null
        }
    }

    /**
     * stopEngine runs first so any pending text reaches the callback before it is cleared.
     */
    @Synchronized
    fun unInitEngine() {
        //结束录音
        stopEngine()
        resultCallback = null
        //destroy
        mSpeechEngine?.destroyEngine()
        mStreamRecorder = null
        mSpeechEngine = null
        // Clearing the flag lets the next initEngine build everything again.
        mEngineInit = false

        "initEngine 引擎析构完成!".debugLog(name = "AsrManager")
    }

    // 当前的识别文本
    private var speakResult: String? = null


    // ASR 服务域名
    private const val DEFAULT_ADDRESS = "wss://openspeech.bytedance.com"
    // ASR uri
    private const val ASR_DEFAULT_URI = "/api/v2/asr"

}
