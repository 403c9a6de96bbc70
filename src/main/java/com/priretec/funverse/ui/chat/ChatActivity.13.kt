package com.priretec.funverse.ui.chat

import android.annotation.SuppressLint
import android.os.Build
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.r3_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.AiChatManager
import com.priretec.funverse.manager.AsrManager
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.RippleManager
import com.priretec.funverse.manager.TTSManager
import com.priretec.funverse.util.FileUtil
import java.time.LocalTime
import java.time.ZoneId

@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {

  private var keepScreenOn = false

  private var canScreenshots = true

  @Autowired
  @JvmField
  var id: String? = null

  private var chatStartTime: Long = 0L

  private var player1: r3_2? = null
  private var player2: r3_2? = null

  private var commandPlayer: r3_2? = null

  private var robotBean: AiRobotBean? = null

  override fun showTitleBar(): Boolean {
    return false
  }

  override fun initViewObservable() {
    super.initViewObservable()
    LiveEventBus.get<Boolean>("commitCommentSuccess").observe(this) { }
    LiveEventBus.get<Int>("chatHistoryAction").observe(this) { type ->
      if (type is Int) {
        MbRouterUtils.getLiveService()?.handleEvent(
          "chatHistoryAction",
          this,
          type,
          null
        )
      }
    }
    LiveEventBus.get<Int>("updateRobotScore").observe(this) { score ->
      if (score is Int) {
        MbRouterUtils.getLiveService()?.handleEvent(
          "updateRobotScore",
          this,
          score,
          null
        )
      }
    }
    LiveEventBus.get<String>("updateSummaryNew").observe(this) { id ->
      if (id is String) {
        viewModel.intoPublishInfo(id)
        if (viewModel.errorLiveData.value?.isNotEmpty() == true) {
          L.i("getPublishInfo", "会话总结失败:${viewModel.errorLiveData.value}")
        }
      }
    }
  }

  // 插入括号的逻辑
  fun EditText.insertParentheses() {
    // selectionStart is -1 when the field has no selection, so it is clamped to 0; end is kept no
    // smaller than start.
    val start = selectionStart.coerceAtLeast(0)
    val end = selectionEnd.coerceAtLeast(start)

    text?.let { editable ->
      if (start == end) {
        // 无选中时直接插入空括号
        editable.insert(start, "()")
        setSelection(start + 1)  // 光标放在中间
      } else {
        // 有选中时包裹选中内容
        val selectedText = editable.subSequence(start, end)
        // Wraps the selection, e.g. "abc" with "b" selected becomes "a(b)c" and the cursor lands
        // at index 3, just before ")".
        editable.replace(start, end, "($selectedText)")
        setSelection(start + 1 + selectedText.length)
      }
    }
  }

  @RequiresApi(Build.VERSION_CODES.O)
  @SuppressLint("SuspiciousIndentation")
  override fun onDestroy() {
    updateChatSession()
    super.onDestroy()
    hideAllUI()
    // 停止音频和动画
    AiChatManager.close()
    AsrManager.unInitEngine()
    RippleManager.stop()
    resetStateAndFinish()
    // The two avatar players are released only when the robot has both a moving avatar and a speak
    // video; commandPlayer is released in every case.
    if (robotBean?.move_avatar?.isNotEmpty() == true &&
      robotBean?.speak_video_url?.isNotEmpty() == true
    ) {
      player1?.k0()
      player2?.k0()
    }
    commandPlayer?.k0()
    binding.tvSuammry.apply {
      alpha = 0f
      clearAnimation()
    }
    TTSManager.unInitEngine()

  }

  fun isNowInNightPeriod(zoneId: ZoneId): Boolean {
    val currentTime = LocalTime.now(zoneId)
    val startTime = LocalTime.of(20, 0)  // 20点

    // True from 20:00 to the end of the day and at exactly 00:00; any time after midnight counts
    // as day.
    return currentTime >= startTime || currentTime == LocalTime.MIDNIGHT
  }


  override fun onPause() {
    super.onPause()
    pauseTimer()
    // 累计聊天时长
    if (chatStartTime != 0L) {
      // Adds the time since the last onResume to the daily total; zero means onResume has not run
      // yet.
      val usage = System.currentTimeMillis() - chatStartTime
      DataStoreManager.dailyChatDuration += usage
    }
  }


  override fun onResume() {
    super.onResume()
    chatStartTime = System.currentTimeMillis()
    checkDailyLimits { b, dailyChatCountsBean -> }
    // A null id becomes the key "null" here.
    val headUrl = DataStoreManager.robotAvatarMap[id.toString()]
    if (headUrl.isNullOrEmpty().not()) {
      headUrl?.let { loadImage(binding.ivImage, it) }
    }
  }

  override fun onStart() {
    super.onStart()
    // A missing "9" entry gives null, so the timer is not started then.
    if (DataStoreManager.taskMap["9"] == 0)
      startTimer()
  }

  override fun setKeepScreenOn(keep: Boolean) {
    keepScreenOn = keep
  }

  override fun setCanScreenshots(canScreenshots: Boolean) {
    this.canScreenshots = canScreenshots
  }

  fun updateContainerHeight(newMaxHeightInPixels: Int) {
    val lp = binding.rvContainer.layoutParams
    if (lp is androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
      lp.matchConstraintMaxHeight = newMaxHeightInPixels
      // With WRAP_CONTENT the container grows with its content up to the new max height.
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
    binding.rvContainer.layoutParams = lp  // 重新赋值强制布局刷新
  }

  fun playVideo(videoUrl: String) {
    if (videoUrl.isEmpty()) return
    val fileExist = FileUtil.uriStringExists(this, videoUrl)
    // The loading hint shows only when the video is not already present locally.
    if (!fileExist) showLoading("正在加载视频...")
    // 获取视频文件后在主线程播放，获取失败时使用原地址
    lifecycleScope.launchIOCatch {
      val file = FileUtil.downFileWithResult(this@ChatActivity, videoUrl)
      // Falls back to the original URL when the download gives no file.
      val path = file?.absolutePath ?: videoUrl
      withContextMain {
        playVideoMain(fileExist, path)
      }
    }
  }

  companion object
}
