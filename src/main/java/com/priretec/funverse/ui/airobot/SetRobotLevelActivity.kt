/*
 * The personality step of character creation. The avatar and style come from the route, falling
 * back to the creation draft in DataStoreManager.robotMap. Earlier tag picks come back only when
 * the draft's avatar matches the current one. The screen loads the dimension list into
 * PersonaDimensionAdapter, and next() requires a tag in every dimension before it writes avatar,
 * style and tags back to the draft and opens the description page. The companion keys name the
 * draft entries that later creation pages share.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.databinding.ActivitySetRobotLevelBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.PersonaDimensionAdapter
import unnamed.ToastHelper

/**
 * 设置性格：为新角色在每个性格维度（性格标签、依恋程度、相处模式……）里选标签。
 * 选好后连同形象存入创建草稿（DataStoreManager.robotMap），进入角色信息页。
 *
 * 路由参数 avatar（生成的形象）、templateId（风格）、fromCreateRobot。
 */
@Route(path = "/app/SetRobotLevelActivity")
class SetRobotLevelActivity : MBBaseActivity<ActivitySetRobotLevelBinding, AiRobotViewModel>() {

    /**
     * An empty value falls back to the draft in initView. next() refuses to continue while it is
     * still empty.
     */
    @Autowired
    @JvmField
    var avatar: String? = null

    /**
     * May stay null; next() then leaves any earlier draft value in place.
     */
    @Autowired
    @JvmField
    var templateId: String? = null

    /**
     * Passed on unchanged to the description page.
     */
    @Autowired
    @JvmField
    var fromCreateRobot: Boolean = false

    private val dimensionAdapter = PersonaDimensionAdapter()

    override fun getLayoutId(): Int = R.layout.activity_set_robot_level

    override fun getPageName(): String = "设置性格"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        // A copy of the draft read once; edits made here reach the store only through the
        // assignment in next().
        val draft = DataStoreManager.robotMap
        // Opened again for the same image, the earlier choice comes back.
        if (avatar.isNullOrEmpty()) avatar = draft[KEY_AVATAR]
        if (templateId.isNullOrEmpty()) templateId = draft[KEY_TEMPLATE_ID]
        // For example, a stored personaTags of "3,7,x" restores ids 3 and 7 and drops the
        // non-number. This runs before the list arrives, and the adapter reads selectedIds when
        // rows bind, so restored tags show as selected.
        if (draft[KEY_AVATAR] == avatar) {
            draft[KEY_PERSONA_TAGS]?.split(",")?.mapNotNull { it.toIntOrNull() }?.let { dimensionAdapter.selectedIds.addAll(it) }
        }
        binding.ivAvatar.loadTopImage(avatar)
        binding.rvDimension.adapter = dimensionAdapter
        binding.ivBack.setSingleClick { finish() }
        binding.tvNext.setSingleClick { next() }
        // A null list becomes empty. With no dimensions, firstEmptyDimension() finds nothing and
        // next() proceeds with no tags.
        Request.minePreference().request(viewModel) { list -> dimensionAdapter.setList(list.orEmpty()) }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Shares the event key with SetRobotImageActivity, so the creation screens close together.
        LiveEventBus.get<Boolean>("finishCreateRobotActivity").observe(this) { finish() }
    }

    private fun next() {
        if (avatar.isNullOrEmpty()) {
            ToastHelper.show("请先生成形象")
            return
        }
        // Names the first dimension without any chosen tag, in list order.
        dimensionAdapter.firstEmptyDimension()?.let {
            ToastHelper.show("请选择${it.name}")
            return
        }
        val draft = DataStoreManager.robotMap
        // The non-null assertion holds because the empty check above has already returned.
        draft[KEY_AVATAR] = avatar!!
        templateId?.let { draft[KEY_TEMPLATE_ID] = it }
        // Ids are joined with commas, e.g. 3 and 7 become "3,7", the same form that initView
        // splits when it restores them.
        draft[KEY_PERSONA_TAGS] = dimensionAdapter.selectedTagIds().joinToString(",")
        // The edited map is assigned back to the store; any new draft key written here needs this
        // assignment to persist.
        DataStoreManager.robotMap = draft
        "/app/SetRobotDescActivity".withParams("fromCreateRobot", fromCreateRobot).navigation()
    }

    /**
     * Keys of the creation draft map. This file reads and writes only avatar, templateId and
     * personaTags.
     */
    companion object {
        /** 创建草稿（DataStoreManager.robotMap）里的键 */
        const val KEY_AVATAR = "avatar"
        const val KEY_TEMPLATE_ID = "templateId"
        const val KEY_PERSONA_TAGS = "personaTags"
        const val KEY_NAME = "name"
        const val KEY_SEX = "sex"
        const val KEY_INTRO = "intro"
        const val KEY_DESC = "desc"
        const val KEY_PROLOGUE = "prologue"
    }
}
