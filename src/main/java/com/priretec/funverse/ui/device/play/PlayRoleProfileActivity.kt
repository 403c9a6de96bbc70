/*
 * Shows a role's profile and its scenes. initBase requests the detail by id and plotTypeId, and
 * showDetail fills the views and scene list and preselects the first scene. Tapping a scene
 * changes selectedScene, and the start button passes the selected scene's id, title and cost, with
 * the role id, to the confirm page.
 */
package com.priretec.funverse.ui.device.play

import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.PlotDetailBean
import com.priretec.funverse.databinding.ActivityPlayRoleProfileBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import unnamed.ToastHelper

/**
 * 角色详情：头像、简介、开场白、互动感受等标签，以及剧情场景列表；选一个场景后开始体验。
 *
 * 路由参数 id（剧情角色 id）和 plotTypeId。
 */
@Route(path = "/app/PlayRoleProfileActivity")
class PlayRoleProfileActivity : MBBaseActivity<ActivityPlayRoleProfileBinding, DeviceViewModel>() {

    @Autowired
    @JvmField
    var id: String? = null

    @Autowired
    @JvmField
    var plotTypeId: String? = null

    /**
     * The loaded role; its id is preferred over the route id when starting.
     */
    private var detail: PlotDetailBean? = null
    /**
     * Only one scene is selected at a time; it is compared by id when rows are drawn.
     */
    private var selectedScene: PlotDetailBean.Scene? = null

    private val sceneAdapter = object : BaseQuickAdapter<PlotDetailBean.Scene, BaseViewHolder>(R.layout.item_play_scene) {
        override fun convert(holder: BaseViewHolder, item: PlotDetailBean.Scene) {
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvContent, item.content)
            val used = item.user_scene_history_count ?: 0
            // consume_times 2 with one past use gives the cost text followed by the experienced
            // marker; a null count shows 0.
            holder.setText(R.id.tvConsume, "消耗${item.consume_times ?: 0}次" + if (used > 0) " · 已体验" else "")
            holder.getView<TextView>(R.id.tvTitle).isSelected = item.id == selectedScene?.id
            holder.itemView.setBackgroundResource(
                if (item.id == selectedScene?.id) R.drawable.shape_filter_selected_yellow else R.drawable.shape_card_bg
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_play_role_profile

    override fun getPageName(): String = "角色详情"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initBase() {
        super.initBase()
        viewModel.getPlotDetail(id, plotTypeId)
    }

    override fun initView() {
        super.initView()
        binding.rvScene.adapter = sceneAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        sceneAdapter.setOnItemClickListener { _, _, position ->
            selectedScene = sceneAdapter.getItem(position)
            // A full rebind clears the old highlight and draws the new one.
            sceneAdapter.notifyDataSetChanged()
        }
        binding.tvStart.setSingleClick { onStartClick() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.plotDetailLiveData.observe(this) { bean -> showDetail(bean) }
    }

    private fun showDetail(bean: PlotDetailBean?) {
        // On a null detail, only a toast is shown, so the views and start button keep their
        // current state.
        if (bean == null) {
            ToastHelper.show("角色不存在或已下架")
            return
        }
        detail = bean
        binding.tvTitle.text = bean.name
        binding.ivAvatar.loadImage(bean.avatar, placeholder = R.drawable.ic_star_avatar)
        binding.tvName.text = bean.name
        binding.tvIntro.text = bean.intro
        binding.tvPrologue.text = bean.prologue
        binding.tvPrologue.isVisible = !bean.prologue.isNullOrBlank()
        // The three tag lists are joined in that order, and a null list adds nothing.
        val tags = bean.interactive_feeling.orEmpty() + bean.adaptation.orEmpty() + bean.recommended_experience.orEmpty()
        // Tags "a" and "b" become #a  #b; blank tags are dropped after the emptiness check, so a
        // list of only blanks shows a lone # prefix.
        binding.tvTags.text = tags.filter { it.isNotBlank() }.joinToString("  #", prefix = if (tags.isEmpty()) "" else "#")
        binding.tvTags.isVisible = tags.isNotEmpty()
        // Scenes with status 0 are hidden and null status is kept; the rest are sorted by sort,
        // with null treated as 0.
        val scenes = bean.scene.orEmpty().filter { it.status != 0 }.sortedBy { it.sort ?: 0 }
        sceneAdapter.setList(scenes)
        // 默认选第一个场景
        selectedScene = scenes.firstOrNull()
        sceneAdapter.notifyDataSetChanged()
        // Start is disabled when no scene is available, so onStartClick is not reached through
        // that button.
        binding.tvStart.isEnabled = scenes.isNotEmpty()
    }

    private fun onStartClick() {
        val scene = selectedScene
        if (scene == null) {
            ToastHelper.show("请选择一个剧情场景")
            return
        }
        "/app/PlayDeviceConfirmActivity"
            .withParams("id", scene.id?.toString())
            .withParams("plotId", (detail?.id ?: id)?.toString())
            .withParams("title", scene.title ?: "")
            .withParams("consume", (scene.consume_times ?: 1).toString())
            .navigation()
    }
}
