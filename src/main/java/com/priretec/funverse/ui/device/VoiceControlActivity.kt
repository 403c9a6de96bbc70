package com.priretec.funverse.ui.device

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityVoiceControlBinding
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import com.priretec.funverse.util.DeviceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PermissionHelper
import unnamed.ToastHelper
import kotlin.math.abs

/**
 * 声控：按麦克风音量选择"combine"控制的档位，声音越大档位越高。
 *
 * 档位映射与摇一摇相同：音量（0～1）乘以 voice_proportion 后按档位数分段；同一档位不重复发送，
 * 每秒最多发送一次。需要录音权限；停止或离开页面时归零。
 */
@Route(path = "/app/VoiceControlActivity")
class VoiceControlActivity : MBBaseActivity<ActivityVoiceControlBinding, DeviceViewModel>() {

    private var recordJob: Job? = null
    private var audioRecord: AudioRecord? = null
    private var lastIndex = -1
    private var lastResponseTime = 0L

    override fun getLayoutId(): Int = R.layout.activity_voice_control

    override fun getPageName(): String = "声控"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { resetStateAndFinish() }
        binding.tvStart.setSingleClick {
            if (recordJob?.isActive == true) stopListening() else startListening()
        }
    }

    private fun startListening() {
        PermissionHelper.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    startRecord()
                } else {
                    ToastHelper.show("声控需要麦克风权限")
                }
            }
    }

    @SuppressLint("MissingPermission")
    private fun startRecord() {
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        ).coerceAtLeast(2048)
        val record = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize
            ).also {
                try {
                    it.startRecording()
                } catch (e: Exception) {
                    it.release()
                    throw e
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.show("麦克风启动失败")
            return
        }
        audioRecord = record
        binding.tvStart.text = "停止"
        binding.tvTip.text = "正在聆听，声音越大强度越高"
        recordJob = lifecycleScope.launch {
            val buffer = ShortArray(bufferSize / 2)
            while (isActive) {
                val read = withContext(Dispatchers.IO) { record.read(buffer, 0, buffer.size) }
                if (read <= 0) continue
                var peak = 0
                for (i in 0 until read) {
                    val v = abs(buffer[i].toInt())
                    if (v > peak) peak = v
                }
                onVolume((peak / 32767f).coerceIn(0f, 1f))
            }
        }
    }

    private fun onVolume(volume: Float) {
        binding.pbVolume.progress = (volume * 100).toInt()
        val now = System.currentTimeMillis()
        if (now - lastResponseTime < 1000L) return
        val combine = BLEManager.mDevice?.controls?.find { it.act_key == "combine" } ?: return
        val levels = combine.levels ?: return
        if (levels.isEmpty()) return
        val proportion = combine.voice_proportion?.toDoubleOrNull() ?: 1.0
        // 安静时（音量很低）回到第一档以下，即归零
        val index = if (volume < 0.05f) -1 else
            (volume * proportion * levels.size).toInt().coerceIn(0, levels.size - 1)
        if (index == lastIndex) return
        lastIndex = index
        lastResponseTime = now
        val levelValues = if (index < 0) null else levels[index].level_val
        val cmdMap = mutableMapOf<String, String>()
        BLEManager.mDevice?.range_gear_sort?.forEachIndexed { i, gear ->
            cmdMap[gear] = levelValues?.getOrNull(i) ?: "0"
        }
        BLEManager.sendCommand(DeviceUtil.getComparisonValue(cmdMap) ?: "")
    }

    private fun stopListening() {
        recordJob?.cancel()
        recordJob = null
        try {
            audioRecord?.stop()
        } catch (_: Exception) {
        }
        audioRecord?.release()
        audioRecord = null
        lastIndex = -1
        binding.pbVolume.progress = 0
        binding.tvStart.text = "开始"
        binding.tvTip.text = "点击开始，对着手机说话或播放音乐"
    }

    override fun onBackPressed() {
        resetStateAndFinish()
    }

    override fun onDestroy() {
        stopListening()
        super.onDestroy()
    }

    /** 停止录音，所有档位归零后关闭页面 */
    private fun resetStateAndFinish() {
        stopListening()
        if (!BLEManager.isConnected()) {
            finish()
            return
        }
        val zero = BLEManager.mDevice?.range_gear_sort?.associateWith { "0" } ?: emptyMap()
        BLEManager.sendCommand(DeviceUtil.getComparisonValue(zero) ?: "") {
            finish()
        }
    }

    companion object {
        private const val SAMPLE_RATE = 16000
    }
}
