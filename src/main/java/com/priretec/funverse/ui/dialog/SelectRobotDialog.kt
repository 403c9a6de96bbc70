/*
 * Bottom sheet, three quarters of the screen tall, that pages through chat sessions, shows the
 * digital person of each in a two-column grid and returns the one the user taps. initView reads an
 * optional preselected robot id, builds the adapter with a selection callback, wires refresh and
 * load-more to loadData, and loads page 1. loadData filters and de-duplicates each page, replaces
 * or appends it, advances mPage, re-applies the preselection and toggles the empty view. A tap
 * posts the robot on the selectRobotSuccess event, passes it to onSelectRobot and dismisses.
 */
package com.priretec.funverse.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.DialogSelectRobotBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.adapter.SelectRoleAdapter

class SelectRobotDialog : MBBaseDialog<DialogSelectRobotBinding>() {
    /**
     * Holds the last page that loaded. A load-more asks for mPage + 1, and this value only moves
     * forward when data comes back.
     */
    private var mPage = 1
    private var mAdapter: SelectRoleAdapter? = null
    
    // 回调函数，用于传递选中的机器人
    var onSelectRobot: ((AiRobotBean?) -> Unit)? = null
    
    // 选中的机器人ID，用于初始化时选中
    private var selectedRobotId: Long? = null



    override fun initView() {
        // 获取参数
        arguments?.let {
            // The key is checked first so the id stays null when newInstance got none, since
            // getLong would otherwise return 0.
            if (it.containsKey("selected_robot_id")) {
                selectedRobotId = it.getLong("selected_robot_id")
            }
        }
        
        // 使用SelectRoleAdapter显示机器人列表
        mAdapter = SelectRoleAdapter { selectedRobot ->
            // 选择机器人后直接关闭弹窗
            if (selectedRobot != null) {
                // Only a non-null robot is broadcast, but onSelectRobot is still called with
                // whatever the adapter passes, null included.
                LiveEventBus.get<AiRobotBean>("selectRobotSuccess").post(selectedRobot)
            }
            onSelectRobot?.invoke(selectedRobot)
            dismissAllowingStateLoss()
        }
        
        // 如果有选中的ID，预先设置选中状态
        if (selectedRobotId != null) {
            // This placeholder carries only the id, so the adapter can mark the choice before any
            // page arrives. loadData swaps in the full bean once it appears in a loaded page.
            val selectedRobot = AiRobotBean().apply {
                id = selectedRobotId
            }
            mAdapter?.selectedRole = selectedRobot
        }
        
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = mAdapter

        // 关闭按钮点击事件
        binding.closeButton.setSingleClick {
            dismissAllowingStateLoss()
        }

        // 刷新/上拉加载回调
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            loadData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadData(false)
        }

        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // Refresh always restarts at page 1. Load-more asks for the page after the last one that
        // loaded, so mPage 3 requests page 4.
        val targetPage = if (isRefresh) 1 else (mPage + 1)
        Request.chatSessionList(targetPage).request(viewModel) { data ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (data != null) {
                val beanList = mutableListOf<AiRobotBean>()
                data.let {
                    for (s in it) {
                        val role = s.digital_people
                        // Sessions whose person has a null or non-positive id are skipped.
                        if ((role.id ?: 0L) > 0L) {
                            beanList.add(role)
                        }
                    }
                }
                val distinctList = mutableListOf<AiRobotBean>()
                // Duplicates are removed only within this response, keeping the first occurrence,
                // because the set is new for each load.
                val seen = hashSetOf<Long?>()
                for (r in beanList) {
                    if (seen.add(r.id)) {
                        distinctList.add(r)
                    }
                }
                if (isRefresh) {
                    mAdapter?.setNewData(distinctList)
                } else {
                    mAdapter?.addData(distinctList)
                }
                mPage = targetPage
                
                // 如果有预先选中的机器人，设置选中状态
                if (selectedRobotId != null) {
                    val selectedRobot = distinctList.find { it.id == selectedRobotId }
                    if (selectedRobot != null) {
                        mAdapter?.selectedRole = selectedRobot
                        mAdapter?.notifyDataSetChanged()
                    }
                }
                
                // This is judged on the raw session count before filtering. Ten sessions that
                // yield six robots still allow another page, while nine sessions stop paging.
                binding.refreshLayout.setEnableLoadMore(data.size >= 10)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
            // This uses the adapter's total count, so a failed load-more keeps the list visible
            // while a failed first load shows the empty view.
            val isEmpty = (mAdapter?.itemCount ?: 0) == 0
            binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_robot
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * For example, a screen 2400 px tall gives a dialog 1800 px tall.
     */
    override fun getHeight(): Int = (requireContext().resources.displayMetrics.heightPixels * 0.75).toInt()

    override fun getAnimation(): Int = R.style.popAnimation

    companion object {
        /**
         * 创建实例
         * @param selectedRobotId 当前选中的机器人ID，可为空
         */
        fun newInstance(selectedRobotId: Long? = null): SelectRobotDialog {
            return SelectRobotDialog().apply {
                val bundle = Bundle()
                selectedRobotId?.let {
                    bundle.putLong("selected_robot_id", it)
                }
                // The bundle is set even when empty, so whether an id exists depends only on the
                // key check in initView.
                arguments = bundle
            }
        }
    }
}
