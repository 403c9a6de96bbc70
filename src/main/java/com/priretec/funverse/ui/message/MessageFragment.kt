/*
 * Switches between three panes by showing one container and hiding the other two, and loads each
 * pane's data on demand. Sessions and badges reload on every resume and pull, the activity list on
 * its first successful visit or a tab refresh, and the notice fragment is added once. Session
 * paging keeps mPage and lets the refresh layout's load-more fetch the next page, while a data
 * observer on the adapter keeps the empty view in step. Interaction entries mark their group read
 * with readClubSession before opening the detail list, and LiveEventBus updates fetch the counts
 * again.
 */
package com.priretec.funverse.ui.message

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.ClubMessageNumBean
import com.priretec.funverse.bean.MessageSessionBean
import com.priretec.funverse.bean.UnReadNumBean
import com.priretec.funverse.databinding.FragmentTabMessageBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.main.tab.TabFragment
import com.priretec.funverse.ui.message.adapter.MessageActivityAdapter
import com.priretec.funverse.ui.message.adapter.MessageAdapter
import com.priretec.funverse.ui.notice.NoticeFragment

/**
 * 消息 tab
 *
 * 三个分类：
 * - 聊天：互动入口（评论和回复、点赞和收藏、新增关注，带未读数）与 AI 角色聊天会话列表。会话可点开聊天，
 *   侧滑置顶 / 取消置顶、删除（删除前确认，见 MessageAdapter）。
 * - 活动：活动列表（MessageActivityAdapter），点开活动详情。
 * - 通知：系统通知（NoticeFragment）。
 *
 * The session list and the unread counts reload each time the tab is shown, since chatting or
 * reading elsewhere changes them.
 */
class MessageFragment : TabFragment<FragmentTabMessageBinding, MessageViewModel>() {

    /**
     * Created in initChatPage with the view's lifecycle scope, so it must not be used before
     * initView.
     */
    private lateinit var mAdapter: MessageAdapter

    /**
     * Created on first use and kept across every load of the activity list.
     */
    private val mActivityAdapter by lazy { MessageActivityAdapter() }

    /** 当前分类：0 聊天，1 活动，2 通知 */
    private var currentTab = TAB_CHAT

    /**
     * Last session page loaded successfully; a failed load-more asks for the same next page again.
     */
    private var mPage = 1

    /**
     * Set only after a successful response; until then, each visit to the tab loads the list
     * again.
     */
    private var activityLoaded = false

    override fun getLayoutId(): Int = R.layout.fragment_tab_message

    override fun getPageName(): String = "消息"

    override fun initView() {
        super.initView()
        initTabs()
        initChatPage()
        initActivityPage()
        // Starts on the chat pane, which loads nothing here because onResume already fetches it.
        selectTab(TAB_CHAT)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Posted when notices were read elsewhere (for example the site inbox): the counts here are
        // fetched again.
        LiveEventBus.get<UnReadNumBean>("unreadCountUpdate").observe(this) {
            // Only the counts are fetched again; the session list is not touched.
            loadInteractionNum()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the badges and page 1 of the sessions.
        refreshChat()
    }

    override fun onRefreshData() {
        super.onRefreshData()
        // Only the activity pane reacts here. The chat pane reloads on resume and on its own pull.
        if (currentTab == TAB_ACTIVITY) loadActivities()
    }

    // ---------------------------------------------------------------- tabs

    private fun initTabs() {
        binding.tvTabChat.setSingleClick { selectTab(TAB_CHAT) }
        binding.tvTabActivity.setSingleClick { selectTab(TAB_ACTIVITY) }
        binding.tvTabNotice.setSingleClick { selectTab(TAB_NOTICE) }
    }

    private fun selectTab(tab: Int) {
        currentTab = tab
        styleTab(binding.tvTabChat, tab == TAB_CHAT)
        styleTab(binding.tvTabActivity, tab == TAB_ACTIVITY)
        styleTab(binding.tvTabNotice, tab == TAB_NOTICE)
        binding.llChat.visibility = if (tab == TAB_CHAT) View.VISIBLE else View.GONE
        binding.activityPage.root.visibility = if (tab == TAB_ACTIVITY) View.VISIBLE else View.GONE
        binding.flNotice.visibility = if (tab == TAB_NOTICE) View.VISIBLE else View.GONE
        // Switching to the chat pane fetches nothing. The notice fragment is added only once.
        when (tab) {
            TAB_ACTIVITY -> if (!activityLoaded) loadActivities()
            TAB_NOTICE -> showNoticePage()
        }
    }

    private fun styleTab(textView: TextView, selected: Boolean) {
        textView.setTextColor(if (selected) Color.WHITE else Color.parseColor("#999999"))
        // The selected tab is larger, white and bold; the others are grey.
        textView.textSize = if (selected) 18f else 16f
        textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    // ---------------------------------------------------------------- 聊天（互动 + 会话）

    private fun initChatPage() {
        // The adapter works in the view's lifecycle scope, so its work stops with the view.
        mAdapter = MessageAdapter(viewLifecycleOwner.lifecycleScope)
        binding.rvChat.layoutManager = LinearLayoutManager(context)
        binding.rvChat.adapter = mAdapter
        // Pin and delete change the adapter's data from inside the adapter, so the empty state
        // follows the adapter itself.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Item-changed events are not observed, since they do not change whether the list is
            // empty.
            override fun onChanged() = updateChatEmpty()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateChatEmpty()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateChatEmpty()
        })

        // A pull reloads both the badges and page 1.
        binding.srlChat.setOnRefreshListener { refreshChat() }
        // Load-more asks for mPage + 1. A failure leaves mPage unchanged, so the next attempt asks
        // for the same page.
        binding.srlChat.setOnLoadMoreListener { loadSessions(mPage + 1) }

        binding.clComment.setSingleClick {
            openInteraction(TYPE_COMMENT) {
                "/app/InteractiveMessageActivity".withParams("actions", ACTIONS_COMMENT).navigation()
            }
        }
        binding.clLike.setSingleClick {
            openInteraction(TYPE_LIKE) {
                "/app/InteractiveMessageActivity".withParams("actions", ACTIONS_LIKE).navigation()
            }
        }
        binding.clFollow.setSingleClick {
            openInteraction(TYPE_FOLLOW) {
                "/app/NewFollowActivity"
                    .withParams("tvTitle", "新增关注")
                    .withParams("type", "2")
                    .navigation()
            }
        }
    }

    private fun refreshChat() {
        loadInteractionNum()
        loadSessions(1)
    }

    /**
     * Marks the group read on the server, then opens its list; the badge clears at once. A failed
     * mark-read still opens the list.
     */
    private fun openInteraction(type: String, open: () -> Unit) {
        // open runs on success and on error alike. The badge below is cleared locally without
        // waiting for the response.
        Request.readClubSession(type).request(showToast = false, onError = { open() }) {
            open()
        }
        when (type) {
            TYPE_COMMENT -> showBadge(binding.tvCommentNum, 0)
            TYPE_LIKE -> showBadge(binding.tvLikeNum, 0)
            TYPE_FOLLOW -> showBadge(binding.tvFollowNum, 0)
        }
    }

    private fun loadInteractionNum() {
        // A null response is treated as an empty bean, which shows every fallback text and hides
        // every badge.
        Request.clubSessionNum().request(showToast = false) { bean ->
            bindInteractionNum(bean ?: ClubMessageNumBean())
        }
    }

    private fun bindInteractionNum(bean: ClubMessageNumBean) {
        bindEntry(
            binding.tvCommentMsg, binding.tvCommentNum,
            bean.commentReplay?.commentReplayMessage, bean.commentReplay?.commentReplayNum, "暂无新的评论和回复"
        )
        bindEntry(
            binding.tvLikeMsg, binding.tvLikeNum,
            bean.likeCollect?.likeCollectMessage, bean.likeCollect?.likeCollectNum, "暂无新的点赞和收藏"
        )
        bindEntry(
            binding.tvFollowMsg, binding.tvFollowNum,
            bean.focus?.focusMessage, bean.focus?.focusNum, "暂无新的关注"
        )
    }

    private fun bindEntry(tvMsg: TextView, tvNum: TextView, message: String?, num: Int?, emptyText: String) {
        // A null or blank message shows the fallback text for that entry.
        tvMsg.text = if (message.isNullOrBlank()) emptyText else message
        showBadge(tvNum, num ?: 0)
    }

    /** 未读数角标：0 隐藏，超过 99 显示 99+ */
    private fun showBadge(tvNum: TextView, num: Int) {
        tvNum.visibility = if (num > 0) View.VISIBLE else View.GONE
        // Example: 150 shows "99+", 7 shows "7", and 0 hides the badge.
        tvNum.text = if (num > 99) "99+" else num.toString()
    }

    private fun loadSessions(page: Int) {
        // Both callbacks end the refresh and load-more animations before doing anything else.
        Request.chatSessionList(page, PAGE_SIZE).request(
            viewModel,
            error = {
                finishChatRefresh()
                updateChatEmpty()
            },
            success = { response ->
                finishChatRefresh()
                if (!response.isSuccess) {
                    // A response that is not a success keeps the current list and only updates the
                    // empty view.
                    updateChatEmpty()
                    return@request
                }
                val list = response.data.orEmpty().onEach {
                    // The display time is worked out once, when the page arrives.
                    it.formattedTime = viewModel.formatSessionTime(it.updated_at)
                }
                mPage = page
                val isAll = response.page?.isAll ?: (list.size < PAGE_SIZE)
                binding.srlChat.setEnableLoadMore(!isAll && list.isNotEmpty())
                if (page == 1) {
                    // Pinned sessions first, as after a pin in the list; the sort is stable.
                    mAdapter.updateList(list.sortedByDescending { it.is_top ?: 0 })
                    // The diff is applied later; the empty state already follows the new list.
                    updateChatEmpty(list.isEmpty())
                } else if (list.isNotEmpty()) {
                    // An empty later page adds nothing; load-more is already switched off for it
                    // above.
                    mAdapter.addData(list)
                }
            }
        )
    }

    private fun finishChatRefresh() {
        // Both are finished because this load may have been started by either a pull or a
        // load-more.
        binding.srlChat.finishRefresh()
        binding.srlChat.finishLoadMore()
    }

    /**
     * By default reads the adapter's current data. Page 1 passes the new list's state instead,
     * because the diff is applied later.
     */
    private fun updateChatEmpty(isEmpty: Boolean = mAdapter.data.isEmpty()) {
        binding.tvChatEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    // ---------------------------------------------------------------- 活动

    private fun initActivityPage() {
        // The activity pane reuses a shared list layout and hides the parts it does not use.
        val page = binding.activityPage
        page.recyclerView.layoutManager = LinearLayoutManager(context)
        page.recyclerView.adapter = mActivityAdapter
        page.refreshLayout.setOnRefreshListener { loadActivities() }
        // The activity list comes in one piece.
        page.refreshLayout.setEnableLoadMore(false)
        // Events have no read state, so there is nothing to mark as read here.
        page.readAllText.visibility = View.GONE
        page.emptyBinding.tvEmpty.text = "暂无活动"
        // Hidden until the first response decides whether the list is empty.
        page.emptyBinding.root.visibility = View.GONE
    }

    private fun loadActivities() {
        val page = binding.activityPage
        Request.getActivity().request(
            viewModel,
            error = {
                page.refreshLayout.finishRefresh()
                page.emptyBinding.root.visibility = if (mActivityAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            },
            success = { response ->
                page.refreshLayout.finishRefresh()
                if (response.isSuccess) {
                    activityLoaded = true
                    // On a response that is not a success, the old list stays and activityLoaded
                    // stays false.
                    mActivityAdapter.setList(response.data)
                }
                page.emptyBinding.root.visibility = if (mActivityAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
        )
    }

    // ---------------------------------------------------------------- 通知

    /**
     * The notice list is its own fragment; it is added the first time the tab is chosen and kept.
     */
    private fun showNoticePage() {
        // The tag check stops a second instance. The fragment stays attached while the pane is
        // hidden.
        if (childFragmentManager.findFragmentByTag(TAG_NOTICE) != null) return
        // commitAllowingStateLoss lets the commit go through after the state has been saved, at
        // the cost that it may be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.flNotice, NoticeFragment(), TAG_NOTICE)
            .commitAllowingStateLoss()
    }

    companion object {
        const val TAB_CHAT = 0
        const val TAB_ACTIVITY = 1
        const val TAB_NOTICE = 2

        /**
         * The request size for sessions, and the threshold for isAll when the response has no page
         * info.
         */
        private const val PAGE_SIZE = 10
        private const val TAG_NOTICE = "NoticeFragment"

        /**
         * Interaction actions as InteractiveMessageActivity reads them: 1 赞, 2 评论, 3 回复, 5 收藏.
         */
        const val ACTIONS_COMMENT = "2,3"
        const val ACTIONS_LIKE = "1,5"

        /**
         * Types sent to user-notifications-mark-read: the action codes of each group; 4 is the
         * follow notice.
         */
        const val TYPE_COMMENT = ACTIONS_COMMENT
        const val TYPE_LIKE = ACTIONS_LIKE
        const val TYPE_FOLLOW = "4"
    }
}
