package com.priretec.funverse.ui.message

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.UnReadNumBean
import com.priretec.funverse.bean.WebMessageBean
import com.priretec.funverse.bean.toWebMessageBean
import com.priretec.funverse.databinding.ActivityWebMessageBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.WebMessageManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.message.adapter.WebMessageAdapter
import com.priretec.funverse.ui.message.dialog.WebMessageDialog
import unnamed.ToastHelper

/**
 * 站内信页面（Activity）
 * 列表、底部全部已读/全部领取（含数量）。
 */
class WebMessageActivity : MBBaseActivity<ActivityWebMessageBinding, MessageViewModel>() {

    private val mAdapter: WebMessageAdapter by lazy { WebMessageAdapter() }

    private val mMessageList = mutableListOf<WebMessageBean>()

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun getLayoutId() = R.layout.activity_web_message

    override fun getPageName() = "站内信"

    override fun initView() {
        super.initView()

        // 返回
        binding.backButton.setSingleClick { finish() }

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@WebMessageActivity)
            recyclerView.adapter = mAdapter
            mAdapter.onItemClickListener = { msg, pos -> openDetailDialog(msg, pos) }
            // 操作按钮点击同样弹出详情对话框
            mAdapter.onActionClickListener = { msg, pos -> openDetailDialog(msg, pos) }

            // 空状态配置
            emptyState.emptyIcon.setImageResource(R.drawable.empty_notic_icon)
            emptyState.emptyText.text = "暂无站内信"
            emptyState.emptyAction.visibility = View.GONE

            // 底部按钮
            readAllButton.setSingleClick { onReadAllClick(it) }
            receiveAllButton.setSingleClick { onReceiveAllClick(it) }

            // 下拉刷新
            refreshLayout.setOnRefreshListener { onRefresh(it) }
            refreshLayout.setEnableLoadMore(false)
        }

        loadData()
    }

    /**
     * 刷新数据
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    /**
     * 加载失败处理
     */
    private fun onLoadError(error: ResponseThrowable) {
        binding.refreshLayout.finishRefresh()
        // 当列表为空时展示空状态，否则保持现状
        if (mMessageList.isEmpty()) {
            binding.emptyState.emptyContainer.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.GONE
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(isRefresh: Boolean = false) {
        request(
            Request.getSiteInboxList(),
            viewModel = if (isRefresh) null else viewModel,
            showLoading = !isRefresh,
            error = { onLoadError(it) },
            success = { response ->
                binding.refreshLayout.finishRefresh()

                if (response.isSuccess) {
                    val list = response.data ?: emptyList()
                    mMessageList.clear()
                    // 映射到本地 UI 模型
                    mMessageList.addAll(list.map { it.toWebMessageBean() })
                    mAdapter.setList(mMessageList)
                    // 同步到全局仓库
                    WebMessageManager.setMessages(mMessageList)

                    // 空状态显示
                    binding.emptyState.emptyContainer.visibility = if (mMessageList.isEmpty()) View.VISIBLE else View.GONE
                    updateBottomButtons()
                    // 列表更新后，同步更新未读总数
                    notifyUnreadCountChanged()
                } else {
                    if (mMessageList.isEmpty()) {
                        binding.emptyState.emptyContainer.visibility = View.VISIBLE
                        binding.bottomBar.visibility = View.GONE
                    }
                }
            }
        )
    }

    /**
     * 通知未读总数变更
     */
    private fun notifyUnreadCountChanged() {
        // 拉取最新未读通知
        request(
            Request.unreadNotice()
        ) { response ->
            if (response != null) {
                LiveEventBus.get<UnReadNumBean>("unreadCountUpdate").post(response)
            }
        }

        // 本地站内信红点统计：
        // 1) 优先统计 status == 0 的站内信数量；
        // 2) 若没有 status=0 的，则显示未读数量（isUnread 的数量）。
        LiveEventBus.get<Int>("webMessageUnreadCount")
            .post(mMessageList.count { it.status == WebMessageBean.STATUS_UNCLAIMED }.let { if (it > 0) it else mMessageList.count { m -> m.isUnread } })
    }

    /**
     * 打开详情弹窗。
     * 进入详情即标记为已读，并立即刷新列表单项与底部按钮区域。
     */
    private fun openDetailDialog(item: WebMessageBean, position: Int) {
        val markId = item.id.toLongOrNull()

        // 未读则立即标记已读，并刷新列表单项与底部按钮区域
        if (item.isUnread) {
            item.markAsRead()
            // 同步全局仓库
            WebMessageManager.markAsRead(item.id)
            mAdapter.notifyItemChanged(position)
            updateBottomButtons()
            notifyUnreadCountChanged()
            // 请求详情接口（不显示加载）
            markId?.let { mid ->
                request(Request.getSiteInboxDetail(mid), viewModel = null, showLoading = false)
            }
        }

        val dialog = WebMessageDialog.newInstance(item)
        dialog.onClaimSuccess = { updated ->
            onClaimSuccess(position, updated)
        }
        dialog.show(supportFragmentManager, "WebMessageDialog")
    }

    /**
     * 领取成功后刷新对应单项与底部按钮
     */
    private fun onClaimSuccess(position: Int, _updatedUi: WebMessageBean) {
        mAdapter.notifyItemChanged(position)
        updateBottomButtons()
        // 同步未读总数
        notifyUnreadCountChanged()
    }

    /**
     * 底部样式与数量更新
     */
    private fun updateBottomButtons() {
        val canReceiveCount = mMessageList.count { it.status == WebMessageBean.STATUS_UNCLAIMED }
        val unreadCount = mMessageList.count { it.isUnread }
        val expiredCount = mMessageList.count { it.status == WebMessageBean.STATUS_EXPIRED }

        // 底部区域：有消息就显示（即便无可领取）
        val shouldShowBottom = mMessageList.isNotEmpty()
        binding.bottomBar.visibility = if (shouldShowBottom) View.VISIBLE else View.GONE

        // 全部已读：更新按钮文案显示未读数量
        binding.readAllButton.text = if (unreadCount > 0) {
            "全部已读 (${unreadCount})"
        } else {
            "全部已读"
        }

        // 全部领取：无数量时置灰，有数量时黄色
        if (canReceiveCount > 0) {
            binding.receiveAllButton.text = "全部领取 (${canReceiveCount})"
            binding.receiveAllButton.setBackgroundColor(Color.parseColor("#FFEC00"))
            binding.receiveAllButton.setTextColor(Color.parseColor("#000000"))
            binding.receiveAllButton.isEnabled = true
        } else {
            binding.receiveAllButton.text = "全部领取"
            binding.receiveAllButton.setBackgroundColor(Color.parseColor("#4A4C4E"))
            binding.receiveAllButton.setTextColor(Color.parseColor("#8E8E93"))
            binding.receiveAllButton.isEnabled = false
        }

        // 过期提示：仅当存在已过期信件时显示
        if (expiredCount > 0) {
            binding.expiredTip.text = "已过期${expiredCount}封不可领取，仍可点开回查"
            binding.expiredTip.visibility = View.VISIBLE
        } else {
            binding.expiredTip.visibility = View.GONE
        }
    }

    /**
     * 底部：全部领取（同步服务端）
     * 成功后本地标记所有可领取为已领取。
     */
    private fun onReceiveAllClick(view: View) {
        val canReceiveCount = mMessageList.count { it.status == WebMessageBean.STATUS_UNCLAIMED }
        if (canReceiveCount > 0) {
            request(
                Request.siteInboxReceiveAll(),
                viewModel = viewModel,
                showLoading = true,
                success = { response ->
                    if (response.isSuccess) {
                        // 可领取的信件标记为已领取并已读
                        mMessageList.forEach { msg ->
                            if (msg.status == WebMessageBean.STATUS_UNCLAIMED) {
                                msg.status = WebMessageBean.STATUS_CLAIMED
                                msg.markAsRead()
                            }
                        }
                        // 同步仓库：全部可领取设为已领取
                        WebMessageManager.claimAllRewards()
                        mAdapter.notifyDataSetChanged()
                        updateBottomButtons()
                        // 同步未读总数
                        notifyUnreadCountChanged()
                        ToastHelper.show("全部领取成功")
                    }
                }
            )
        } else {
            ToastHelper.show("暂无待领取奖励")
        }
    }

    /**
     * 底部：全部已读（同步服务端）
     * 成功后本地标记全部为已读。
     */
    private fun onReadAllClick(view: View) {
        val unreadCount = mMessageList.count { it.isUnread }
        if (unreadCount > 0) {
            request(
                Request.siteInboxReadAll(),
                viewModel = viewModel,
                showLoading = true,
                success = { response ->
                    if (response.isSuccess) {
                        mMessageList.forEach { it.markAsRead() }
                        WebMessageManager.markAllAsRead()
                        mAdapter.notifyDataSetChanged()
                        updateBottomButtons()
                        // 同步未读总数
                        notifyUnreadCountChanged()
                        ToastHelper.show("已全部标为已读")
                    }
                }
            )
        } else {
            ToastHelper.show("暂无未读消息")
        }
    }
}
