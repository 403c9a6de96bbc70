/*
 * Binds one moment row from a MomentBean. convert(holder, item) fills every view and wires the
 * click handlers. The payload overload reads a set of change keys and redraws only the like,
 * collect, comment, follow or time parts. Like, collect and follow clicks send a request first,
 * then hand the response to a helper that updates the row. Media binding chooses between the
 * ripple card and an image grid by relation_type. The ripple card either draws cached rippleData
 * or asks ClubRecommendRippleLoader to fetch it.
 */
package com.priretec.funverse.ui.club.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.github.fendavex.EasyTextView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.databinding.ItemClubRecommendBinding
import com.priretec.funverse.databinding.LayoutClubRippleBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.TimeUtil

/**
 * 俱乐部动态列表适配器
 *
 * 俱乐部 tab 的推荐 / 关注列表，以及“我的”页的收藏动态、推荐动态列表共用。每条动态：作者头像、昵称、
 * 关注按钮、正文、图片（或摇球卡片、角色卡片）、点赞 / 收藏 / 评论。动态详情页用同一布局
 * （item_club_recommend）做页头。
 *
 * Likes, collects and follows go to the server first; the row changes only after the request
 * succeeds, and each change is posted on "updateMomentItem" / "updateUserFollow" so other lists and
 * the detail page stay in step.
 */
class ClubRecommendAdapter : BaseQuickAdapter<MomentBean, BaseDataBindingHolder<ItemClubRecommendBinding>>(
    R.layout.item_club_recommend
) {

    /**
     * 列表类型：0 推荐（及其它列表），1 关注。On tabType 1 unfollowing an author removes the row
     * instead of restyling its button (see unfollowUser).
     */
    var tabType: Int = 0

    /** 条目被移除后回调，宿主据此刷新空状态 */
    var onItemRemoved: (() -> Unit)? = null

    init {
        // With a diff callback set, list updates can reach the payload overload of convert instead
        // of a full rebind.
        setDiffCallback(ClubRecommendDiffCallback())
    }

    override fun convert(holder: BaseDataBindingHolder<ItemClubRecommendBinding>, item: MomentBean) {
        // A row whose holder has no data binding is left as it was.
        val binding = holder.dataBinding ?: return
        binding.setItem(item)
        // Applies the item's layout bindings now, before the views below are set by hand.
        binding.executePendingBindings()

        val currentUserId = UserManager.userId
        // authorIdOf falls back to user_id and then to an empty string, so authorId is never null.
        val authorId = authorIdOf(item)

        // 作者
        binding.ivAvatar.loadImage(item.wx_user?.header_pic, placeholder = UserManager.getMineAvatar())
        // The captured authorId is used for navigation, even when it is an empty string.
        binding.ivAvatar.setSingleClick {
            "/app/ClubMineActivity".withParams("userId", authorId).navigation()
        }
        binding.tvTime.text = timeText(item)
        // Null and empty content both hide the text view.
        binding.tvContent.visibility = if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE

        bindIconUrls(binding, item)
        bindMedia(holder, binding, item)

        // 点赞
        binding.ivLike.isSelected = item.moment_likes?.any {
            // The heart is selected when any moment_likes entry matches the current user. A null
            // list gives false.
            ClubRecommendSuperLikeToggle.matchesUserId(currentUserId, it)
        } ?: false
        updateSuperCountUI(binding, item)
        // The like request goes out first. The toggle runs only in the request's success block,
        // with the response (this), the row's views and the user id read when the row was bound.
        binding.ivLike.setSingleClick {
            Request.superMoment(item.id.toString()).request {
                ClubRecommendSuperLikeToggle(item, binding.ivLike, this, binding, currentUserId).toggle()
            }
        }

        // 收藏
        binding.ivCollect.isSelected = item.moment_collections?.any { it?.user_id?.toString() == currentUserId } ?: false
        // A null collection_count shows as 0, as do the comment counts below.
        binding.tvCollectCount.text = (item.collection_count ?: 0).toString()
        binding.ivCollect.setSingleClick {
            // As with likes, the collect state changes only after the request succeeds.
            Request.collectMoment(item.id.toString()).request {
                collectToggle(item, currentUserId, binding.ivCollect, holder)
            }
        }

        // 评论：进入详情页评论
        binding.tvCommentCount.text = (item.comment_count ?: 0).toString()
        // Both the comment icon and its count open the detail page, as does the whole row.
        binding.ivComment.setSingleClick { openDetail(item) }
        binding.tvCommentCount.setSingleClick { openDetail(item) }
        // The list carries no comments, so the inline preview stays hidden here as on the detail
        // page.
        binding.llComments.visibility = View.GONE

        // 关注：自己的动态不显示关注按钮
        binding.tvFollow.visibility = if (authorId == currentUserId) View.GONE else View.VISIBLE
        // The follow button style comes from is_follow. The button itself is hidden for the user's
        // own moments.
        updateFollowState(binding.tvFollow, item.is_follow)
        binding.tvFollow.setSingleClick {
            // The branch is chosen from item.is_follow at click time, not at bind time.
            if (item.is_follow) {
                Request.getUnFollow(authorId).request {
                    unfollowUser(this, holder, item, binding.tvFollow, authorId)
                }
            } else {
                Request.getFollow(authorId).request {
                    followUser(item, this, binding.tvFollow, authorId)
                }
            }
        }

        holder.itemView.setSingleClick { openDetail(item) }
    }

    /**
     * Partial rebinds for the keys ClubRecommendDiffCallback reports; an empty or unknown payload
     * rebinds the whole row.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemClubRecommendBinding>,
        item: MomentBean,
        payloads: List<Any>
    ) {
        // Only the first payload is read, and later entries in the list are ignored. An empty Set
        // passes the cast and redraws nothing.
        @Suppress("UNCHECKED_CAST")
        val changes = payloads.firstOrNull() as? Set<String>
        val binding = holder.dataBinding
        if (changes == null || binding == null) {
            convert(holder, item)
            return
        }
        // The current user is read again on a partial rebind, so like and collect states follow
        // the account in use now.
        val currentUserId = UserManager.userId
        if (changes.contains("PAYLOAD_LIKE")) {
            binding.ivLike.isSelected = item.moment_likes?.any {
                ClubRecommendSuperLikeToggle.matchesUserId(currentUserId, it)
            } ?: false
            updateSuperCountUI(binding, item)
        }
        if (changes.contains("PAYLOAD_COLLECT")) {
            binding.ivCollect.isSelected = item.moment_collections?.any { it?.user_id?.toString() == currentUserId } ?: false
            binding.tvCollectCount.text = (item.collection_count ?: 0).toString()
        }
        if (changes.contains("PAYLOAD_COMMENT")) {
            binding.tvCommentCount.text = (item.comment_count ?: 0).toString()
        }
        if (changes.contains("PAYLOAD_FOLLOW")) {
            updateFollowState(binding.tvFollow, item.is_follow)
        }
        // The views key redraws timeText, which carries both the date and the view count.
        if (changes.contains("PAYLOAD_VIEWS")) {
            binding.tvTime.text = timeText(item)
        }
    }

    /**
     * 点赞数文案：少于 99 显示实际人数，否则 99+；无人点赞时隐藏
     */
    fun updateSuperCountUI(binding: ItemClubRecommendBinding, data: MomentBean) {
        // For example, 98 shows "98 人点赞", while 99 and anything above show "99+ 人点赞". A null, zero
        // or negative count hides the label.
        val count = data.like_count ?: 0
        binding.tvSuperCount.text = if (count < 99) "$count 人点赞" else "99+ 人点赞"
        binding.tvSuperCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * 关注按钮样式：已关注为灰色，未关注为黄色（与动态详情页一致）
     */
    fun updateFollowState(textView: EasyTextView, isFollow: Boolean) {
        // isSelected also mirrors the follow state, alongside the text and colours set below.
        textView.isSelected = isFollow
        if (isFollow) {
            textView.text = "已关注"
            textView.setTextColor(ColorUtil.parseColor("#747678"))
            textView.setStrokeColor(ColorUtil.parseColor("#747678"))
        } else {
            textView.text = "关注"
            textView.setTextColor(ColorUtil.parseColor("#FFE500"))
            textView.setStrokeColor(ColorUtil.parseColor("#FFE500"))
        }
    }

    private fun openDetail(item: MomentBean) {
        "/app/ClubDetailActivity".withParams("id", item.id.toString()).navigation()
    }

    /**
     * Date part of created_at and the view count, as on the detail page: "2024-05-01 · 12浏览".
     */
    private fun timeText(item: MomentBean): String =
        "${item.created_at?.split(" ")?.getOrNull(0) ?: ""} · ${item.views_count ?: 0}浏览"

    /**
     * The horizontal icon list is hidden when icon_urls is null or empty.
     */
    private fun bindIconUrls(binding: ItemClubRecommendBinding, item: MomentBean) {
        val rvIcons = binding.rvIcons
        val icons = item.icon_urls
        if (icons.isNullOrEmpty()) {
            rvIcons.visibility = View.GONE
            return
        }
        rvIcons.visibility = View.VISIBLE
        // A recycled row keeps its layout manager, so one is created only the first time.
        if (rvIcons.layoutManager == null) {
            rvIcons.layoutManager = LinearLayoutManager(rvIcons.context, RecyclerView.HORIZONTAL, false)
        }
        // Recycled rows keep their decoration, so it is added only once.
        if (rvIcons.itemDecorationCount == 0) {
            rvIcons.addItemDecoration(IconUrlsItemDecoration())
        }
        // Each bind gives a fresh IconUrlsAdapter its own copy of the URLs.
        rvIcons.adapter = IconUrlsAdapter(icons.toMutableList())
    }

    /**
     * relation_type "2" shows the attached ripple card instead of images; any other type shows up to
     * three images, the third one carrying "+N" when there are more.
     */
    private fun bindMedia(
        holder: BaseDataBindingHolder<ItemClubRecommendBinding>,
        binding: ItemClubRecommendBinding,
        item: MomentBean
    ) {
        val rvImages = binding.rvImages
        val rippleRoot = binding.includeRipple.root
        // On the ripple path the image grid is hidden and this returns before any image binding.
        if (item.relation_type == "2") {
            rvImages.visibility = View.GONE
            rippleRoot.visibility = View.VISIBLE
            bindRipple(holder, binding.includeRipple, item)
            return
        }
        rippleRoot.visibility = View.GONE

        // Null entries are dropped before counting, so medias.size counts only real media.
        val medias = item.moment_medias?.filterNotNull().orEmpty()
        if (medias.isEmpty()) {
            rvImages.visibility = View.GONE
            return
        }
        rvImages.visibility = View.VISIBLE
        // At most three images are shown. For example, five medias give three cells, while the
        // total of five is still passed on to the adapter.
        val shown = medias.take(3)
        // A 6-span grid. The span lookup gets the number of shown images and decides each cell's
        // width from it.
        val layoutManager = GridLayoutManager(rvImages.context, 6)
        layoutManager.spanSizeLookup = ClubRecommendSpanSizeLookup(shown.size)
        // Unlike the icon list, the layout manager is replaced on every bind, because the span
        // lookup depends on this item's count.
        rvImages.layoutManager = layoutManager
        if (rvImages.itemDecorationCount == 0) {
            rvImages.addItemDecoration(ClubRecommendItemDecoration())
        }
        // Passes the total media count along with the shown list, for the "+N" cell.
        val imageAdapter = MomentImageAdapter(shown.toMutableList(), medias.size)
        imageAdapter.clickListener = {
            // relation_type "1" is a robot card: its image opens the robot page.
            if (item.relation_type == "1" && !item.relation_id.isNullOrEmpty()) {
                "/app/AiRobotActivity".withParams("id", item.relation_id).withParams("type", 2).navigation()
            } else {
                // Every other case, including a robot card without a relation_id, opens the moment
                // detail.
                openDetail(item)
            }
        }
        rvImages.adapter = imageAdapter
    }

    private fun bindRipple(
        holder: BaseDataBindingHolder<ItemClubRecommendBinding>,
        ripple: LayoutClubRippleBinding,
        item: MomentBean
    ) {
        // The click is set before the early return, so the card opens the detail page whether or
        // not rippleData is cached.
        ripple.root.setSingleClick { openDetail(item) }
        val rippleData = item.rippleData
        if (rippleData != null) {
            bindRippleViews(ripple, rippleData)
            return
        }
        // Clears what a recycled row showed until the request below answers.
        ripple.tvTitle.text = ""
        ripple.tvDeviceName.text = ""
        ripple.tvTime.text = ""
        ripple.tvUserName.text = ""
        val relationId = item.relation_id
        // Without a relation_id nothing is fetched, and the cleared card stays blank.
        if (relationId.isNullOrEmpty()) return
        ClubRecommendRippleLoader(
            relationId, holder, this, item.id, item,
            ripple.vRipple, ripple.tvTitle, ripple.tvDeviceName, ripple.tvTime,
            ripple.tvLikeNum, ripple.tvStarNum, ripple.ivLike, ripple.ivStar,
            ripple.ivImage, ripple.tvUserName
        ).load()
    }

    private fun bindRippleViews(ripple: LayoutClubRippleBinding, data: RippleData) {
        // The chart is configured from data.config, which may be null.
        ripple.vRipple.initChart(data.config)
        ripple.tvTitle.text = data.name
        ripple.tvDeviceName.text = data.device?.name
        // A null duration is formatted as 0.
        ripple.tvTime.text = TimeUtil.getTimeMS2(data.duration ?: 0L)
        // The shake and suck badges show only when their config lists are non-empty.
        ripple.llShake.visibility = if (data.config?.vibrateList.isNullOrEmpty()) View.GONE else View.VISIBLE
        ripple.llSuck.visibility = if (data.config?.suckList.isNullOrEmpty()) View.GONE else View.VISIBLE
        ripple.tvLikeNum.text = (data.user_ripple_like_count ?: 0L).toString()
        ripple.tvStarNum.text = (data.user_ripple_collect_count ?: 0L).toString()
        // Like and star icons depend only on whether user_ripple_like / user_ripple_collect are
        // null or empty, not on their contents.
        ripple.ivLike.setImageResource(
            if (data.user_ripple_like.isNullOrEmpty()) R.drawable.ripple_unlike else R.drawable.ripple_like
        )
        ripple.ivStar.setImageResource(
            if (data.user_ripple_collect.isNullOrEmpty()) R.drawable.ripple_unstar else R.drawable.ripple_star
        )
        ripple.ivImage.loadImage(data.img_url, placeholder = UserManager.getMineAvatar())
        ripple.tvUserName.text = data.wx_user?.wx_nick_name
    }

    /**
     * authorIdOf is shared with callers outside a row. For example, wx_user.id null and user_id 42
     * give "42", and both null give "".
     */
    companion object {
        /**
         * 作者 ID：优先 wx_user.id，缺失时用 user_id
         */
        fun authorIdOf(item: MomentBean): String =
            (item.wx_user?.id ?: item.user_id)?.toString() ?: ""
    }
}
