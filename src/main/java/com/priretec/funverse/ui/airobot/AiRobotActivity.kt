/*
 * Shows one robot's detail page. getRobotDetail loads the detail into robotBean, and showRobot
 * paints the header and buttons from it; the three-page ViewPager2 is built once, from the first
 * detail. The collect state, the comment count and the unlock state are all drawn again by
 * showRobot from the current robotBean. Chat and unlock share one gate, needUnlock, which depends
 * on isMine and the price. For the owner, a popup menu leads to editing, video, publishing and
 * deleting. The comment tab reports its count through CommentCountListener and drives the shared
 * input bar through showCommentInput and clearCommentInput.
 */
package com.priretec.funverse.ui.airobot

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.common.utils.KeyboardUtils
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.ActivityAiRobotBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.DataStoreManager
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.router.ChatInterceptor
import com.priretec.funverse.ui.airobot.adapter.AiRobotTagAdapter
import com.priretec.funverse.ui.airobot.adapter.RobotTabAdapter
import com.priretec.funverse.ui.airobot.dialog.OpenRobotDialog
import com.priretec.funverse.ui.airobot.dialog.RobotDeleteDialog
import com.priretec.funverse.ui.airobot.dialog.RobotDescDialog
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog
import unnamed.ToastHelper

/**
 * 机器人详情页：头部信息（形象、名称、编号、作者、标签、收藏），“关于 / 故事 / 评论”三个标签页，
 * 底部解锁、文字聊天、视频聊天。自己的角色（type "1"）右上角可编辑、设置视频、公开、删除。
 *
 * 路由参数 id、type（"1" 自己的角色，"2" 他人的角色）、id_number，由
 * `AiRobotActivity$$ARouter$$Autowired` 注入。
 */
@Route(path = "/app/AiRobotActivity")
class AiRobotActivity : MBBaseActivity<ActivityAiRobotBinding, AiRobotViewModel>(),
    RobotCommentFragment.CommentCountListener {

    /**
     * Robot id sent with every detail, collect, unlock, open and delete request; getRobotDetail
     * stops with a toast when it is null or empty.
     */
    @Autowired
    @JvmField
    var id: String? = null

    /**
     * Also forwarded to the chat page. The value "1" alone makes isMine true, even before any
     * detail has loaded.
     */
    @Autowired
    @JvmField
    var type: String? = null

    /**
     * Starts from the route, is replaced by the detail's number whenever that number is non-empty,
     * and is passed to the chat page.
     */
    @Autowired
    @JvmField
    var id_number: String? = null

    /**
     * Set before opening the chat; the next onResume reloads the detail once and clears it.
     */
    var refresh = false

    /**
     * Null until the first detail arrives, and every handler that needs it returns early while it
     * is null. Between reloads, toggleCollect and onCommentCountChanged change it in place.
     */
    var robotBean: AiRobotBean? = null
        private set

    private var tagAdapter: AiRobotTagAdapter? = null
    /**
     * Stays null until the first successful detail and is never replaced afterwards;
     * getRobotDetail checks it so the pager is built only once.
     */
    private var tabAdapter: RobotTabAdapter? = null

    /** 当前标签页：0 关于，1 故事，2 评论 */
    private var currentTab = 0

    /** Comment count reported by the comment tab; null until it has loaded. */
    private var commentCount: Int? = null

    override fun getLayoutId(): Int = R.layout.activity_ai_robot

    override fun getPageName(): String = "角色详情"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    /** 是否是自己的角色：type 为 "1"，或详情里的作者是当前用户 */
    private val isMine: Boolean
        get() = type == "1" || (robotBean?.user_id != null && robotBean?.user_id.toString() == UserManager.userId)

    override fun initView() {
        super.initView()
        tagAdapter = AiRobotTagAdapter()
        binding.rvTags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTags.adapter = tagAdapter

        // Registered before the first load, so every page change, whether a swipe or a tab click,
        // goes through selectTab.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // Only the first load starts here; later loads come from onResume, the RefreshRobot event
        // and the publish action.
        getRobotDetail()
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick { finish() }
        binding.ivMore.setSingleClick { showMineMenu(it) }
        binding.llCollect.setSingleClick { toggleCollect() }
        binding.tvIntro.setSingleClick { showDescDialog() }
        // The tab clicks only move the pager, and the resulting onPageSelected applies the
        // styling, so tab state has a single path.
        binding.tvTabAbout.setSingleClick { binding.viewPager.currentItem = 0 }
        binding.tvTabStories.setSingleClick { binding.viewPager.currentItem = 1 }
        binding.tvTabComment.setSingleClick { binding.viewPager.currentItem = 2 }
        binding.j.setSingleClick { confirmUnlock() }
        binding.tvTextChat.setSingleClick { openTextChat() }
        binding.tvVideoChat.setSingleClick { openVideoChat() }
        binding.tvSend.setSingleClick { sendComment() }
        // Only the IME send action is consumed; returning false for other actions leaves them to
        // the default handling.
        binding.etComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment()
                true
            } else {
                false
            }
        }
    }

    /**
     * The RefreshRobot subscription is tied to this activity's lifecycle through observe(this).
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // Posted after an edit, a delete, a video set or a story unlock elsewhere.
        LiveEventBus.get<Boolean>("RefreshRobot").observe(this) { reloadDetail() }
    }

    override fun onResume() {
        super.onResume()
        if (refresh) {
            // Cleared before the request, so one return from chat causes exactly one reload.
            refresh = false
            getRobotDetail()
        }
    }

    /**
     * 拉取详情并刷新页面。标签页适配器只在第一次拿到详情时创建，之后的刷新只更新头部，
     * 这样评论列表和当前标签页都不会被重置。
     */
    fun getRobotDetail() {
        // No request is sent without an id; the toast is the only feedback.
        if (id.isNullOrEmpty()) {
            ToastHelper.show("角色不存在")
            return
        }
        // A null detail leaves the page and robotBean unchanged.
        Request.getRobotDetail(id).request(viewModel) { bean ->
            if (bean == null) return@request
            robotBean = bean
            // The detail is the source of truth for the number shown and passed on to the chat.
            if (!bean.id_number.isNullOrEmpty()) id_number = bean.id_number
            showRobot(bean)
            if (tabAdapter == null) {
                tabAdapter = RobotTabAdapter(
                    this,
                    bean,
                    bean.digital_story,
                    id,
                    bean.name,
                    bean.avatar,
                    this
                )
                binding.viewPager.adapter = tabAdapter
                // With three pages, a limit of 2 keeps every page built whichever one is current,
                // so sendComment can find the comment fragment even while another tab shows.
                binding.viewPager.offscreenPageLimit = 2
                // Applies selectTab to the current page explicitly, so tab styles and the bottom
                // bars match the pager as soon as the adapter is attached.
                selectTab(binding.viewPager.currentItem)
            }
        }
    }

    /**
     * Rebuilds the header and buttons entirely from bean, which is why toggleCollect and
     * getRobotDetail both end with it.
     */
    private fun showRobot(bean: AiRobotBean) {
        binding.tvName.text = bean.name
        binding.tvIdNumber.text = if (bean.id_number.isNullOrEmpty()) "" else "编号：${bean.id_number}"
        // The nickname is preferred over the name. If both are null or empty, the author line is
        // blank rather than a bare "作者：".
        val creator = bean.wx_user?.wx_nick_name ?: bean.wx_user?.name
        binding.tvCreator.text = if (creator.isNullOrEmpty()) "" else "作者：$creator"
        binding.ivAvatar.loadTopImage(bean.avatar_thumb ?: bean.avatar)
        // The header prefers the introduction, while showDescDialog prefers the description, so
        // the two can show different text.
        binding.tvIntro.text = bean.introduction ?: bean.description
        // A null unlock count shows as 0; collect_num is kept as a string and shown as it is.
        binding.tvUnlockNum.text = "${bean.unlock_num ?: 0} 人已解锁"
        binding.tvCollectNum.text = bean.collect_num ?: "0"
        binding.ivCollect.setImageResource(if (isCollected(bean)) R.drawable.robot_collect_on else R.drawable.robot_collect_off)
        tagAdapter?.setList(bean.tags ?: emptyList())

        // Depends on isMine, so robotBean has to be assigned before this call; getRobotDetail does
        // that first.
        binding.ivMore.visibility = if (isMine) View.VISIBLE else View.GONE
        // The unlock button shows only for someone else's robot that costs coins and that this
        // user has not unlocked yet.
        binding.j.visibility = if (needUnlock(bean)) View.VISIBLE else View.GONE
        // The label is written even while the view is hidden. With discount_coin 30 and coin 50 it
        // reads "解锁 30 金币".
        binding.j.text = "解锁 ${priceOf(bean)} 金币"
        // A robot with video disabled or without a video offers text chat only.
        binding.tvVideoChat.visibility = if (bean.video_disable == 1) View.GONE else View.VISIBLE
        // Runs last, so the comment tab label follows the latest comment_num unless the comment
        // tab has reported its own count.
        updateCommentTab()
    }

    /**
     * True only if the current user appears among the collect records, with user_id compared as a
     * string against UserManager.userId; a null list or no match means not collected.
     */
    private fun isCollected(bean: AiRobotBean): Boolean =
        bean.user_digital_people_collect?.any { it.user_id?.toString() == UserManager.userId } == true

    /** 他人的、需要金币、且当前用户尚未解锁的角色才需要解锁 */
    private fun needUnlock(bean: AiRobotBean): Boolean =
        !isMine && priceOf(bean) > 0 && bean.user_unlock_status == null

    /** 有优惠价时按优惠价 */
    private fun priceOf(bean: AiRobotBean): Int {
        // A positive discount wins; otherwise coin is used, with null counting as 0. Discount 0
        // and coin 50 gives 50; both null gives 0, so needUnlock is false.
        val discount = bean.discount_coin ?: 0
        return if (discount > 0) discount else bean.coin ?: 0
    }

    // ---------------- 标签页 ----------------

    private fun selectTab(position: Int) {
        currentTab = position
        val tabs = listOf(binding.tvTabAbout, binding.tvTabStories, binding.tvTabComment)
        // Exactly one tab gets the selected style when position is 0, 1 or 2.
        tabs.forEachIndexed { index, tv -> styleTab(tv, index == position) }
        // The comment input replaces the chat buttons on the comment tab only.
        binding.llCommentInput.visibility = if (position == 2) View.VISIBLE else View.GONE
        binding.llBottom.visibility = if (position == 2) View.GONE else View.VISIBLE
        // Leaving the comment tab hides the keyboard, so it does not stay open over a hidden
        // input.
        if (position != 2) {
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * The selected tab gets opaque white text, fake bold and the indicator drawable below it; the
     * others get the same white at lower alpha with none of these. invalidate redraws the view for
     * the direct paint change.
     */
    private fun styleTab(tv: TextView, selected: Boolean) {
        tv.setTextColor(if (selected) 0xFFFFFFFF.toInt() else 0x99FFFFFF.toInt())
        tv.paint.isFakeBoldText = selected
        tv.setCompoundDrawablesWithIntrinsicBounds(
            null, null, null,
            if (selected) ContextCompat.getDrawable(this, R.drawable.robot_tab_indicator) else null
        )
        tv.invalidate()
    }

    override fun onCommentCountChanged(count: Int) {
        // Stored in two places: commentCount takes priority in updateCommentTab from now on, and
        // comment_num keeps robotBean in step until the next reload.
        commentCount = count
        robotBean?.comment_num = count.toString()
        updateCommentTab()
    }

    private fun updateCommentTab() {
        // Example: with no reported count and comment_num "12" the tab reads "评论 12"; a null or
        // non-numeric comment_num gives 0 and just "评论".
        val count = commentCount ?: robotBean?.comment_num?.toIntOrNull() ?: 0
        binding.tvTabComment.text = if (count > 0) "评论 $count" else "评论"
    }

    // ---------------- 评论输入 ----------------

    /**
     * Called by the comment tab when a reply is chosen: shows the input with the reply hint and
     * opens the keyboard.
     */
    fun showCommentInput(hint: String) {
        // Moving to page 2 fires onPageSelected(2), which shows the input. Setting visibility here
        // as well covers the case where the comment page is already current.
        if (binding.viewPager.currentItem != 2) binding.viewPager.currentItem = 2
        binding.llCommentInput.visibility = View.VISIBLE
        binding.etComment.hint = hint
        binding.etComment.requestFocus()
        KeyboardUtils.showKeyboard(binding.etComment)
    }

    /** Called by the comment tab after a comment was posted. */
    fun clearCommentInput() {
        binding.etComment.setText("")
        // Restores the default hint because showCommentInput may have replaced it with a reply
        // hint.
        binding.etComment.hint = "发表您的评论..."
        KeyboardUtils.hideKeyboard(this)
    }

    private fun sendComment() {
        // Trimmed first, so input made only of whitespace is rejected as empty.
        val content = binding.etComment.text.toString().trim()
        if (content.isEmpty()) {
            ToastHelper.show("请输入评论内容")
            return
        }
        // Takes the first RobotCommentFragment among this activity's fragments. While none is
        // attached, the user only gets a toast and the text stays in the input.
        val fragment = supportFragmentManager.fragments.filterIsInstance<RobotCommentFragment>().firstOrNull()
        if (fragment == null) {
            ToastHelper.show("评论加载中，请稍后")
            return
        }
        fragment.commitComment(content)
    }

    // ---------------- 收藏 ----------------

    private fun toggleCollect() {
        val bean = robotBean ?: return
        // The direction is decided from the state before the request, and the success block uses
        // that same captured value.
        val collected = isCollected(bean)
        val req = if (collected) Request.cancelCollectRobot(id) else Request.collectRobot(id)
        req.request(viewModel) {
            // Example: "5" becomes "4" on cancel and "6" on collect. A missing or non-numeric
            // value counts as 0, and coerceAtLeast keeps a cancel from going below "0".
            val num = (bean.collect_num?.toIntOrNull() ?: 0) + if (collected) -1 else 1
            bean.collect_num = num.coerceAtLeast(0).toString()
            // Works on a copy, which is then assigned back, so the bean gets a new list rather
            // than a changed one.
            val list = bean.user_digital_people_collect?.toMutableList() ?: mutableListOf()
            if (collected) {
                list.removeAll { it.user_id?.toString() == UserManager.userId }
            } else {
                // The new record carries the user id as a Long (null when userId is not numeric),
                // which isCollected turns back into a string to match.
                list.add(com.priretec.funverse.bean.UserRobotBean(UserManager.userId.toLongOrNull(), bean.id))
            }
            bean.user_digital_people_collect = list
            ToastHelper.show(if (collected) "已取消收藏" else "收藏成功")
            // Repaints from the updated bean without a new detail request.
            showRobot(bean)
        }
    }

    private fun showDescDialog() {
        val bean = robotBean ?: return
        val desc = bean.description ?: bean.introduction
        // Nothing opens when both texts are null or empty.
        if (desc.isNullOrEmpty()) return
        RobotDescDialog.newInstance(desc).show(this)
    }

    // ---------------- 解锁 ----------------

    private fun confirmUnlock() {
        val bean = robotBean ?: return
        // Re-checks needUnlock, so a click after the robot was unlocked, or on the owner's robot,
        // does nothing.
        if (!needUnlock(bean)) return
        CommonDialog.newInstance(
            title = "解锁角色",
            content = "解锁「${bean.name ?: ""}」需要 ${priceOf(bean)} 金币，确认解锁吗？",
            btnLeft = "取消",
            btnRight = "解锁"
        ).setBtnBlock { which ->
            if (which == 1) unlockRobot()
        }.show(this)
    }

    private fun unlockRobot() {
        // Failures go to onUnlockError with the code and message; success goes to
        // afterUnlockDialog.
        Request.unlockRobot(id).request(
            viewModel,
            showLoading = true,
            loadingTitle = "正在解锁...",
            autoToastError = false,
            onError = { onUnlockError(it.code, it.message) }
        ) {
            afterUnlockDialog()
        }
    }

    /** 余额不足（4002）去充值，其它错误提示原因 */
    private fun onUnlockError(code: Int?, message: String?) {
        // Only 4002 leads to the recharge dialog, whose which == 1 opens the coin page. Any other
        // code, including null, only shows the message.
        if (code == 4002) {
            ConfirmRobotDialog.newInstance(
                title = "解锁失败!",
                content = "当前金币余额不足，请充值后再解锁！",
                topRes = R.drawable.fail_avatar,
                confirmText = "去充值"
            ).setBtnBlock { which ->
                if (which == 1) "/app/MyCoinActivity".navigation()
            }.show(this)
        } else {
            ToastHelper.show(message)
        }
    }

    /**
     * Every unlock entry point ends here: the unlock step (task 4, toast, refresh) and the
     * task-complete event.
     */
    fun handleUnlockSuccess() {
        unlockRobotStep()
        notifyUnlockTaskComplete()
    }

    // ---------------- 聊天 ----------------

    /** 需要解锁的角色先解锁再聊天 */
    private fun checkUnlocked(): Boolean {
        // Returns false while the detail has not loaded, so both chat buttons do nothing until
        // then. When unlocking is needed, it opens the confirm dialog instead.
        val bean = robotBean ?: return false
        if (needUnlock(bean)) {
            confirmUnlock()
            return false
        }
        return true
    }

    private fun openTextChat() {
        if (!checkUnlocked()) return
        // Set before checkChat runs, so the next onResume after this click reloads the detail
        // once.
        refresh = true
        ChatInterceptor.checkChat {
            "/app/ChatActivity".withParams("id", id)
                .withParams("id_number", id_number)
                .withParams("type", type)
                .withParams("chatType", "1")
                .navigation()
        }
    }

    /** 视频聊天先查剩余分钟数，没有时长时弹出购买 */
    private fun openVideoChat() {
        if (!checkUnlocked()) return
        // The remaining-duration result is handed to onDurationChecked. Unlike text chat, this
        // path does not set refresh.
        Request.durationTime().request(viewModel) { onDurationChecked(it) }
    }

    // ---------------- 自己的角色 ----------------

    private fun showMineMenu(anchor: View) {
        // Needs the loaded detail because the publish entry depends on is_open.
        val bean = robotBean ?: return
        val menu = PopupMenu(this, anchor)
        menu.menu.add(0, MENU_EDIT, 0, "编辑角色")
        menu.menu.add(0, MENU_VIDEO, 1, "设置视频")
        // The publish entry is offered only while is_open is not 1. The order values keep edit,
        // video, publish and delete in that sequence.
        if (bean.is_open != 1) menu.menu.add(0, MENU_OPEN, 2, "公开角色")
        menu.menu.add(0, MENU_DELETE, 3, "删除角色")
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                MENU_EDIT -> "/app/EditRobotActivity".withParams("id", id).navigation()
                MENU_VIDEO -> "/app/AiRobotCreateVideoActivity".withParams("robotId", id).navigation()
                MENU_OPEN -> showOpenDialog(bean)
                MENU_DELETE -> showDeleteDialog()
            }
            // Returns true for every item, so each click counts as handled.
            true
        }
        menu.show()
    }

    /** 公开前要求填写背景故事、性格标签、依恋程度、相处模式并同意创作者协议 */
    private fun showOpenDialog(bean: AiRobotBean) {
        val dialog = OpenRobotDialog.newInstance()
        dialog.setData(bean)
        // Ending with Unit gives the lambda the type () -> Unit whatever navigation() returns, so
        // the one lambda fits all four callbacks.
        val edit = { "/app/EditRobotActivity".withParams("id", id).navigation(); Unit }
        dialog.onStoryClick = edit
        dialog.onTagClick = edit
        dialog.onLevelClick = edit
        dialog.onModeClick = edit
        dialog.onProtocolClick = {
            "/app/WebNativeActivity"
                .withParams("title", "创作者协议")
                .withParams("url", DataStoreManager.globalConfig.creator_greement)
                .navigation()
        }
        dialog.onConfirmClick = {
            Request.openMyRobot(id ?: "", 1).request(viewModel, showLoading = true) {
                onModifySuccess()
                getRobotDetail()
            }
        }
        dialog.show(this)
    }

    private fun showDeleteDialog() {
        val dialog = RobotDeleteDialog.newInstance()
        // Deletes only when the dialog reports ok; on success, onDeleteSucceeded runs.
        dialog.block = { ok ->
            if (ok) {
                Request.deleteRobot(id).request(viewModel, showLoading = true) {
                    onDeleteSucceeded()
                }
            }
        }
        dialog.show(this)
    }

    /**
     * Menu item ids; they only need to differ from each other within this menu.
     */
    companion object {
        private const val MENU_EDIT = 1
        private const val MENU_VIDEO = 2
        private const val MENU_OPEN = 3
        private const val MENU_DELETE = 4
    }
}
