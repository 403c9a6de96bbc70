/*
 * Queues reply text as sentence-sized chunks and synthesizes them one at a time, either with the
 * speech engine in mSpeechEngine or through the platform request functions. It also offers pause,
 * resume, stop and a one-off audio file synthesis. startEngine cleans and splits the text into
 * mTtsSynthesisText; startSynthesis moves the head into mCurrentChunk and dispatches on mPlatform.
 * A null mCurrentChunk means idle. Within this object, startSynthesis runs only from an idle
 * startEngine or from resumeTTS, so moving on to the next chunk relies on outside calls.
 * getMp3File bypasses the queue and caches files by a hash of platform, voice and text.
 */
package com.priretec.funverse.manager

import android.content.Context
import android.media.AudioManager
import com.bytedance.speech.speechengine.SpeechEngine
import com.xy.common.ext.debugLog
import com.priretec.funverse.manager.BracketCleaner.removeParenthesesNested
import com.priretec.funverse.util.FileUtil
import com.priretec.funverse.util.SoundUtil
import java.io.File
import java.security.MessageDigest
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

/**
 * 语音合成（TTS）管理
 *
 * 回复文本按句切成片段放入 [mTtsSynthesisText]，逐段合成并播放：
 * - 平台 [PLATFORM_ENGINE]（默认，火山引擎流式音色，如 "BV700_V2_streaming"）：由语音合成引擎合成并直接播放，
 *   引擎事件在 TtsInitEngine.kt 的回调里处理（1401 播放开始、1402 播放结束后继续下一段）；
 * - 平台 [PLATFORM_DOUBAO] / [PLATFORM_ZHIPU] / [PLATFORM_NEW]：请求对应 TTS 服务得到音频文件，由 [SoundUtil] 播放
 *   （见 RequestDoubaoSynthesis.kt、RequestZhipuSynthesis.kt、ProcessSynthesisChunk.kt）。
 *
 * 每段播放开始与结束都通过 [ttsCallback] 通知界面：第一个参数 true 表示正在播报，第二个参数表示全部播完。
 */
object TTSManager {

    /** 默认音色 */
    const val DEFAULT_VOICE_TYPE = "BV700_V2_streaming"

    /** 音色平台：火山引擎语音合成引擎（SDK 流式合成并播放） */
    const val PLATFORM_ENGINE = 1

    /** 音色平台：豆包 TTS（返回音频文件） */
    const val PLATFORM_DOUBAO = 2

    /** 音色平台：智谱 TTS（返回音频文件） */
    const val PLATFORM_ZHIPU = 3

    /** 音色平台：新版 TTS（带情绪与停顿，返回音频文件） */
    const val PLATFORM_NEW = 4

    // 单段合成文本的最大长度
    private const val MAX_CHUNK_LENGTH = 80

    // 语音合成引擎
    var mSpeechEngine: SpeechEngine? = null
    var mAudioManager: AudioManager? = null

    /**
     * Checked by synthesizeByEngine; while it is false, engine playback drops the whole queue.
     */
    @Volatile
    var mEngineInit = false

    @Volatile
    var mEngineStarted = false

    /** 暂停中：不再开始新的片段（播放指令视频时暂停） */
    @Volatile
    var mIsPaused = false

    /** true 表示本次合成由播放器的播放结束事件触发 */
    @Volatile
    var mTtsSynthesisFromPlayer = false

    /** 当前音色 */
    @Volatile
    var mVoiceType: String = DEFAULT_VOICE_TYPE

    /**
     * Set on every startEngine call and read when each chunk starts, so chunks queued earlier
     * follow the latest platform.
     */
    @Volatile
    private var mPlatform: Int = PLATFORM_ENGINE

    /** 待合成的文本片段，按顺序取出 */
    val mTtsSynthesisText: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** 正在合成或播放的片段；为 null 表示空闲 */
    @Volatile
    var mCurrentChunk: String? = null

    /** 播报状态回调：(正在播报, 全部结束) */
    var ttsCallback: ((Boolean, Boolean) -> Unit)? = null

    /** 当前片段开始合成的时刻，用于统计耗时 */
    @Volatile
    var startTime = 0L

    /**
     * The SupervisorJob keeps one failed synthesis request from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 初始化合成引擎（只执行一次）并登记播报状态回调
     */
    fun initEngine(callback: (isTtsBusy: Boolean, isEnd: Boolean) -> Unit) {
        // Stored before initialization starts, replacing any earlier callback.
        ttsCallback = callback
        scope.launch {
            initEngineStep()
        }
    }

    /**
     * 引擎初始化参数，在 initEngine 之前设置
     */
    fun configInitParams() {
        // Does nothing while mSpeechEngine is null, so the engine must exist before this runs.
        mSpeechEngine?.run {
            // 引擎名称与内部日志级别
            setOptionString("engine_name", "tts")
            setOptionString("log_level", "DEBUG")
            // 用户标识
            setOptionString("uid", UserManager.userId)
            setOptionString("appid", AsrManager.APPID)
            setOptionString("token", "Bearer;${AsrManager.TOKEN}")
            setOptionString("tts_address", DEFAULT_ADDRESS)
            setOptionString("tts_uri", TTS_DEFAULT_URI)
            setOptionString("tts_cluster", TTS_DEFAULT_CLUSTER)
            // 合成后由引擎直接播放
            setOptionBoolean("tts_enable_player", true)
            setOptionInt("tts_sample_rate", 24000)
        }
    }

    /**
     * 播报一段回复：去掉括号里的动作描写，按句切分后排队合成
     * @param voiceType 音色
     * @param text 回复文本
     * @param platform 音色平台，为 null 时按 [PLATFORM_ENGINE]
     */
    fun startEngine(voiceType: String, text: String, platform: Int?) {
        // An empty voice falls back to the default and a null platform to the engine; starting
        // also clears any pause.
        mVoiceType = voiceType.ifEmpty { DEFAULT_VOICE_TYPE }
        mPlatform = platform ?: PLATFORM_ENGINE
        mIsPaused = false
        // Bracketed text is removed before splitting, so a reply made only of bracketed actions
        // yields no chunks.
        val chunks = splitText(text.removeParenthesesNested())
        // When no chunk remains, nothing is queued and the callback is not called.
        if (chunks.isEmpty()) {
            debugLog("TTSManager 无可播报文本", "TTSManager")
            return
        }
        mTtsSynthesisText.addAll(chunks)
        // 正在播报时新片段排在后面，由播放结束事件接着合成
        if (mCurrentChunk == null) {
            startSynthesis()
        }
    }

    /**
     * 取出下一段文本开始合成；暂停中或没有待合成文本时什么也不做
     */
    fun startSynthesis() {
        // While paused, the queue is left untouched so that resumeTTS can pick up from it.
        if (mIsPaused) return
        // Locking the synchronized list makes the empty check and the removal one step against
        // concurrent adds and clears.
        val chunk = synchronized(mTtsSynthesisText) {
            if (mTtsSynthesisText.isEmpty()) null else mTtsSynthesisText.removeAt(0)
        } ?: return
        // Set before dispatch so that a concurrent startEngine sees the player busy and only
        // appends.
        mCurrentChunk = chunk
        startTime = System.currentTimeMillis()
        debugLog("TTSManager 开始合成: platform=$mPlatform, voice=$mVoiceType, text=$chunk", "TTSManager")
        // Any platform value other than the three request platforms, unknown values included, uses
        // the engine.
        when (mPlatform) {
            PLATFORM_DOUBAO -> scope.launch { requestDoubaoSynthesis(chunk) }
            PLATFORM_ZHIPU -> scope.launch { requestZhipuSynthesis(chunk) }
            PLATFORM_NEW -> scope.launch { processSynthesisChunk(chunk) }
            else -> synthesizeByEngine(chunk)
        }
    }

    /**
     * 由引擎合成并播放一段文本；引擎未就绪时丢弃全部待播文本
     */
    private fun synthesizeByEngine(chunk: String) {
        val engine = mSpeechEngine
        // With no ready engine, or when the start below fails, all queued text is dropped and the
        // state goes idle without calling ttsCallback.
        if (engine == null || !mEngineInit) {
            debugLog("TTSManager 引擎未初始化，放弃播报", "TTSManager")
            mTtsSynthesisText.clear()
            mCurrentChunk = null
            return
        }
        // The voice is set under both option names before starting.
        engine.setOptionString("tts_text", chunk)
        engine.setOptionString("tts_voice_type", mVoiceType)
        engine.setOptionString("tts_voice", mVoiceType)
        // 先同步停止上一次合成，再启动本次合成
        engine.sendDirective(DIRECTIVE_SYNC_STOP_ENGINE, "")
        val code = engine.sendDirective(DIRECTIVE_START_ENGINE, "")
        if (code != 0) {
            debugLog("TTSManager 启动合成失败: $code", "TTSManager")
            mTtsSynthesisText.clear()
            mCurrentChunk = null
        }
    }

    /**
     * 暂停播报（播放指令视频时）：停止当前片段，放回队首等待恢复
     */
    fun pauseTTS() {
        // A second pause is ignored, so the interrupted chunk is not pushed back twice.
        if (mIsPaused) return
        mIsPaused = true
        val chunk = mCurrentChunk
        if (chunk != null) {
            // The interrupted chunk goes back to the head of the queue and is replayed from its
            // start on resume.
            mTtsSynthesisText.add(0, chunk)
            mCurrentChunk = null
        }
        mSpeechEngine?.sendDirective(DIRECTIVE_SYNC_STOP_ENGINE, "")
        mEngineStarted = false
        SoundUtil.pauseMedia()
    }

    /**
     * 恢复播报：接着合成暂停时未播完的文本
     */
    fun resumeTTS() {
        if (!mIsPaused) return
        mIsPaused = false
        // E.g. pausing mid-chunk requeues that chunk and clears mCurrentChunk, so resume restarts
        // synthesis; with nothing queued, resume only resumes the media player.
        if (mCurrentChunk == null && mTtsSynthesisText.isNotEmpty()) {
            startSynthesis()
        } else {
            SoundUtil.resumeMedia()
        }
    }

    /**
     * 停止播报并清空待播文本，引擎保留可再次使用
     */
    fun stopEngine() {
        // Keeps the engine and ttsCallback; only the queue, the pause state and playback are
        // reset.
        mTtsSynthesisText.clear()
        mCurrentChunk = null
        mIsPaused = false
        mSpeechEngine?.sendDirective(DIRECTIVE_SYNC_STOP_ENGINE, "")
        mEngineStarted = false
        SoundUtil.stopMedia()
    }

    /**
     * 停止播报并销毁引擎；下次 initEngine 重新创建
     */
    fun unInitEngine() {
        stopEngine()
        // Engine teardown is locked on the object, and stopEngine has already emptied the queue.
        synchronized(this) {
            mSpeechEngine?.destroyEngine()
            mSpeechEngine = null
            mEngineInit = false
            mEngineStarted = false
        }
        ttsCallback = null
        debugLog("TTSManager 引擎析构完成", "TTSManager")
    }

    /**
     * 为一段文本合成音频文件（不经过播报队列），结果在主线程外回调：(是否成功, 文件 uri)
     * @param voiceLanguage 音色平台
     * @param voiceId 复刻音色 id，新版 TTS 使用
     * @param useCache 为 true 时同音色同文本复用已合成的文件
     * @param showToast 为 true 时合成失败弹出提示
     */
    fun getMp3File(
        context: Context,
        scope: CoroutineScope,
        voiceType: String,
        voiceLanguage: Int,
        voiceId: String?,
        text: String,
        useCache: Boolean,
        showToast: Boolean,
        onComplete: (Boolean, String) -> Unit
    ) {
        // Runs in the caller's scope on the IO dispatcher, and onComplete is called there, not on
        // the main thread.
        scope.launch(Dispatchers.IO) {
            val content = text.removeParenthesesNested().trim()
            if (content.isEmpty()) {
                onComplete(false, "")
                return@launch
            }
            // The cache name is the MD5 of "platform|voice|id|text", so a change in any of these
            // gives a different file under filesDir/tempAudiCache.
            val cacheFile = File(File(context.filesDir, "tempAudiCache"), "${md5("$voiceLanguage|$voiceType|$voiceId|$content")}.mp3")
            // A zero-length cached file is not reused.
            if (useCache && cacheFile.exists() && cacheFile.length() > 0) {
                onComplete(true, android.net.Uri.fromFile(cacheFile).toString())
                return@launch
            }
            // voiceId replaces voiceType only for PLATFORM_NEW, and only when it is non-empty.
            val voiceKey = voiceId?.takeIf { it.isNotEmpty() && voiceLanguage == PLATFORM_NEW } ?: voiceType
            // Every other platform value, PLATFORM_ENGINE included, goes to requestDoubaoTts.
            val result = when (voiceLanguage) {
                PLATFORM_ZHIPU -> requestZhipuTts(voiceKey, content)
                PLATFORM_NEW -> requestNewTts(voiceKey, autoPause(content), analyzeEmotion(content))
                else -> requestDoubaoTts(context, voiceKey, content)
            }
            // An http or https result is downloaded into the cache file and returned as a file
            // uri; any other non-empty result is passed on unchanged.
            val path = when {
                result.isEmpty() -> ""
                // 服务返回网络地址时下载到缓存目录
                result.startsWith("http") -> {
                    cacheFile.parentFile?.mkdirs()
                    if (FileUtil.downFileWithStatus(context, result, cacheFile)) android.net.Uri.fromFile(cacheFile).toString() else ""
                }
                else -> result
            }
            // The toast is shown on the main thread; onComplete stays on IO.
            if (path.isEmpty() && showToast) {
                withContext(Dispatchers.Main) { ToastHelper.show("语音合成失败") }
            }
            onComplete(path.isNotEmpty(), path)
        }
    }

    /**
     * 根据文本中的关键词判断情绪，供新版 TTS 选择语气；没有明显情绪时为 "neutral"
     */
    fun analyzeEmotion(text: String): String {
        // Each emotion scores the total count of its words, and only a strictly higher score wins,
        // so ties go to the earlier entry in EMOTION_WORDS. E.g. "哈哈，好可惜" scores happy 1 and sad 1
        // and gives "happy"; text with no keyword gives "neutral".
        var best = "neutral"
        var bestScore = 0
        for ((emotion, words) in EMOTION_WORDS) {
            val score = words.sumOf { word -> countOf(text, word) }
            if (score > bestScore) {
                best = emotion
                bestScore = score
            }
        }
        return best
    }

    /**
     * 在标点后插入停顿标记：句末停 300ms，句中停 150ms；连续标点只停一次
     */
    fun autoPause(text: String): String {
        val sb = StringBuilder(text.length + 16)
        var i = 0
        while (i < text.length) {
            val ch = text[i]
            sb.append(ch)
            val next = text.getOrNull(i + 1)
            val isPunc = ch in SENTENCE_END || ch in SENTENCE_PAUSE
            // A mark gets a break only when a non-punctuation character follows it, so trailing
            // marks get none and only the last mark of a run counts. E.g. "好！！你" gets a 300ms
            // break after the second "！", and "嗯，好" gets 150ms after "，".
            if (isPunc && next != null && next !in SENTENCE_END && next !in SENTENCE_PAUSE) {
                val ms = if (ch in SENTENCE_END) 300 else 150
                sb.append("<break time=\"${ms}ms\"/>")
            }
            i++
        }
        return sb.toString()
    }

    /**
     * 新版 TTS：返回音频文件地址，失败为空串。
     * 该服务的地址与鉴权随原实现一起缺失，这里不发请求，按合成失败返回空串，调用方跳过该片段。
     */
    suspend fun requestNewTts(voiceType: String, text: String, emotion: String): String {
        debugLog("requestNewTts: 新版 TTS 服务不可用, voice=$voiceType, emotion=$emotion", "TTSManager")
        return ""
    }

    /**
     * 智谱 TTS：返回音频文件地址，失败为空串。
     * 该服务的地址与鉴权随原实现一起缺失，这里不发请求，按合成失败返回空串。
     */
    suspend fun requestZhipuTts(voiceType: String, text: String): String {
        debugLog("requestZhipuTts: 智谱 TTS 服务不可用, voice=$voiceType", "TTSManager")
        return ""
    }

    /**
     * 豆包 TTS（同步调用）：返回音频文件地址，失败为空串。
     * 该服务的地址与鉴权随原实现一起缺失，这里不发请求，按合成失败返回空串。
     */
    fun requestDoubaoTts(context: Context, voiceType: String, text: String): String {
        debugLog("requestDoubaoTts: 豆包 TTS 服务不可用, voice=$voiceType", "TTSManager")
        return ""
    }

    /**
     * 提交 TTS 请求体（JSON），返回服务的原始应答，失败为空串。
     * 该服务的地址与鉴权随原实现一起缺失，这里不发请求，返回空串。
     */
    suspend fun post(json: String): String {
        debugLog("TTSManager post: TTS 服务不可用", "TTSManager")
        return ""
    }

    /**
     * 按句末标点切分，过长的句子再按句中标点或长度切开；空白片段被丢弃
     */
    private fun splitText(text: String): List<String> {
        val result = ArrayList<String>()
        val sb = StringBuilder()
        // Trims the buffer and drops any chunk with no letter or digit, such as a lone "……".
        fun flush() {
            val s = sb.toString().trim()
            if (s.isNotEmpty() && s.any { it.isLetterOrDigit() }) result.add(s)
            sb.clear()
        }
        for (ch in text) {
            // Line breaks end a chunk and are not kept.
            if (ch == '\n' || ch == '\r') {
                flush()
                continue
            }
            sb.append(ch)
            // A chunk ends at sentence-end punctuation; from 80 characters it also ends at a pause
            // mark or a space, and at 160 it is cut regardless. E.g. 200 letters with no
            // punctuation or spaces give chunks of 160 and 40.
            if (ch in SENTENCE_END || (sb.length >= MAX_CHUNK_LENGTH && (ch in SENTENCE_PAUSE || ch == ' '))
                || sb.length >= MAX_CHUNK_LENGTH * 2
            ) {
                flush()
            }
        }
        // Flushes the text after the last break.
        flush()
        return result
    }

    /**
     * Counts non-overlapping matches: "哈哈哈" contains "哈哈" once.
     */
    private fun countOf(text: String, word: String): Int {
        var count = 0
        var index = text.indexOf(word)
        while (index >= 0) {
            count++
            index = text.indexOf(word, index + word.length)
        }
        return count
    }

    /**
     * Lowercase hex, two digits per byte, 32 characters in all.
     */
    private fun md5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * Shared by splitText and autoPause.
     */
    private val SENTENCE_END = setOf('。', '！', '？', '!', '?', '…', '~', '～')
    private val SENTENCE_PAUSE = setOf('，', ',', '、', '；', ';', '：', ':')

    /**
     * Insertion order decides ties in analyzeEmotion.
     */
    private val EMOTION_WORDS = linkedMapOf(
        "happy" to listOf("哈哈", "开心", "高兴", "太好了", "喜欢", "嘻嘻", "耶"),
        "sad" to listOf("难过", "伤心", "哭", "呜呜", "遗憾", "可惜", "委屈"),
        "angry" to listOf("生气", "讨厌", "气死", "烦", "哼", "可恶"),
        "surprised" to listOf("哇", "天哪", "真的吗", "居然", "竟然"),
        "fear" to listOf("害怕", "可怕", "吓", "恐怖")
    )

    // 引擎指令：启动、同步停止
    private const val DIRECTIVE_START_ENGINE = 1000
    private const val DIRECTIVE_SYNC_STOP_ENGINE = 2001

    // TTS 服务域名与接口（与 ASR 同一服务）
    private const val DEFAULT_ADDRESS = "wss://openspeech.bytedance.com"
    private const val TTS_DEFAULT_URI = "/api/v1/tts/ws_binary"
    private const val TTS_DEFAULT_CLUSTER = "volcano_tts"
}
