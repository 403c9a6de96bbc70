/*
 * Shows a bottom dialog that lists one robot's comments, pages through them, and lets the user
 * post, reply to, like and delete comments. initView reads the arguments set by newInstance and
 * loads page 1, and the adapter's load-more callback asks for later pages through getCommentList.
 * onReplyClick stores a reply target in replyParentId, replyUserId and rootId; commitComment sends
 * that target with the text and then resets it to "0". Expanded reply threads are cached in
 * repliesMap, which the adapter reads back through getReplies. Each count change is posted on
 * "commitCommentSuccess" as +1 or -1.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.AiStyleBean
import com.priretec.funverse.bean.RobotCommentBean
import com.priretec.funverse.databinding.DialogRobotCommentBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.ui.airobot.adapter.RobotCommentAdapter
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.util.SensitiveWordUtil
import unnamed.ToastHelper

class RobotCommentDialog : MBBaseDialog<DialogRobotCommentBinding>(),
    RobotCommentAdapter.CommentInteractionListener {
    var block: ((AiStyleBean) -> Unit)? = null
    private var isLoading = false
    var robotId = ""
    var robotName = ""
    var robotAvatar = ""
    var authorId = ""
    /**
     * Kept as text; every arithmetic step parses it with toIntOrNull and falls back to 0.
     */
    var commentCount = "0"
    /**
     * "0" in these three fields means the next send is a top-level comment.
     */
    private var replyParentId = "0"
    private var replyUserId = "0"
    private var rootId = "0"
    /**
     * Keyed by top-level comment id, with a null id mapped to 0; holds only replies fetched or
     * posted while this dialog is open.
     */
    private val repliesMap = mutableMapOf<Int, List<RobotCommentBean>>()
    /**
     * Last page that loaded successfully. Failed loads leave it unchanged, so the next load-more
     * asks for the same page again.
     */
    private var mPage = 1
    /**
     * Lazy because createAdapter needs requireContext() and the authorId read in initView; it is
     * first touched in initRecyclerView, after the arguments are read.
     */
    private val mAdapter by lazy { createAdapter() }
    
    companion object {
        fun newInstance(robotId: String, robotName: String, robotAvatar: String, authorId: String = "", commentCount: String = "0"): RobotCommentDialog {
            val args = Bundle().apply {
                putString("robotId", robotId)
                putString("robotName", robotName)
                putString("robotAvatar", robotAvatar)
                putString("authorId", authorId)
                putString("commentCount", commentCount)
            }
            return RobotCommentDialog().apply { arguments = args }
        }
    }
    
    override fun getGravity() = Gravity.BOTTOM
    
    override fun getLayoutId() = R.layout.dialog_robot_comment
    
    override fun initView() {
        // Missing arguments fall back to "" or "0", the same defaults newInstance uses.
        robotId = arguments?.getString("robotId") ?: ""
        robotName = arguments?.getString("robotName") ?: ""
        robotAvatar = arguments?.getString("robotAvatar") ?: ""
        authorId = arguments?.getString("authorId") ?: ""
        commentCount = arguments?.getString("commentCount") ?: "0"
        binding.f.text = commentCount
        initRecyclerView()
        getCommentList(1)
        initInput()
    }
    
    private fun initRecyclerView() {
        binding.e.layoutManager = LinearLayoutManager(context)
        binding.e.adapter = mAdapter
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
    }
    
    private fun initInput() {
        binding.b.setSingleClick { focusInputAndShowKeyboard(it) }
        binding.d.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(v, actionId, event)
        }
    }
    
    private fun loadNextPage() {
        getCommentList(mPage + 1)
    }
    
    private fun getCommentList(page: Int) {
        // Drops a request while one is in flight, and the dropped call is not retried. Both the
        // success path and onCommentLoadError clear the flag.
        if (isLoading) return
        isLoading = true
        Request.getComment(1, robotId, "", page).request(
            onError = { onCommentLoadError(it) },
            success = { baseResponse ->
                isLoading = false
                if (baseResponse.isSuccess()) {
                    val comments = baseResponse.data
                    if (page == 1) {
                        // Uses the server total when present, otherwise keeps the count passed in.
                        binding.f.text = baseResponse.page?.total?.toString() ?: commentCount
                        mAdapter.setList(comments)
                    } else {
                        // An empty later page adds nothing, and the code below then ends
                        // load-more.
                        comments.isNullOrEmpty().takeIf { it.not() }?.also {
                            mAdapter.addData(comments.orEmpty())
                        }
                    }
                    // Non-empty data with page.isAll() ends load-more; non-empty data with no
                    // page, or not all, completes it so more can load; empty data ends it.
                    if (comments.isNullOrEmpty().not()) {
                        baseResponse.page?.takeIf { it.isAll() }?.also {
                            mAdapter.loadMoreModule.loadMoreEnd()
                        } ?: mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                    // For example, after page 2 succeeds the next load-more asks for page 3.
                    mPage = page
                } else {
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        )
    }
    
    private fun onCommentLoadError(throwable: ResponseThrowable) {
        isLoading = false
        mAdapter.loadMoreModule.loadMoreFail()
    }
    
    private fun focusInputAndShowKeyboard(v: View?) {
        binding.d.requestFocus()
        KeyboardUtils.showKeyboard(binding.d)
    }
    
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Send is consumed even when the text is blank, so the IME does nothing else; other
        // actions return false to keep the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val content = binding.d.text.toString().trim()
            if (content.isNotEmpty()) {
                commitComment(content)
            }
            return true
        }
        return false
    }
    
    private fun commitComment(content: String) {
        // A hit aborts silently and leaves the typed text in the field.
        if (SensitiveWordUtil.check(content)) return
        Request.commitComment(
            replyParentId,
            1,
            robotId,
            content,
            replyUserId,
            rootId
        ).request { data ->
            binding.d.setText("")
            binding.d.setHint("发表您的评论...")
            KeyboardUtils.hideKeyboard(binding.d)
            // When data is null the field is still cleared, but the count, the list and the reply
            // target stay as they were.
            data?.also { comment ->
                commentCount = ((commentCount.toIntOrNull() ?: 0) + 1).toString()
                binding.f.text = commentCount
                LiveEventBus.get<Int>("commitCommentSuccess").post(1)
                
                if (replyParentId != "0") {
                    // The thread key is rootId when it is set. After onReplyClick, a reply to
                    // comment 12 or to any reply under 12 both resolve to 12.
                    val parentId = if (rootId == "0") replyParentId.toIntOrNull() ?: 0 else rootId.toIntOrNull() ?: 0
                    // If the thread's top comment is not in the loaded list, the new reply is
                    // cached nowhere, though the count has already gone up.
                    val parentIndex = mAdapter.data.indexOfFirst { it.id == parentId }
                    if (parentIndex != -1) {
                        val parentComment = mAdapter.getItem(parentIndex)
                        val existingReplies = repliesMap[parentId]?.toMutableList() ?: mutableListOf()
                        // New replies go to the front of the cached thread, while getMoreReply
                        // appends older ones at the end.
                        existingReplies.add(0, comment)
                        repliesMap[parentId] = existingReplies
                        // Replaces the row with a copy so the adapter redraws it with reply_count
                        // one higher.
                        val updatedParent = parentComment.copy(reply_count = (parentComment.reply_count ?: 0) + 1)
                        mAdapter.setData(parentIndex, updatedParent)
                    }
                } else {
                    mAdapter.addData(0, comment)
                    binding.e.scrollToPosition(0)
                }
                
                // Resetting here makes the next send a top-level comment again.
                replyParentId = "0"
                replyUserId = "0"
                rootId = "0"
                ToastHelper.show("评论成功")
            }
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Resize mode lets the window shrink when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    
    override fun onLikeClick(item: RobotCommentBean, isLiked: Boolean, newCount: Int) {
        // The server response is not used, and the list is not changed here.
        Request.likeComment(item.id.toString()).request {
            // 忽略返回结果
        }
    }
    
    override fun onReplyClick(item: RobotCommentBean) {
        // A comment whose parent_id is null or 0 is top-level, so parent and root are its own id.
        // Otherwise its stored parent_id and root_id are used; item id 30 with parent 12, root 12
        // and user 7 gives "12", "7", "12".
        replyParentId = if (item.parent_id?: 0 == 0) item.id.toString() else item.parent_id.toString()
        replyUserId = item.user_id.toString()
        rootId = if (item.parent_id?: 0 == 0) item.id.toString() else item.root_id.toString()
        // The hint is reset to the default after a successful send.
        binding.d.setHint("回复: " + item.comment_user?.wx_nick_name)
        KeyboardUtils.showKeyboard(binding.d)
    }
    
    override fun onDeleteClick(item: RobotCommentBean) {
        CommonDialog.newInstance("提示", "确认删除该条评论吗？").setBtnBlock { code ->
            if (code == 1) {
                Request.deleteComment(item.id.toString()).request {
                    ToastHelper.show("删除成功")
                    // Removes just that row and leaves any replies for it in repliesMap. The count
                    // is lowered by 1 and clamped at 0.
                    mAdapter.remove(item)
                    commentCount = ((commentCount.toIntOrNull() ?: 0).let { if (it > 0) it - 1 else 0 }).toString()
                    binding.f.text = commentCount
                    LiveEventBus.get<Int>("commitCommentSuccess").post(-1)
                }
            }
        }.show(childFragmentManager, "DeleteComment")
    }
    
    override fun onLoadMoreReplies(item: RobotCommentBean, position: Int) {
        getMoreReply(item, position)
    }
    
    override fun onCollapseReplies(item: RobotCommentBean, position: Int) {
        // Dropping the cache means the next load-more for this thread starts again from cursor
        // "0".
        repliesMap.remove(item.id ?: 0)
        mAdapter.notifyItemChanged(position)
    }
    
    override fun getReplies(parentId: Int): List<RobotCommentBean>? {
        return repliesMap[parentId]
    }
    
    private fun getMoreReply(item: RobotCommentBean, index: Int) {
        val existingReplies = repliesMap[item.id ?: 0]?.toMutableList() ?: mutableListOf()
        // The id of the last cached reply is the cursor, or "0" when nothing is cached yet.
        val latestReplyId = existingReplies.lastOrNull()?.id?.toString() ?: "0"
        Request.getMoreComment(
            item.id.toString(),
            latestReplyId
        ).request { newReplies ->
            if (!newReplies.isNullOrEmpty()) {
                // Appends to the copy taken before the request, then stores it and redraws only
                // that row.
                existingReplies.addAll(newReplies)
                repliesMap[item.id ?: 0] = existingReplies
                mAdapter.notifyItemChanged(index)
            } else {
                ToastHelper.show("没有更多回复了")
            }
        }
    }
    
    private fun createAdapter(): RobotCommentAdapter {
        // Passes this dialog as the listener, so the adapter's callbacks come back to the methods
        // above.
        return RobotCommentAdapter(requireContext(), authorId, false, 1, this)
    }
    
    override fun cancelable() = true
}
