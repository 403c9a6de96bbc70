/*
 * Shows one club moment in full: a header with the author, follow button, either a media grid or a
 * ripple chart, and like, collect and comment counts, placed as the header row of a comment list
 * that pages in comments and expandable replies. initView builds the list and input first, then
 * loadData fetches the moment; on success bindHeader draws the header, the bean is broadcast, and
 * comment page 1 loads. onReplyClick fills the reply fields (replyParentId, replyUserId, mRootId),
 * and commitComment sends and then resets them. repliesMap caches expanded replies per root
 * comment, and the adapter reads it back through getReplies. The "updateMomentItem" and
 * "updateUserFollow" LiveEventBus channels keep the header in step with other screens, and this
 * page both posts to and observes them.
 */
package com.priretec.funverse.ui.club

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.fendavex.EasyTextView
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.MomentBean
import com.priretec.funverse.bean.RobotCommentBean
import com.priretec.funverse.databinding.ActivityClubDetailBinding
import com.priretec.funverse.databinding.ItemClubRecommendBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.PictureManager
import com.priretec.funverse.manager.RippleManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.RobotCommentAdapter
import com.priretec.funverse.ui.club.adapter.MomentImageAdapter
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.SelectActionDialog
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.SensitiveWordUtil
import com.priretec.funverse.util.TimeUtil
import com.priretec.funverse.view.RippleChartView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ToastHelper

/**
 * 俱乐部 - 动态详情页面
 *
 * 头部：用户信息、关注、删除按钮、摇球数据、图片列表、点赞、收藏、评论
 *
 * 评论区 - 一级评论 + 二级评论
 * */
@Route(path = "/app/ClubDetailActivity")
class ClubDetailActivity : MBBaseActivity<ActivityClubDetailBinding, ClubViewModel>(), RobotCommentAdapter.CommentInteractionListener {

    /**
     * Moment id taken from the route parameters, used for the detail fetch and for deleting the
     * moment; it is passed on as is, even when null.
     */
    @Autowired
    @JvmField
    var id: String? = null

    /**
     * Root filter sent with every getComment page request; it is separate from mRootId, which only
     * tracks the current reply target.
     */
    @Autowired
    @JvmField
    var rootId: String? = null

    /** 保存所有回复数据：key=父评论ID, value=回复列表 */
    val repliesMap = mutableMapOf<Int, List<RobotCommentBean>>()

    /**
     * lateinit: it is assigned in initRecyclerView, so that must run before bindHeader or either
     * sticky observer touches the header.
     */
    internal lateinit var mHeaderBinding: ItemClubRecommendBinding

    /**
     * Same order rule as mHeaderBinding; load-more, comment posting and reply callbacks all use
     * it.
     */
    internal lateinit var mCommentAdapter: RobotCommentAdapter

    /**
     * Stops overlapping comment page requests; both the failure and the success callback clear it,
     * so a failed load does not block later ones.
     */
    private var isLoading = false

    /**
     * Last comment page loaded successfully. A failed load leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private var mPage = 1

    /**
     * Null until the detail request succeeds; comment loading and posting read its id, and
     * commitComment dereferences it with !! after a successful post.
     */
    internal var momentBean: MomentBean? = null

    /**
     * Id of the ripple now shown in vRipplePlay, or 0 when none is shown; tapping the chart
     * compares against it to choose show or hide.
     */
    private var rippleId: Long = 0

    // ================= 回复状态 =================

    private var replyParentId = "0"
    /**
     * With replyParentId above, these hold the reply target set by onReplyClick; "0" in all three
     * means a new top-level comment. commitComment sends them, and resets them to "0" only after a
     * successful post that returns the new comment.
     */
    private var replyUserId = "0"
    /**
     * Id of the top-level comment a reply belongs to; it picks which row's reply count and cached
     * replies are updated after posting.
     */
    private var mRootId = "0"

    override fun getLayoutId(): Int = R.layout.activity_club_detail

    override fun fitsSystemWindows(): Boolean = false

    override fun showTitleBar(): Boolean = false

    override fun getPageName(): String = "ClubDetail"

    /**
     * The menu icon opens a two-step confirm. Index 1 means the delete action in the first dialog
     * and confirm in the second; only then is the moment deleted and the page closed. loadData
     * hides the icon for moments the current user does not own.
     */
    override fun initListener() {
        super.initListener()

        binding.ivMenu.setSingleClick {
            val dialog = SelectActionDialog.newInstance("删除动态")
            dialog.setBlock {
                if (it == 1) {
                    val dialog2 = CommonDialog.newInstance("删除动态", "确认删除此动态？", "再想一下", "确认")
                    dialog2.setBtnBlock { index ->
                        if (index == 1) {
                            Request.deleteMoment(id).request(viewModel) {
                                ToastHelper.show("删除动态成功")
                                finish()
                            }
                        }
                    }
                    dialog2.show()
                }
            }
            dialog.show()
        }

        binding.ivBack.setSingleClick {
            finish()
        }
    }

    override fun initView() {
        super.initView()
        // keyboardEnable lets the bar library adjust the layout when the soft keyboard opens, so
        // the input row stays visible.
        ImmersionBar.with(this).keyboardEnable(true).init()

        // The order matters: the list and header binding must exist before loadData's callback or
        // the sticky observers in initSync can use the lateinit fields.
        initRecyclerView()

        initInput()

        loadData()

        initSync()
    }

    /**
     * Sticky observers deliver the last value posted on each channel as soon as they register,
     * then any later ones. updateMomentItem is applied only when its id matches the loaded moment.
     */
    private fun initSync() {
        // 动态刷新
        LiveEventBus.get<MomentBean>("updateMomentItem").observeSticky(this) { bean ->
            // 同步更新头部相关UI
            if (bean.id == momentBean?.id) {
                // This page posts updateMomentItem itself, so it receives its own bean back and
                // redraws. bindHeader does not post again, so this does not loop.
                momentBean = bean
                bindHeader(bean)
            }
        }

        // 关注刷新
        LiveEventBus.get<Pair<String, Boolean>>("updateUserFollow")
            .observeSticky(this) {
                val followId = it.first
                val isFollow = it.second
                // toString on a missing author id gives the text "null", so the comparison is
                // always between strings.
                if (followId == momentBean?.wx_user?.id.toString()) {
                    momentBean?.is_follow = isFollow
                    updateFollowState(mHeaderBinding.tvFollow, isFollow)
                }
            }
    }

    private fun initInput() {
        // 点击输入区域，弹出键盘
        binding.llInput.setSingleClick {
            // Focus first so the keyboard attaches to this field, then scroll the comments to the
            // end.
            binding.etContent.requestFocus()
            KeyboardUtils.showKeyboard(binding.etContent)
            scrollToBottom()
        }

        // Any gain of focus, including the one requested above, also scrolls the list to the end.
        binding.etContent.setOnFocusChangeListener { _, b ->
            if (b) scrollToBottom()
        }

        // 输入框发送按钮
        binding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Text is trimmed; blank input still consumes the send action but posts nothing.
                val content = binding.etContent.text.toString().trim()
                if (content.isNotEmpty()) {
                    commitComment(content)
                }
                // Returning true tells the IME the send action was handled here.
                return@setOnEditorActionListener true
            }
            // Other editor actions keep their default handling.
            false
        }
    }

    private fun initRecyclerView() {
        binding.rvComments.layoutManager = LinearLayoutManager(this)
        // Inflated without attaching, because the adapter adds it as a header row; the header is
        // adapter position 0 and comments start at 1.
        mHeaderBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_club_recommend, binding.rvComments, false)
        mCommentAdapter = RobotCommentAdapter(this, null, false, 1, this)
        mCommentAdapter.addHeaderView(mHeaderBinding.root)
        binding.rvComments.adapter = mCommentAdapter

        // Load-more always asks for the page after the last one loaded successfully.
        mCommentAdapter.loadMoreModule.setOnLoadMoreListener {
            // 评论加载更多
            loadComments(mPage + 1)
        }
    }

    private fun loadData() {
        // On a request error the server message is shown and the page closes. Success with a null
        // body only shows a toast and leaves the page open.
        Request.getMomentDetail(id).request(false, {
            ToastHelper.show(it.message)
            finish()
        }, null) {
            it?.let {
                momentBean = it
                bindHeader(it)
                // 删除按钮
                binding.ivMenu.visibility =
                    if (UserManager.getUserId() == it.wx_user?.id.toString()) View.VISIBLE else View.GONE

                // The broadcast and the comment load must follow the assignment above, because
                // both read momentBean.
                postSyncEvent()
                loadComments(1)
            } ?: run {
                ToastHelper.show("动态加载失败")
            }
        }
    }

    /**
     * Called on first load, from the sticky sync, and after each new comment. It rebinds every
     * view and reassigns every click listener, so the listeners always capture the latest bean.
     */
    internal fun bindHeader(data: MomentBean) {
        mHeaderBinding.setItem(data)
        // Applies the data binding at once, so the manual text and visibility set below are not
        // overwritten by a later binding pass.
        mHeaderBinding.executePendingBindings()
        updateSuperCountUI(mHeaderBinding, data)

        // 时间
        mHeaderBinding.tvTime.text = "${data.created_at?.split(" ")?.getOrNull(0) ?: ""} · ${data.views_count ?: 0}浏览"
        // The header layout's own comment block stays hidden on this page; comments appear as list
        // rows instead.
        mHeaderBinding.llComments.visibility = View.GONE

        // 用户头像
        mHeaderBinding.ivAvatar.loadImage(data.wx_user?.header_pic, placeholder = UserManager.getMineAvatar())
        // 头像跳转
        mHeaderBinding.ivAvatar.setSingleClick {
            "/app/ClubMineActivity".withParams("userId", data.wx_user?.id.toString()).navigation()
        }
        // 头部用户图标
        updateIconUrls(data)

        val mediaRv = mHeaderBinding.rvImages
        val rippleRoot = mHeaderBinding.includeRipple.root

        // 根据是否摇球动态显示 摇球区域
        if (data.relation_type == "2") {
            mediaRv.visibility = View.GONE
            rippleRoot.visibility = View.VISIBLE

            // Views inside the included ripple layout are looked up again on every bind.
            val vRipple = rippleRoot.findViewById<RippleChartView>(R.id.vRipple)
            val tvTitle = rippleRoot.findViewById<TextView>(R.id.tvTitle)
            val tvDeviceName = rippleRoot.findViewById<TextView>(R.id.tvDeviceName)
            val tvTime = rippleRoot.findViewById<TextView>(R.id.tvTime)
            val ivImage = rippleRoot.findViewById<ImageView>(R.id.ivImage)
            val tvUserName = rippleRoot.findViewById<TextView>(R.id.tvUserName)

            val llShake = rippleRoot.findViewById<View>(R.id.llShake)
            val llSuck = rippleRoot.findViewById<View>(R.id.llSuck)

            val tvStarNum = rippleRoot.findViewById<TextView>(R.id.tvStarNum)
            val ivStar = rippleRoot.findViewById<ImageView>(R.id.ivStar)
            val ivLike = rippleRoot.findViewById<ImageView>(R.id.ivLike)
            val tvLikeNum = rippleRoot.findViewById<TextView>(R.id.tvLikeNum)

            // 摇球点击，切换下方播放视图
            vRipple.setSingleClick {
                // Tapping the chart of the ripple already shown hides vRipplePlay and passes it
                // null; tapping otherwise records the id and passes the ripple data.
                if (rippleId == data.rippleData?.id) {
                    // 关闭下方动效
                    rippleId = 0
                    binding.vRipplePlay.visibility = View.GONE
                    binding.vRipplePlay.initRipple(this, null)
                } else {
                    // 展示下方动效
                    rippleId = data.rippleData?.id ?: 0
                    binding.vRipplePlay.visibility = View.VISIBLE
                    binding.vRipplePlay.initRipple(this, data.rippleData)
                }
            }

            // If the moment already carries rippleData, the block is filled from it; otherwise the
            // ripple is fetched by relation_id.
            data.rippleData?.let {
                vRipple.initChart(it.config)
                tvTitle.text = it.name
                tvDeviceName.text = it.device?.name
                tvTime.text = TimeUtil.getTimeMS2(it.duration ?: 0L)
                llShake.visibility = if (it.config?.vibrateList.isNullOrEmpty()) View.GONE else View.VISIBLE
                llSuck.visibility = if (it.config?.suckList.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Missing counts show as 0. The like and star icons depend only on whether the
                // user_ripple_like and user_ripple_collect values are empty.
                tvLikeNum.text = (it.user_ripple_like_count ?: 0L).toString()
                tvStarNum.text = (it.user_ripple_collect_count ?: 0L).toString()
                ivLike.setImageResource(
                    if (it.user_ripple_like.isNullOrEmpty()) R.drawable.ripple_unlike else R.drawable.ripple_like
                )
                ivStar.setImageResource(
                    if (it.user_ripple_collect.isNullOrEmpty()) R.drawable.ripple_unstar else R.drawable.ripple_star
                )
                ivImage.loadImage(it.img_url, placeholder = UserManager.getMineAvatar())
                tvUserName.text = it.wx_user?.wx_nick_name
            } ?: run {
                // An empty or null relation_id leaves the ripple block unfilled.
                val relationId = data.relation_id
                if (!relationId.isNullOrEmpty()) {
                    // Runs in lifecycleScope, so it is cancelled with the activity. The call and
                    // the toLong parse both sit inside runCatching, so a non-numeric id or a
                    // failed request yields null and the views stay as they are.
                    lifecycleScope.launch {
                        val response = withContext(Dispatchers.IO) {
                            runCatching { Request.getRippleInfo(relationId.toLong()).invoke() }
                        }
                        response.getOrNull()?.data?.let { rippleInfo ->
                            // 更新数据
                            data.rippleData = rippleInfo

                            vRipple.initChart(rippleInfo.config)

                            tvTitle.text = rippleInfo.name
                            tvDeviceName.text = rippleInfo.device?.name
                            tvTime.text = TimeUtil.getTimeMS2(rippleInfo.duration ?: 0L)
                            llShake.visibility = if (rippleInfo.config?.vibrateList.isNullOrEmpty()) View.GONE else View.VISIBLE
                            llSuck.visibility = if (rippleInfo.config?.suckList.isNullOrEmpty()) View.GONE else View.VISIBLE
                            tvLikeNum.text = (rippleInfo.user_ripple_like_count ?: 0L).toString()
                            tvStarNum.text = (rippleInfo.user_ripple_collect_count ?: 0L).toString()
                            ivLike.setImageResource(
                                if (rippleInfo.user_ripple_like.isNullOrEmpty()) R.drawable.ripple_unlike else R.drawable.ripple_like
                            )
                            ivStar.setImageResource(
                                if (rippleInfo.user_ripple_collect.isNullOrEmpty()) R.drawable.ripple_unstar else R.drawable.ripple_star
                            )

                            ivImage.loadImage(rippleInfo.img_url, placeholder = UserManager.getMineAvatar())
                            tvUserName.text = rippleInfo.wx_user?.wx_nick_name
                        }
                    }
                }
            }
        } else {
            mediaRv.visibility = View.VISIBLE
            rippleRoot.visibility = View.GONE
        }

        // 内容初始化
        if (mediaRv.isVisible) {
            // bindHeader runs many times, so the decoration is added only once. 2dp on every side
            // gives a 4dp gap between images.
            if (mediaRv.itemDecorationCount == 0) {
                mediaRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val space = (2 * view.resources.displayMetrics.density).toInt()
                        outRect.set(space, space, space, space)
                    }
                })
            }

            // Null entries are dropped; a null or empty media list hides the grid.
            val imageList = data.moment_medias?.filterNotNull() ?: emptyList()

            if (imageList.isNotEmpty()) {
                val adapter = MomentImageAdapter(imageList.toMutableList(), imageList.size, false)

                // The grid has 6 spans: 1 image takes all 6, 2 or 4 images take 3 each (two per
                // row), and any other count takes 2 each. For example, 5 images give a row of 3,
                // then a row of 2.
                val layoutManager = GridLayoutManager(this@ClubDetailActivity, 6)
                // 按图片数量分配列宽
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int = when (imageList.size) {
                        1 -> 6
                        2, 4 -> 3
                        else -> 2
                    }
                }
                mediaRv.layoutManager = layoutManager
                mediaRv.adapter = adapter

                // For relation_type "1", a tap opens AiRobotActivity with the related id and type
                // 2; otherwise the images are previewed, passing on the value the adapter gives
                // the click handler.
                adapter.clickListener = {
                    if (data.relation_type == "1") {
                        "/app/AiRobotActivity".withParams("id", data.relation_id).withParams("type", 2).navigation()
                    } else {
                        // The preview list is rebuilt from the media urls on each tap.
                        val picList = arrayListOf<LocalMedia>().apply {
                            imageList.forEach {
                                add(LocalMedia().apply { path = it.url })
                            }
                        }
                        PictureManager.preViewImage(this@ClubDetailActivity, it, picList)
                    }
                }
            } else {
                mediaRv.visibility = View.GONE
            }
        }

        // 点赞初始化
        val userId = UserManager.getUserId()
        // Selected when any entry in moment_likes has the current user's id; a null list counts as
        // not liked.
        mHeaderBinding.ivLike.isSelected =
            data.moment_likes?.any { like -> like?.user_id?.toString() == userId } ?: false
        // 点赞点击
        mHeaderBinding.ivLike.setSingleClick {
            // The server toggles the like and answers with the moment; the local state flips from
            // the state before the tap (updateHeaderLike), so count and list are adjusted locally,
            // not refetched. It also broadcasts the changed bean for other screens.
            Request.superMoment(data.id.toString()).request {
                updateHeaderLike(data, this, userId)
                // 刷新RV
                mHeaderBinding.rvIcons.adapter?.notifyDataSetChanged()
            }
        }

        // 收藏初始化
        mHeaderBinding.ivCollect.isSelected =
            data.moment_collections?.any { like -> // 收藏数据
                like?.user_id?.toString() == userId
            } ?: false

        // 收藏数初始化
        mHeaderBinding.tvCollectCount.text = (data.collection_count ?: 0).toString()

        // 收藏点击
        mHeaderBinding.ivCollect.setSingleClick {
            // Same toggle rule as likes: the state flips from the one before the tap.
            Request.collectMoment(data.id.toString()).request {
                toggleCollection(data, userId)
            }
        }

        // 评论初始化
        mHeaderBinding.tvCommentCount.text = (data.comment_count ?: 0).toString()

        // 点击评论，滚动到评论区
        mHeaderBinding.ivComment.setSingleClick {
            // The comment icon and the comment count both scroll to the end of the list.
            scrollToBottom()
        }
        mHeaderBinding.tvCommentCount.setSingleClick {
            scrollToBottom()
        }

        // 隐藏关注按钮
        mHeaderBinding.tvFollow.visibility =
            if (UserManager.getUserId() != data.wx_user?.id.toString()) View.VISIBLE else View.GONE
        // 关注初始化
        updateFollowState(mHeaderBinding.tvFollow, data.is_follow)

        // 关注点击
        mHeaderBinding.tvFollow.setSingleClick {
            // A missing author id becomes the text "null" here, and that text is what the request
            // receives.
            val targetId = data.wx_user?.id.toString()
            // The request is chosen from the current is_follow. Local state changes only after the
            // server accepts it.
            if (data.is_follow) {
                Request.getUnFollow(targetId).request {
                    // 取消关注成功，更新按钮并同步关注状态。This page also observes updateUserFollow,
                    // so it receives its own event and re-applies the same state.
                    unfollowTarget(data, targetId)
                }
            } else {
                Request.getFollow(targetId).request {
                    // 关注成功，更新按钮并同步关注状态
                    followTarget(data, targetId)
                }
            }
        }
    }

    /**
     * Shows icon_urls as a horizontal row of 16dp square images; the row is hidden when the list
     * is null or empty. A new adapter is created on each bind over this bean's list, while the 4dp
     * right spacing is added once.
     */
    private fun updateIconUrls(data: MomentBean) {
        val mUrlRv = mHeaderBinding.rvIcons
        if (data.icon_urls.isNullOrEmpty()) {
            mUrlRv.visibility = View.GONE
        } else {
            mUrlRv.visibility = View.VISIBLE
            mUrlRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            if (mUrlRv.itemDecorationCount == 0) {
                mUrlRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.right = (4 * view.resources.displayMetrics.density).toInt()
                    }
                })
            }
            val iconUrls = data.icon_urls
            mUrlRv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val size = (16 * parent.resources.displayMetrics.density).toInt()
                    val imageView = ImageView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(size, size)
                    }
                    return object : RecyclerView.ViewHolder(imageView) {}
                }

                // The count comes from the list captured at bind time, so a later bean needs
                // another call to update the row.
                override fun getItemCount(): Int = iconUrls?.size ?: 0

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as ImageView).loadImage(iconUrls?.get(position))
                }
            }
        }
    }

    internal fun updateSuperCountUI(headerBinding: ItemClubRecommendBinding, data: MomentBean) {
        // Counts below 99 are shown exactly and 99 or more show as "99+": 98 gives "98 人点赞", while
        // 99 and 250 both give "99+ 人点赞". A null count is hidden by the visibility rule below.
        headerBinding.tvSuperCount.text =
            if ((data.like_count ?: 0) < 99) "${data.like_count} 人点赞" else "99+ 人点赞"
        headerBinding.tvSuperCount.visibility =
            if ((data.like_count ?: 0) > 0) View.VISIBLE else View.GONE
    }

    internal fun updateFollowState(v: EasyTextView, isFollow: Boolean) {
        // The selected flag follows the follow state; text, text color and stroke color switch
        // together so the button always matches it.
        v.isSelected = isFollow
        if (isFollow) {
            v.text = "已关注"
            v.setTextColor(ColorUtil.parseColor("#747678"))
            v.setStrokeColor(ColorUtil.parseColor("#747678"))
        } else {
            v.text = "关注"
            v.setTextColor(ColorUtil.parseColor("#FFE500"))
            v.setStrokeColor(ColorUtil.parseColor("#FFE500"))
        }
    }

    /**
     * Sends the user id and the new follow state. initSync here, and any other observer of this
     * channel, applies it to matching authors.
     */
    internal fun postFollowSync(targetId: String, isFollow: Boolean) {
        LiveEventBus.get<Pair<String, Boolean>>("updateUserFollow")
            .post(Pair<String, Boolean>(targetId, isFollow))
    }

    /**
     * Does nothing before the moment has loaded.
     */
    internal fun postSyncEvent() {
        momentBean?.let {
            LiveEventBus.get<MomentBean>("updateMomentItem").post(it)
        }
    }

    private fun commitComment(content: String) {
        // Content the sensitive-word check flags is dropped without sending, and the input keeps
        // its text.
        if (SensitiveWordUtil.check(content)) return

        // Sent with the current reply fields; all "0" posts a top-level comment. Type 2 matches
        // the one used in getComment.
        Request.commitComment(
            replyParentId, 2, momentBean?.id.toString(), content, replyUserId, mRootId
        ).request {
            binding.etContent.setText("")
            binding.etContent.hint = "发表您的评论..."
            KeyboardUtils.hideKeyboard(binding.etContent)
            ToastHelper.show("评论成功")

            // If the response has no comment, the list, the count and the reply fields stay
            // unchanged.
            it?.let { newComment ->
                if (replyParentId != "0") {
                    // 回复评论
                    val rootId = if (mRootId == "0") {
                        // Used when no root was recorded: the parent is treated as the root.
                        replyParentId.toIntOrNull() ?: 0
                    } else {
                        mRootId.toIntOrNull() ?: 0
                    }
                    val rootIndex =
                        mCommentAdapter.data.indexOfFirst { comment -> comment.id == rootId }

                    // If the root row is not in the loaded pages, the reply is not shown, but the
                    // header comment count below still goes up.
                    if (rootIndex != -1) {
                        // 1.获取旧数据
                        val rootComment = mCommentAdapter.getItem(rootIndex)

                        // 2.更新 repliesMap
                        val newList =
                            repliesMap[rootId]?.toMutableList() ?: mutableListOf<RobotCommentBean>()
                        // New replies are put first in the cached list, and the row is replaced
                        // with a copy whose reply_count is one higher.
                        newList.add(0, newComment)
                        repliesMap[rootId] = newList

                        // 3. 创建新对象，更新数量
                        val newRootComment =
                            rootComment.copy(reply_count = (rootComment.reply_count ?: 0) + 1)

                        // 4. 提交给 Adapter刷新
                        mCommentAdapter.setData(rootIndex, newRootComment)
                    }
                } else {
                    // 评论
                    mCommentAdapter.addData(0, newComment)
                    // Position 0 is the header, so 1 is the new comment just inserted at the top.
                    binding.rvComments.scrollToPosition(1) // 1 则对应的是第一条真实评论
                }
                // Replies count toward the moment's total too; the header is redrawn and the bean
                // broadcast so other screens match.
                momentBean?.comment_count = (momentBean?.comment_count ?: 0) + 1
                bindHeader(momentBean!!)
                postSyncEvent()
                // 重置状态
                replyParentId = "0"
                replyUserId = "0"
                mRootId = "0"
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. The list ends when a page comes back
     * empty or the server marks it all loaded. For example, if page 3 returns empty, loadMoreEnd
     * is called and mPage becomes 3. On failure loadMoreFail is called and mPage stays the same.
     */
    private fun loadComments(page: Int) {
        if (isLoading) return
        isLoading = true
        // The moment id comes from the loaded bean rather than the route id, so this must run
        // after loadData sets momentBean.
        Request.getComment(2, momentBean?.id.toString(), rootId, page).request(false, {
            isLoading = false
            mCommentAdapter.loadMoreModule.loadMoreFail()
        }, {
            isLoading = false

            val pageList = it.data
            if (page == 1) {
                mCommentAdapter.setList(pageList)
            } else {
                if (!pageList.isNullOrEmpty()) {
                    mCommentAdapter.addData(pageList)
                }
            }

            // 判断是否彻底加载完毕
            if (pageList.isNullOrEmpty() || it.page?.isAll == true) {
                mCommentAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mCommentAdapter.loadMoreModule.loadMoreComplete()
            }
            mPage = page
        })
    }

    private fun scrollToBottom() {
        // Posted with a 200 ms delay, then smooth-scrolls to the adapter's last position. That
        // position counts the header row, so with no comments it goes to the header.
        binding.rvComments.postDelayed({
            if (mCommentAdapter.itemCount > 0) {
                binding.rvComments.smoothScrollToPosition(mCommentAdapter.itemCount - 1)
            }
        }, 200)
    }

    // 评论区互动回调
    override fun onDeleteClick(item: RobotCommentBean) {
        // Index 1 is the confirm button; the comment is deleted only after that.
        CommonDialog.newInstance("提示", "确认删除该条评论吗？").setBtnBlock {
            if (it == 1) {
                Request.deleteComment(item.id.toString()).request(viewModel) {
                    // Removes the row, lowers the moment's comment count and redraws the header.
                    onDeleteCompleted(this, item)
                }
            }
        }.show(supportFragmentManager, "DeleteComment")
    }

    /**
     * Replying to a top-level comment (parent_id 0 or null) uses its own id as both parent and
     * root. Replying to a reply uses that reply's parent_id and root_id, while replyUserId still
     * targets the author of the reply. Example: a reply with id 15, parent 10 and root 10 sets
     * parent "10", root "10" and user = its author.
     */
    override fun onReplyClick(item: RobotCommentBean) {
        replyParentId = if ((item.parent_id ?: 0) == 0) {
            item.id.toString()
        } else {
            item.parent_id.toString()
        }
        replyUserId = item.user_id.toString()
        mRootId = if ((item.parent_id ?: 0) == 0) {
            item.id.toString()
        } else {
            item.root_id.toString()
        }

        // The hint names the person being replied to; commitComment restores the default hint
        // after posting.
        binding.etContent.hint = "回复: ${item.comment_user?.wx_nick_name}"
        binding.etContent.requestFocus()
        KeyboardUtils.showKeyboard(binding.etContent)
    }

    override fun onLoadMoreReplies(item: RobotCommentBean, position: Int) {
        getMoreReply(item, position)
    }

    /**
     * Dropping the cache makes getReplies return null for this row; the redraw then shows it
     * collapsed, and the next expand starts again from lastId "0".
     */
    override fun onCollapseReplies(item: RobotCommentBean, position: Int) {
        // 清理缓存
        repliesMap.remove(item.id ?: 0)

        mCommentAdapter.notifyItemChanged(position)
    }

    private fun getMoreReply(item: RobotCommentBean, position: Int) {
        // Works on a copy of the cached replies. The last cached reply's id is the paging cursor,
        // and "0" asks for the first batch.
        val currentList = repliesMap[item.id ?: 0]?.toMutableList() ?: mutableListOf()
        val lastId = currentList.lastOrNull()?.id?.toString() ?: "0"
        Request.getMoreComment(item.id.toString(), lastId).request {
            // An empty result leaves the cache and the row unchanged and says there are no more.
            loadMoreReplies(currentList, this, item, position, it)
        }
    }

    override fun onLikeClick(item: RobotCommentBean, isLiked: Boolean, newCount: Int) {
        // Only the request is sent; nothing on this page changes when it answers.
        Request.likeComment(item.id.toString()).request {}
    }

    override fun getReplies(parentId: Int): List<RobotCommentBean>? {
        // The adapter reads expanded replies from here; null means the row has none loaded or was
        // collapsed.
        return repliesMap[parentId]
    }

    override fun onDestroy() {
        super.onDestroy()
        // RippleManager is called statically rather than owned by this page, so it is stopped here
        // when the page is destroyed.
        RippleManager.stop()
    }
}
