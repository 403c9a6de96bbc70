/*
 * Final step of robot creation. It reads and writes a draft map held in DataStoreManager.robotMap,
 * keyed by the SetRobotLevelActivity constants. With no avatar in the draft it sends the user to
 * the image step and closes. Otherwise it fills the form from the draft, and the story round-trips
 * through RobotDescActivity and the "robotDesc" event. create validates, sends the new robot,
 * clears the draft, requests a refresh, opens the video setup and posts
 * "finishCreateRobotActivity". That post also closes this page through its own observer. onPause
 * writes the form back into the draft unless creation succeeded or the draft has no avatar.
 */
package com.priretec.funverse.ui.airobot

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.databinding.ActivitySetRobotDescBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.SetRobotLevelActivity.Companion.KEY_AVATAR
import com.priretec.funverse.ui.airobot.SetRobotLevelActivity.Companion.KEY_DESC
import com.priretec.funverse.ui.airobot.SetRobotLevelActivity.Companion.KEY_INTRO
import com.priretec.funverse.ui.airobot.SetRobotLevelActivity.Companion.KEY_NAME
import com.priretec.funverse.ui.airobot.SetRobotLevelActivity.Companion.KEY_PERSONA_TAGS
import com.priretec.funverse.ui.airobot.SetRobotLevelActivity.Companion.KEY_PROLOGUE
import com.priretec.funverse.ui.airobot.SetRobotLevelActivity.Companion.KEY_SEX
import com.priretec.funverse.ui.airobot.SetRobotLevelActivity.Companion.KEY_TEMPLATE_ID
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

/**
 * 角色信息：创建流程的最后一步。形象和性格来自创建草稿（DataStoreManager.robotMap），这里填名称、
 * 性别、简介、背景故事（/app/RobotDescActivity 编辑全文）、开场白，同意创作者协议后创建角色
 * （/mini/digital/people-person-new），清空草稿，关闭整条创建流程，进入设置视频。
 * 草稿里还没有形象时先去角色建模。离开时已填的内容存回草稿。
 *
 * 路由参数 fromCreateRobot。
 */
@Route(path = "/app/SetRobotDescActivity")
class SetRobotDescActivity : MBBaseActivity<ActivitySetRobotDescBinding, AiRobotViewModel>() {

    @Autowired
    @JvmField
    var fromCreateRobot: Boolean = false

    /**
     * "1" or "2", set only through selectSex; the female value is the default.
     */
    private var sex = "2"
    /**
     * The story to send; changed only through showDesc.
     */
    private var desc: String? = null
    /**
     * Starts false on every opening and is never stored in the draft.
     */
    private var hasAgree = false
    /**
     * Set once creation succeeds so onPause does not write the form back into the draft just
     * cleared.
     */
    private var created = false

    override fun getLayoutId(): Int = R.layout.activity_set_robot_desc

    override fun getPageName(): String = "角色信息"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // A snapshot read once; the story click below reuses its avatar.
        val draft = DataStoreManager.robotMap
        if (draft[KEY_AVATAR].isNullOrEmpty()) {
            // Nothing to create from yet: start with the image.
            "/app/SetRobotImageActivity".withParams("fromCreateRobot", true).navigation()
            // onPause then finds no avatar in the draft and writes nothing.
            finish()
            return
        }
        binding.ivAvatar.loadTopImage(draft[KEY_AVATAR])
        binding.etName.setText(draft[KEY_NAME])
        binding.etIntro.setText(draft[KEY_INTRO])
        binding.etPrologue.setText(draft[KEY_PROLOGUE])
        showDesc(draft[KEY_DESC])
        // A missing sex falls back to "2", matching the field default.
        selectSex(draft[KEY_SEX] ?: "2")
        initAgreement()

        binding.ivBack.setSingleClick { finish() }
        binding.tvMale.setSingleClick { selectSex("1") }
        binding.tvFemale.setSingleClick { selectSex("2") }
        binding.ivAgree.setSingleClick { toggleAgree() }
        binding.tvDesc.setSingleClick {
            "/app/RobotDescActivity"
                .withParams("robotAvatar", draft[KEY_AVATAR])
                .withParams("desc", desc)
                .navigation()
        }
        binding.tvCreate.setSingleClick { create() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any post replaces the story, as in EditRobotActivity.
        LiveEventBus.get<String>("robotDesc").observe(this) { showDesc(it) }
        // This page also gets its own post from create, so finish may run twice.
        LiveEventBus.get<Boolean>("finishCreateRobotActivity").observe(this) { finish() }
    }

    override fun onPause() {
        super.onPause()
        // Also runs when opening the story editor, so text typed so far is kept in the draft.
        if (!created && !isFinishingWithoutDraft()) saveDraft()
    }

    /**
     * True whenever the stored draft has no avatar, whether or not the page is finishing.
     */
    private fun isFinishingWithoutDraft() = DataStoreManager.robotMap[KEY_AVATAR].isNullOrEmpty()

    /** 已填的内容存回草稿，下次从造梦计划进入时接着填 */
    private fun saveDraft() {
        // Read, change, then assign back to robotMap; texts are stored untrimmed.
        val draft = DataStoreManager.robotMap
        draft[KEY_NAME] = binding.etName.text.toString()
        draft[KEY_INTRO] = binding.etIntro.text.toString()
        draft[KEY_PROLOGUE] = binding.etPrologue.text.toString()
        draft[KEY_SEX] = sex
        // A null story leaves any story already in the draft in place.
        desc?.let { draft[KEY_DESC] = it }
        DataStoreManager.robotMap = draft
    }

    private fun showDesc(text: String?) {
        desc = text
        binding.tvDesc.text = text
    }

    private fun selectSex(value: String) {
        sex = value
        // Both buttons are restyled every time, so a value other than "1" or "2" leaves neither
        // selected.
        styleChoice(binding.tvMale, value == "1")
        styleChoice(binding.tvFemale, value == "2")
    }

    private fun styleChoice(view: TextView, selected: Boolean) {
        view.setBackgroundResource(if (selected) R.drawable.shape_btn_primary else R.drawable.robot_tag_bg)
        // Colors are ARGB ints: opaque black text when selected, white otherwise.
        view.setTextColor(if (selected) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
    }

    private fun initAgreement() {
        val text = SpannableStringBuilder("我已阅读并同意")
        // The prefix has 7 characters, so the link covers indices 7 to 14, the 7 characters of
        // "《创作者协议》".
        val start = text.length
        text.append("《创作者协议》")
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                "/app/WebNativeActivity"
                    .withParams("title", "创作者协议")
                    .withParams("url", DataStoreManager.globalConfig.creator_greement)
                    .navigation()
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAgree.text = text
        // Without LinkMovementMethod the ClickableSpan does not receive taps.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun toggleAgree() {
        hasAgree = !hasAgree
        binding.ivAgree.setImageResource(if (hasAgree) R.drawable.ic_status_checked else R.drawable.ic_status_uncheck)
    }

    private fun create() {
        val draft = DataStoreManager.robotMap
        val name = binding.etName.text.toString().trim()
        val intro = binding.etIntro.text.toString().trim()
        val prologue = binding.etPrologue.text.toString().trim()
        // The first failing check shows its toast and stops, e.g. a name with an empty intro shows
        // only "请输入角色简介".
        when {
            name.isEmpty() -> ToastHelper.show("请输入角色名称")
            intro.isEmpty() -> ToastHelper.show("请输入角色简介")
            desc.isNullOrBlank() -> ToastHelper.show("请先去填写背景故事!")
            !hasAgree -> ToastHelper.show("请先同意创作者协议!")
            // A sensitive-word hit ends creation with nothing further here.
            SensitiveWordUtil.check("$name$intro$prologue${desc.orEmpty()}") -> Unit
            else -> Request.createRobot(
                advanced = "0",
                name = name,
                sex = sex,
                avatar = draft[KEY_AVATAR],
                templateId = draft[KEY_TEMPLATE_ID],
                voiceId = null,
                relation = null,
                prologue = prologue.ifEmpty { null },
                isOpen = "0",
                intro = intro,
                desc = desc,
                tags = null,
                personaTags = draft[KEY_PERSONA_TAGS]?.split(",")?.filter { it.isNotEmpty() },
                score = null
            ).request(viewModel, showLoading = true, loadingTitle = "正在创建...") { robot ->
                created = true
                // Clearing the draft also makes a later onPause skip saving, since no avatar
                // remains.
                DataStoreManager.robotMap = mutableMapOf()
                ToastHelper.show("创建成功")
                LiveEventBus.get<Boolean>("RefreshRobot").post(true)
                val robotId = robot?.id?.toString()
                // Without an id the video page is skipped, but the chain is still closed below.
                if (!robotId.isNullOrEmpty()) {
                    "/app/AiRobotCreateVideoActivity"
                        .withParams("robotId", robotId)
                        .withParams("progress", "1")
                        .withParams("fromCreateRobot", true)
                        .navigation()
                }
                // Closes the image, level and this page of the chain.
                LiveEventBus.get<Boolean>("finishCreateRobotActivity").post(true)
                finish()
            }
        }
    }
}
