/*
 * Binds a text chat row: the bubble text, a check box, a play waveform for AI replies and an
 * optional picture under the bubble. The chat page sets the callback and state properties, and
 * convert reads them on every full bind; a PAYLOAD_CHECK_STATUS payload redraws only the check
 * box. playingView, playingMsg and playbackRunnable track the one active voice row. Its progress
 * is simulated on the main-thread handler. Picture generation submits a task, polls it, replaces
 * the stored image row and refreshes the row through its adapter position.
 */
package com.priretec.funverse.ui.chat.adapter

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseBindingItemBinder
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.TTSManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.SoundUtil
import com.priretec.funverse.util.TextUtils
import com.priretec.funverse.view.WaveformAudioView
import com.priretec.funverse.databinding.ItemChatTextBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

/**
 * 聊天文字消息（列表类型 1）
 *
 * 显示气泡文字；AI 消息可点波形收听（按角色音色合成，合成结果存回消息的 mp3Url）；带配图提示词
 * 的消息显示配图，未生成时点击后先查钻石余额（[GenerateImageDiamondCheck]），确认后生成。
 *
 * @param robotBean 当前角色，提供音色和生成配图用的形象
 * @param scope 合成语音、生成配图所用的协程作用域（页面的 lifecycleScope）
 */
class ChatTextBinder(
    private val robotBean: AiRobotBean,
    private val scope: CoroutineScope
) : BaseBindingItemBinder<ChatTextMsgBean, ItemChatTextBinding>() {

    /** 点击 AI 消息（查看聊天记录时），聊天页用来进入 AI 编辑 */
    var onMessageClick: ((ChatMsgBean) -> Unit)? = null

    /** 灵感卡片显示时点击任意消息，聊天页收起灵感卡片 */
    var onInspirationClick: (() -> Unit)? = null

    /** 点击已生成的配图，参数为图片地址 */
    var onImagePreview: ((String?) -> Unit)? = null

    /** 勾选框可见时点击消息（选择消息做名片、回溯等） */
    var onItemSelected: ((ChatMsgBean) -> Unit)? = null

    /** 是否在查看全部聊天记录 */
    var historyExpanded: Boolean = false
        /**
         * The JVM name keeps this generated setter from clashing with the explicit
         * setHistoryExpanded method, which has the same signature. The two properties below are
         * renamed for the same reason.
         */
        @JvmName("assignHistoryExpanded") set

    /** 是否允许多选，只影响勾选的提示 */
    var multiSelect: Boolean = false
        @JvmName("assignMultiSelect") set

    /** 勾选框的可见性，所有行共用，下次绑定时生效 */
    var checkVisibility: Int = View.GONE
        @JvmName("assignCheckVisibility") set

    /**
     * While true, bubble taps close the inspiration card instead of opening AI edit, unless the
     * check box is showing.
     */
    private var inspirationActive = false

    /** 模拟播放进度用的主线程 Handler */
    val handler = Handler(Looper.getMainLooper())

    /** 正在播放的语音时长（毫秒），模拟播放按它推进进度 */
    var totalDuration: Float = 1f
        /**
         * Set only in startPlayback, from mediaDuration, so an estimated value is never below
         * 1000.
         */
        private set

    /**
     * The active voice row. stopSimulatedPlayback clears these two only when it is given this same
     * view.
     */
    private var playingView: WaveformAudioView? = null
    private var playingMsg: ChatMsgBean? = null
    private var playbackRunnable: SimulatedPlaybackRunnable? = null

    override fun getLayoutId() = R.layout.item_chat_text

    fun setHistoryExpanded(expanded: Boolean) {
        historyExpanded = expanded
    }

    fun setInspirationActive(active: Boolean) {
        inspirationActive = active
    }

    fun setMultiSelect(multi: Boolean) {
        multiSelect = multi
    }

    fun setCheckVisibility(visibility: Int) {
        checkVisibility = visibility
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemChatTextBinding>,
        data: ChatTextMsgBean,
        payloads: List<Any>
    ) {
        // A payload only refreshes the check box, like ChatImgTextBinder.
        if (payloads.isEmpty()) {
            super.convert(holder, data, payloads)
            return
        }
        // Any other payload leaves the row as it was.
        if (payloads[0].toString() == "PAYLOAD_CHECK_STATUS") {
            holder.dataBinding?.let {
                it.ivCheck.visibility = checkVisibility
                it.ivCheck.isSelected = data.chatMsg.isSelected
                it.ivCheck.setImageResource(if (data.chatMsg.isSelected) R.drawable.ic_status_checked else R.drawable.ic_status_uncheck)
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemChatTextBinding>, data: ChatTextMsgBean) {
        val binding = holder.dataBinding ?: return
        val msg = data.chatMsg

        binding.llRoot.gravity = (if (msg.self) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
        val text = msg.parseDialogue()
        // Only AI text gets the bracket colouring; the user's own text is shown as parsed.
        binding.tvContent.text = if (msg.self) text else TextUtils.setBracketTextColor(text, true)

        binding.ivCheck.visibility = checkVisibility
        binding.ivCheck.isSelected = msg.isSelected
        binding.ivCheck.setImageResource(if (msg.isSelected) R.drawable.ic_status_checked else R.drawable.ic_status_uncheck)
        binding.ivCheck.setSingleClick { onItemSelected?.invoke(msg) }

        // Tap priority: selection mode first, then closing the inspiration card, then AI edit for
        // AI messages while full history is shown. Any other case does nothing.
        binding.llBubble.setSingleClick {
            when {
                binding.ivCheck.visibility == View.VISIBLE -> onItemSelected?.invoke(msg)
                inspirationActive -> onInspirationClick?.invoke()
                historyExpanded && !msg.self -> onMessageClick?.invoke(msg)
            }
        }

        bindVoice(binding, msg)
        bindImage(holder, binding, data)
    }

    // ── 语音 ─────────────────────────────────────────────────────────────────────────────

    /** 有内容的 AI 消息显示波形；加载中的占位（●●●）不显示 */
    private fun bindVoice(binding: ItemChatTextBinding, msg: ChatMsgBean) {
        val wave = binding.waveView
        // Own messages, blank content and the "●●●" loading placeholder get no waveform.
        val canPlay = !msg.self && !msg.content.isNullOrBlank() && msg.content != "●●●"
        wave.visibility = if (canPlay) View.VISIBLE else View.GONE
        if (!canPlay) return
        // A recycled row keeps no progress from another message.
        if (playingMsg !== msg) {
            wave.isPlaying = false
            wave.currentProgress = 0f
            wave.invalidate()
        }
        wave.setOnPlaybackListener(object : WaveformAudioView.OnPlaybackListener {
            override fun onPlayClicked() {
                playVoice(wave, msg)
            }

            override fun onPauseClicked() {
                SoundUtil.stopMedia()
                stopSimulatedPlayback(wave)
            }
        })
    }

    private fun playVoice(wave: WaveformAudioView, msg: ChatMsgBean) {
        // Any previous row's simulated progress and the media are stopped first, so only one
        // waveform animates at a time.
        playingView?.let { stopSimulatedPlayback(it) }
        SoundUtil.stopMedia()
        val cached = msg.mp3Url
        // A message that was synthesized before plays its stored file directly.
        if (!cached.isNullOrEmpty()) {
            startPlayback(wave, msg, cached)
            return
        }
        val voice = robotBean.digital_voice_templates
        // A robot without a voice template falls back to TTSManager's default voice type and
        // engine, with no voice id.
        TTSManager.getMp3File(
            context = wave.context.applicationContext,
            scope = scope,
            voiceType = voice?.name_key ?: TTSManager.DEFAULT_VOICE_TYPE,
            voiceLanguage = voice?.platform ?: TTSManager.PLATFORM_ENGINE,
            voiceId = voice?.id?.toString(),
            text = msg.parseDialogue(),
            useCache = true,
            showToast = true
        ) { success, path ->
            if (!success) {
                // Synthesis failure resets this waveform on the main thread; mp3Url stays empty,
                // so the next tap tries again.
                scope.launch(Dispatchers.Main) { stopSimulatedPlayback(wave) }
                return@getMp3File
            }
            msg.mp3Url = path
            scope.launch(Dispatchers.IO) {
                // Stored messages keep the synthesized file, so the next play needs no synthesis.
                if (msg.id != 0L) MessageMp3UrlUpdater(msg, path).update()
                withContext(Dispatchers.Main) { startPlayback(wave, msg, path) }
            }
        }
    }

    private fun startPlayback(wave: WaveformAudioView, msg: ChatMsgBean, path: String) {
        // The duration is fixed before playback starts, and the progress simulation paces against
        // it.
        totalDuration = mediaDuration(wave, path, msg)
        playingView = wave
        playingMsg = msg
        msg.isPlaying = true
        // Status 1 starts the simulated progress and status 2 stops it. Posting to the main
        // handler keeps the view updates on the main thread.
        SoundUtil.playMedia(path) { status ->
            handler.post {
                when (status) {
                    1 -> startSimulatedPlayback(wave)
                    2 -> stopSimulatedPlayback(wave)
                }
            }
        }
    }

    /** 读取音频时长；读不到时按每字 250 毫秒估算 */
    private fun mediaDuration(view: View, path: String, msg: ChatMsgBean): Float {
        val measured = try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(view.context, Uri.parse(path))
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toFloatOrNull()
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            null
        }
        // Example: a 20-character dialogue with no readable duration gives 20 × 250 = 5000 ms,
        // while 2 characters give 500, raised to 1000. A measured 0 also falls back to the
        // estimate.
        return measured?.takeIf { it > 0f } ?: (msg.parseDialogue().length * 250f).coerceAtLeast(1000f)
    }

    private fun startSimulatedPlayback(wave: WaveformAudioView) {
        // Removing the earlier runnable keeps two runnables from advancing progress at the same
        // time.
        playbackRunnable?.let { handler.removeCallbacks(it) }
        wave.isPlaying = true
        wave.currentProgress = 0f
        val runnable = SimulatedPlaybackRunnable(wave, UPDATE_INTERVAL, this)
        playbackRunnable = runnable
        // The first progress tick comes one UPDATE_INTERVAL (50 ms) after the start.
        handler.postDelayed(runnable, UPDATE_INTERVAL)
    }

    /** 停止模拟播放并把波形复位 */
    fun stopSimulatedPlayback(waveformView: WaveformAudioView) {
        playbackRunnable?.let { handler.removeCallbacks(it) }
        playbackRunnable = null
        waveformView.isPlaying = false
        waveformView.currentProgress = 0f
        waveformView.invalidate()
        // The tracked message's flag is cleared whichever view is passed. The tracking itself is
        // dropped only when the active view is stopped.
        playingMsg?.isPlaying = false
        if (playingView === waveformView) {
            playingView = null
            playingMsg = null
        }
    }

    // ── 配图 ─────────────────────────────────────────────────────────────────────────────

    private fun bindImage(
        holder: BaseDataBindingHolder<ItemChatTextBinding>,
        binding: ItemChatTextBinding,
        data: ChatTextMsgBean
    ) {
        val imageMsg = data.chatImageMsg
        // With neither a URL nor a prompt there is nothing to show, so the picture frame is
        // hidden.
        if (imageMsg == null || (imageMsg.imageUrl.isEmpty() && imageMsg.imagePrompt.isEmpty())) {
            binding.flImage.visibility = View.GONE
            return
        }
        binding.flImage.visibility = View.VISIBLE
        binding.ivChatImage.visibility = View.VISIBLE
        binding.ivImagePlaceholder.visibility = View.VISIBLE
        binding.ivImagePlaceholder.setImageResource(R.drawable.shape_chat_icon)
        // A generated picture hides the overlay and spinner and opens a preview when tapped.
        if (imageMsg.imageUrl.isNotEmpty()) {
            binding.imageOverlay.visibility = View.GONE
            binding.pbImage.visibility = View.GONE
            Glide.with(binding.ivChatImage).load(imageMsg.imageUrl)
                .listener(ChatImageLoadListener(binding))
                .into(binding.ivChatImage)
            binding.flImage.setSingleClick { onImagePreview?.invoke(imageMsg.imageUrl) }
            return
        }
        // Not generated yet: the robot's look stands in behind the generate overlay.
        binding.imageOverlay.visibility = View.VISIBLE
        binding.imageOverlay.text = if (imageMsg.isGenerating) "生成中..." else "点击生成图片"
        binding.pbImage.visibility = if (imageMsg.isGenerating) View.VISIBLE else View.GONE
        // ChatImageLockListener is used here instead of ChatImageLoadListener.
        Glide.with(binding.ivChatImage).load(robotBean.avatar)
            .listener(ChatImageLockListener(binding))
            .into(binding.ivChatImage)
        binding.flImage.setSingleClick {
            // Taps are ignored while generating, so a second task is not submitted for the same
            // picture.
            if (imageMsg.isGenerating) return@setSingleClick
            // The self-owned message must be stored before its image can be generated.
            if (imageMsg.msgId == 0L && data.chatMsg.id == 0L) {
                ToastHelper.show("消息保存中，请稍后再试")
                return@setSingleClick
            }
            // A missing or non-numeric cost setting counts as 0. The fresh balance and this binder
            // go to GenerateImageDiamondCheck, which takes the next step.
            val required = DataStoreManager.globalConfig.ai_image_generation_diamonds?.toIntOrNull() ?: 0
            Request.diamondNum().request { bean ->
                GenerateImageDiamondCheck(required, holder, this@ChatTextBinder, data, imageMsg).check(bean)
            }
        }
    }

    /**
     * 按配图提示词以角色形象生成图片：提交任务后每 3 秒查询一次，拿到图片地址后存库并刷新这一行。
     * 扣费由服务端在提交任务时完成。
     */
    fun doGenerateImage(
        holder: BaseDataBindingHolder<ItemChatTextBinding>,
        data: ChatTextMsgBean,
        imageMsg: ChatImageMsgBean
    ) {
        // Setting the flag and refreshing before the request shows "生成中..." with the spinner and
        // blocks more taps until an outcome resets it.
        imageMsg.isGenerating = true
        refreshRow(holder)
        Request.getAiImageToImage(imageMsg.imagePrompt, robotBean.avatar.orEmpty()).request(
            onError = {
                imageMsg.isGenerating = false
                refreshRow(holder)
            }
        ) { task ->
            val directUrl = task?.image_url
            val taskId = task?.task_id.orEmpty()
            // A URL returned straight away is saved at once. Otherwise a task id starts polling at
            // attempt 0. A response with neither counts as failure.
            if (!directUrl.isNullOrEmpty()) {
                saveGeneratedImage(holder, data, imageMsg, directUrl, taskId)
            } else if (taskId.isNotEmpty()) {
                pollImageTask(holder, data, imageMsg, taskId, 0)
            } else {
                imageMsg.isGenerating = false
                refreshRow(holder)
                ToastHelper.show("图片生成失败，请稍后重试")
            }
        }
    }

    private fun pollImageTask(
        holder: BaseDataBindingHolder<ItemChatTextBinding>,
        data: ChatTextMsgBean,
        imageMsg: ChatImageMsgBean,
        taskId: String,
        attempt: Int
    ) {
        // With 40 attempts 3 seconds apart, the wait gives up after about two minutes.
        if (attempt >= MAX_POLLS) {
            imageMsg.isGenerating = false
            refreshRow(holder)
            ToastHelper.show("图片生成超时，请稍后重试")
            return
        }
        scope.launch {
            delay(POLL_INTERVAL)
            Request.getAiImageTask(taskId).request(
                showToast = false,
                onError = { pollImageTask(holder, data, imageMsg, taskId, attempt + 1) }
            ) { list ->
                val url = list?.firstOrNull { !it.image_url.isNullOrEmpty() }?.image_url
                if (url != null) {
                    saveGeneratedImage(holder, data, imageMsg, url, taskId)
                } else {
                    pollImageTask(holder, data, imageMsg, taskId, attempt + 1)
                }
            }
        }
    }

    private suspend fun saveGeneratedImage(
        holder: BaseDataBindingHolder<ItemChatTextBinding>,
        data: ChatTextMsgBean,
        imageMsg: ChatImageMsgBean,
        url: String,
        taskId: String
    ) {
        // An image record with no message id takes the chat message's id, which is the key used
        // for the delete below.
        if (imageMsg.msgId == 0L) imageMsg.msgId = data.chatMsg.id
        imageMsg.imageUrl = url
        imageMsg.task_id = taskId
        imageMsg.updatedAt = System.currentTimeMillis()
        imageMsg.isGenerating = false
        withContext(Dispatchers.IO) {
            // The table has no update query: the row is replaced by key.
            val dao = AppDatabase.getInstance().messageDao()
            dao.deleteImageMsgById(imageMsg.robotId, imageMsg.msgId)
            dao.insertImageMsg(imageMsg)
        }
        // The row is refreshed on the main thread after the database write, so the rebind sees the
        // stored URL.
        withContext(Dispatchers.Main) { refreshRow(holder) }
    }

    private fun refreshRow(holder: BaseDataBindingHolder<ItemChatTextBinding>) {
        // A recycled or detached holder reports NO_POSITION, and no refresh is sent in that case.
        val position = holder.bindingAdapterPosition
        if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            holder.bindingAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * UPDATE_INTERVAL paces the simulated progress. POLL_INTERVAL and MAX_POLLS bound the picture
     * polling.
     */
    private companion object {
        const val UPDATE_INTERVAL = 50L
        const val POLL_INTERVAL = 3000L
        const val MAX_POLLS = 40
    }
}
