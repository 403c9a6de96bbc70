/*
 * Shows a robot's stored chat history as a selectable list and passes the chosen message ids on to
 * a save screen. initView first fetches the robot detail. Only in its success callback are the
 * selection handler, the two shared message binders and the four-type adapter built. Messages and
 * image records are then read from the local database on an IO coroutine, merged on the main
 * thread and shown, and the list scrolls to the end. Selection state lives in each ChatMsgBean's
 * isSelected flag, which every row with the same message id shares, and the save listener reads it
 * back from the adapter data. In multi mode up to six distinct messages can be picked; otherwise
 * lastSelectedPosition tracks the one selected row.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatImgMsgBean
import com.priretec.funverse.bean.ChatMsgBean
import com.priretec.funverse.bean.ChatStoryBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.bean.InspirationBean
import com.priretec.funverse.bean.enrichWithImages
import com.priretec.funverse.bean.processed
import com.priretec.funverse.databinding.ActivityChatCardBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.chat.adapter.ChatImgTextBinder
import com.priretec.funverse.ui.chat.adapter.ChatStoryBinder
import com.priretec.funverse.ui.chat.adapter.ChatTextBinder
import com.priretec.funverse.ui.chat.adapter.InspirationBinder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The router injects title, id, type and multi from route parameters under these field names.
 */
@Route(path = "/app/ChatCardActivity")
class ChatCardActivity : MBBaseActivity<ActivityChatCardBinding, ChatViewModel>() {

    /**
     * Set only after getRobotDetail succeeds; the text binder is built from it, so the adapter
     * cannot exist before then.
     */
    private var robotBean: AiRobotBean? = null
    /**
     * Stays null until the robot detail arrives, which is why every use goes through a safe call.
     */
    var chatAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>? = null
    override fun getLayoutId(): Int = R.layout.activity_chat_card
    override fun getPageName(): String = "聊天-生成卡片"
    @JvmField
    @Autowired
    var title:String? = null

    @JvmField
    @Autowired
    var id:String? = null

    @JvmField
    @Autowired
    var type:String? = null

    /**
     * Always compared with == true, so a missing or null parameter behaves as single-select.
     */
    @JvmField
    @Autowired(name = "multi")
    var multi: Boolean? = false

    override fun initListener() {
        super.initListener()
        binding.ivBack.setSingleClick {
            finish()
        }
        binding.btnSave.setSingleClick {
            // Several rows can carry the same chat message, so ids are deduplicated before
            // joining; for example, selected rows with ids 5, 5 and 9 give "5,9". With nothing
            // selected it still navigates, passing an empty list.
            val selected = chatAdapter?.data
                ?.filter {
                    val msg = (it as? ChatTextMsgBean)?.chatMsg ?: (it as? ChatImgMsgBean)?.chatMsg
                    (msg)?.isSelected == true
                }
                ?.mapNotNull {
                    (it as? ChatTextMsgBean)?.chatMsg?.id
                        ?: (it as? ChatImgMsgBean)?.chatMsg?.id
                }
                ?.distinct()
                ?.map { it.toString() }
                ?: emptyList()

            val select = selected.joinToString(",")

            "/app/ChatCardSaveActivity"
                .withParams("title", robotBean?.name)
                .withParams("id", id)
                .withParams("type", type)
                .withParams("select", select)
                .navigation()
        }
    }

    /**
     * The callback runs only on success with a non-null bean; otherwise nothing in initView's
     * callback runs and the list is never set up.
     */
    private fun getRobot(callback: ((AiRobotBean) -> Unit)? = null) {

        Request.getRobotDetail(id).request(
            viewModel = viewModel,
            onSuccess = {
                it?.let { bean -> callback?.invoke(bean) }
            }
        )
    }

    override fun initView() {
        super.initView()

        getRobot { it ->
            robotBean = it
            binding.tvTitle.text = title
            binding.ivImage.loadImage(it?.avatar)
            // Shared by both binders. It collects every row index whose message id equals the
            // clicked one; n, the first match, is the position used by single-select bookkeeping.
            val onItemSelected: (ChatMsgBean) -> Unit = { msgChat ->
                val data = chatAdapter?.data ?: emptyList<MultiItemEntity>()
                val matchedPositions = data
                    .mapIndexedNotNull { index, item ->
                        val msg = (item as? ChatTextMsgBean)?.chatMsg
                            ?: (item as? ChatImgMsgBean)?.chatMsg
                        if (msg?.id == msgChat.id)
                            index else null
                    }
                if (matchedPositions.isNotEmpty()) {
                    val n = matchedPositions.first()
                    // Id of the previously selected message in single mode; it stays -1 when that
                    // row is neither a text nor an image message, so nothing is cleared.
                    var currentId: Long = -1L
                    if (multi == true) {
                        // 当前已选择的所有消息（除本次点击消息外）
                        val currentSelected = data
                            .filter {
                                val msg = (it as? ChatTextMsgBean)?.chatMsg
                                    ?: (it as? ChatImgMsgBean)?.chatMsg
                                msg?.isSelected == true && msg.id != msgChat.id
                            }
                            .distinctBy {
                                (it as? ChatTextMsgBean)?.chatMsg?.id ?: (it as? ChatImgMsgBean)?.chatMsg?.id
                                ?: -1L
                            }

                        // 点击后切换状态：若已选中则取消，否则判断是否小于最大数再选中
                        val betterMsgChat =
                            if (msgChat.isSelected) msgChat    // 若 msgChat 已被选中，认为本次点击类似取反操作
                            else if (currentSelected.size < 6) msgChat  // 若未超过最大数，则可以选中
                            else null

                        // A null result means the click is ignored. For example, with six other
                        // messages already selected, an unselected message cannot be added, but a
                        // selected one can always be unselected.
                        if (betterMsgChat != null) {
                            val newSelectedState = !msgChat.isSelected
                            // 遍历所有匹配位置更新选中状态
                            matchedPositions.forEach { j ->
                                // 更新对应 msg 的 isSelected 状态
                                val realMsg =
                                    (data[j] as? ChatTextMsgBean)?.chatMsg
                                        ?: (data[j] as? ChatImgMsgBean)?.chatMsg
                                realMsg?.isSelected = newSelectedState
                                chatAdapter?.notifyItemChanged(j, "PAYLOAD_CHECK_STATUS")
                            }
                            // 更新提示信息
                            val finalSelected =
                                data.filter {
                                    val msg =
                                        (it as? ChatTextMsgBean)?.chatMsg
                                            ?: (it as? ChatImgMsgBean)?.chatMsg
                                    msg?.isSelected == true
                                }
                                    .distinctBy {
                                        (it as? ChatTextMsgBean)?.chatMsg?.id ?: (it as? ChatImgMsgBean)?.chatMsg?.id
                                        ?: -1L
                                    }
                            // The button takes the confirm background once at least one message is
                            // selected; with zero selected the tip shows the limit text instead of
                            // a count.
                            binding.btnSave.setBackgroundResource(if (finalSelected.size > 0) R.drawable.theme_btn_sure else R.drawable.theme_btn_cancel)
                            val count = finalSelected.size
                            binding.tvTip.text =
                                if (count == 0) "当前仅可选择6条消息" else "当前已选择$count/6条消息"
                        }
                    } else {
                        // 单选模式：处理上次选择和当前选择的切换
                        if (lastSelectedPosition != -1 && lastSelectedPosition != n) {
                            // `return@let` leaves currentId at -1 when the old row is not a
                            // message row.
                            data.getOrNull(lastSelectedPosition)?.let { item ->
                                currentId = when (item) {
                                    is ChatTextMsgBean -> item.chatMsg.id
                                    is ChatImgMsgBean -> item.chatMsg.id
                                    else -> return@let
                                }
                            }
                            // Clears every row with the old id, not just the old position, because
                            // the same message can appear in several rows.
                            data.forEachIndexed { index, item ->
                                val msg = (item as? ChatTextMsgBean)?.chatMsg
                                    ?: (item as? ChatImgMsgBean)?.chatMsg
                                if (msg?.id == currentId) {
                                    msg?.isSelected = false
                                    chatAdapter?.notifyItemChanged(index, "PAYLOAD_CHECK_STATUS")
                                }
                            }
                        }
                        // Clicking the row that is already selected does nothing, so in single
                        // mode the selection can be moved but never removed.
                        if (lastSelectedPosition != n) {
                            matchedPositions.forEach { j ->
                                val realMsg =
                                    (data[j] as? ChatTextMsgBean)?.chatMsg
                                        ?: (data[j] as? ChatImgMsgBean)?.chatMsg
                                realMsg?.isSelected = true
                                chatAdapter?.notifyItemChanged(j, "PAYLOAD_CHECK_STATUS")
                            }
                            lastSelectedPosition = n
                            binding.btnSave.setBackgroundResource(R.drawable.theme_btn_sure)
                        }
                    }
                }
            }

            // One text binder and one image binder serve all rows, so checkVisibility must be
            // assigned right before each convert call, or a row would get the previous row's
            // value.
            val textBinder =
                ChatTextBinder(robotBean!!, lifecycleScope).apply {
                    historyExpanded = true
                    multiSelect = multi == true
                    this.onItemSelected = onItemSelected
                }
            // 创建图文类型的 binder
            val imgTextBinder =
                ChatImgTextBinder().apply {
                    this.onItemSelected = onItemSelected
                }
            // In multi mode the tip starts with the limit text.
            if (multi == true) {
                binding.tvTip.text = "当前仅可选择6条消息"
            }
            // 初始化 Adapter，注册四种 type：文本、图文、故事和灵感
            chatAdapter = object :
                BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<*>>() {

                // Only the first row holding a given message id shows its check control; later
                // duplicates get INVISIBLE, which keeps their layout space. For example, if
                // positions 3 and 7 both hold message 12, position 7 is hidden.
                override fun convert(holder: BaseDataBindingHolder<*>, item: MultiItemEntity) {
                    val data = chatAdapter?.data ?: emptyList<MultiItemEntity>()
                    val msgChat =
                        (item as? ChatTextMsgBean)?.chatMsg ?: (item as? ChatImgMsgBean)?.chatMsg
                    var checkVisibility = View.VISIBLE
                    if (msgChat != null) {
                        // 根据 msgChat 的 id 查找第一个匹配的索引
                        val n = data.indexOfFirst {
                            val msg = (it as? ChatTextMsgBean)?.chatMsg ?: (it as? ChatImgMsgBean)?.chatMsg
                            msg?.id == msgChat.id
                        }
                        // 如果匹配索引不等于当前 item 的绑定索引，则设为 INVISIBLE
                        if (n != holder.bindingAdapterPosition) {
                            checkVisibility = View.INVISIBLE
                        }
                    }

                    // 然后根据 item 的类型决定调用哪种 binder 的 convert 方法
                    when (item.itemType) {
                        1 -> {
                            item as ChatTextMsgBean
                            // 先预先设置好 checkVisibility（例如直接更新 textBinder 的属性）
                            textBinder.checkVisibility= checkVisibility
                            textBinder.convert(holder, item)
                        }

                        2 -> {
                            item as ChatImgMsgBean
                            // 同理，预先设置 imgTextBinder 的 checkVisibility
                            imgTextBinder.checkVisibility = checkVisibility
                            imgTextBinder.convert(holder, item)
                        }

                        // Story and inspiration rows get a new binder on every bind, and the
                        // inspiration binder is given no-op callbacks.
                        3 -> {
                            item as ChatStoryBean
                            ChatStoryBinder().convert(holder, item)
                        }

                        4 -> {
                            item as InspirationBean
                            InspirationBinder({ _, _ -> }, { }).convert(holder, item)
                        }
                    }
                }

                // Used for payload updates such as PAYLOAD_CHECK_STATUS. It recomputes visibility
                // the same way as the full bind and forwards the payloads. Rows of types 3 and 4
                // are left as they are when payloads are present.
                override fun convert(holder: BaseDataBindingHolder<*>, item: MultiItemEntity, payloads: List<Any>) {
                    if (payloads.isEmpty()) {
                        // 当没有刷新内容，执行全量绑定
                        convert(holder, item)
                    } else {
                        // 部分刷新时，只更新 item 上需要刷新的那一部分
                        val data = chatAdapter?.data ?: emptyList<MultiItemEntity>()
                        val msgChat =
                            (item as? ChatTextMsgBean)?.chatMsg ?: (item as? ChatImgMsgBean)?.chatMsg
                        var checkVisibility = View.VISIBLE// 默认可见
                        if (msgChat != null) {
                            // 根据 msgChat 的 id 查找第一个匹配的索引
                            val n = data.indexOfFirst {
                                val msg = (it as? ChatTextMsgBean)?.chatMsg ?: (it as? ChatImgMsgBean)?.chatMsg
                                msg?.id == msgChat.id
                            }
                            // 如果匹配索引不等于当前 item 的绑定索引，则设为 INVISIBLE
                            if (n != holder.bindingAdapterPosition) {
                                checkVisibility = View.INVISIBLE
                            }
                        }
                        when(item.itemType){
                            1 ->{
                                item as ChatTextMsgBean
                                textBinder.checkVisibility = checkVisibility
                                textBinder.convert(holder, item,payloads)
                            }
                            2 ->{
                                item as ChatImgMsgBean
                                imgTextBinder.checkVisibility = checkVisibility
                                imgTextBinder.convert(holder, item,payloads)
                            }
                        }
                    }
                }

                // These type numbers must match the itemType values the beans report and the
                // branches in both convert methods.
                init {
                    addItemType(1, R.layout.item_chat_text)
                    addItemType(2, R.layout.item_chat_img_text)
                    addItemType(3, R.layout.item_chat_story)
                    addItemType(4, R.layout.item_chat_inspiration)
                }
            }

            binding.rvChat.adapter = chatAdapter
            // Starts in the unselected style until a message is picked.
            binding.btnSave.setBackgroundResource(R.drawable.theme_btn_cancel)
            // If a database read throws, the exception is printed, the list is left unset, and the
            // scroll still runs.
            lifecycleScope.launchIOCatch {
                var chatMsg: List<ChatMsgBean>? = null
                var chatImg: List<ChatImageMsgBean>? = null
                try {
                    val chatMsgDao = AppDatabase.getInstance().messageDao()
                    // Messages for this robot are passed through processed() and then reversed
                    // before display.
                    chatMsg = chatMsgDao.getShowMsgByRobotId(id.toString())?.processed()?.reversed()
                    val chatMsgDao2 = AppDatabase.getInstance().messageDao()
                    chatImg = chatMsgDao2.getImageMsgListByRobotId(id.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                withContextMain {
                    if (!chatMsg.isNullOrEmpty()) {
                        // Image records are keyed by msgId; if two records share a msgId,
                        // associateBy keeps the last one.
                        val chatImgMap = chatImg?.associateBy { it.msgId } ?: emptyMap()
                        val data =
                            chatMsg.enrichWithImages(chatImgMap)

                        // Replaces the whole adapter list; an empty or missing message list leaves
                        // the adapter empty.
                        chatAdapter?.setList(data)
                    }
                    scrollBottom()
                }
            }

        }
    }

    /**
     * Index of the single-select row, or -1 before any selection; only read when multi is not
     * true.
     */
    private var lastSelectedPosition = -1

    /**
     * Waits 300 ms so the freshly set list can lay out, then targets the last index. A null
     * adapter or one item gives position 0 or less, so nothing scrolls. Past index 40 it jumps
     * instead of animating; for example, 50 items gives position 49 and an instant scroll.
     */
    fun scrollBottom() {
        lifecycleScope.launch {
            // 延迟 300 毫秒
            delay(300)
            val position = (chatAdapter?.itemCount ?: 1) - 1
            if (position > 0) {
                if (position > 40) {
                    binding.rvChat.scrollToPosition(
                        position
                    )
                } else {
                    binding.rvChat.smoothScrollToPosition(
                        position
                    )
                }

            }
        }
    }

    /**
     * Read once when the activity is created; screenshots are allowed only when the current user's
     * is_admin equals 1.
     */
    override var canScreenshots: Boolean = UserManager.userInfo.is_admin==1

    /**
     * The layout draws its own back button and title, so the base title bar is turned off.
     */
    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }
}
