/*
 * Shows the current user's digital humans in a horizontal list. The selected entry, tracked by
 * robotAdapter.currentPosition, fills the card below. Every resume reloads up to PAGE_SIZE robots
 * in one request and keeps the selection by id. The card's buttons read the selected robot to open
 * detail or chat. The add entry runs RobotCreationHelper's limit check and opens the creation
 * screen only when the check reports allowed.
 */
package com.priretec.funverse.ui.discover

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.FragmentMyRobotBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.router.ChatInterceptor
import com.priretec.funverse.ui.main.tab.TabFragment
import com.priretec.funverse.util.RobotCreationHelper

/**
 * 我的数字人（首页Tab的第 2 页）：横向列出我的数字人，末尾是「创建」入口；选中的数字人显示
 * 在下方卡片里，可查看详情或去聊天。创建前检查可创建数量（RobotCreationHelper）。
 */
class MyRobotFragment : TabFragment<FragmentMyRobotBinding, DiscoverViewModel>() {

    /**
     * The adapter holds currentPosition, which both highlights the item and decides what the card
     * shows.
     */
    private val robotAdapter = MyRobotAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_my_robot

    override fun getPageName(): String = "我的数字人"

    override fun initView() {
        super.initView()
        binding.rvMyRobot.adapter = robotAdapter
        robotAdapter.setOnItemClickListener { _, _, position ->
            selectRobot(position)
        }
        robotAdapter.onAddClick = {
            RobotCreationHelper.checkLimitAndCreate(viewModel) { allowed ->
                if (allowed) {
                    "/app/CreateRobotActivity".navigation()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Does nothing while the list is empty.
        binding.tvDetail.setSingleClick {
            val item = selectedRobot() ?: return@setSingleClick
            "/app/AiRobotActivity"
                .withParams("id", item.id)
                .withParams("id_number", item.id_number)
                .withParams("type", robotType(item))
                .navigation()
        }
        // The chat screen opens only from inside the callback that ChatInterceptor.checkChat runs;
        // type is passed as a string here but as an Int to the detail route.
        binding.tvChat.setSingleClick {
            val item = selectedRobot() ?: return@setSingleClick
            // 实名认证等聊天前检查
            ChatInterceptor.checkChat {
                "/app/ChatActivity"
                    .withParams("id", item.id)
                    .withParams("type", robotType(item).toString())
                    .withParams("chatType", "1")
                    .navigation()
            }
        }
    }

    /**
     * 每次回到本页都重新加载（创建、编辑、删除数字人后列表会变）。
     */
    override fun onResume() {
        super.onResume()
        // The load is skipped while the fragment has no view, because the callback writes to
        // binding.
        if (view != null) loadData()
    }

    private fun loadData() {
        // One request of up to 50 robots; nothing beyond that is loaded.
        Request.getMyRobot(page = 1, pageSize = PAGE_SIZE).request(viewModel, showToast = false) { list ->
            val data = list.orEmpty()
            // The selected id is taken from the old data before setList. For example, the selected
            // robot with id 12 that moved to index 3 stays selected at 3. If it was deleted, index
            // is -1 and the first robot is selected.
            val selectedId = selectedRobot()?.id
            val index = data.indexOfFirst { it.id == selectedId }
            // currentPosition is set before setList, so the adapter draws the right item
            // highlighted.
            robotAdapter.currentPosition = if (index >= 0) index else 0
            robotAdapter.setList(data)
            showSelected()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectRobot(position: Int) {
        // Tapping the robot that is already selected changes nothing.
        if (position == robotAdapter.currentPosition) return
        robotAdapter.currentPosition = position
        robotAdapter.notifyDataSetChanged()
        showSelected()
    }

    private fun selectedRobot(): AiRobotBean? = robotAdapter.data.getOrNull(robotAdapter.currentPosition)

    private fun showSelected() {
        val item = selectedRobot()
        // An empty list, or a position past its end, hides the card and shows the empty view.
        binding.llRobotCard.isVisible = item != null
        binding.tvEmpty.isVisible = item == null
        item ?: return
        binding.ivRobotImage.loadTopImage(item.avatar, item.avatar_thumb)
        binding.tvRobotName.text = item.name
        binding.tvRobotIntro.text = item.introduction
    }

    /**
     * 自己的数字人为 1，其他为 2。
     */
    private fun robotType(item: AiRobotBean): Int =
        if (item.user_id.toString() == UserManager.userId) 1 else 2

    companion object {
        private const val PAGE_SIZE = 50
    }
}
