/*
 * Records a voice sample with MediaRecorder into the cache directory, plays it back and submits it
 * for cloning. When opened with a voice id or an audio path, it skips recording and offers
 * playback and submit at once. The recorder field also serves as the recording flag: the record
 * button starts a take when it is null and stops one otherwise. A one-second coroutine timer
 * counts seconds and stops the take at MAX_SECONDS, and stopRecord discards any take shorter than
 * MIN_SECONDS. Playback goes through SoundUtil; submit either opens the edit screen for a
 * generated voice or uploads the current file.
 */
package com.priretec.funverse.ui.mine

import android.Manifest
import android.media.MediaRecorder
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityVoiceRecordBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.util.SoundUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PermissionHelper
import unnamed.ToastHelper
import java.io.File

/**
 * 录制声音：朗读配置里的文本录一段人声（至少 [MIN_SECONDS] 秒），试听、重录，提交声音克隆
 * （/mini/digital/voice-clone，消耗钻石）。
 * - 带 audioPath、不带 id：上传的音频文件，直接试听并提交；
 * - 带 id：已生成的克隆声音（audioPath 为它的地址），试听后去命名保存（/app/VoiceEditActivity）。
 */
@Route(path = "/app/VoiceRecordActivity")
class VoiceRecordActivity : MBBaseActivity<ActivityVoiceRecordBinding, MBBaseViewModel>() {

    @Autowired
    @JvmField
    var id: String? = null

    @Autowired
    @JvmField
    var audioPath: String? = null

    /**
     * Non-null exactly while a take is recording: it is set only after start succeeds, and cleared
     * in stopRecord and onDestroy.
     */
    private var recorder: MediaRecorder? = null
    /**
     * File of the last kept take. It wins over audioPath in currentAudio, and it is deleted when a
     * new take starts or when a take is discarded.
     */
    private var recordFile: File? = null
    private var timerJob: Job? = null
    /**
     * Whole seconds elapsed in the current take, counted by the timer; stopRecord compares it with
     * MIN_SECONDS.
     */
    private var seconds = 0
    private var isPlaying = false

    /**
     * An id selects the saved-voice mode whatever audioPath holds, because initView tests this
     * branch first.
     */
    private val isGenerated: Boolean
        get() = !id.isNullOrEmpty()

    override fun getLayoutId(): Int = R.layout.activity_voice_record

    override fun getPageName(): String = "录制声音"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        val config = DataStoreManager.globalConfig
        val diamonds = config.tts_clone_diamonds ?: "0"
        // Example: a configured price of "30" gives "提交克隆（30 钻石）"; a missing price falls back to
        // "0" and the plain label.
        binding.tvSubmit.text = if (diamonds == "0") "提交克隆" else "提交克隆（$diamonds 钻石）"
        when {
            isGenerated -> {
                binding.tvTitle.text = "我的声音"
                binding.tvTextTitle.text = "声音已生成，试听后保存为你的声音"
                binding.tvText.text = config.tts_clone_play_text
                showReady()
                binding.tvRerecord.visibility = View.GONE
                // Set after the price label above, so the generated-voice mode always shows the
                // save label instead.
                binding.tvSubmit.text = "保存声音"
            }
            !audioPath.isNullOrEmpty() -> {
                binding.tvTitle.text = "上传声音"
                binding.tvTextTitle.text = "已选择音频文件，试听确认后提交"
                binding.tvText.text = File(audioPath!!).name
                showReady()
                binding.tvRerecord.visibility = View.GONE
            }
            else -> binding.tvText.text = config.tts_clone_read_text
        }

        binding.ivBack.setSingleClick { finish() }
        binding.tvRecord.setSingleClick { if (recorder == null) checkAndRecord() else stopRecord() }
        binding.tvRerecord.setSingleClick { checkAndRecord() }
        binding.tvPlay.setSingleClick { togglePlay() }
        binding.tvSubmit.setSingleClick { submit() }
    }

    /** 有可用的音频：隐藏录音按钮，显示试听/重录/提交 */
    private fun showReady() {
        binding.tvRecord.visibility = View.GONE
        // In the upload and generated modes no take exists yet, so the timer stays hidden.
        binding.tvTime.visibility = if (recordFile != null) View.VISIBLE else View.GONE
        binding.llActions.visibility = View.VISIBLE
        binding.tvSubmit.visibility = View.VISIBLE
    }

    private fun checkAndRecord() {
        PermissionHelper.with(this).permissions(Manifest.permission.RECORD_AUDIO).request { allGranted, _, _ ->
            if (allGranted) startRecord() else ToastHelper.show("需要麦克风权限才能录音")
        }
    }

    private fun startRecord() {
        stopPlay()
        // A timestamped name gives each take its own file, so the previous take can be deleted
        // separately after the new one starts.
        val file = File(cacheDir, "voice_clone_${System.currentTimeMillis()}.m4a")
        val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }
        // MediaRecorder needs this order: source before output format, format before encoder, and
        // every setting before prepare and start.
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setAudioSamplingRate(44100)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            // A failed start leaves recorder null and the previous take untouched, since the old
            // file is deleted only after start succeeds.
            mediaRecorder.release()
            ToastHelper.show("录音启动失败")
            return
        }
        recorder = mediaRecorder
        recordFile?.delete()
        recordFile = file
        seconds = 0
        binding.tvTime.visibility = View.VISIBLE
        binding.tvTime.text = formatTime(0)
        binding.tvRecord.visibility = View.VISIBLE
        binding.tvRecord.text = "停止录音"
        binding.llActions.visibility = View.GONE
        binding.tvSubmit.visibility = View.GONE
        // Ticks once a second. At 60 ticks it calls stopRecord, which cancels this same job, and
        // the break ends the loop. Tied to lifecycleScope, the loop also ends when the activity is
        // destroyed.
        timerJob = lifecycleScope.launch {
            while (true) {
                delay(1000)
                seconds++
                binding.tvTime.text = formatTime(seconds)
                if (seconds >= MAX_SECONDS) {
                    stopRecord()
                    break
                }
            }
        }
    }

    private fun stopRecord() {
        timerJob?.cancel()
        timerJob = null
        try {
            recorder?.stop()
        } catch (e: Exception) {
            // A recording stopped right after starting has no data.
            recordFile?.delete()
            recordFile = null
        }
        recorder?.release()
        recorder = null
        binding.tvRecord.text = "开始录音"
        // Example: stopping after 7 ticks gives seconds 7 < 10, so the take is deleted. The record
        // button stays, while actions and submit remain hidden by startRecord.
        if (recordFile == null || seconds < MIN_SECONDS) {
            ToastHelper.show("录音时间太短，请至少录制 $MIN_SECONDS 秒")
            recordFile?.delete()
            recordFile = null
            return
        }
        showReady()
    }

    /** 当前可试听/提交的音频：录音文件、上传的文件或已生成声音的地址 */
    private fun currentAudio(): String? = recordFile?.absolutePath ?: audioPath

    private fun togglePlay() {
        if (isPlaying) {
            stopPlay()
            return
        }
        // Nothing plays when there is no take and no audioPath.
        val audio = currentAudio() ?: return
        isPlaying = true
        binding.tvPlay.text = "停止"
        // Any callback state other than 1 resets the button, and runOnUiThread moves that reset
        // onto the main thread.
        SoundUtil.playMedia(audio) { state ->
            if (state != 1) runOnUiThread { stopPlay() }
        }
    }

    private fun stopPlay() {
        // stopMedia is skipped when nothing was started here; the flag and label are reset either
        // way.
        if (isPlaying) SoundUtil.stopMedia()
        isPlaying = false
        binding.tvPlay.text = "试听"
    }

    private fun submit() {
        stopPlay()
        // A generated voice is not uploaded again. Its id is passed to /app/VoiceEditActivity, and
        // this screen closes.
        if (isGenerated) {
            "/app/VoiceEditActivity".withParams("id", id).navigation()
            finish()
            return
        }
        val path = currentAudio()
        val file = path?.let { File(it) }
        // Rejects both the case of no audio at all and a path with no file behind it.
        if (file == null || !file.exists()) {
            ToastHelper.show("请先录制或选择声音")
            return
        }
        // Errors are not toasted automatically. Code 4002 opens a dialog whose confirm button (1)
        // goes to /app/MyDiamondActivity; every other error shows its message. On success the
        // screen closes.
        Request.voiceClone(file).request(
            viewModel,
            showLoading = true,
            loadingTitle = "正在提交...",
            autoToastError = false,
            onError = { e ->
                if (e.code == 4002) {
                    ConfirmRobotDialog.newInstance(
                        title = "钻石不足!",
                        content = "当前钻石余额不足，请充值后再提交！",
                        topRes = R.drawable.fail_avatar,
                        confirmText = "去充值"
                    ).setBtnBlock { which ->
                        if (which == 1) "/app/MyDiamondActivity".navigation()
                    }.show(this)
                } else {
                    ToastHelper.show(e.message)
                }
            }
        ) {
            ToastHelper.show("已提交，声音生成中")
            finish()
        }
    }

    /**
     * Minutes and seconds with two digits each; for example, 75 becomes "01:15".
     */
    private fun formatTime(s: Int) = String.format("%02d:%02d", s / 60, s % 60)

    /**
     * Stops a take still running when the screen goes. An exception from stop is ignored, since
     * the recorder is released right after.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerJob?.cancel()
        try {
            recorder?.stop()
        } catch (e: Exception) {
        }
        recorder?.release()
        recorder = null
        stopPlay()
    }

    companion object {
        /**
         * Takes shorter than this many seconds are discarded; MAX_SECONDS ends a take
         * automatically.
         */
        private const val MIN_SECONDS = 10
        private const val MAX_SECONDS = 60
    }
}
