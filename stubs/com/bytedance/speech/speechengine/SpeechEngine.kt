/*
 * Stand-in for the Volcengine speech SDK's engine (com.bytedance.speech.speechengine.SpeechEngine),
 * which no package registry serves. The real engine streams audio to the speech service for
 * recognition (ASR) or synthesises and plays text (TTS). This one connects nowhere: create, init,
 * start and stop succeed and are reported through the listener with the event codes that the app
 * reads (1001 started, 1002 stopped, 1003 error, 2301 connected, 1204 final ASR result, 1403/1404
 * synthesis begin/end, 1401/1402 playback begin/end); recognition and synthesis results are empty.
 * Only the members that the app calls are here.
 */
package com.bytedance.speech.speechengine

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

class SpeechEngine internal constructor() {

    /** Receives every event of the engine, on the engine's own thread, in the order they occur. */
    fun interface SpeechListener {
        fun onSpeechMessage(type: Int, data: ByteArray, len: Int)
    }

    private val options = HashMap<String, Any>()
    private var handle = 0L
    private var context: Context? = null
    private var listener: SpeechListener? = null
    private var initialized = false
    @Volatile
    private var started = false
    private var fedBytes = 0L
    private var events: ExecutorService? = null

    /** The SDK version; read by Kotlin callers both as `version` and as `getVersion()`. */
    val version: String
        @JvmName("versionName") get() = VERSION

    fun getVersion(): String = VERSION

    /** Creates the native engine; returns its handle. */
    fun createEngine(): Long {
        if (handle == 0L) handle = nextHandle.incrementAndGet()
        return handle
    }

    fun setContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun setOptionString(key: String, value: String?) {
        if (value == null) options.remove(key) else options[key] = value
    }

    fun setOptionInt(key: String, value: Int) {
        options[key] = value
    }

    fun setOptionBoolean(key: String, value: Boolean) {
        options[key] = value
    }

    /** 0 on success; an error code when createEngine or setContext has not been called. */
    fun initEngine(): Int {
        if (handle == 0L) return ERR_NO_ENGINE
        if (context == null) return ERR_NO_CONTEXT
        initialized = true
        if (events == null) events = Executors.newSingleThreadExecutor { r -> Thread(r, "SpeechEngine-$handle").apply { isDaemon = true } }
        return 0
    }

    fun setListener(listener: SpeechListener?) {
        this.listener = listener
    }

    /**
     * Sends a directive: 1000 start, 1001 stop (asynchronous, reported by 1002), 2001 stop
     * (synchronous, nothing reported). Returns 0 when accepted, a negative code otherwise.
     */
    @Synchronized
    fun sendDirective(type: Int, data: String?): Int {
        if (!initialized) return ERR_NOT_INIT
        return when (type) {
            DIRECTIVE_START -> start()
            DIRECTIVE_STOP -> {
                if (started) {
                    started = false
                    if (isAsr()) post(EVENT_ASR_FINAL_RESULT, json("reqid" to reqId(), "code" to 1000))
                    post(EVENT_ENGINE_STOP, json("reqid" to reqId()))
                }
                0
            }
            DIRECTIVE_SYNC_STOP -> {
                started = false
                0
            }
            else -> ERR_UNKNOWN_DIRECTIVE
        }
    }

    /**
     * Audio from a stream recorder. It is counted and dropped: no speech is recognised, so no
     * partial result (1201) is reported.
     */
    fun feedAudio(audio: ByteArray, len: Int): Int {
        if (!initialized) return ERR_NOT_INIT
        if (started) fedBytes += len.coerceIn(0, audio.size)
        return 0
    }

    @Synchronized
    fun destroyEngine() {
        started = false
        initialized = false
        listener = null
        handle = 0L
        events?.shutdown()
        try {
            events?.awaitTermination(1, TimeUnit.SECONDS)
        } catch (_: InterruptedException) {
        }
        events = null
    }

    private fun start(): Int {
        if (started) return 0
        started = true
        fedBytes = 0L
        post(EVENT_ENGINE_START, json("reqid" to reqId()))
        post(EVENT_CONNECTION_CONNECTED, json("reqid" to reqId()))
        if (!isAsr()) {
            // TTS: the text is "synthesised" into no audio, so playback begins and ends at once.
            val text = options[OPTION_TTS_TEXT] as? String ?: ""
            post(EVENT_TTS_SYNTHESIS_BEGIN, json("reqid" to reqId(), "text" to text))
            post(EVENT_TTS_SYNTHESIS_END, json("reqid" to reqId(), "audio_size" to 0))
            post(EVENT_TTS_PLAYBACK_BEGIN, json("reqid" to reqId()))
            post(EVENT_TTS_PLAYBACK_END, json("reqid" to reqId(), "duration" to 0))
        }
        return 0
    }

    private fun isAsr(): Boolean = options[OPTION_ENGINE_NAME] == "asr"

    private fun reqId(): String = "standin-$handle"

    private fun json(vararg pairs: Pair<String, Any>): String {
        val obj = JSONObject()
        pairs.forEach { (k, v) -> obj.put(k, v) }
        return obj.toString()
    }

    private fun post(type: Int, message: String) {
        val executor = events ?: return
        val bytes = message.toByteArray(Charsets.UTF_8)
        try {
            executor.execute { listener?.onSpeechMessage(type, bytes, bytes.size) }
        } catch (_: java.util.concurrent.RejectedExecutionException) {
            // destroyed meanwhile
        }
    }

    companion object {
        private const val VERSION = "standin-1.0"
        private val nextHandle = AtomicLong()

        private const val OPTION_ENGINE_NAME = "engine_name"
        private const val OPTION_TTS_TEXT = "tts_text"

        private const val DIRECTIVE_START = 1000
        private const val DIRECTIVE_STOP = 1001
        private const val DIRECTIVE_SYNC_STOP = 2001

        private const val EVENT_ENGINE_START = 1001
        private const val EVENT_ENGINE_STOP = 1002
        private const val EVENT_CONNECTION_CONNECTED = 2301
        private const val EVENT_ASR_FINAL_RESULT = 1204
        private const val EVENT_TTS_PLAYBACK_BEGIN = 1401
        private const val EVENT_TTS_PLAYBACK_END = 1402
        private const val EVENT_TTS_SYNTHESIS_BEGIN = 1403
        private const val EVENT_TTS_SYNTHESIS_END = 1404

        private const val ERR_NO_ENGINE = -1
        private const val ERR_NO_CONTEXT = -2
        private const val ERR_NOT_INIT = -3
        private const val ERR_UNKNOWN_DIRECTIVE = -4
    }
}
