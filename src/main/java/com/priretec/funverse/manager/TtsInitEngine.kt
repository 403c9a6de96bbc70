/*
 * Creates the speech engine from SpeechEngineGenerator once and maps its event callbacks onto
 * TTSManager state. initEngineStep holds the TTSManager lock while it prepares the environment,
 * creates and configures the engine, and registers onEngineEvent only after initEngine returns 0.
 * From then on, onEngineEvent tracks mEngineStarted, clears mCurrentChunk when playback ends, and
 * tells ttsCallback whether playback is starting or ending and whether all queued text is done.
 * When playback ends while text remains and mIsPaused is false, it restarts synthesis.
 */
package com.priretec.funverse.manager

import android.content.Context
import android.media.AudioManager
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.xy.common.ext.debugLog
import com.priretec.funverse.MyApplication

/**
 * 引擎状态回调
 */
private fun onEngineEvent(type: Int, data: ByteArray, len: Int) {
    // The payload text is used only in log messages.
    val message = String(data)
    debugLog("TTSManager Callback: type = $type", "TTSManager")
    when(type){
        1001-> {
            debugLog("TTSManager Callback: 引擎启动成功: data: $message", "TTSManager")
            TTSManager.mEngineStarted = true
        }
        1002-> {
            TTSManager.mEngineStarted = false
            debugLog("TTSManager Callback: 引擎关闭: data:  $message", "TTSManager")
        }
        1003-> {
            debugLog("TTSManager Callback: 错误信息: $message", "TTSManager")
            TTSManager.mEngineStarted = false
        }
        2301-> {
            debugLog("TTSManager Callback: 建连成功:  $message", "TTSManager")
        }
        1403-> {
            debugLog("TTSManager Callback: 合成开始: $message", "TTSManager")
        }
        1404-> {
            debugLog("TTSManager Callback: 合成结束: $message", "TTSManager")
        }
        1401-> {
            debugLog("TTS播放开始,耗时：${System.currentTimeMillis()-TTSManager.startTime}毫秒","costTime")
            debugLog("TTSManager Callback: 播放开始: $message", "TTSManager")
            // True only when no text waits and no chunk is current, e.g. an empty
            // mTtsSynthesisText with a null mCurrentChunk gives true.
            val isStartTTS = !(TTSManager.mTtsSynthesisText.isNotEmpty() || TTSManager.mCurrentChunk != null)
            TTSManager.ttsCallback?.invoke(true, isStartTTS)
        }
        1407 ->{
            debugLog("TTSManager Callback: 播放进度: $message", "TTSManager")
        }
        1402-> {
            debugLog("TTS播放结束,耗时：${System.currentTimeMillis()-TTSManager.startTime}毫秒","costTime")
            debugLog("TTSManager Callback: 播放结束: $message", "TTSManager")
            // Clearing the chunk first means isEndTTS depends only on whether mTtsSynthesisText
            // still holds text.
            TTSManager.mCurrentChunk = null
            val isEndTTS = !(TTSManager.mTtsSynthesisText.isNotEmpty() || TTSManager.mCurrentChunk != null)
            TTSManager.ttsCallback?.invoke(false, isEndTTS)

            // 还有待合成的文本且未暂停时，继续合成
            if(TTSManager.mTtsSynthesisText.isNotEmpty() && !TTSManager.mIsPaused){
                TTSManager.mTtsSynthesisFromPlayer = false
                TTSManager.startSynthesis()
            }
        }
    }
}

/**
 * 初始化语音合成引擎，只执行一次
 */
internal suspend fun initEngineStep() {
    // Locking on TTSManager makes concurrent callers wait, so after one successful setup the
    // others see mEngineInit and return.
    synchronized(TTSManager) {
        if (TTSManager.mEngineInit) {
            return
        }
        try {
            SpeechEngineGenerator.PrepareEnvironment(MyApplication.instance, MyApplication.instance)
            TTSManager.mSpeechEngine = SpeechEngineGenerator.getInstance()
            TTSManager.mSpeechEngine?.createEngine()
            TTSManager.mSpeechEngine?.setContext(MyApplication.instance)
            // Runs after setContext and before initEngine, so the parameters are set before the
            // engine initializes.
            TTSManager.configInitParams()
            debugLog("TTSManager 引擎初始化 SDK 版本号: ${TTSManager.mSpeechEngine?.version}", "TTSManager")
            val initResult = TTSManager.mSpeechEngine?.initEngine()
            // A null result or any nonzero code leaves mEngineInit false, so a later call repeats
            // the whole setup.
            if (initResult == null || initResult != 0) {
                debugLog("TTSManager 初始化失败，返回值: $initResult", "TTSManager")
                return
            }
            TTSManager.mEngineInit = true
            // The event listener is attached only on the success path.
            TTSManager.mSpeechEngine?.setListener(::onEngineEvent)
            TTSManager.mAudioManager = MyApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        } catch (e: Exception) {
            e.printStackTrace()
            debugLog("TTSManager 初始化异常: ${e.message}", "TTSManager")
        }
    }
}
