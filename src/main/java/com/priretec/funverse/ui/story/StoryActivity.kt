/*
 * A story page driven by the id extra. getData loads the story detail, stores it in storyBean and
 * shows it through showStory, then loads the story's robot and passes it to applyRobotBean. The
 * play and unlock actions read storyBean, so they do nothing until the first detail has arrived.
 * For a locked story, play goes to confirmUnlock, whose dialog leads to unlock and its server
 * request. Tapping another story in the list stops the sound, replaces id and runs getData again,
 * so the same page shows the new story.
 */
package com.priretec.funverse.ui.story

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.AiStoryBean
import com.priretec.funverse.databinding.ActivityStoryBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.AiRobotViewModel
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import com.priretec.funverse.ui.story.adapter.RobotStoryAdapter
import com.priretec.funverse.util.SoundUtil
import unnamed.ToastHelper

/**
 * 故事页：故事封面与介绍、所属角色（applyRobotBean）、解锁（onUnlocked）与播放、该角色的其他故事。
 * 付费故事须先解锁（/mini/digital/story-unlock）才能播放。路由参数 id 是故事 id。
 */
@Route(path = "/app/StoryActivity")
class StoryActivity : MBBaseActivity<ActivityStoryBinding, AiRobotViewModel>() {

    /**
     * Set by ARouter from the route extra and reassigned when another story is tapped; unlock
     * sends this value, not storyBean's id.
     */
    @Autowired
    @JvmField
    var id: String? = null

    /** 故事所属角色，由 applyRobotBean 写入 */
    var robotBean: AiRobotBean? = null

    var storyAdapter: RobotStoryAdapter? = null

    /**
     * The last loaded detail; play and confirmUnlock return at once while it is null.
     */
    private var storyBean: AiStoryBean? = null

    override fun getLayoutId(): Int = R.layout.activity_story

    override fun getPageName(): String = "故事"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        storyAdapter = RobotStoryAdapter()
        binding.m.layoutManager = LinearLayoutManager(this)
        binding.m.adapter = storyAdapter
        storyAdapter?.setOnItemClickListener { _, _, position ->
            val story = storyAdapter?.getItem(position) ?: return@setOnItemClickListener
            // Another story of the same robot replaces this one on the page.
            SoundUtil.stopMedia()
            // A story without an id sets id to null, and getData then shows 故事不存在 instead of
            // loading.
            id = story.id?.toString()
            getData()
        }
        getData()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.d.setSingleClick { confirmUnlock() }
        binding.tvPlay.setSingleClick { play() }
        binding.flCover.setSingleClick { play() }
    }

    /** 拉取故事详情，再拉取所属角色 */
    fun getData() {
        if (id.isNullOrEmpty()) {
            ToastHelper.show("故事不存在")
            return
        }
        Request.getStoryDetail(id).request(viewModel) { story ->
            storyBean = story
            showStory(story)
            // Without digital_people_id the robot request is skipped and applyRobotBean is not
            // called.
            val robotId = story?.digital_people_id ?: return@request
            Request.getRobotDetail(robotId.toString()).request(viewModel) { robot ->
                applyRobotBean(robot)
            }
        }
    }

    private fun showStory(story: AiStoryBean?) {
        binding.tvStoryName.text = story?.name
        binding.tvStoryDesc.text = story?.description
        binding.ivCover.loadImage(story?.video_cover_file_url ?: story?.gif_cover_url)
        // A null story counts as not locked. A story with discount_coin 30 and no
        // user_unlock_status is locked, and its text reads 解锁 30 金币.
        val locked = story != null && isLocked(story)
        binding.d.visibility = if (locked) View.VISIBLE else View.GONE
        binding.d.text = "解锁 ${story?.let { RobotStoryAdapter.storyPrice(it) } ?: 0} 金币"
    }

    /** 付费且当前用户尚未解锁 */
    private fun isLocked(story: AiStoryBean): Boolean =
        story.user_unlock_status == null && RobotStoryAdapter.storyPrice(story) > 0

    private fun play() {
        val story = storyBean ?: return
        // A locked story never reaches the detail page from here; the tap opens the unlock
        // confirmation instead.
        if (isLocked(story)) {
            confirmUnlock()
            return
        }
        SoundUtil.stopMedia()
        "/app/StoryDetailActivity".withParams("id", story.id).navigation()
    }

    private fun confirmUnlock() {
        val story = storyBean ?: return
        // Checked again because a click reaches this directly, and the story may be free or
        // already unlocked.
        if (!isLocked(story)) return
        CommonDialog.newInstance(
            title = "解锁故事",
            content = "解锁「${story.name ?: ""}」需要 ${RobotStoryAdapter.storyPrice(story)} 金币，确认解锁吗？",
            btnLeft = "取消",
            btnRight = "解锁"
        ).setBtnBlock { which ->
            if (which == 1) unlock()
        }.show(this)
    }

    private fun unlock() {
        // autoToastError is false, so onError alone reports failures. Code 4002 offers the
        // recharge dialog that leads to MyCoinActivity; any other code toasts its message.
        Request.unlockStory(id).request(
            viewModel,
            showLoading = true,
            loadingTitle = "正在解锁...",
            autoToastError = false,
            onError = { e ->
                if (e.code == 4002) {
                    ConfirmRobotDialog.newInstance(
                        title = "解锁失败!",
                        content = "当前金币余额不足，请充值后再解锁！",
                        topRes = R.drawable.fail_avatar,
                        confirmText = "去充值"
                    ).setBtnBlock { which ->
                        if (which == 1) "/app/MyCoinActivity".navigation()
                    }.show(this)
                } else {
                    ToastHelper.show(e.message)
                }
            }
        ) {
            onUnlocked()
            // The robot page shows the story as unlocked after its next load.
            LiveEventBus.get<Boolean>("RefreshRobot").post(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any story audio so it does not outlast the page.
        SoundUtil.stopMedia()
    }
}
