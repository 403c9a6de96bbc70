/*
 * Screen that sends the user on to robot creation, the robot image gallery, voice creation or
 * video creation. initView binds each button with single-click handling. The create button first
 * goes through RobotCreationHelper's limit check, which calls back with whether any tries remain.
 * The video button sets a flag and asks the view model for the video task state. When the observed
 * result arrives while that flag is set, it opens either the preview screen or the video input
 * screen.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.VideoDoneBean
import com.priretec.funverse.databinding.ActivityDreamRobotBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.util.RobotCreationHelper

@Route(path = "/app/DreamRobotActivity")
class DreamRobotActivity : MBBaseActivity<ActivityDreamRobotBinding, AiRobotViewModel>() {

    /**
     * Set only by the video button and cleared by the next result, so status updates that arrive
     * without a tap are ignored.
     */
    private var isCheckingVideo = false

    override fun getLayoutId(): Int = R.layout.activity_dream_robot

    override fun getPageName(): String = "造梦计划"

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun initView() {
        super.initView()

        // The binding views have one-letter names; the handler passed to each one shows what that
        // button does.
        binding.e.setSingleClick(onClick = ::onBackClick)
        binding.b.setSingleClick(onClick = ::onCreateClick)
        binding.a.setSingleClick(onClick = ::navigateToRobotImage)
        binding.c.setSingleClick(onClick = ::onVideoCheckClick)
        binding.d.setSingleClick(onClick = ::onVoiceCreateClick)
    }

    /** 返回 */
    private fun onBackClick(view: View) {
        finish()
    }

    /** 进入主体图库 */
    private fun navigateToRobotImage(view: View) {
        "/app/RobotImageActivity"
            .withParams("isFromCreateImage", true)
            .navigation()
    }

    /** 校验生成数量限制后进入造梦流程 */
    private fun onCreateClick(view: View) {
        RobotCreationHelper.checkLimitAndCreate(viewModel, ::navigateToRobotSetup)
    }

    private fun navigateToRobotSetup(hasTryTimes: Boolean) {
        // With no tries left nothing happens.
        if (!hasTryTimes) return
        // With no saved robots the user picks an image first; otherwise they go straight to the
        // description step.
        if (DataStoreManager.robotMap.isEmpty()) {
            "/app/SetRobotImageActivity"
                .withParams("fromCreateRobot", true)
                .navigation()
        } else {
            "/app/SetRobotDescActivity"
                .withParams("fromCreateRobot", true)
                .navigation()
        }
    }

    /** 进入语音创建页 */
    private fun onVoiceCreateClick(view: View) {
        "/app/VoiceCreateActivity".navigation()
    }

    /** 查询视频任务完成状态 */
    private fun onVideoCheckClick(view: View) {
        isCheckingVideo = true
        // The result comes back through videoStatusResult, which is handled in
        // onVideoStatusChanged.
        viewModel.getVideoTaskDoneStatus(0, true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.videoStatusResult.observe(this, ::onVideoStatusChanged)
    }

    /** 有视频跳预览页，没有视频进入视频创建页 */
    private fun onVideoStatusChanged(bean: VideoDoneBean?) {
        if (!isCheckingVideo) return
        isCheckingVideo = false
        // A non-null bean means a video already exists. Null prompt, image_url or id values are
        // passed as empty strings, and the id is sent as text.
        if (bean != null) {
            "/app/AiRobotVideoPreviewActivity"
                .withParams("desc", bean.prompt ?: "")
                .withParams("imageUrl", bean.image_url ?: "")
                .withParams("taskId", bean.id?.toString() ?: "")
                .navigation()
        } else {
            "/app/AiRobotCreateVideoInputActivity".navigation()
        }
    }
}
