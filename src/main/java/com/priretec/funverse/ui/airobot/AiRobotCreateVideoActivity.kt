/*
 * Screen for setting a robot's video, either by picking one from the material library or by
 * starting generation. The routed fields robotId, progress and fromCreateRobot decide which views
 * show and where the user goes next. A picked video comes back on the "selectMaterialVideo" event
 * channel. It is saved with updateRobotVideo, and then a "RefreshRobot" event is posted.
 * Generating asks the view model for a video task status. A result opens the preview when a task
 * exists, or the text input screen when it is null.
 */
package com.priretec.funverse.ui.airobot

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityAiRobotCreateVideoBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request

import unnamed.ToastHelper

@Route(path = "/app/AiRobotCreateVideoActivity")
class AiRobotCreateVideoActivity : MBBaseActivity<ActivityAiRobotCreateVideoBinding, AiRobotViewModel>() {

    /**
     * Set just before a status request and cleared by the first result. A status the LiveData
     * already holds, and replays to a new observer, therefore does not navigate.
     */
    private var isClickGenerate = false

    @Autowired
    @JvmField
    var robotId: String = ""

    /**
     * Held as a string; only the value "1" turns on the finish path and the views tied to it.
     */
    @Autowired
    @JvmField
    var progress: String = "0"

    @Autowired
    @JvmField
    var fromCreateRobot: Boolean = false

    /**
     * 函数 - 初始化界面
     */
    override fun initView() {
        super.initView()

        binding.s.visibility = if (progress == "1") View.VISIBLE else View.GONE
        // The first view needs only progress "1"; this one also needs the screen to have been
        // reached from robot creation.
        binding.i.visibility = if (progress == "1" && fromCreateRobot) View.VISIBLE else View.GONE

        binding.u.text = "设置视频"

        // Falls back to "0" when the config value is null, so the label reads "+0".
        val diamond = DataStoreManager.globalConfig.ugc_photo_video_diamond ?: "0"
        binding.j.text = "+$diamond"
    }

    /**
     * 函数 - 初始化数据
     */
    override fun initViewObservable() {
        super.initViewObservable()

        // 素材库选择结果，格式为 "来源::视频地址"
        LiveEventBus.get<String>("selectMaterialVideo").observe(this) {
            // For "create_video::video.mp4", type is "create_video" and url is "video.mp4".
            val type = it?.substringBefore("::")
            val url = it?.substringAfter("::")

            // The type matches the materialSource sent when opening the library below, so picks
            // made for other sources on the same channel are ignored.
            if (type == "create_video" && !url.isNullOrEmpty()) {
                showLoading("正在设置视频...")
                Request.updateRobotVideo(robotId, url).request(viewModel) {
                    dismissLoading()
                    ToastHelper.show("设置视频成功")
                    LiveEventBus.get<Boolean>("RefreshRobot").post(true)
                    // finish() only schedules this screen's destruction, so the navigation below
                    // still runs in this callback.
                    finish()
                    // Outside the creation flow, saving just closes this screen without opening
                    // the finish screen.
                    if (progress == "1") {
                        if (fromCreateRobot) {
                            "/app/AiRobotCreateVideoFinishActivity"
                                .withParams("robotId", robotId)
                                .withParams("fromCreateRobot", fromCreateRobot)
                                .navigation()
                        }
                    }
                }
            }
        }

        viewModel.videoStatusResult.observe(this) { bean ->
            if (!isClickGenerate) return@observe
            isClickGenerate = false
            if (bean != null) {
                "/app/AiRobotVideoPreviewActivity"
                    .withParams("desc", bean.prompt ?: "")
                    .withParams("imageUrl", bean.image_url ?: "")
                    .withParams("taskId", bean.id?.toString() ?: "")
                    .withParams("videoUrl", bean.video_url ?: "")
                    .withParams("robotId", robotId)
                    .withParams("isFromCreate", true)
                    .withParams("isFromSelect", true)
                    .navigation()
            } else {
                "/app/AiRobotCreateVideoInputActivity"
                    .withParams("robotId", robotId)
                    .navigation()
            }
        }
    }

    /**
     * 函数 - 初始化点击监听
     */
    override fun initListener() {
        super.initListener()

        binding.b.setSingleClick {
            finish()
        }

        binding.q.setSingleClick {
            isClickGenerate = true
            // The result arrives through videoStatusResult, which is observed above.
            viewModel.getVideoTaskDoneStatus(0, true)
        }

        binding.r.setSingleClick {
            "/app/AiRobotMaterialLibraryActivity"
                .withParams("robotId", robotId)
                .withParams("onlyVideo", true)
                .withParams("materialSource", "create_video")
                .navigation()
        }

        // Visible only when progress is "1". It goes to the finish screen without setting a video.
        binding.s.setSingleClick {
            finish()
            "/app/AiRobotCreateVideoFinishActivity"
                .withParams("robotId", robotId)
                .withParams("fromCreateRobot", fromCreateRobot)
                .navigation()
        }
    }

    /**
     * 函数 - 获取当前页面的标题
     */
    override fun getPageName(): String {
        return "设置视频"
    }

    /**
     * 函数 - 是否显示标题栏
     */
    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * 函数 - Activity 的布局 ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_ai_robot_create_video
    }

    /**
     * 函数 - 不撑开状态栏
     */
    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
