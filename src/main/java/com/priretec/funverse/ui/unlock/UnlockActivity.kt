package com.priretec.funverse.ui.unlock

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.UnlockStatus
import com.priretec.funverse.databinding.ActivityUnlockBinding
import com.priretec.funverse.databinding.ItemUnlockBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.AiRobotViewModel

/**
 * 我的解锁：已解锁的角色（type 1）和故事（type 2），分页加载（/mini/digital/user-unlock-status）；
 * 点角色进角色详情，点故事进故事页。
 */
@Route(path = "/app/UnlockActivity")
class UnlockActivity : MBBaseActivity<ActivityUnlockBinding, AiRobotViewModel>() {

    /** Implementing LoadMoreModule gives the list its load-more footer. */
    private class UnlockAdapter : BaseAdapter<UnlockStatus, ItemUnlockBinding>(R.layout.item_unlock), LoadMoreModule {
        override fun convert(holder: BaseDataBindingHolder<ItemUnlockBinding>, item: UnlockStatus) {
            holder.dataBinding?.run {
                val story = item.digital_story
                val robot = item.digital_people
                if (story != null) {
                    ivCover.loadImage(story.video_cover_file_url ?: story.gif_cover_url)
                    tvName.text = story.name
                } else {
                    ivCover.loadImage(robot?.avatar_thumb ?: robot?.avatar)
                    tvName.text = robot?.name
                }
                val cost = item.use_coin?.takeIf { it.isNotEmpty() && it != "0" }?.let { "花费 $it 金币" }
                tvInfo.text = listOfNotNull(cost, item.created_at).joinToString("  ")
            }
        }
    }

    private val adapter = UnlockAdapter()

    /** 1 角色，2 故事 */
    private var type = TYPE_ROBOT
    private var mPage = 1

    override fun getLayoutId(): Int = R.layout.activity_unlock

    override fun getPageName(): String = "我的解锁"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        binding.rvUnlock.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { load(mPage + 1) }
        adapter.setOnItemClickListener { _, _, position -> open(adapter.getItem(position)) }
        binding.ivBack.setSingleClick { finish() }
        binding.tvTabRobot.setSingleClick { switchType(TYPE_ROBOT) }
        binding.tvTabStory.setSingleClick { switchType(TYPE_STORY) }
        switchType(TYPE_ROBOT)
    }

    private fun switchType(value: Int) {
        type = value
        styleTab(binding.tvTabRobot, value == TYPE_ROBOT)
        styleTab(binding.tvTabStory, value == TYPE_STORY)
        adapter.setList(emptyList())
        load(1)
    }

    private fun styleTab(view: TextView, selected: Boolean) {
        view.setTextColor(if (selected) 0xFFFFFFFF.toInt() else 0x99FFFFFF.toInt())
    }

    private fun load(page: Int) {
        val requestedType = type
        Request.getUnlockList(page, PAGE_SIZE, requestedType).request(
            viewModel,
            onError = { adapter.loadMoreModule.loadMoreFail() },
            success = { response ->
                // A tab switched while loading drops the old answer.
                if (requestedType != type || !response.isSuccess) return@request
                val list = response.data.orEmpty()
                if (page == 1) adapter.setList(list) else adapter.addData(list)
                if (list.isNotEmpty()) mPage = page
                if (list.size < PAGE_SIZE || response.page?.isAll == true) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                binding.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
        )
    }

    private fun open(item: UnlockStatus) {
        val storyId = item.digital_story?.id
        if (storyId != null) {
            "/app/StoryActivity".withParams("id", storyId).navigation()
        } else {
            val robotId = item.digital_people?.id ?: item.relation_id ?: return
            "/app/AiRobotActivity".withParams("id", robotId).withParams("type", 2).navigation()
        }
    }

    companion object {
        private const val TYPE_ROBOT = 1
        private const val TYPE_STORY = 2
        private const val PAGE_SIZE = 10
    }
}
