/*
 * Lists plot roles under a row of type tabs. initView loads the types, selects the first one and
 * loads page 1 of roles for it. Choosing another tab, pulling to refresh or loading more all go
 * through loadRoles, which tracks the last loaded page in mPage. Load-more is enabled only while a
 * page returns at least 10 roles. Tapping a role opens its profile with the role's type, or the
 * selected tab's type when the role has none.
 */
package com.priretec.funverse.ui.device.play

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.PlotBean
import com.priretec.funverse.bean.PlotTypeBean
import com.priretec.funverse.databinding.ActivityPlayRoleListBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel

/**
 * 专属角色列表：按剧情类型分栏列出剧情角色，点角色进入角色详情；也可摇一摇随机匹配。
 *
 * 从玩法介绍页、摇一摇匹配页进入。列表分页，每页不足 10 条时不再加载更多。
 */
@Route(path = "/app/PlayRoleListActivity")
class PlayRoleListActivity : MBBaseActivity<ActivityPlayRoleListBinding, DeviceViewModel>() {

    /**
     * Tab ids are compared as strings, so a null id can only match when nothing is selected.
     */
    private var selectedTypeId: String? = null
    /**
     * The last page that loaded successfully; load-more requests the page after it.
     */
    private var mPage = 1

    private val typeAdapter = object : BaseQuickAdapter<PlotTypeBean, BaseViewHolder>(R.layout.item_play_type) {
        override fun convert(holder: BaseViewHolder, item: PlotTypeBean) {
            // Highlights the tab whose id matches the selection; the colors change only on a full
            // rebind.
            val selected = item.id?.toString() == selectedTypeId
            holder.getView<TextView>(R.id.tvName).apply {
                text = item.name
                setTextColor(if (selected) Color.BLACK else Color.WHITE)
                setBackgroundResource(if (selected) R.drawable.shape_filter_selected_yellow else R.drawable.shape_filter_normal)
            }
        }
    }

    private val roleAdapter = object : BaseQuickAdapter<PlotBean, BaseViewHolder>(R.layout.item_play_role) {
        override fun convert(holder: BaseViewHolder, item: PlotBean) {
            holder.getView<ImageView>(R.id.ivAvatar).loadImage(item.avatar, placeholder = R.drawable.ic_star_avatar)
            holder.setText(R.id.tvName, item.name)
            holder.setText(R.id.tvIntro, item.intro)
            // 推荐节奏、适合状态合成一行标签
            val tags = listOfNotNull(
                item.recommend_rhythm?.takeIf { it.isNotBlank() },
                item.fit_state?.takeIf { it.isNotBlank() },
                item.duration_time?.takeIf { it > 0 }?.let { "约${it}分钟" }
            )
            holder.setText(R.id.tvTag, tags.joinToString(" · "))
            holder.setGone(R.id.tvTag, tags.isEmpty())
            // is_hot 1 shows the hot label, is_recommend 1 alone shows the recommended label, and
            // neither hides the badge.
            holder.setGone(R.id.tvHot, item.is_hot != 1 && item.is_recommend != 1)
            holder.setText(R.id.tvHot, if (item.is_hot == 1) "热门" else "推荐")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_play_role_list

    override fun getPageName(): String = "专属角色"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rvType.adapter = typeAdapter
        binding.rvRole.adapter = roleAdapter
        loadTypes()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.tvMatch.setSingleClick { "/app/PlayMatchActivity".navigation() }
        typeAdapter.setOnItemClickListener { _, _, position ->
            val type = typeAdapter.getItem(position)
            // Tapping the tab that is already selected does not reload the list.
            if (type.id?.toString() == selectedTypeId) return@setOnItemClickListener
            selectedTypeId = type.id?.toString()
            // A full rebind is needed because both the old and the new tab change color.
            typeAdapter.notifyDataSetChanged()
            loadRoles(true)
        }
        roleAdapter.setOnItemClickListener { _, _, position ->
            val role = roleAdapter.getItem(position)
            "/app/PlayRoleProfileActivity"
                .withParams("id", role.id?.toString())
                .withParams("plotTypeId", role.plot_type_id ?: selectedTypeId)
                .navigation()
        }
        binding.refreshLayout.setOnRefreshListener { loadRoles(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadRoles(false) }
    }

    private fun loadTypes() {
        // Roles are loaded only after the types arrive, so the first role request already uses the
        // first type.
        Request.getPlotType().request(viewModel) { list ->
            typeAdapter.setList(list)
            binding.rvType.isVisible = !list.isNullOrEmpty()
            // 默认选第一个类型；没有类型时列出全部
            selectedTypeId = list?.firstOrNull()?.id?.toString()
            typeAdapter.notifyDataSetChanged()
            loadRoles(true)
        }
    }

    private fun loadRoles(isRefresh: Boolean) {
        // A refresh always asks for page 1; when mPage is 2, load-more asks for page 3.
        val page = if (isRefresh) 1 else mPage + 1
        // On error, both indicators are closed and mPage stays the same, so the next load-more
        // asks for the same page again.
        Request.getPlotList(page, selectedTypeId).request(viewModel, error = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }) { list ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A refresh replaces the list and load-more appends to it; a null page appends
            // nothing.
            if (isRefresh) roleAdapter.setList(list) else roleAdapter.addData(list.orEmpty())
            // mPage advances only when a list arrives, even an empty one.
            if (list != null) mPage = page
            // A page of 9 roles turns load-more off, while 10 or more keeps it on.
            binding.refreshLayout.setEnableLoadMore((list?.size ?: 0) >= 10)
            // The empty view is based on the whole adapter, so an empty later page does not show
            // it.
            binding.tvEmpty.isVisible = roleAdapter.data.isEmpty()
        }
    }
}
