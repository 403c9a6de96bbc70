package com.priretec.funverse.ui.chat

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.processed
import com.priretec.funverse.databinding.ActivityChatBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.BLEManager
import com.priretec.funverse.network.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Chat screen.
@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/app/ChatActivity")
class ChatActivity : MBBaseActivity<ActivityChatBinding, ChatViewModel>() {
    @Autowired
    @JvmField
    var id: String? = null
    private var robotBean: AiRobotBean? = null
    @Autowired
    @JvmField
    var chatType: String? = "1"

    companion object

    override fun initViewObservable() {
        viewModel.run {
            modeType.observe(this@ChatActivity, Observer {
                if (it == 1) {
                    Request.deviceDetail(
                        BLEManager.mDevice?.model_number,
                        BLEManager.mDevice?.id.toString()
                    ).request(viewModel) { }
                }
            })

            commentNum.observe(this@ChatActivity, Observer {
                // comment_num is kept as a string, and a non-numeric value counts as 0. When
                // robotBean is null nothing is incremented.
                robotBean?.comment_num = ((robotBean?.comment_num?.toIntOrNull() ?: 0) + 1).toString()
                binding.tvCommentNum.text = robotBean?.comment_num
            })

            updateList.observe(this@ChatActivity, Observer {
                // -1 asks for a full reload. Any other value is a backtrace position, and null
                // throws.
                if (it == -1) {
                    loadLocalData(robotBean)
                } else {
                    loadLocalBacktrace(it!!)
                }
            })

            updateScore.observe(this@ChatActivity, Observer {
                // Display and progress are capped, so a score of 1200 shows as 1000/maxScore.
                val currentScore = it!!.coerceAtMost(1000)
                val promptWords = robotBean?.score_prompt_words ?: emptyList()
                var maxScore = 1000
                var currentLevel = 1

                if (promptWords.isNotEmpty()) {
                    val lastLevel = promptWords.last()
                    // maxScore comes from the last level's end_score and falls back to 1000 when
                    // it is absent or there are no levels.
                    maxScore = lastLevel.end_score ?: 1000

                    // The level is matched against the raw score, not the capped one
                    promptWords.forEach { level ->
                        val start = level.start_score ?: 0
                        val end = level.end_score ?: 0
                        // Later levels overwrite earlier ones, so with overlapping ranges the last
                        // match wins. A missing end_score becomes 0, which matches only scores
                        // from start up to 0.
                        if (it in start..end) {
                            currentLevel = level.level ?: 1
                        }
                    }
                }

                // 更新 UI
                binding.tvLevel.text = "Lv.$currentLevel ($currentScore/$maxScore)"
                binding.pbLevel.progress = currentScore
            })

            summary.observe(this@ChatActivity, Observer {
                if (!it.isNullOrEmpty() && chatType == "1") {
                    binding.ivSummaryNew.visibility = View.VISIBLE
                    // The badge hides itself after 3 seconds and is shown only for chatType "1".
                    binding.root.postDelayed({
                        binding.ivSummaryNew.visibility = View.GONE
                    }, 3000)
                }
            })
        }
    }

    private fun loadLocalBacktrace(position: Int) {
            lifecycleScope.launchIOCatch {
                var msgList: List<ChatMsgBean>? = null
                var showMsgList: List<ChatMsgBean>? = null
                var imageList: List<Any>? = null
                try {
                    showMsgList = AppDatabase.getInstance().messageDao().getShowMsgByRobotId(id.toString())?.processed()?.reversed()
                    // Drop everything after the chosen message, then reload the lists
                    if (!showMsgList.isNullOrEmpty() && position > 0 && position <= showMsgList.size) {
                        // position is 1-based and the guard keeps it within 1..size, so position 3
                        // selects showMsgList[2]. Its id is the cut-off for the three deletes
                        // below.
                        val firstChatMsg = showMsgList[position - 1]
                        val firstId = firstChatMsg.id
                        AppDatabase.getInstance().messageDao()
                            .deleteMsgAfterId(id.toString(), firstId)
                        AppDatabase.getInstance().messageDao()
                            .deleteSummaryAfterId(id.toString(), firstId)
                        AppDatabase.getInstance().messageDao()
                            .deleteImageMsgAfterId(id.toString(), firstId)
                        msgList = AppDatabase.getInstance().messageDao().getMsgByRobotId(id.toString())?.reversed()
                        showMsgList = AppDatabase.getInstance().messageDao().getShowMsgByRobotId(id.toString())?.processed()?.reversed()
                        imageList = AppDatabase.getInstance().messageDao().getImageMsgListByRobotId(id.toString())
                    }
                } catch (e: Exception) {
                    // Errors are only logged. If a delete succeeded before the throw, the rows are
                    // gone but the lists are not reloaded.
                    e.printStackTrace()
                }

                withContextMain {
                    lifecycleScope.launch {
                        val loadList = mutableListOf<Any>()
                        // msgList stays null when position is out of range or the DAO calls throw,
                        // so the adapter keeps its current list in those cases.
                        if (!msgList.isNullOrEmpty()) {
                            if (!showMsgList.isNullOrEmpty()) {
                                loadList.addAll(showMsgList!!)
                            }
                            if (!imageList.isNullOrEmpty()) {
                                loadList.addAll(imageList!!)
                            }
                            withContext(Dispatchers.Main) {
                                adapter.setList(loadList)
                                // Counts the unprocessed message rows, not the displayed items.
                                binding.resetTip.visibility =
                                    if ((msgList?.size ?: 0) > 50) View.VISIBLE else View.GONE
                                binding.tvEstimatedSleeper.visibility = View.GONE
                                binding.tvLimitTip.visibility = View.GONE
                                binding.clLeft.visibility = View.GONE
                            }
                        }
                        // Runs whether or not the list was reloaded, so the refresh indicator
                        // always stops.
                        swipe.isRefreshing = false
                    }
                }
            }

    }

}
