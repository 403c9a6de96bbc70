/*
 * Shows a paginated comment list for one robot and lets the user post root comments or replies,
 * expand and collapse reply threads, like comments and delete them. initView wires the header, the
 * swipe gesture and the RecyclerView, then loads page 1. After that, the adapter's load-more
 * callback drives the later pages through getCommentList, with isLoading and mPage tracking
 * progress. Loaded replies live in repliesMap, keyed by root comment id, and the adapter reads
 * them back through getReplies, so every change to that map is followed by a refresh of the item
 * at its position. onReplyClick sets the three reply fields, and commitComment reads them and
 * resets them to "0" after a post succeeds.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.RobotCommentBean
import com.priretec.funverse.databinding.ActivityRobotCommentBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.airobot.adapter.RobotCommentAdapter
import com.priretec.funverse.ui.airobot.listen.GestureSwitchListener
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

/**
 * AI机器人评论列表页
 */
@Route(path = "/app/RobotCommentActivity")
class RobotCommentActivity : MBBaseActivity<ActivityRobotCommentBinding, AiRobotViewModel>(),
    RobotCommentAdapter.CommentInteractionListener {

    /**
     * Filled from the route's extras. robotId must be non-empty, or getCommentList and
     * commitComment return without sending anything.
     */
    @Autowired
    @JvmField
    var robotId: String? = null

    @Autowired
    @JvmField
    var robotName: String? = null

    @Autowired
    @JvmField
    var robotAvatar: String? = null

    /**
     * Only handed to the adapter in createAdapter.
     */
    @Autowired
    @JvmField
    var authorId: String? = null

    // === 1. 逻辑与状态字段 ===
    private var isLoading = false
    
    // 回复输入状态
    private var replyParentId: String = "0"
    /**
     * "0" in these three fields means there is no reply target, so commitComment posts a root
     * comment.
     */
    private var replyUserId: String = "0"
    private var rootId: String = "0"

    /**
     * Assigned in setupSwipeListener before the touch listeners that call it are installed.
     */
    private lateinit var gestureListener: GestureSwitchListener

    // 已加载的回复，按根评论 id 存放
    private val repliesMap = mutableMapOf<Int, List<RobotCommentBean>>()

    // 评论列表
    private var mPage = 1
    private val mAdapter: RobotCommentAdapter by lazy {
        createAdapter() // 只在第一次真正访问 mAdapter 时创建
    }

    // === 2. 生命周期回调 ===
    
    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_robot_comment

    /**
     * initRecyclerView runs before the first load so the load-more listener is already attached
     * when page 1 arrives.
     */
    override fun initView() {
        super.initView()
        binding.avatar = robotAvatar
        setupAppBar()
        setupSwipeListener()
        initRecyclerView()

        getCommentList(page = 1)
        initInput()
    }

    // === 3. 网络请求/数据加载 ===
    
    private fun commitComment(content: String) {
        // This check also makes the robotId!! below unable to throw.
        if (robotId.isNullOrEmpty()) return
        // 敏感词检查
        if (SensitiveWordUtil.check(content)) return

        val textMessage = content

        // 使用 request DSL 发布评论
        Request.commitComment(
            parentId = replyParentId,
            commentableType = 1,
            commentableId = robotId!!,
            content = textMessage,
            replyUserId = replyUserId,
            rootId = rootId
        ).request { newComment ->
            // ✅ 隐藏键盘
            KeyboardUtils.hideKeyboard(this@RobotCommentActivity)
            
            // A null result returns before the reset below, so the reply target is kept for
            // another attempt.
            newComment ?: return@request
            // 回复成功后：更新本地评论数据
            // 1. 更新顶部评论总数
            val currentCount = binding.tvCommentCount.text.toString().toIntOrNull() ?: 0
            // The count is parsed back from the header text, and text that isn't a number counts
            // as 0, so "12" becomes "13".
            binding.tvCommentCount.text = "${currentCount + 1}"
            
            // 2. 通知其它页面更新评论数（使用 LiveEventBus）
            LiveEventBus.get<Int>("commitCommentSuccess").post(1)
            
            if (replyParentId != "0") {
                // 是回复 -> 插入到对应的回复列表中
                val targetRootId = if (rootId == "0") replyParentId.toIntOrNull() ?: 0 else rootId.toIntOrNull() ?: 0
                // Only the top-level items in the adapter are searched. If the root isn't loaded,
                // the header count still rises but the reply is not shown.
                val targetIndex = mAdapter.data.indexOfFirst { it.id == targetRootId }
                if (targetIndex != -1) {
                    val parentItem = mAdapter.getItem(targetIndex)
                    val currentReplies = repliesMap[targetRootId]?.toMutableList() ?: mutableListOf()
                    // The new reply goes in front of any replies already loaded for that root.
                    currentReplies.add(0, newComment) // 加在最前面
                    repliesMap[targetRootId] = currentReplies
                    
                    // 更新父项的回复数 (UI)
                    val newCount = (parentItem.reply_count ?: 0) + 1
                    // copy builds a new item with the higher reply_count, and setData swaps it in
                    // at the same index.
                    val newParent = parentItem.copy(reply_count = newCount)
                    mAdapter.setData(targetIndex, newParent) // 触发 item 刷新
                }
            } else {
                // 是根评论 -> 插入到列表最前
                mAdapter.addData(0, newComment)
                // Scrolls up so the new root comment, now at index 0, is visible.
                binding.rvComments.scrollToPosition(0)
            }

            // 重置回复状态
            replyParentId = "0"
            replyUserId = "0"
            rootId = "0"
            ToastHelper.show("评论成功")
        }
    }

    private fun getCommentList(page: Int) {
        if (robotId.isNullOrEmpty()) return
        // Blocks overlapping page requests. The flag is cleared in the success callback and in
        // onCommentLoadError.
        if (isLoading) return
        isLoading = true

        Request.getComment(
            type = 1,
            id = robotId!!,
            rootId = "",
            page = page
        ).request(
            onError = ::onCommentLoadError,
            success = { response ->
                isLoading = false
                val list = response.data
                if (page == 1) {
                    // 第一页数据，清空旧数据并设置新数据
                    val total = response.page?.total?.toString() ?: list?.size.toString()
                    // Uses the server's paging total and falls back to the size of this page.
                    binding.tvCommentCount.text = total
                    // Page 1 replaces the whole list. Later pages are appended only when they are
                    // non-empty.
                    mAdapter.setList(list)
                } else {
                    // 加载更多
                    if (!list.isNullOrEmpty()) {
                        mAdapter.addData(list)
                    }
                }

                if (list.isNullOrEmpty() || response.page?.isAll == true) {
                    // 没有更多数据了
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    // 完成本次加载
                    mAdapter.loadMoreModule.loadMoreComplete()
                }

                mPage = page
            }
        )
    }

    // === 4. 点击事件/用户交互 ===
    
    private fun onBackClick(view: View) {
        // Leaves with the same slide animation as onSwipeBack.
        finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun getPageName(): String = "评论"
    override fun showTitleBar(): Boolean = false

    private fun initInput() {
    }
    
    /**
     * Passes authorId and this activity as the CommentInteractionListener, whose callbacks are
     * implemented further down.
     */
    private fun createAdapter(): RobotCommentAdapter {
        return RobotCommentAdapter(
            this,
            authorId,
            false,
            1,
            this
        )
    }
    
    private fun initRecyclerView() {
        binding.rvComments.layoutManager = LinearLayoutManager(this)
        binding.rvComments.adapter = mAdapter
        // Each load-more request from the adapter asks for the page after mPage.
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
    }

    private fun setupAppBar() {
        binding.ivBack.setSingleClick(onClick = this::onBackClick)
        binding.tvTitle.text = robotName

        // Shows the current user's avatar as a placeholder while the robot's avatar loads.
        binding.ivUserAvatar.loadImage(
            robotAvatar,
            placeholder = UserManager.getMineAvatar()
        )

    }

    private fun setupSwipeListener() {
        // 第一个回调执行返回，第二个回调不做任何处理
        gestureListener = GestureSwitchListener(
            this,
            { onSwipeBack() },
            { }
        )

        // The root returns true, claiming the touch so the gesture listener receives the rest of
        // that touch's events.
        binding.root.setOnTouchListener { v, event ->
            gestureListener.onTouchEvent(event)
            true
        }

        // RecyclerView 区域只监听手势、不消费事件，保证列表正常滚动
        binding.rvComments.setOnTouchListener { v, event ->
            gestureListener.onTouchEvent(event)
            false
        }
    }

    // 回复查看/折叠逻辑
    override fun getReplies(parentId: Int): List<RobotCommentBean>? {
        // Returns null when no replies for that root have been loaded or after they were
        // collapsed.
        return repliesMap[parentId]
    }

    override fun onLoadMoreReplies(item: RobotCommentBean, position: Int) {
        getMoreReply(item, position)
    }

    private fun getMoreReply(parent: RobotCommentBean, position: Int) {
        // The cursor is the id of the last reply already loaded, or "0" when none are. For
        // example, loaded replies with ids 10 and 11 give loadId "11".
        val currentList = repliesMap[parent.id ?: 0]?.toMutableList() ?: mutableListOf()
        val loadId = currentList.lastOrNull()?.id?.toString() ?: "0"
        Request.getMoreComment(
            id = parent.id.toString(),
            commentId = loadId
        ).request { list ->
            if (!list.isNullOrEmpty()) {
                currentList.addAll(list)
                repliesMap[parent.id ?: 0] = currentList
                // Only the parent row is refreshed. It picks up the longer list through
                // getReplies.
                mAdapter.notifyItemChanged(position)
            } else {
                ToastHelper.show("没有更多回复了")
            }
        }
    }

    override fun onCollapseReplies(item: RobotCommentBean, position: Int) {
        // Dropping the cache means the next expand fetches again with cursor "0".
        repliesMap.remove(item.id ?: 0)
        mAdapter.notifyItemChanged(position)
    }

    // CommentInteractionListener 其它回调
    override fun onReplyClick(item: RobotCommentBean) {
        // 处理回复逻辑
        val isFirstLevel = (item.parent_id ?: 0) == 0
        // A top-level comment 42 gives parent and root "42". A nested comment with parent_id 42
        // and root_id 42 also gives "42" for both, so the new reply attaches under that comment's
        // parent.
        replyParentId = if (isFirstLevel) "${item.id}" else "${item.parent_id}"
        // The author of the tapped comment becomes the user being replied to.
        replyUserId = "${item.user_id}"
        rootId = if (isFirstLevel) "${item.id}" else "${item.root_id}"
    }

    /**
     * Only sends the like request, and its success callback does nothing.
     */
    override fun onLikeClick(item: RobotCommentBean, isLiked: Boolean, newCount: Int) {
        // 点赞接口调用
        Request.likeComment(id = item.id.toString()).request { }
    }

    override fun onDeleteClick(item: RobotCommentBean) {
        val dialog = CommonDialog.newInstance("提示", "确认删除该条评论吗？")
            .setBtnBlock { type -> onDeleteConfirmed(item, type) }
        dialog.show(supportFragmentManager, "DeleteComment")
    }

    private fun onDeleteConfirmed(item: RobotCommentBean, type: Int) {
        // 确认删除调用接口
        if (type == 1) {
            Request.deleteComment(item.id.toString()).request(viewModel) {
                // 请求成功后的处理 (从数据列表中移除该项)
                ToastHelper.show("删除成功")
                // The item is removed locally only after the server confirms the delete.
                mAdapter.remove(item)
                // 评论数减 1
                val currentCount = binding.tvCommentCount.text.toString().toIntOrNull() ?: 0
                // The count never goes below 0, and -1 is posted so other pages can lower their
                // own counts.
                binding.tvCommentCount.text = (if (currentCount > 0) currentCount - 1 else 0).toString()
                LiveEventBus.get<Int>("commitCommentSuccess").post(-1)
            }
        }
    }

    private fun loadNextPage() {
        // mPage changes only on success, so a failed page is requested again with the same number.
        getCommentList(page = mPage + 1)
    }

    private fun onCommentLoadError(throwable: ResponseThrowable) {
        // Clearing the flag lets the adapter's retry call getCommentList again.
        isLoading = false
        mAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * Runs the first callback of the swipe gesture: it closes the page with the same animation as
     * the back button.
     */
    private fun onSwipeBack() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
