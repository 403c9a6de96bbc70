/*
 * Collects a chosen finished image, a name, a sex, an introduction and the agreement, creates the
 * robot, and moves on to the video step. getRobotImg runs on every resume: it appends a
 * create-more entry, restores the previous selection if that image is still usable, and, while any
 * image is still generating, starts a delayed re-check in pollJob. onImageClick sorts taps into
 * create more, select, still generating and regenerate. create validates in a fixed order and then
 * either creates the robot or, when id is already set, goes straight to the video step.
 */
package com.priretec.funverse.ui.airobot

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.databinding.ActivityCreateRobotBinding
import com.priretec.funverse.ext.isNull
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.SingleSelectAdapter
import com.priretec.funverse.util.SensitiveWordUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ToastHelper

/**
 * 创建分身：从已生成的形象（/mini/digital/people-avatar）里选一个——生成中的形象 2 秒后再查，
 * 失败的可重新生成，“生成更多”去角色建模——再填名称、性别、简介，同意创作者协议后创建角色，
 * 然后进入设置视频。进入本页前调用方已做创建数量检查（RobotCreationHelper）。
 *
 * 路由参数 sex（"1" 男，"2" 女）、id（本页创建出的角色 id；已有时不再重复创建）。
 */
@Route(path = "/app/CreateRobotActivity")
class CreateRobotActivity : MBBaseActivity<ActivityCreateRobotBinding, AiRobotViewModel>() {

    /**
     * initView falls back to "2" when no sex is routed; selectSex updates it, and it is sent with
     * createRobot.
     */
    @Autowired
    @JvmField
    var sex: String? = null

    /**
     * Also filled after a successful create; create checks it before sending createRobot.
     */
    @Autowired
    @JvmField
    var id: String? = null

    var imageAdapter: SingleSelectAdapter? = null

    /**
     * Only ever holds an item with a 2D url, and is reset to null when a reload no longer contains
     * it in that state.
     */
    private var selectedImage: RobotImgBean? = null
    private var hasAgree = false
    /**
     * Holds the latest delayed re-check. It is cancelled before a new one starts, so at most one
     * is pending, and lifecycleScope ends it with the activity.
     */
    private var pollJob: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_create_robot

    override fun getPageName(): String = "创建分身"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        imageAdapter = SingleSelectAdapter { item -> onImageClick(item) }
        binding.rvImages.adapter = imageAdapter
        selectSex(sex ?: "2")
        initAgreement()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvMale.setSingleClick { selectSex("1") }
        binding.tvFemale.setSingleClick { selectSex("2") }
        binding.ivAgree.setSingleClick { toggleAgree() }
        binding.tvCreate.setSingleClick { create() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The creation chain is closed as a whole once a robot was created elsewhere.
        LiveEventBus.get<Boolean>("finishCreateRobotActivity").observe(this) { finish() }
    }

    override fun onResume() {
        super.onResume()
        // New images may have been started on the modelling page.
        getRobotImg()
    }

    /** 拉取已生成的形象，末尾加“生成更多”；还有生成中的形象时 2 秒后再查 */
    fun getRobotImg() {
        Request.robotImg.request(viewModel) { list ->
            val items = list.orEmpty().toMutableList()
            // The create-more entry always comes last, after the server's items.
            items.add(RobotImgBean().apply { createMore = true })
            // The selected id is read before updateItems, because the selection is restored
            // against the new list.
            val selectedId = selectedImage?.id
            imageAdapter?.updateItems(items)
            // Keep the choice across reloads while that image still exists with its 2D url.
            val index = items.indexOfFirst { it.id != null && it.id == selectedId && !it.image_2d_url.isNull() }
            // Example: if image id 5 was selected and is still in the list with a 2D url, it is
            // selected again at its new index. Otherwise selectedImage becomes null, and create
            // asks for an image again.
            if (index >= 0) imageAdapter?.setSelectedItem(index) else selectedImage = null
            // A re-check is scheduled only while some real image has no 2D url and a task status
            // of 0. Once none is left, no new poll starts.
            if (items.any { !it.createMore && it.image_2d_url.isNull() && it.ai_image_task?.status == 0 }) {
                pollJob?.cancel()
                pollJob = lifecycleScope.launch { refreshRobotImgLater() }
            }
        }
    }

    private fun onImageClick(item: RobotImgBean) {
        // -1 when the adapter has no such item.
        val position = imageAdapter?.getItems()?.indexOf(item) ?: -1
        when {
            item.createMore -> {
                resetTaskStatusOnly(null, position)
                "/app/SetRobotImageActivity".withParams("fromCreateRobot", true).navigation()
            }
            !item.image_2d_url.isNull() -> selectedImage = item
            // Status 0 counts as still generating; any other state without a 2D url falls through
            // to regenerate.
            item.ai_image_task?.status == 0 -> {
                ToastHelper.show("形象生成中，请稍候")
                resetTaskStatusOnly(item, position)
            }
            else -> regenerate(item, position)
        }
    }

    /** 失败的形象重新生成：任务置为生成中并刷新 */
    private fun regenerate(item: RobotImgBean, position: Int) {
        // The server regenerates from the image's own stored source and prompt.
        Request.reCreateRobotImage(item.id?.toString())
            .request(viewModel, showLoading = true, loadingTitle = "重新生成中") {
                // Which reset runs depends only on whether the item already carries a task object.
                if (item.ai_image_task != null) {
                    resetTaskStatusAndRefresh(item, position)
                } else {
                    resetTaskAndRefresh(item, position)
                }
            }
    }

    private fun selectSex(value: String) {
        sex = value
        styleChoice(binding.tvMale, value == "1")
        styleChoice(binding.tvFemale, value == "2")
    }

    private fun styleChoice(view: TextView, selected: Boolean) {
        view.setBackgroundResource(if (selected) R.drawable.shape_btn_primary else R.drawable.robot_tag_bg)
        view.setTextColor(if (selected) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
    }

    /** “我已阅读并同意《创作者协议》”，协议名可点开 */
    private fun initAgreement() {
        // The span covers only "《创作者协议》", starting where the prefix ends. LinkMovementMethod is
        // what lets the TextView pass taps to the span.
        val text = SpannableStringBuilder("我已阅读并同意")
        val start = text.length
        text.append("《创作者协议》")
        text.setSpan(
            UserAgreementClickSpan(DataStoreManager.globalConfig.creator_greement ?: "", this),
            start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvAgree.text = text
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun toggleAgree() {
        hasAgree = !hasAgree
        binding.ivAgree.setImageResource(if (hasAgree) R.drawable.ic_status_checked else R.drawable.ic_status_uncheck)
    }

    private fun create() {
        val image = selectedImage
        val name = binding.etName.text.toString().trim()
        val intro = binding.etIntro.text.toString().trim()
        // The first failing check wins, in this order: image, name, introduction, agreement,
        // sensitive words. The sensitive-word check runs on the name and introduction joined
        // together.
        when {
            image == null || image.image_2d_url.isNull() -> ToastHelper.show("请选择已生成的形象")
            name.isEmpty() -> ToastHelper.show("请输入角色名称")
            intro.isEmpty() -> ToastHelper.show("请输入角色简介")
            !hasAgree -> ToastHelper.show("请先同意创作者协议!")
            SensitiveWordUtil.check("$name$intro") -> Unit
            // With id already set, no second robot is created.
            !id.isNullOrEmpty() -> openVideoStep(id!!)
            else -> Request.createRobot(
                advanced = "0",
                name = name,
                sex = sex,
                avatar = image.image_2d_url,
                templateId = image.type_template_id?.toString(),
                voiceId = null,
                relation = null,
                prologue = null,
                isOpen = "0",
                intro = intro,
                desc = null,
                tags = null,
                personaTags = null,
                score = null
            ).request(viewModel, showLoading = true, loadingTitle = "正在创建...") { robot ->
                val robotId = robot?.id?.toString()
                // RefreshRobot is posted before leaving, so pages observing it reload with the new
                // robot.
                LiveEventBus.get<Boolean>("RefreshRobot").post(true)
                ToastHelper.show("创建成功")
                // A reply without an id ends the page instead of moving to the video step.
                if (robotId.isNullOrEmpty()) {
                    finish()
                } else {
                    id = robotId
                    openVideoStep(robotId)
                }
            }
        }
    }

    /** 创建后进入“设置视频”（进度 1，来自创建） */
    private fun openVideoStep(robotId: String) {
        "/app/AiRobotCreateVideoActivity"
            .withParams("robotId", robotId)
            .withParams("progress", "1")
            .withParams("fromCreateRobot", true)
            .navigation()
        // Finished so that going back from the video step does not return to this form.
        finish()
    }
}
