/*
 * Shows, posts and deletes the comments on one robot, loading them a page at a time into a
 * RecyclerView adapter and keeping reply threads in a local map keyed by comment id. initView
 * reads the arguments, sets up the list and requests page 1. After that, the adapter's load-more
 * callback requests the following pages, and isLoading blocks overlapping fetches. A reply tap
 * stores the target ids, commitComment sends them and resetReplyState clears them. commentTotal
 * starts from the page 1 total, moves by one on each top-level post or delete, and is reported
 * through commentCountListener.
 */
package com.priretec.funverse.ui.airobot

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.priretec.funverse.base.MBBaseFragment
import com.priretec.funverse.bean.RobotCommentBean
import com.priretec.funverse.databinding.FragmentRobotCommentBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.airobot.adapter.RobotCommentAdapter
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

class RobotCommentFragment : MBBaseFragment<FragmentRobotCommentBinding, AiRobotViewModel>(),
    RobotCommentAdapter.CommentInteractionListener {

    companion object {
        private const val KEY_ROBOT_ID = "robotId"
        private const val KEY_ROBOT_NAME = "robotName"
        private const val KEY_ROBOT_AVATAR = "robotAvatar"
        private const val KEY_AUTHOR_ID = "authorId"

        /**
         * All four values go into the arguments bundle and are read back in initView; authorId may
         * be left out and is then stored as null.
         */
        fun newInstance(
            robotId: String?,
            robotName: String?,
            robotAvatar: String?,
            authorId: String? = null
        ) = RobotCommentFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ROBOT_ID, robotId)
                putString(KEY_ROBOT_NAME, robotName)
                putString(KEY_ROBOT_AVATAR, robotAvatar)
                putString(KEY_AUTHOR_ID, authorId)
            }
        }
    }

    private var robotId: String? = null
    private var robotName: String? = null
    private var robotAvatar: String? = null
    private var authorId: String? = null

    /**
     * All three hold "0" while a top-level comment is being written. onReplyClick fills them, and
     * commitComment uses replyParentId == "0" to tell a new comment from a reply.
     */
    private var replyParentId = "0"
    private var replyUserId = "0"
    private var rootId = "0"
    private var isLoading = false
    private var commentTotal = 0

    // 评论数量回调接口
    interface CommentCountListener {
        fun onCommentCountChanged(count: Int)
    }
    var commentCountListener: CommentCountListener? = null

    // 每个评论ID对应的回复列表
    private val repliesMap = mutableMapOf<Int, List<RobotCommentBean>>()

    private var mPage = 1
    /**
     * Lazy because createAdapter calls requireContext and reads authorId, so the first use must
     * come after initView has read the arguments.
     */
    private val mAdapter: RobotCommentAdapter by lazy { createAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_robot_comment

    override fun getPageName(): String = "评论"

    override fun initView() {
        super.initView()
        robotId = arguments?.getString(KEY_ROBOT_ID)
        robotName = arguments?.getString(KEY_ROBOT_NAME)
        robotAvatar = arguments?.getString(KEY_ROBOT_AVATAR)
        authorId = arguments?.getString(KEY_AUTHOR_ID)

        initRecyclerView()

        // 获取评论列表
        getCommentList(1)
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
    }

    private fun createAdapter(): RobotCommentAdapter {
        return RobotCommentAdapter(requireContext(), authorId, false, 0, this)
    }

    /**
     * mPage only advances on a successful fetch, so a failed page is asked for again under the
     * same number.
     */
    private fun loadNextPage() {
        val nextPage = mPage + 1
        getCommentList(nextPage)
    }

    /**
     * Nothing is sent when robotId is null or empty or another fetch is running. Page 1 replaces
     * the list and resets commentTotal, while later pages append. For example, a page total of 37
     * gives 37, and with no page info and 10 items it gives 10.
     */
    private fun getCommentList(page: Int) {
        if (robotId.isNullOrEmpty()) return
        if (isLoading) return
        isLoading = true

        request(
            Request.getComment(1, robotId!!, "", page),
            onError = { onCommentLoadFailed(it) },
            success = { response ->
                isLoading = false
                val data = response.data
                if (page == 1) {
                    mAdapter.setList(data)
                    // 使用 page.total 作为评论总数，如果没有则使用当前列表数量
                    commentTotal = response.page?.total?.toInt() ?: (data?.size ?: 0)
                    commentCountListener?.onCommentCountChanged(commentTotal)
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                } else {
                    if (!data.isNullOrEmpty()) {
                        mAdapter.addData(data)
                    }
                }

                if (!data.isNullOrEmpty()) {
                    if (response.page?.isAll != true) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                mPage = page
            }
        )
    }

    /**
     * 提交评论或回复
     */
    fun commitComment(content: String) {
        // Returns without sending when there is no robot id or when SensitiveWordUtil.check
        // returns true.
        if (robotId.isNullOrEmpty()) return
        if (SensitiveWordUtil.check(content)) return

        request(Request.commitComment(
            replyParentId,
            1,
            robotId!!,
            content,
            replyUserId,
            rootId
        )) { resp ->
            KeyboardUtils.hideKeyboard(requireActivity())
            if (resp == null) return@request
            if (replyParentId == "0") {
                mAdapter.addData(0, resp)
                binding.recyclerView.scrollToPosition(0)
                // The count is the total used for page 1 plus the comments posted since.
                commentTotal += 1
                commentCountListener?.onCommentCountChanged(commentTotal)
            } else {
                // A reply is filed under rootId if it is set, otherwise under replyParentId, and
                // text that doesn't parse becomes 0. With replyParentId "12" and rootId "0",
                // parentId is 12. If that comment isn't in the adapter's data, nothing local
                // changes.
                val parentId = if (rootId == "0") {
                    replyParentId.toIntOrNull() ?: 0
                } else {
                    rootId.toIntOrNull() ?: 0
                }
                val index = mAdapter.data.indexOfFirst { it.id == parentId }
                if (index != -1) {
                    val currentItem = mAdapter.getItem(index)
                    val currentReplies = repliesMap[parentId]?.toMutableList() ?: mutableListOf()
                    currentReplies.add(0, resp)
                    repliesMap[parentId] = currentReplies
                    val newCount = (currentItem.reply_count ?: 0) + 1
                    // reply_count is raised on a copy that replaces the row, so the adapter
                    // redraws it.
                    val updatedItem = currentItem.copy(reply_count = newCount)
                    mAdapter.setData(index, updatedItem)
                }
            }
            // Sent for both kinds of post; a delete sends -1 on the same key.
            LiveEventBus.get<Int>("commitCommentSuccess").post(1)
            resetReplyState()
            ToastHelper.show("评论成功")
            // 清空输入框
            (activity as? AiRobotActivity)?.clearCommentInput()
        }
    }

    /**
     * Clearing isLoading lets the next load-more attempt run.
     */
    private fun onCommentLoadFailed(error: ResponseThrowable) {
        isLoading = false
        mAdapter.loadMoreModule.loadMoreFail()
    }

    // ---------------- CommentInteractionListener ----------------

    override fun onReplyClick(item: RobotCommentBean) {
        // For a top-level item (parent_id 0), its own id becomes both parent and root. For a
        // reply, its parent_id and root_id are reused, so the new reply joins the same thread:
        // replying to id 40 with parent 12 and root 12 sets both to "12".
        replyParentId = if (item.parent_id?.toInt() == 0) item.id.toString() else item.parent_id.toString()
        replyUserId = item.user_id.toString()
        rootId = if (item.parent_id?.toInt() == 0) item.id.toString() else item.root_id.toString()

        // 显示回复输入框
        val hint = "回复: ${item.comment_user?.wx_nick_name}"
        (activity as? AiRobotActivity)?.showCommentInput(hint)
    }

    override fun onDeleteClick(item: RobotCommentBean) {
        CommonDialog.newInstance("提示", "确认删除该条评论吗？")
            .setBtnBlock { onDeleteConfirmed(item, it) }
            .show(childFragmentManager, "DeleteComment")
    }

    /**
     * ok is the dialog's button result, and only 1 goes on to delete.
     */
    private fun onDeleteConfirmed(item: RobotCommentBean, ok: Int) {
        if (ok == 1) {
            request(Request.deleteComment(item.id.toString()), viewModel) {
                ToastHelper.show("删除成功")
                // Like posting, only a top-level comment changes the total used for page 1.
                if (mAdapter.data.contains(item)) commentTotal = (commentTotal - 1).coerceAtLeast(0)
                mAdapter.remove(item)
                commentCountListener?.onCommentCountChanged(commentTotal)
                LiveEventBus.get<Int>("commitCommentSuccess").post(-1)
            }
        }
    }

    override fun onLikeClick(item: RobotCommentBean, isLiked: Boolean, newCount: Int) {
        // isLiked and newCount are not used here; only the like request is sent, and its result is
        // ignored.
        request(Request.likeComment(item.id.toString())) { }
    }

    /**
     * 加载更多回复
     */
    override fun onLoadMoreReplies(item: RobotCommentBean, position: Int) {
        getMoreReply(item, position)
    }

    /**
     * 获取更多回复
     */
    private fun getMoreReply(item: RobotCommentBean, position: Int) {
        // lastId is the id of the last reply already held for this comment, or "0" when none are
        // held.
        val currentList = repliesMap[item.id ?: 0]?.toMutableList() ?: mutableListOf()
        val lastId = currentList.lastOrNull()?.id?.toString() ?: "0"

        request(Request.getMoreComment(
            item.id.toString(),
            lastId
        )) { response ->
            if (!response.isNullOrEmpty()) {
                currentList.addAll(response)
                repliesMap[item.id ?: 0] = currentList
                mAdapter.notifyItemChanged(position)
            } else {
                ToastHelper.show("没有更多回复了")
            }
        }
    }

    /**
     * 收起回复
     */
    override fun onCollapseReplies(item: RobotCommentBean, position: Int) {
        // Dropping the entry makes getReplies return null for this comment before the row is
        // redrawn.
        repliesMap.remove(item.id ?: 0)
        mAdapter.notifyItemChanged(position)
    }

    override fun getReplies(parentId: Int): List<RobotCommentBean>? {
        return repliesMap[parentId]
    }

    /**
     * 刷新评论列表
     */
    fun refresh() {
        // If a fetch is already running, the page 1 request is dropped by the isLoading check.
        mPage = 1
        mAdapter.loadMoreModule.isEnableLoadMore = true
        getCommentList(1)
    }

    /**
     * 重置回复状态
     */
    fun resetReplyState() {
        replyParentId = "0"
        replyUserId = "0"
        rootId = "0"
    }
}
