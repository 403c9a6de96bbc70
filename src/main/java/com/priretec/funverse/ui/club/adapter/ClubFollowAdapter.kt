/*
 * Binds each MineFollowerBean row with an avatar, a name, a time line and a follow button whose
 * label and colours depend on type and is_mutual_follow. In type 1 rows the button shows "已关注" or
 * "已互关", and clicking it does nothing. In type 2 rows it shows "回关" or "已互关"; a click sends a
 * follow request, or an unfollow request once the dialog returns 1. The callback then flips
 * is_mutual_follow on the bound item and redraws the button. Because the flag is stored on the
 * item, rebinding that row later shows the updated state.
 */
package com.priretec.funverse.ui.club.adapter

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.github.fendavex.EasyTextView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MineFollowerBean
import com.priretec.funverse.databinding.ItemClubFollowBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.SelectActionDialog
import com.priretec.funverse.util.ColorUtil
import java.text.SimpleDateFormat
import java.util.Locale

class ClubFollowAdapter : BaseQuickAdapter<MineFollowerBean, BaseDataBindingHolder<ItemClubFollowBinding>>
    (R.layout.item_club_follow) {

    /** 1 = 我的关注，2 = 我的粉丝 */
    var type: Int = 1

    override fun convert(holder: BaseDataBindingHolder<ItemClubFollowBinding>, item: MineFollowerBean) {
        holder.dataBinding?.apply {
            bean = item
            executePendingBindings()
        }

        // Avatar, name and profile link come from item.follower, while follow actions use
        // item.follower_id.
        val user = item.follower
        val avatar = holder.dataBinding?.ivAvatar
        avatar?.loadImage(user?.header_pic, placeholder = UserManager.getMineAvatar())
        holder.dataBinding?.ivAvatar?.setSingleClick {
            "/app/ClubMineActivity".withParams("userId", item.follower?.id.toString()).navigation()
        }
        holder.setText(R.id.tvName, item.follower?.wx_nick_name)

        val timeStr = formatCreatedAt(item.created_at)
        if (type == 2) {
            holder.setText(R.id.tvTime, "开始关注你了 $timeStr")
        } else {
            holder.setText(R.id.tvTime, "已关注 $timeStr")
        }

        val tvFollow = holder.getView<EasyTextView>(R.id.tvFollow)
        // Only the value 1 counts as mutual; 0, null or any other value draws the non-mutual
        // state.
        updateFollowState(tvFollow, item.is_mutual_follow == 1)
        // The listener is set again on every bind, so a recycled view acts on the item it
        // currently shows.
        tvFollow.setSingleClick {
            onFollowClick(item, tvFollow)
        }
    }

    /**
     * A null or blank input gives ""; a value in "yyyy-MM-dd HH:mm:ss" becomes month and day
     * without leading zeros in the "M月d日" pattern; text that fails to parse is returned unchanged.
     */
    private fun formatCreatedAt(createdAt: String?): String {
        if (createdAt.isNullOrBlank()) return ""
        return try {
            val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = input.parse(createdAt)
            if (date != null) {
                val output = SimpleDateFormat("M月d日", Locale.getDefault())
                output.format(date)
            } else createdAt
        } catch (_: Exception) {
            createdAt
        }
    }

    /**
     * The mutual state wins over type, so both lists show the same "已互关" style for mutual rows.
     */
    private fun updateFollowState(tvFollow: EasyTextView, isMutual: Boolean) {
        if (isMutual) {
            val colorStr = ColorUtil.parseColor("#747678")
            tvFollow.text = "已互关"
            tvFollow.setTextColor(colorStr)
            tvFollow.setStrokeColor(colorStr)
            // mutate() stops the tint from spreading to other users of the same drawable resource.
            ContextCompat.getDrawable(tvFollow.context, R.drawable.ic_tag_change)?.mutate()?.let {
                DrawableCompat.setTint(it, colorStr)
                tvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
                tvFollow.compoundDrawablePadding = tvFollow.context.resources.getDimensionPixelSize(com.xy.xframework.R.dimen.dp_4)
            }
        } else {
            if (type == 1) {
                val colorStr = ColorUtil.parseColor("#747678")
                tvFollow.text = "已关注"
                tvFollow.setTextColor(colorStr)
                tvFollow.setStrokeColor(colorStr)
                // The icon is cleared because a recycled view may still carry it from a mutual
                // row.
                tvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            } else {
                tvFollow.text = "回关"
                tvFollow.setTextColor(ColorUtil.parseColor("#FFE500"))
                tvFollow.setStrokeColor(ColorUtil.parseColor("#FFE500"))
                tvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
    }

    private fun onFollowClick(item: MineFollowerBean, tvFollow: EasyTextView) {
        // Rows in the follow list ignore button clicks.
        if (type == 1) return
        // With no follower_id, nothing is sent.
        val userId = item.follower_id?.toString() ?: return
        if (item.is_mutual_follow == 1) {
            SelectActionDialog.newInstance("取消关注").apply {
                setBlock {
                    // Only a dialog result of 1 sends the unfollow request.
                    if (it == 1) {
                        // The lambda clears the flag and redraws the button; if it never runs, the
                        // row keeps its old state.
                        Request.getUnFollow(userId).request { _ ->
                            item.is_mutual_follow = 0
                            updateFollowState(tvFollow, false)
                        }
                    }
                }
                show()
            }
        } else {
            // A non-mutual fan row sends a follow request with no confirmation.
            Request.getFollow(userId).request { _ ->
                item.is_mutual_follow = 1
                updateFollowState(tvFollow, true)
            }
        }
    }
}
