/*
 * Turns sound loudness into device commands. Two sources feed it: startRecording reads microphone
 * PCM on an IO coroutine, and startSystemRecording captures output audio through a Visualizer.
 * Each source reduces its chunks to a 0..1 amplitude and calls handleAmplitude. Both start methods
 * call stopAll first, so only one source runs at a time. handleAmplitude always reports the value
 * to onAmplitudeListener, and only while setControlActive(true) is in effect does it map the value
 * to a level of the device's "combine" control and send it through BLEManager.
 */
package com.priretec.funverse.manager

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.Visualizer
import com.priretec.funverse.util.DeviceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

@SuppressLint("StaticFieldLeak")
object AudioRecordManager {

    /**
     * The microphone is captured as 44.1 kHz mono 16-bit PCM.
     */
    private const val SAMPLE_RATE = 44100
    private const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
    private const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

    /**
     * startRecording sets audioRecord and recordingJob, and stopRecording clears them; visualizer
     * belongs to startSystemRecording and stopSystemVisualizer.
     */
    private var audioRecord: AudioRecord? = null
    private var visualizer: Visualizer? = null
    private var recordingJob: Job? = null

    /**
     * Called on whichever thread delivers audio: the IO dispatcher for the microphone, or the
     * thread that runs the Visualizer capture callback.
     */
    var onAmplitudeListener: ((amp: Float) -> Unit)? = null

    /**
     * Throttle state: lastIndex -1 means no level has been sent since the last reset or silence.
     */
    private var lastResponseTime = 0L
    private var lastIndex = -1

    private var isControlActive = false

    /**
     * Shares the object lock with handleAmplitude, so a reset cannot land in the middle of a
     * mapping. Turning control off zeroes the throttle, so the first sound after reactivation
     * sends at once.
     */
    @Synchronized
    fun setControlActive(active: Boolean) {
        isControlActive = active
        if (!active) {
            lastIndex = -1
            lastResponseTime = 0L
        }
    }

    /**
     * Becomes false once the job is cancelled or its loop exits because the recorder left the
     * recording state.
     */
    fun isRecording(): Boolean = recordingJob?.isActive == true

    fun isSystemRecording(): Boolean = visualizer != null

    /**
     * 将音量映射为设备 "combine" 控制的档位，并通过 BLE 发送对应指令。
     */
    @Synchronized
    private fun handleAmplitude(amp: Float) {
        // The listener gets every amplitude, even while control is inactive or throttled.
        onAmplitudeListener?.invoke(amp)

        if (isControlActive) {
            val now = System.currentTimeMillis()
            // 没声音(0.0)或间隔达到1000ms时发送指令
            if (amp == 0f || now - lastResponseTime >= 1000L) {
                val safeAmp = if (amp > 1.0f) 1.0f else amp

                // 没声音时初始化后不再发指令
                if (amp == 0f) {
                    // Silence sends a single all-zero command per silent stretch and leaves
                    // lastResponseTime unchanged.
                    if (lastIndex != -1) {
                        lastIndex = -1
                        val volumeMap = mutableMapOf<String, String>()
                        BLEManager.mDevice?.range_gear_sort?.forEach { rangeId ->
                            volumeMap[rangeId] = "0"
                        }
                        val cmd = DeviceUtil.getComparisonValue(volumeMap)
                        BLEManager.sendCommand(cmd ?: "")
                    }
                    return
                }

                // Without a "combine" control or its levels, nothing is sent.
                val deviceControl = BLEManager.mDevice?.controls?.firstOrNull { it.act_key == "combine" } ?: return
                val rangeList = deviceControl.levels
                if (rangeList.isNullOrEmpty()) return

                // A missing or unparsable voice_proportion counts as 1.0.
                val voiceProportion = deviceControl.voice_proportion?.toDoubleOrNull() ?: 1.0

                // 根据范围等级进行索引映射
                val interval = 1.0 / rangeList.size
                // Example: with 4 levels the interval is 0.25, and amp 0.6 gives 2.4, so index 2.
                // With a proportion of 2.0 it gives 4.8, which is clamped to index 3.
                var idx = (safeAmp * voiceProportion / interval).toInt()
                if (idx >= rangeList.size) idx = rangeList.size - 1
                if (idx < 0) idx = 0

                // Only a changed level is sent, and the timer restarts only on a send. After a
                // send, changes within 1000 ms are dropped.
                if (idx != lastIndex) {
                    lastIndex = idx
                    lastResponseTime = now

                    // 直接提取对应 gear 的 level 值作为 Volume
                    val targetLevelStr = rangeList[idx].level_val

                    val volumeMap = mutableMapOf<String, String>()
                    // Each range id gets the level_val entry at the same position, or "0" when
                    // level_val is null or too short.
                    BLEManager.mDevice?.range_gear_sort?.forEachIndexed { i, rangeId ->
                        volumeMap[rangeId] = targetLevelStr?.getOrNull(i) ?: "0"
                    }

                    val command = DeviceUtil.getComparisonValue(volumeMap)
                    BLEManager.sendCommand(command ?: "")
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun startRecording(scope: CoroutineScope) {
        stopAll()

        // The same size is used as the recorder's buffer and as the sample count read per loop.
        val minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT)

        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            minBufferSize
        )

        audioRecord?.startRecording()

        // A local copy lets the loop and the release handler keep this instance after
        // stopRecording nulls the field.
        val record = audioRecord
        recordingJob = scope.launch(Dispatchers.IO) {
            val buffer = ShortArray(minBufferSize)
            // The loop ends on cancellation, or when stopRecording's stop() takes the recorder out
            // of the recording state.
            while (isActive && record?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                val readSize = record?.read(buffer, 0, buffer.size) ?: 0
                if (readSize > 0) {
                    var sum = 0.0
                    for (i in 0 until readSize) {
                        sum += abs(buffer[i].toInt())
                    }
                    val avg = sum / readSize
                    // Example: a mean absolute sample of 2500 gives 0.5, and 5000 or more gives
                    // 1.0.
                    val amp = (avg / 5000.0).toFloat().coerceIn(0f, 1f)
                    handleAmplitude(amp)
                }
                delay(50)
            }
        }
        // Release happens here when the job ends for any reason, so stopRecording only cancels and
        // stops.
        recordingJob?.invokeOnCompletion {
            try {
                record?.release()
            } catch (e: Exception) {
            }
        }
    }

    fun startSystemRecording() {
        stopAll()

        try {
            // Session 0 attaches to the global output mix, using the largest capture size
            // available.
            visualizer = Visualizer(0)
            visualizer?.captureSize = Visualizer.getCaptureSizeRange()[1]
            visualizer?.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                override fun onFftDataCapture(v: Visualizer?, fft: ByteArray?, samplingRate: Int) {}

                override fun onWaveFormDataCapture(
                    v: Visualizer?,
                    waveform: ByteArray?,
                    samplingRate: Int
                ) {
                    if (waveform == null || waveform.isEmpty()) return
                    var sum = 0.0
                    for (i in waveform.indices) {
                        // Each unsigned sample's distance from the 128 midpoint is 0..128, so the
                        // average stays at or under 128/512, about 0.25.
                        sum += abs((waveform[i].toInt() and 0xFF) - 128)
                    }
                    // Example: a mean distance of 64 gives 64/512 = 0.125. Below 0.05 (a distance
                    // under 25.6) the value is forced to 0, which takes the silence path in
                    // handleAmplitude.
                    var avg = (sum / waveform.size / 512.0).toFloat()
                    if (avg < 0.05f) avg = 0f
                    handleAmplitude(avg.coerceIn(0f, 1f))
                }
            }, Visualizer.getMaxCaptureRate() / 2, true, false)
            visualizer?.enabled = true
        } catch (e: Exception) {
            // A failure is only logged, and visualizer may stay null or be left partly set up.
            e.printStackTrace()
        }
    }

    private fun stopRecording() {
        // The job is cancelled before the recorder is stopped, and release is left to the job's
        // completion handler.
        recordingJob?.cancel()
        recordingJob = null
        try {
            audioRecord?.stop()
        } catch (e: Exception) {
        }
        audioRecord = null
    }

    private fun stopSystemVisualizer() {
        try {
            // Errors while disabling or releasing are ignored, and the field is cleared either
            // way.
            visualizer?.enabled = false
            visualizer?.release()
        } catch (e: Exception) {
        }
        visualizer = null
    }

    /**
     * Each step tolerates a source that was never started.
     */
    fun stopAll() {
        stopRecording()
        stopSystemVisualizer()
    }
}
