/*
 * Binds one row of the user's own moments and wires its like, collect and open actions. convert
 * fills the text and counts from the bean and marks the like and star icons from the bean's lists.
 * It builds a small image grid through bindImages. Row taps and image taps both go to openDetail,
 * which routes to the detail page with the moment id.
 */
package com.priretec.funverse.ui.club.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.databinding.ItemClubMineMomentBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request

/**
 * 我的动态列表适配器（“我的”页 - 动态）
 *
 * 每条：发布日期、正文、图片（最多三张，第三张显示剩余张数）、点赞 / 收藏 / 评论数。点赞和收藏先请求
 * 服务端，成功后由 toggleMomentLike / toggleMomentCollect 更新本条并广播 "updateMomentItem"。
 * 点击进入动态详情（删除在详情页）。
 */
class ClubMineMomentAdapter : BaseQuickAdapter<MomentBean, BaseDataBindingHolder<ItemClubMineMomentBinding>>(
    R.layout.item_club_mine_moment
) {

    override fun convert(holder: BaseDataBindingHolder<ItemClubMineMomentBinding>, item: MomentBean) {
        // A holder without a data binding is left unbound.
        val binding = holder.dataBinding ?: return
        binding.setItem(item)
        binding.executePendingBindings()

        // Read once per bind and captured by both click handlers below.
        val currentUserId = UserManager.userId

        // Keeps only the text before the first space, so a date followed by a time of day shows
        // just the date; a null created_at gives empty text.
        binding.tvTime.text = item.created_at?.split(" ")?.getOrNull(0) ?: ""
        binding.tvContent.visibility = if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        bindImages(binding, item)

        // 点赞
        binding.ivLike.isSelected = item.moment_likes?.any { it?.user_id?.toString() == currentUserId } == true
        binding.tvLikeCount.text = (item.like_count ?: 0).toString()
        binding.ivLike.setSingleClick {
            Request.superMoment(item.id.toString()).request {
                toggleMomentLike(item, binding.ivLike, binding, currentUserId)
            }
        }

        // 收藏
        binding.ivStar.isSelected = item.moment_collections?.any { it?.user_id?.toString() == currentUserId } == true
        binding.tvStarCount.text = (item.collection_count ?: 0).toString()
        binding.ivStar.setSingleClick {
            Request.collectMoment(item.id.toString()).request {
                toggleMomentCollect(item, currentUserId, binding.ivStar, binding)
            }
        }

        // 评论
        binding.tvCommentCount.text = (item.comment_count ?: 0).toString()

        holder.itemView.setSingleClick { openDetail(item) }
    }

    private fun bindImages(binding: ItemClubMineMomentBinding, item: MomentBean) {
        val rvImages = binding.rvImages
        val medias = item.moment_medias?.filterNotNull().orEmpty()
        if (medias.isEmpty()) {
            rvImages.visibility = View.GONE
            return
        }
        rvImages.visibility = View.VISIBLE
        val shown = medias.take(3)
        // Six spans divide evenly by each possible shown count of one, two or three;
        // TotalCountSpanSizeLookup receives that count.
        val layoutManager = GridLayoutManager(rvImages.context, 6)
        layoutManager.spanSizeLookup = TotalCountSpanSizeLookup(shown.size)
        rvImages.layoutManager = layoutManager
        // A recycled row reuses the same RecyclerView, so adding the decoration on every bind
        // would stack its spacing.
        if (rvImages.itemDecorationCount == 0) {
            rvImages.addItemDecoration(DetailHeaderItemDecoration())
        }
        // Example: with five images, three are shown and the total of five is passed along.
        val imageAdapter = MomentImageAdapter(shown.toMutableList(), medias.size)
        imageAdapter.clickListener = { openDetail(item) }
        rvImages.adapter = imageAdapter
    }

    private fun openDetail(item: MomentBean) {
        "/app/ClubDetailActivity".withParams("id", item.id.toString()).navigation()
    }
}
