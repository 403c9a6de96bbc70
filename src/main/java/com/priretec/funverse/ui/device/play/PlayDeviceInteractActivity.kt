/*
 * Runs the plot interaction by stepping through the parsed content lines on taps while device
 * ripples play in a loop. initBase requests the ripple list, initView parses plotJson and shows
 * the first line, and the ripple observer starts the chain in playNextRipple. Each finished ripple
 * triggers the next through RippleManager's play callback, and the finished flag stops the chain.
 * Ending the experience or destroying the page runs stopAll, which halts ripples, audio and the
 * device.
 */
package com.priretec.funverse.ui.device.play

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.PlotRippleBean
import com.priretec.funverse.bean.PlotStartBean
import com.priretec.funverse.databinding.ActivityPlayDeviceInteractBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.manager.RippleManager
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import com.priretec.funverse.util.SoundUtil
import unnamed.ToastHelper

/**
 * 剧情互动：逐句展示剧情内容（角色台词与可选回应），设备按剧情波纹依次播放。
 *
 * 路由参数：id（场景 id）、plotId、title、plotJson（开启体验返回的 PlotStartBean）。
 * 台词全部走完或点"结束体验"后进入完成页；离开时停止波纹和语音。
 */
@Route(path = "/app/PlayDeviceInteractActivity")
class PlayDeviceInteractActivity : MBBaseActivity<ActivityPlayDeviceInteractBinding, DeviceViewModel>() {

    @Autowired
    @JvmField
    var id: String? = null

    @Autowired
    @JvmField
    var plotId: String? = null

    @Autowired
    @JvmField
    var title: String? = null

    @Autowired
    @JvmField
    var plotJson: String? = null

    /**
     * Null when plotJson is blank or fails to parse; the page then falls back to the route title
     * and shows no content lines.
     */
    private var plot: PlotStartBean? = null
    private var contents: List<PlotStartBean.Content> = emptyList()
    /**
     * Ranges from 0 to contents.size, where the upper value stands for the end screen after the
     * last line.
     */
    private var contentIndex = 0

    private var ripples: List<PlotRippleBean> = emptyList()
    private var rippleIndex = 0
    /**
     * Once set by stopAll, it stops playNextRipple and any pending ripple callback from playing
     * anything further.
     */
    private var finished = false

    override fun getLayoutId(): Int = R.layout.activity_play_device_interact

    override fun getPageName(): String = "剧情互动"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override var keepScreenOn: Boolean = true

    override fun initBase() {
        super.initBase()
        // Uses the scene id from the route; the result feeds plotRippleLiveData.
        viewModel.getPlotRipple(id, null)
    }

    override fun initView() {
        super.initView()
        // Malformed JSON is caught and treated as having no plot instead of crashing.
        plot = try {
            if (plotJson.isNullOrBlank()) null else JSON.parseObject(plotJson, PlotStartBean::class.java)
        } catch (e: Exception) {
            null
        }
        binding.tvTitle.text = plot?.title ?: title ?: ""
        binding.tvDescribe.text = plot?.describe ?: ""
        binding.tvDescribe.isVisible = !plot?.describe.isNullOrBlank()
        binding.ivBg.loadImage(plot?.background_image, placeholder = R.drawable.pg_plot_new_bg)
        // Null entries are dropped, so indexes and the progress count only cover real lines.
        contents = plot?.content.orEmpty().filterNotNull()
        contentIndex = 0
        showContent()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvEnd.setSingleClick { finishPlay() }
        binding.tvNext.setSingleClick { nextContent() }
        binding.tvOption1.setSingleClick { nextContent() }
        binding.tvOption2.setSingleClick { nextContent() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.plotRippleLiveData.observe(this) { list ->
            ripples = list.orEmpty().filter { it.ripple?.config != null }.sortedBy { it.sort ?: 0 }
            rippleIndex = 0
            // Restarts the chain from the first ripple whenever a new list arrives.
            playNextRipple()
        }
        viewModel.plotRippleErrorLiveData.observe(this) { error ->
            if (error == true) ToastHelper.show("剧情波纹加载失败，设备暂不随剧情变化")
        }
    }

    /** 展示当前一句：台词、可选回应；有语音时播放 */
    private fun showContent() {
        // Null either when there are no lines or when the index has moved past the last one; both
        // cases show the end state.
        val content = contents.getOrNull(contentIndex)
        if (content == null) {
            binding.tvReply.text = if (contents.isEmpty()) "剧情开始了，跟随设备的节奏放松吧" else "本段剧情已结束"
            binding.tvOption1.isVisible = false
            binding.tvOption2.isVisible = false
            // The button label differs for the empty case and the finished case, but both lead to
            // finishPlay on the next tap.
            binding.tvNext.text = if (contents.isEmpty()) "结束体验" else "完成"
            return
        }
        binding.tvSpeaker.text = content.name_key ?: ""
        binding.tvReply.text = content.reply ?: ""
        // Null and blank replies are removed, and at most the first two become option buttons; a
        // third option is not shown.
        val options = content.next_inputs.orEmpty().filterNotNull().filter { it.isNotBlank() }
        binding.tvOption1.isVisible = options.isNotEmpty()
        binding.tvOption1.text = options.getOrNull(0) ?: ""
        binding.tvOption2.isVisible = options.size > 1
        binding.tvOption2.text = options.getOrNull(1) ?: ""
        binding.tvNext.text = "继续"
        // Index 0 of 5 lines shows 1/5.
        binding.tvProgress.text = "${contentIndex + 1}/${contents.size}"
        // Voice plays only when mp3_url is non-blank; a line without one does not stop audio from
        // an earlier line.
        content.mp3_url?.takeIf { it.isNotBlank() }?.let { SoundUtil.playMedia(it) }
    }

    private fun nextContent() {
        // With 3 lines, taps move the index 0 to 1 to 2 to 3, which is the end screen, and the
        // fourth tap finishes; with no lines, the first tap finishes at once.
        if (contentIndex >= contents.size) {
            finishPlay()
            return
        }
        // Both option buttons end here too, so the chosen reply only advances the story and is not
        // recorded.
        contentIndex++
        showContent()
    }

    /** 依次播放剧情波纹，全部播完后从头循环，直到剧情结束 */
    private fun playNextRipple() {
        // Also checks that the activity is not finishing or destroyed, since callbacks can arrive
        // after the page closes.
        if (finished || isFinishing || isDestroyed || ripples.isEmpty()) return
        // Wraps back to the first ripple to loop; for example, after 3 ripples the index returns
        // from 3 to 0.
        if (rippleIndex >= ripples.size) rippleIndex = 0
        val data = ripples[rippleIndex].ripple ?: return
        // The previous ripple is stopped before the next one is loaded.
        RippleManager.stop()
        RippleManager.initRipple(data) {
            // initRipple reports back later, so the state is checked again before playing.
            if (finished || isFinishing || isDestroyed) return@initRipple
            RippleManager.play(false) { time, _, _ ->
                if (time == -1L) {
                    rippleIndex++
                    playNextRipple()
                }
            }
        }
    }

    private fun stopAll() {
        finished = true
        // Clearing the callback stops an in-flight play from calling playNextRipple again.
        RippleManager.playCallback = null
        RippleManager.stop()
        SoundUtil.stopMedia()
        // The device command is sent only while connected.
        if (BLEManager.isConnected()) BLEManager.sendCommand(1, 0, 0)
    }

    private fun finishPlay() {
        // Everything is stopped before navigating, so ripples and audio do not carry over to the
        // finish page.
        stopAll()
        "/app/PlayFinishActivity"
            .withParams("plotId", plotId)
            .withParams("title", plot?.title ?: title ?: "")
            .navigation()
        finish()
    }

    override fun onDestroy() {
        // Also runs after finishPlay, so stopAll repeats; with finished already true, it only
        // stops things again.
        stopAll()
        super.onDestroy()
    }
}
