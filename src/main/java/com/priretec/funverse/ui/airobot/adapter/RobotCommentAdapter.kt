/*
 * Binds comment rows for a robot's comment list at two levels. A top-level adapter shows each
 * comment, then builds a nested instance of this same class with isSubAdapter set to show that
 * comment's replies, so replies never nest further. Each bind fills in the name, content, relative
 * time, like state and delete visibility from the bean. The listener receives every tap and also
 * supplies the loaded replies for each parent id. The host therefore owns reply and like state,
 * and a row reflects changes only when it is bound again.
 */
package com.priretec.funverse.ui.airobot.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.RobotCommentBean
import com.priretec.funverse.databinding.ItemRobotCommentBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * authorId is compared as a string with comment user ids to pick the creator tag, type chooses the
 * like icon selector, and isSubAdapter marks the reply level, which hides nested replies and
 * switches names to the tag-only, reply-to format.
 */
class RobotCommentAdapter(
    private val mContext: Context,
    var authorId: String?,
    private val isSubAdapter: Boolean = false,
    private val type: Int = 0,
    private val listener: CommentInteractionListener
) : BaseQuickAdapter<RobotCommentBean, BaseDataBindingHolder<ItemRobotCommentBinding>>(R.layout.item_robot_comment), LoadMoreModule {


    interface CommentInteractionListener {
        /**
         * Returns the replies already loaded for a parent comment id; the top level uses its size
         * to decide the collapse and load-more buttons and binds the list into the nested adapter.
         */
        fun getReplies(parentId: Int): List<RobotCommentBean>?
        fun onLoadMoreReplies(item: RobotCommentBean, position: Int)
        fun onCollapseReplies(item: RobotCommentBean, position: Int)
        fun onLikeClick(item: RobotCommentBean, isLiked: Boolean, newCount: Int)
        fun onReplyClick(item: RobotCommentBean)
        fun onDeleteClick(item: RobotCommentBean)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemRobotCommentBinding>, item: RobotCommentBean) {
        val user = item.comment_user
        // Only reply-level rows pass the replied-to user into the name; top-level rows show the
        // commenter alone.
        holder.setText(R.id.tvName, getNameSpannable(user, item.replay_user, isSubAdapter))
        holder.setText(R.id.tvContent, item.content)

        val timeStr = getTimeString(item.created_at)
        holder.setText(R.id.tvTime, timeStr)

        // Creator check in Level 1, currently without effect on the views
        if (!isSubAdapter && authorId != null && user?.id?.toString() == authorId) {
        }

        val ivLike = holder.getView<ImageView>(R.id.ivLike)
        val tvLikeCount = holder.getView<TextView>(R.id.tvLikeCount)
        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        // A type of 0 uses the super-like selector and every other value uses the comment-like
        // selector; the liked look then comes from isSelected.
        if (type == 0) {
            ivLike.setImageResource(R.drawable.selector_super_like)
        } else {
            ivLike.setImageResource(R.drawable.selector_comment_like)
        }
        // Like Logic
        val currentUserId = UserManager.userInfo.id.toString()
        // A comment counts as liked only when its comment_like user_id, as a string, equals the
        // current user's id; a null comment_like means not liked.
        val isLiked = item.comment_like?.user_id?.toString() == currentUserId
        ivLike.isSelected = isLiked

        val likeCount = item.like_count ?: 0
        tvLikeCount.text = likeCount.toString()

        // Delete button visibility
        val commentUserId = user?.id
        // Both ids are compared as strings, so the delete button appears only on the current
        // user's own comments and is reset to GONE on every other bind.
        val isMyComment = commentUserId.toString() == currentUserId

        holder.getView<View>(R.id.tvDelete).visibility = if (isMyComment) View.VISIBLE else View.GONE

        // 删除按钮点击
        holder.getView<View>(R.id.tvDelete).setSingleClick {
            listener.onDeleteClick(item)
        }

        ivLike.setSingleClick {
            // The click reads its state from the views rather than from the bean, so repeated taps
            // keep toggling. For example, a selected like showing 5 becomes unselected with 4, and
            // a count of 0 never drops below 0.
            val currentSelected = ivLike.isSelected
            val currentCount = tvLikeCount.text.toString().toIntOrNull() ?: 0
            val newCount = if (currentSelected) maxOf(0, currentCount - 1) else currentCount + 1
            val newSelected = !currentSelected

            ivLike.isSelected = newSelected
            tvLikeCount.text = newCount.toString()

            // The bean is left unchanged here, so a later bind reads comment_like and like_count
            // again.
            listener.onLikeClick(item, newSelected, newCount)
        }


        // 设置头像
        ivAvatar.loadImage(user?.header_pic, 0, UserManager.getMineAvatar())
        // 头像点击事件
        ivAvatar.setSingleClick {
            "/app/ClubMineActivity".withParams("userId", user?.id.toString()).navigation()
        }


        // Reply
        val tvReply = holder.getView<View>(R.id.tvReply)
        // Visibility is set on every bind because recycled rows may arrive with any earlier state.
        tvReply.visibility = View.VISIBLE
        tvReply.setSingleClick {
             // Open Input
             listener.onReplyClick(item)
        }

        // Replies
        val rvReplies = holder.getView<RecyclerView>(R.id.rvReplies)
        val tvLoadMore = holder.getView<TextView>(R.id.tvLoadMore)
        val tvCollapse = holder.getView<TextView>(R.id.tvCollapse)

        // Reply rows have no replies of their own, so all three reply controls are hidden.
        if (isSubAdapter) {
            // Level 2 items hide their own replies
            rvReplies.visibility = View.GONE
            tvLoadMore.visibility = View.GONE
            tvCollapse.visibility = View.GONE
        } else {
            // Level 1 logic
            val replies = listener.getReplies(item.id ?: 0)
            // A null reply_count counts as 0, so no load-more button is shown.
            val totalReplies = item.reply_count ?: 0
            val loadedCount = replies?.size ?: 0

            // Collapse button logic
             if (loadedCount > 0) {
                 // Collapse is offered whenever at least one reply is loaded, even if more remain.
                 tvCollapse.visibility = View.VISIBLE
                 tvCollapse.setSingleClick {
                     // The position is read when the tap happens, not at bind time, so it still
                     // matches after items above have moved.
                     listener.onCollapseReplies(item, holder.bindingAdapterPosition)
                 }
             } else {
                 tvCollapse.visibility = View.GONE
             }

            // Load More Logic
            if (loadedCount < totalReplies) {
                tvLoadMore.visibility = View.VISIBLE
                // Replies are offered in steps of at most 10. With 25 total and 10 loaded, 15
                // remain and the label shows 10; with 20 loaded it shows 5.
                val remaining = totalReplies - loadedCount
                val nextStep = minOf(10, remaining)
                tvLoadMore.text = "查看${nextStep}条回复 >"

                // If initial load (loadedCount == 0) and total <= 10, show "查看全部"
                if (loadedCount == 0 && totalReplies <= 10) {
                   // On the first load with 10 or fewer replies, for example 7 with none loaded,
                   // the label offers all 7 at once instead of a step.
                   tvLoadMore.text = "查看全部${totalReplies}条回复 >"
                }

                tvLoadMore.setSingleClick {
                    listener.onLoadMoreReplies(item, holder.bindingAdapterPosition)
                }
            } else {
                tvLoadMore.visibility = View.GONE
            }

            // Bind Replies
            if (!replies.isNullOrEmpty()) {
                rvReplies.visibility = View.VISIBLE
                rvReplies.layoutManager = LinearLayoutManager(mContext)
                // A fresh sub-adapter is created on every bind and shares this adapter's authorId,
                // type and listener, so reply taps reach the same host.
                val adapter = RobotCommentAdapter(mContext, authorId, isSubAdapter = true, type = type, listener = listener)
                rvReplies.adapter = adapter
                adapter.setList(replies)
            } else {
                rvReplies.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the displayed name. At the reply level, a self-reply shows the user once; otherwise
     * it shows the commenter, the reply separator, then the replied-to user. At the top level it
     * shows the commenter alone.
     */
    private fun getNameSpannable(
        user: RobotCommentBean.UserBean?,
        replyUser: RobotCommentBean.UserBean? = null,
        isLevel2: Boolean = false
    ): CharSequence {
        val builder = SpannableStringBuilder()
        val authorId = this.authorId
        val currentUserId = UserManager.userInfo.id.toString()
        // User ids are compared by value, so a reply to one's own comment skips the duplicate
        // name.
        if (isLevel2 && replyUser != null && user?.id == replyUser.id) {
            // Level 2 且回复自己，只显示一次用户
            appendUser(isLevel2, authorId, this, builder, currentUserId, user)
        } else {
            // 正常拼接逻辑
            appendUser(isLevel2, authorId, this, builder, currentUserId, user)
            if (isLevel2 && replyUser != null) {
                builder.append(" 回复: ")
                appendUser(isLevel2, authorId, this, builder, currentUserId, replyUser)
            }
        }
        return builder
    }
    // ------------------- user 拼接逻辑 -------------------
    companion object {
        /**
         * Appends one user to the builder and does nothing for a null user. At the reply level,
         * the creator or current user is shown only as a tag image; at the top level, the nickname
         * is followed by any tags.
         */
        private fun appendUser(
            isLevel2: Boolean,
            authorId: String?,
            adapter: RobotCommentAdapter,
            builder: SpannableStringBuilder,
            currentUserId: String,
            user: RobotCommentBean.UserBean?
        ) {
            user ?: return
            val userId = user.id.toString()

            // Level 2 中作者或自己只显示标签，不显示昵称
            if (isLevel2) {
                // The author is checked first, so a user who is both author and current user gets
                // only the creator tag at the reply level.
                val tagResId = when (userId) {
                    authorId -> R.drawable.ic_creator_tag
                    currentUserId -> R.drawable.ic_me_tag
                    else -> null
                }

                if (tagResId != null) {
                    val tagDrawable = ContextCompat.getDrawable(adapter.mContext, tagResId)
                    tagDrawable?.setBounds(0, 0, tagDrawable.intrinsicWidth, tagDrawable.intrinsicHeight)

                    tagDrawable?.let {
                        // The appended space is the placeholder character that the ImageSpan draws
                        // over; if the drawable cannot be loaded, the nickname is appended
                        // instead.
                        builder.append(" ") // 标签占位
                        builder.setSpan(ImageSpan(it, ImageSpan.ALIGN_CENTER), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } ?: builder.append(user.wx_nick_name) // 如果 tagDrawable 为 null，就简单 append
                } else {
                    builder.append(user.wx_nick_name) // 非作者/自己，直接 append
                }
            } else {
                // Level 1 显示昵称，后面追加标签
                builder.append(user.wx_nick_name)
                // At the top level, an author who is also the current user gets both tags, creator
                // first; hasTag makes only the first tag carry the wide gap.
                var hasTag = false
                if (userId == authorId) {
                    hasTag = addTag(hasTag, adapter, builder, R.drawable.ic_creator_tag)
                }
                if (userId == currentUserId) {
                    hasTag = addTag(hasTag, adapter, builder, R.drawable.ic_me_tag)
                }
            }
        }


        /**
         * Appends one tag drawable and returns whether a leading gap now exists. The first tag is
         * preceded by a transparent spacer, and later tags by a plain space. hasTag becomes true
         * even when the tag drawable fails to load.
         */
        private fun addTag(hasTag: Boolean, adapter: RobotCommentAdapter, builder: SpannableStringBuilder, resId: Int): Boolean {
            var newHasTag = hasTag
            if (!newHasTag) {
                // The gap is 8 dp converted to pixels, for example 24 px at density 3, and
                // truncated to an int.
                val gapWidth = (8 * adapter.mContext.resources.displayMetrics.density).toInt()

                val gapDrawable = ColorDrawable(Color.TRANSPARENT)
                gapDrawable.setBounds(0, 0, gapWidth, 1) // 高度 1 初始占位

                builder.append(" ") // 为 drawable 占位
                builder.setSpan(ImageSpan(gapDrawable), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                newHasTag = true
            } else {
                builder.append(" ")
            }

            val drawable = ContextCompat.getDrawable(adapter.mContext, resId)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable?.let {
                builder.append(" ") // 本身占位
                builder.setSpan(ImageSpan(it, ImageSpan.ALIGN_CENTER), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return newHasTag
        }
    }

    /**
     * Turns a server timestamp into a relative label of just now, minutes, hours or days. Empty or
     * null input gives an empty string, and text that cannot be parsed is returned unchanged.
     */
    private fun getTimeString(timeStr: String?): String {
        if (timeStr.isNullOrEmpty()) return ""
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = format.parse(timeStr)
            if (date != null) {
                val diff = System.currentTimeMillis() - date.time
                val seconds = diff / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                // Integer division floors each unit. A difference of 5,400,000 ms gives 5400 s, 90
                // min and 1 h, so the hours label shows 1. A future time gives a negative
                // difference and falls into the just-now case.
                val days = hours / 24

                return when {
                    seconds < 60 -> "刚刚"
                    minutes < 60 -> "${minutes}分钟前"
                    hours < 24 -> "${hours}小时前"
                    else -> "${days}天前"
                }
            }
        } catch (e: Exception) {
            // Any parse failure falls back to showing the raw server string.
            return timeStr
        }
        return timeStr
    }
}
