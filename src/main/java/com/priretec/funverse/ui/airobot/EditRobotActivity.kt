/*
 * Loads one robot by the routed id, fills the edit form with its details, and sends the edited
 * fields back in a single update request. initView wires the clicks and checks the id. It then
 * requests the detail, which fills the form and marks the robot's persona tag ids as selected, and
 * only after that requests the dimension list for the adapter. The background story is never typed
 * here: it lives in desc and changes only through showDesc, fed by the detail or by the
 * "robotDesc" event that the story editor posts. save validates the form, copies every field the
 * form lacks from robotBean, and hands success to completeRobotEdit.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ActivityEditRobotBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.PersonaDimensionAdapter
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

/**
 * 编辑我的角色：名称、简介、背景故事（/app/RobotDescActivity）、开场白、性格标签、是否公开；
 * 保存（PUT /mini/digital/people-person/{id}）后由 completeRobotEdit 完成任务 2、通知刷新并关闭。
 * 公开的角色须有背景故事且每个性格维度都已选择。路由参数 id。
 */
@Route(path = "/app/EditRobotActivity")
class EditRobotActivity : MBBaseActivity<ActivityEditRobotBinding, AiRobotViewModel>() {

    /**
     * Filled by ARouter from the intent extra "id"; a null or empty value ends the page in
     * initView before any request is made.
     */
    @Autowired
    @JvmField
    var id: String? = null

    /**
     * Null until the detail request returns a bean, and save returns at once while it is null,
     * because sex, avatar, voice, relation, tags and score are copied from it.
     */
    private var robotBean: AiRobotBean? = null
    /**
     * The story that will be saved, kept apart from the view text so it can be passed to the story
     * editor and validated.
     */
    private var desc: String? = null
    /**
     * Keeps both the selected persona tag ids and the dimension list; the ids are added before the
     * list is set.
     */
    private val dimensionAdapter = PersonaDimensionAdapter()

    override fun getLayoutId(): Int = R.layout.activity_edit_robot

    override fun getPageName(): String = "编辑角色"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rvDimension.adapter = dimensionAdapter
        binding.ivBack.setSingleClick { finish() }
        // Passes the current story so the editor opens prefilled; the edited text comes back
        // through the "robotDesc" observer rather than as an activity result.
        binding.tvDesc.setSingleClick {
            "/app/RobotDescActivity"
                .withParams("robotAvatar", robotBean?.avatar)
                .withParams("desc", desc)
                .navigation()
        }
        binding.tvSave.setSingleClick { save() }
        // The click listeners above are already set, but finish() here means no detail is ever
        // loaded, so save can never proceed.
        if (id.isNullOrEmpty()) {
            ToastHelper.show("角色不存在")
            finish()
            return
        }
        // A null bean returns early and leaves robotBean null, so the form stays empty and save
        // stays inert.
        Request.getRobotDetail(id).request(viewModel) { bean ->
            robotBean = bean ?: return@request
            binding.ivAvatar.loadTopImage(bean.avatar)
            binding.etName.setText(bean.name)
            binding.etIntro.setText(bean.introduction)
            binding.etPrologue.setText(bean.prologue)
            showDesc(bean.description)
            binding.switchOpen.isChecked = bean.is_open == 1
            // Only tags whose persona_tags id is non-null count, e.g. two tags with ids 4 and null
            // add just 4.
            bean.digital_persona_tags?.mapNotNull { it.persona_tags?.id }?.let { dimensionAdapter.selectedIds.addAll(it) }
            // Nested inside the detail callback, so the dimension list is requested only after the
            // saved selection is in place.
            Request.minePreference().request(viewModel) { list -> dimensionAdapter.setList(list.orEmpty()) }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Bound to this activity's lifecycle; whatever text is posted replaces desc, including
        // text from another page that posts the same key.
        LiveEventBus.get<String>("robotDesc").observe(this) { showDesc(it) }
    }

    private fun showDesc(text: String?) {
        desc = text
        binding.tvDesc.text = text
    }

    private fun save() {
        val bean = robotBean ?: return
        val name = binding.etName.text.toString().trim()
        val intro = binding.etIntro.text.toString().trim()
        val prologue = binding.etPrologue.text.toString().trim()
        val open = binding.switchOpen.isChecked
        if (name.isEmpty()) {
            ToastHelper.show("请输入角色名称")
            return
        }
        if (intro.isEmpty()) {
            ToastHelper.show("请输入角色简介")
            return
        }
        // A private robot is saved without the story and dimension checks.
        if (open) {
            // The same rules as opening from the robot page.
            if (desc.isNullOrBlank()) {
                ToastHelper.show("请先去填写背景故事!")
                return
            }
            // A non-null result names the dimension to fill, and the save stops at the first such
            // dimension.
            dimensionAdapter.firstEmptyDimension()?.let {
                ToastHelper.show("请先去填写${it.name}!")
                return
            }
        }
        // Checks all texts joined into one string; a null story adds nothing. A true result stops
        // the save.
        if (SensitiveWordUtil.check("$name$intro$prologue${desc.orEmpty()}")) return
        // The loading is dismissed only in onError; on success it stays up for completeRobotEdit.
        showLoading("正在保存...")
        // templateId is always sent as null, and an empty prologue becomes null, e.g. "" → null,
        // while a switched-on robot sends isOpen "1".
        Request.updateRobot(
            id = id,
            name = name,
            sex = bean.sex?.toString(),
            avatar = bean.avatar,
            templateId = null,
            voiceId = bean.voice_templates_id,
            relation = bean.relation,
            isOpen = if (open) "1" else "0",
            prologue = prologue.ifEmpty { null },
            intro = intro,
            desc = desc,
            tags = bean.tags,
            personaTags = dimensionAdapter.selectedTagIds(),
            score = bean.score?.toString()
        ).request(viewModel, onError = { dismissLoading() }) {
            completeRobotEdit()
        }
    }
}
