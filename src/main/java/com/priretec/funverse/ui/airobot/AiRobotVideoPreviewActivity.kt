/*
 * Previews an AI-generated robot video: shows its description and cover, fetches the video task
 * status from the view model and plays the video inline on demand. initViewObservable requests the
 * status and routes each result to onVideoDoneResult, which sets videoUrl, switches the
 * generating, failed and tip layouts, and enables or disables the save button. A tap on play goes
 * through onPlayClick, playVideo and startPlayback, which builds the ExoPlayer lazily and may
 * retry once with the plain http URL. The save button either assigns the video to robotId or
 * downloads it into the album, depending on isFromSelect. The nullable player field is shared by
 * playback, error recovery and the lifecycle callbacks.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.VideoDoneBean
import com.priretec.funverse.databinding.ActivityAiRobotVideoPreviewBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.urlDownloadAsFile
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.FileUtil
import com.priretec.funverse.util.PlayerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ToastHelper

@Route(path = "/app/AiRobotVideoPreviewActivity")
class AiRobotVideoPreviewActivity : MBBaseActivity<ActivityAiRobotVideoPreviewBinding, AiRobotViewModel>() {

    @Autowired(name = "desc") @JvmField var desc: String = ""
    @Autowired(name = "imageUrl") @JvmField var imageUrl: String = ""
    @Autowired(name = "taskId") @JvmField var taskId: String = ""
    @Autowired(name = "videoUrl") @JvmField var videoUrlParam: String = ""
    @Autowired(name = "robotId") @JvmField var robotId: String = ""

    @Autowired(name = "isFromCreate") @JvmField
    var isFromCreate: Boolean = false

    /**
     * When true, saving assigns the video to robotId instead of saving it locally, and the enabled
     * button reads "使用视频".
     */
    @Autowired(name = "isFromSelect") @JvmField
    var isFromSelect: Boolean = false

    /**
     * Created on the first play tap. It is released and set to null by resetPlayUI, so the
     * lifecycle callbacks act only while a player exists.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Tracks whether the description is fully expanded; onToggleDesc flips it after each change.
     */
    private var isExpanded = false
    /**
     * URL used for both playback and saving; set from the extra or from a task result. While it is
     * null or empty, play does nothing and the save button is disabled.
     */
    private var videoUrl: String? = null

    override fun getPageName(): String {
        return "设置视频"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_robot_video_preview
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        binding.btnBack.setSingleClick { onBackClick(it) }
        binding.btnSave.setSingleClick { onSaveClick(it) }
        binding.btnPlay.setSingleClick { onPlayClick(it) }
        binding.ivExpand.setSingleClick { onToggleDesc(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPlayClick(view: View) {
        val url = videoUrl
        if (url.isNullOrEmpty()) return

        binding.btnPlay.visibility = View.GONE
        binding.playerView.visibility = View.VISIBLE


        // Posting defers player setup to a later message, after the player view has been made
        // visible.
        binding.playerView.post {
            playVideo(url)
        }
    }

    private fun onSaveClick(view: View) {
        // On this branch the loading dialog is dismissed only inside the success callback, which
        // also broadcasts "RefreshRobot" so observers can reload before the screen closes.
        if (isFromSelect) {
            showLoading("正在设置视频...")
            Request.updateRobotVideo(robotId, videoUrl).request(viewModel) {
                dismissLoading()
                ToastHelper.show("设置视频成功")
                LiveEventBus.get<Boolean>("RefreshRobot").post(true)
                finish()
            }
        } else {
            saveVideoToAlbum()
        }
    }

    private fun saveVideoToAlbum() {
        showLoading("正在保存...")

        // Downloads the file first; onVideoDownloaded copies it into the album afterwards.
        videoUrl.urlDownloadAsFile(lifecycleScope) { success, path ->
            onVideoDownloaded(success, path)
        }
    }

    /**
     * The first call builds a new player; later calls resume the existing one, keeping the cover
     * over the view until it reports ready.
     */
    private fun playVideo(url: String) {
        if (player == null) {
            // 显示封面图
            binding.ivCover.visibility = View.VISIBLE
            startPlayback(url)
        } else {
            // 3: 播放器已就绪
            if (player!!.playbackState == Player.STATE_READY) {
                binding.ivCover.visibility = View.GONE
            } else {
                binding.ivCover.visibility = View.VISIBLE
            }
            player?.play()
        }
    }

    private fun startPlayback(rawUrl: String) {
        val url = if (rawUrl.startsWith("http://")) rawUrl.replace("http://", "https://") else rawUrl
        binding.playerView.useController = true
        // Looping playback with the cover view handed to PlayerUtil; the trailing lambda only logs
        // the URL.
        player = PlayerUtil.initPlayer(
            playerView = binding.playerView,
            url = url,
            loop = true,
            coverImg = binding.ivCover
        ) {
            logVideoReady(url)
        }.also { p ->
            p.addListener(
                object : Player.Listener {
                    // Maps ExoPlayer's Player.STATE_* constants (1 idle, 2 buffering, 3 ready, 4
                    // ended) to names for the debug log.
                    override fun onPlaybackStateChanged(state: Int) {
                        debugLog(
                            "Playback State: ${
                                when (state) {
                                    1 -> "IDLE"
                                    4 -> "ENDED"
                                    3 -> "READY"
                                    2 -> "BUFFERING"
                                    else -> "UNKNOWN"
                                }
                            }",
                            "PreviewPlayer"
                        )
                    }

                    override fun onPlayerError(error: ExoPlaybackException) {
                        debugLog("Player Error with URL: $url, message: ${error.message}", "PreviewPlayer")
                        // url differs from rawUrl only when the https upgrade happened, so only an
                        // upgraded URL gets a retry with the original http address. The fallback
                        // listener shows the error instead of retrying, so there is at most one
                        // retry.
                        if (url != rawUrl) {
                            debugLog("Retrying with raw URL: $rawUrl", "PreviewPlayer")
                            // The failed player is released and nulled before the fallback is
                            // assigned, so a later resetPlayUI releases only the fallback.
                            player?.release()
                            player = null
                            player = PlayerUtil.initPlayer(
                                playerView = binding.playerView,
                                url = rawUrl,
                                loop = true,
                                coverImg = binding.ivCover
                            )
                            player?.addListener(object : Player.Listener {
                                override fun onPlayerError(error: ExoPlaybackException) {
                                    debugLog("HTTP fallback also failed: ${error.message}", "PreviewPlayer")
                                    ToastHelper.show("播放失败: ${error.message}")
                                    resetPlayUI()
                                }
                            })
                            player?.play()
                        } else {
                            // Nothing was rewritten, so there is no other URL to try; the UI
                            // returns to the play button.
                            ToastHelper.show("播放失败: ${error.message}")
                            resetPlayUI()
                        }
                    }
                })
        }
        // Starts playback after the listener is attached, so early errors still reach the fallback
        // logic.
        player?.play()
    }

    /**
     * Swaps between unlimited lines and three lines with an end ellipsis, changing the arrow icon
     * to match.
     */
    private fun onToggleDesc(view: View) {
        if (!isExpanded) {
            // 展开
            binding.tvDesc.maxLines = Integer.MAX_VALUE
            binding.tvDesc.ellipsize = null
            binding.ivExpand.setImageResource(R.drawable.ic_up)
        } else {
            // 折叠
            binding.tvDesc.maxLines = 3
            binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
            binding.ivExpand.setImageResource(R.drawable.ic_down)
        }
        isExpanded = !isExpanded
    }

    override fun initView() {
        super.initView()
        binding.tvDesc.text = desc
        binding.ivCover.loadImage(imageUrl)
        binding.btnPlay.visibility = View.GONE
        binding.playerView.visibility = View.GONE 
        
        // 稍微延时执行，确保View已经测量完成，能够获取到lineCount
        binding.tvDesc.post { collapseLongDesc() }
    }
    
    /**
     * Uses the same collapsed form as onToggleDesc, so isExpanded stays false. For example, a
     * 5-line text is cut to 3 lines with the arrow shown, while a 2-line text hides the arrow.
     */
    private fun collapseLongDesc() {
        // 只要超过3行，就显示箭头并默认折叠
        if (binding.tvDesc.lineCount > 3) {
             binding.ivExpand.visibility = View.VISIBLE
             binding.tvDesc.maxLines = 3
             binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
        } else {
             // 1-3行不需要折叠
             binding.ivExpand.visibility = View.GONE
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Requests the task status; results come back through videoStatusResult, observed below.
        viewModel.getVideoTaskDoneStatus(0, true)
        // The extra makes the video playable at once, but the first task result overwrites
        // videoUrl, even with null.
        if (!videoUrlParam.isNullOrEmpty()) {
            videoUrl = videoUrlParam
            binding.btnPlay.visibility = View.VISIBLE // 显示播放按钮
            updateSaveButtonStyle(true)
        }
        viewModel.videoStatusResult.observe(this) { videoDoneBean -> onVideoDoneResult(videoDoneBean) }
    }

    /**
     * Download failure or a null path gives the download-failed toast. Otherwise the album copy
     * runs on the IO dispatcher, and the toast is switched back to Main.
     */
    private fun onVideoDownloaded(success: Boolean, path: String?) {
        dismissLoading()
        if (success && path != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                val isSuccess = FileUtil.saveVideoToAlbum(this@AiRobotVideoPreviewActivity, path)
                launch(Dispatchers.Main) {
                    if (isSuccess) {
                        ToastHelper.show("保存成功")
                    } else {
                        ToastHelper.show("保存失败")
                    }
                }
            }
        } else {
            ToastHelper.show("视频下载失败")
        }
    }

    /**
     * A null result changes nothing on screen.
     */
    private fun onVideoDoneResult(videoDoneBean: VideoDoneBean?) {
        if (videoDoneBean != null) {
            val status = videoDoneBean.status
            // Every status except 1, null included, is reported back through updateVideoTask with
            // 1. For example, status 2 triggers the call, while status 1 skips it.
            if (status == null || status != 1) {
                viewModel.updateVideoTask(videoDoneBean.id.toString(), 1)
            }

            if (!videoDoneBean.image_url.isNullOrEmpty()) {
                binding.ivCover.loadImage(videoDoneBean.image_url)
            }

            // 预先赋值 videoUrl
            videoUrl = videoDoneBean.video_url

            // Any status other than -1, 0, 1 or 2 leaves the layouts and play button as they were.
            when (videoDoneBean.status) {
                -1 -> {
                    binding.layoutGenerating.visibility = View.GONE
                    binding.layoutFailed.visibility = View.VISIBLE
                    binding.layoutTip.visibility = View.GONE
                    binding.btnPlay.visibility = View.GONE // 异常时不显示播放按钮
                    binding.tvFailReason.text = videoDoneBean.failure_reason
                }
                0, 1 -> {
                    // 生成中
                    binding.layoutGenerating.visibility = View.VISIBLE
                    binding.layoutFailed.visibility = View.GONE
                    binding.layoutTip.visibility = View.VISIBLE
                    binding.btnPlay.visibility = View.GONE // 生成时不显示播放按钮
                    binding.tvTip.text = "预计需5分钟\n退出不影响生成"
                }
                2 -> {
                    // 成功
                    binding.layoutGenerating.visibility = View.GONE // 隐藏生成中提示
                    binding.layoutFailed.visibility = View.GONE
                    binding.layoutTip.visibility = View.GONE
                    
                    // 仅在成功且有链接时显示播放按钮
                    if (!videoUrl.isNullOrEmpty()) {
                        binding.btnPlay.visibility = View.VISIBLE
                    }
                }
            }
            
            // 保存按钮状态
            if (!videoUrl.isNullOrEmpty()) {
                updateSaveButtonStyle(true)
            } else {
                updateSaveButtonStyle(false)
            }
        }
    }

    /**
     * The enabled style depends on isFromSelect for its label. The disabled style always reads
     * "保存本地" and turns off clickability.
     */
    private fun updateSaveButtonStyle(isEnable: Boolean) {
        if (isEnable) {
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(ColorUtil.parseColor("#F3D5FC"), ColorUtil.parseColor("#FEF044"))
            )
            // dpToPx turns the 28dp radius into pixels, because cornerRadius takes pixel values.
            gradient.cornerRadius = 28.dpToPx().toFloat()
            binding.btnSave.background = gradient
            binding.tvSave.text = if (isFromSelect) "使用视频" else "保存本地"
            binding.tvSave.setTextColor(ColorUtil.parseColor("#1C1C1E"))
            binding.btnSave.isClickable = true
        } else {
            binding.btnSave.background = null
            binding.btnSave.setBackgroundColor(ColorUtil.parseColor("#3D3D3D"))
            binding.tvSave.text = "保存本地"
            binding.tvSave.setTextColor(ColorUtil.parseColor("#747678"))
            binding.btnSave.isClickable = false
        }
    }

    /**
     * Returns to the pre-play state; the next tap on play builds a fresh player through playVideo.
     */
    private fun resetPlayUI() {
        player?.release()
        player = null
        binding.playerView.visibility = View.GONE
        binding.btnPlay.visibility = View.VISIBLE
    }

    private fun logVideoReady(url: String) {
        debugLog("Video is READY and playing with URL: $url", "PreviewPlayer")
    }

    /**
     * Resumes only a player that already exists, i.e. after the user has tapped play at least
     * once.
     */
    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * Releases the player when the screen is destroyed; the field is not cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }
}
