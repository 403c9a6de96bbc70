package com.priretec.funverse.util

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.bytedance.speech.speechengine.SpeechEngine
import com.xy.common.ext.debugLog

/**
 * 流式录音机：从麦克风读取 PCM 数据，按块喂给语音识别引擎（引擎的录音数据源为 "Stream"）。
 *
 * 采样率与声道数由 [GetStreamSampleRate]、[GetStreamChannel] 给出，引擎据此决定是否重采样。
 */
class SpeechStreamRecorder {

    private var mSpeechEngine: SpeechEngine? = null
    private var mRecorder: AudioRecord? = null
    private var mWorker: Thread? = null

    @Volatile
    private var mRecording = false

    /**
     * 设置接收音频的引擎；为 null 时录音数据被丢弃
     */
    fun SetSpeechEngine(engine: SpeechEngine?) {
        mSpeechEngine = engine
    }

    /**
     * 录音采样率（Hz）
     */
    fun GetStreamSampleRate(): Int = SAMPLE_RATE

    /**
     * 录音声道数
     */
    fun GetStreamChannel(): Int = CHANNEL_COUNT

    /**
     * 开始录音并向引擎喂数据。已在录音时直接返回 true；麦克风不可用（无权限、被占用）时返回 false。
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun start(): Boolean {
        if (mRecording) return true
        val minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // 每块 100ms：16000 采样/秒 × 2 字节 × 0.1 秒 = 3200 字节
        val chunkSize = SAMPLE_RATE * 2 * CHANNEL_COUNT / 10
        val bufferSize = maxOf(minBuffer, chunkSize * 4)
        val recorder = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufferSize
            )
        } catch (e: Exception) {
            "SpeechStreamRecorder 创建录音失败: ${e.message}".debugLog("SpeechStreamRecorder")
            return false
        }
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            "SpeechStreamRecorder 录音机未初始化，可能缺少录音权限".debugLog("SpeechStreamRecorder")
            recorder.release()
            return false
        }
        try {
            recorder.startRecording()
        } catch (e: Exception) {
            "SpeechStreamRecorder 开始录音失败: ${e.message}".debugLog("SpeechStreamRecorder")
            recorder.release()
            return false
        }
        mRecorder = recorder
        mRecording = true
        mWorker = Thread({ feedLoop(recorder, chunkSize) }, "SpeechStreamRecorder").apply {
            isDaemon = true
            start()
        }
        return true
    }

    /**
     * 停止录音；未在录音时什么也不做
     */
    @Synchronized
    fun stop() {
        if (!mRecording) return
        mRecording = false
        val worker = mWorker
        mWorker = null
        try {
            mRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            worker?.join(500)
        } catch (_: InterruptedException) {
        }
        mRecorder?.release()
        mRecorder = null
    }

    private fun feedLoop(recorder: AudioRecord, chunkSize: Int) {
        val buffer = ByteArray(chunkSize)
        val bytesPerSecond = SAMPLE_RATE * 2L * CHANNEL_COUNT
        val startedAt = System.nanoTime()
        var fedBytes = 0L
        while (mRecording) {
            // 喂给引擎的数据不超过实际录音时长：read 不阻塞时（如模拟环境）也按实时节奏送数据
            val aheadMs = fedBytes * 1000 / bytesPerSecond - (System.nanoTime() - startedAt) / 1_000_000
            if (aheadMs > 0) {
                try {
                    Thread.sleep(aheadMs)
                } catch (_: InterruptedException) {
                    break
                }
            }
            val read = try {
                recorder.read(buffer, 0, buffer.size)
            } catch (e: Exception) {
                -1
            }
            if (read < 0) {
                "SpeechStreamRecorder 读取录音失败: $read".debugLog("SpeechStreamRecorder")
                // After stop() the read may fail too; stop() holds the lock while it joins this
                // thread, so only a failure while still recording releases here.
                if (mRecording) releaseAfterReadError(recorder)
                break
            }
            if (read == 0) {
                // 没有数据时稍等，避免空转
                try {
                    Thread.sleep(20)
                } catch (_: InterruptedException) {
                    break
                }
                continue
            }
            mSpeechEngine?.feedAudio(buffer, read)
            fedBytes += read
        }
    }

    @Synchronized
    private fun releaseAfterReadError(recorder: AudioRecord) {
        if (mRecorder !== recorder) return
        mRecording = false
        mWorker = null
        try {
            recorder.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        recorder.release()
        mRecorder = null
    }

    companion object {
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL_COUNT = 1
    }
}
