/*
 * Shows a robot's locally stored chat history as a list and lets the user pick one message as the
 * starting point to go back to. initView asks the server for the robot's details and only
 * continues once a non-null result comes back. onRobotLoaded then fills the header, builds the
 * multi-type adapter and calls loadLocalData, which reads messages and images from the database
 * off the main thread and hands the merged list to the adapter. Taps reach onMessageSelected,
 * which keeps lastSelectedPosition and each message's isSelected flag in step and redraws the
 * affected rows with a payload. The confirm button posts that position plus one on the
 * "chatHistoryAction" bus and closes the page.
 */
package com.priretec.funverse.ui.chat

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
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
import com.priretec.funverse.databinding.ActivityChatHistoryBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.launchIOCatch
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withContextMain
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.chat.adapter.ChatImgTextBinder
import com.priretec.funverse.ui.chat.adapter.ChatStoryBinder
import com.priretec.funverse.ui.chat.adapter.ChatTextBinder
import com.priretec.funverse.ui.chat.adapter.InspirationBinder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ToastHelper

class ChatHistoryActivity : MBBaseActivity<ActivityChatHistoryBinding, ChatViewModel>() {

    /**
     * Written into the header text once the robot details arrive.
     */
    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var type: String? = null

    /**
     * Robot id: passed as-is to the robot-detail request, and turned into a string with toString
     * for both database queries.
     */
    @JvmField
    @Autowired
    var id: String? = null

    @JvmField
    @Autowired
    var id_number: String? = null

    @JvmField
    @Autowired
    var multi: Boolean? = false

    var onlineList: List<ChatMsgBean>? = null

    // 记录当前已选中的 item 索引，初始为 -1 表示未选择
    private var lastSelectedPosition: Int = -1

    // ✅ 延迟收集 Robot 数据
    private var robotBean: AiRobotBean? = null

    /**
     * Stays null until onRobotLoaded runs, so scrollBottom and onMessageSelected fall back to an
     * item count of 1 or an empty list before then.
     */
    var chatAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<out ViewDataBinding>>? =
        null

    override fun getLayoutId(): Int = R.layout.activity_chat_history

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getPageName(): String = "聊天-回溯"

    /**
     * Read once when the activity is built, so only a user whose is_admin equals 1 at that moment
     * may take screenshots.
     */
    override var canScreenshots: Boolean = UserManager.userInfo.is_admin == 1

    override fun initListener() {
        super.initListener()
        binding.a.setSingleClick { onBackClicked(it) }
        // The same view d also reflects the selection state, since onMessageSelected swaps its
        // background between the cancel and sure styles.
        binding.d.setSingleClick { onConfirmClicked(it) }
    }

    override fun initView() {
        super.initView()
        // ✅ 第一步：获取 Robot 数据
        getRobot { bean ->
            onRobotLoaded(bean)
        }
    }

    // 1. 加载机器人信息
    private fun getRobot(callback: ((AiRobotBean) -> Unit)? = null) {
        // The callback runs only for a non-null result, so a null reply leaves the header, adapter
        // and list unset.
        Request.getRobotDetail(id).request(
            viewModel
        ) { result ->
            result?.let { callback?.invoke(it) }
        }
    }

    // 2. 数据拿到后的回调
    private fun onRobotLoaded(bean: AiRobotBean?) {
        // Must be assigned before the binders are built, because ChatTextBinder takes robotBean
        // with a non-null assertion.
        robotBean = bean

        // 显示标题和头像
        binding.e.text = title
        binding.b.loadImage(bean?.avatar)

        // ✅ 共享的 onItemSelected 回调
        val sharedOnItemSelected: (ChatMsgBean) -> Unit = { bean ->
            onMessageSelected(bean)
        }

        // ✅ 配置适配器
        val textBinder = ChatTextBinder(robotBean!!, lifecycleScope).apply {
            historyExpanded = true  // 历史记录面板内置展开
            onItemSelected = sharedOnItemSelected  // 注入同一个回调
        }
        val imgTextBinder = ChatImgTextBinder().apply {
            onItemSelected = sharedOnItemSelected  // 同一个回调实例
        }

        // View types 1 to 4 map to the four layouts. Types 1 and 2 reuse the two binders made
        // above, while types 3 and 4 get a fresh binder on every bind.
        chatAdapter = object :
            BaseMultiItemQuickAdapter<MultiItemEntity, BaseDataBindingHolder<out ViewDataBinding>>() {
            init {
                addItemType(1, R.layout.item_chat_text)
                addItemType(2, R.layout.item_chat_img_text)
                addItemType(3, R.layout.item_chat_story)
                addItemType(4, R.layout.item_chat_inspiration)
            }

            override fun convert(
                holder: BaseDataBindingHolder<out ViewDataBinding>,
                item: MultiItemEntity,
                payloads: List<Any>
            ) {
                // An empty payload list means a full bind. A non-empty one comes from the
                // "PAYLOAD_CHECK_STATUS" notifications in onMessageSelected and only updates rows
                // of type 1 or 2.
                if (payloads.isEmpty()) {
                    convert(holder, item)
                } else {
                    val currentList = chatAdapter?.data ?: emptyList()
                    // 提取 ChatMsgBean 进行对比
                    val msgBean = when (item) {
                        is ChatTextMsgBean -> item.chatMsg
                        is ChatImgMsgBean -> item.chatMsg
                        else -> null
                    }

                    // The check mark shows only on the first row holding that message id, and only
                    // for the user's own messages. For example, if rows 4 and 5 both hold id 12
                    // and self is true, row 4 gets VISIBLE and row 5 gets INVISIBLE.
                    val visibility = when {
                        msgBean == null -> View.INVISIBLE // 防御逻辑
                        currentList.indexOfFirst {
                            when(it) {
                                is ChatTextMsgBean -> it.chatMsg.id == msgBean.id
                                is ChatImgMsgBean -> it.chatMsg.id == msgBean.id
                                else -> false
                            }
                        } == holder.bindingAdapterPosition && msgBean.self -> View.VISIBLE
                        else -> View.INVISIBLE
                    }

                    when (item.itemType) {
                        1 -> {
                            val textItem = item as ChatTextMsgBean
                            // The binder is shared by every text row, so checkVisibility has to be
                            // set right before each convert call, or the previous row's value
                            // would leak into this one.
                            textBinder.checkVisibility = visibility
                            textBinder.convert(holder, textItem, payloads) // 使用带 Payload 的 convert
                        }

                        2 -> {
                            val imgTextItem = item as ChatImgMsgBean
                            imgTextBinder.checkVisibility = visibility
                            imgTextBinder.convert(holder, imgTextItem, payloads) // 使用带 Payload 的 convert
                        }
                        // 其他类型不做局部刷新
                    }
                }
            }

            // A full bind uses the same visibility rule as the payload path. It scans the whole
            // adapter list once per bound row to find the first position with this id.
            override fun convert(holder: BaseDataBindingHolder<out ViewDataBinding>, item: MultiItemEntity) {
                val currentList = chatAdapter?.data ?: emptyList()

                // 提取 ChatMsgBean 进行对比
                val msgBean = when (item) {
                    is ChatTextMsgBean -> item.chatMsg
                    is ChatImgMsgBean -> item.chatMsg
                    else -> null
                }

                val visibility = when {
                    msgBean == null -> View.INVISIBLE // 防御逻辑
                    currentList.indexOfFirst {
                        when(it) {
                            is ChatTextMsgBean -> it.chatMsg.id == msgBean.id
                            is ChatImgMsgBean -> it.chatMsg.id == msgBean.id
                            else -> false
                        }
                    } == holder.bindingAdapterPosition && msgBean.self -> View.VISIBLE
                    else -> View.INVISIBLE
                }

                when (item.itemType) {
                    1 -> {
                        val textItem = item as ChatTextMsgBean
                        textBinder.checkVisibility = visibility
                        textBinder.convert(holder, textItem)
                    }
                    2 -> {
                        val imgTextItem = item as ChatImgMsgBean
                        imgTextBinder.checkVisibility = visibility
                        imgTextBinder.convert(holder, imgTextItem)
                    }
                    3 -> {
                        val storyItem = item as ChatStoryBean
                        // Story rows never show a selection check, so no visibility value is
                        // passed to them.
                        ChatStoryBinder().convert(holder, storyItem)
                    }
                    4 -> {
                        val inspirationItem = item as InspirationBean
                        // The inspiration binder is built with a reference to
                        // onInspirationSelected and reports taps back through it.
                        InspirationBinder(::onInspirationSelected).convert(holder, inspirationItem)
                    }
                }
            }
        }

        binding.c.adapter = chatAdapter
        // Starts in the cancel style because nothing is selected yet, which matches
        // lastSelectedPosition being -1.
        binding.d.setBackgroundResource(R.drawable.theme_btn_cancel)

        // ✅ 关键：数据准备好后再加载历史记录
        loadLocalData()
    }

    // 加载本地数据
    private fun loadLocalData() {
        // The coroutine lives in the activity's lifecycle scope, so it is cancelled if the page is
        // destroyed before the database read finishes.
        lifecycleScope.launchIOCatch {
            // 1. 数据库操作
            val robotId = id.toString()

            var chatList: List<ChatMsgBean>? = null
            var imgList: List<ChatImageMsgBean>? = null

            // If either query throws, the lists that were not yet read stay null. The UI step then
            // skips setList but still calls scrollBottom.
            try {
                val msgDao = AppDatabase.getInstance().messageDao()
                // 查询关联 ID 的聊天记录
                chatList = msgDao.getShowMsgByRobotId(robotId)?.processed()?.reversed()
                // 查询本地的聊天图片
                imgList = msgDao.getImageMsgListByRobotId(robotId)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 2. 切回主线程更新 UI
            withContextMain {
                // 只要收集到了数据就尝试刷新
                chatList?.let { list ->
                    if (list.isNotEmpty()) {
                        val currentList = list
                        // Images are keyed by msgId. If two images share a msgId, associateBy
                        // keeps the last one, and with no image list the map is empty.
                        val imgMap = imgList?.associateBy { it.msgId } ?: emptyMap()
                        // 一次性渲染
                        chatAdapter?.setList(currentList.enrichWithImages(imgMap))
                    }
                }

                // 滚动到底部
                scrollBottom()
            }
        }

    }

    // 自动滚动到底部逻辑
    internal fun scrollBottom() {
        // Runs on the main thread in the lifecycle scope. The 300 ms delay gives the list time to
        // lay out the new data before scrolling.
        lifecycleScope.launch {
            // 延迟 300ms 后再滚动
            delay(300)
            // With no adapter this gives 0, and with one item also 0, so neither case scrolls. For
            // example, 50 items give 49, which is above 40, so the list jumps there; 10 items give
            // 9 and scroll smoothly.
            val lastPosition = (chatAdapter?.itemCount ?: 1) - 1
            if (lastPosition > 0) {
                // 超过 40 条时直接跳转，否则平滑滚动
                if (lastPosition > 40) {
                    binding.c.scrollToPosition(lastPosition)
                } else {
                    binding.c.smoothScrollToPosition(lastPosition)
                }
            }
        }
    }

    // ==================== 消息选择逻辑 ====================
    /**
     * 当用户点击某条消息（由 ChatTextBinder 或 ChatImgTextBinder 触发）时调用。
     * 实现了“单选 + 可切换（再次点击可取消）”的效果，并控制底部按钮样式。
     */
    private fun onMessageSelected(selectedBean: ChatMsgBean) {
        // 1. 获取 adapter 的数据并安全转换为 MultiItemEntity（Adapter 的数据源）
        val adapterData = (chatAdapter?.data ?: emptyList<MultiItemEntity>())

        // 2. 遍历 adapterData，把所有 item 中对应的 ChatMsgBean（如果有）取出来，并记录它们在 adapter 的位置索引
        //    我们用索引（而不是 ChatMsgBean）来记录，避免 equals 的问题。
        val matchingIndices = adapterData.withIndex().mapNotNull { (idx, entity) ->
            // 根据 entity 的具体类型取出 ChatMsgBean（可能为 null）
            val bean = when (entity) {
                is ChatTextMsgBean -> entity.chatMsg
                is ChatImgMsgBean -> entity.chatMsg
                else -> null
            }
            // 比较 id
            if (bean != null && bean.id == selectedBean.id) idx else null
        }

        // 3. 如果 matchingIndices 为空，说明传入的 selectedBean 在当前数据中找不到（防御性处理）
        if (matchingIndices.isEmpty()) return

        // 4. 因为 id 可能出现多次（比如重复 id），我们只取第一个位置作为“选中的 adapter 索引”（单选只应有一个）
        val newSelectedIndex = matchingIndices.first()

        // 5. 处理上一次选中的 item（支持切换时取消上次的勾选）
        //    先拿到上次选中 item 所代表的 id（如果 lastSelectedPosition 有效）
        if (lastSelectedPosition != RecyclerView.NO_POSITION && lastSelectedPosition != newSelectedIndex) {
            // getOrNull guards against a stale index after the data changed. A missing item yields
            // -1L, so the loop below clears only messages whose id is -1.
            val lastItem = adapterData.getOrNull(lastSelectedPosition)
            val lastBeanId = when (lastItem) {
                is ChatTextMsgBean -> lastItem.chatMsg.id
                is ChatImgMsgBean -> lastItem.chatMsg.id
                else -> -1L
            }
            // 遍历整个数据集，找到所有具有 lastBeanId 的项，设置 isSelected=false 并通知刷新
            for ((idx, entity) in adapterData.withIndex()) {
                val bean = when (entity) {
                    is ChatTextMsgBean -> entity.chatMsg
                    is ChatImgMsgBean -> entity.chatMsg
                    else -> null
                }
                // Every row sharing the old id is cleared, not just lastSelectedPosition, because
                // the same id can appear in several rows.
                if (bean != null && bean.id == lastBeanId) {
                    // 更新模型数据（让下次绑定时复选框状态正确）
                    bean.isSelected = false
                    // 仅局部刷新该 item（带 payload）
                    chatAdapter?.notifyItemChanged(idx, "PAYLOAD_CHECK_STATUS")
                }
            }
        }

        // 6. 判断本次点击是否为“再次点击同一项（取消选中）”或“选择新的项”
        if (lastSelectedPosition == newSelectedIndex) {
            // 同一项被再次点击，切换其选中状态并通知刷新
            val newIsSelected = !selectedBean.isSelected
            // Toggling writes the new state into every bean with this id. The check below reads
            // selectedBean.isSelected afterwards, so it sees the new value only when selectedBean
            // is one of these beans.
            for (idx in matchingIndices) {
                val entity = adapterData[idx]
                val bean = when (entity) {
                    is ChatTextMsgBean -> entity.chatMsg
                    is ChatImgMsgBean -> entity.chatMsg
                    else -> null
                }
                bean?.isSelected = newIsSelected
                chatAdapter?.notifyItemChanged(idx, "PAYLOAD_CHECK_STATUS")
            }
            // 如果取消了选中，则把 lastSelectedPosition 设为 NO_POSITION，并把底部按钮设置为“取消”样式
            if (!selectedBean.isSelected) {
                // Going back to NO_POSITION (-1) makes onConfirmClicked show the prompt instead of
                // posting.
                lastSelectedPosition = RecyclerView.NO_POSITION
                binding.d.setBackgroundResource(R.drawable.theme_btn_cancel)
            } else {
                binding.d.setBackgroundResource(R.drawable.theme_btn_sure)
            }
        } else {
            // 点击了新的 item：为 matchingIndices 中所有相同 id 的 项设置 isSelected=true 并局部刷新
            for (idx in matchingIndices) {
                // Selecting a different message marks every row with its id as selected.
                // lastSelectedPosition still stores only the first matching row.
                val entity = adapterData[idx]
                val bean = when (entity) {
                    is ChatTextMsgBean -> entity.chatMsg
                    is ChatImgMsgBean -> entity.chatMsg
                    else -> null
                }
                bean?.isSelected = true
                chatAdapter?.notifyItemChanged(idx, "PAYLOAD_CHECK_STATUS")
            }
            // 更新 lastSelectedPosition 为第一个匹配索引
            lastSelectedPosition = newSelectedIndex
            // 底部按钮切换为确定样式
            binding.d.setBackgroundResource(R.drawable.theme_btn_sure)
        }
    }

    // 监听灵感的点击事件
    private fun onInspirationSelected(bean: InspirationBean, data: String) {

    }

    // ==================== 顶部返回按钮点击 ====================

    private fun onBackClicked(view: View) {
        // Closes the page without posting anything, so no starting point is chosen.
        finish()
    }

    // ==================== 底部确认按钮点击 ====================

    /**
     * 用户点击确认按钮：未选择时提示，否则发送回溯起点位置并关闭页面。
     */
    private fun onConfirmClicked(view: View) {
        // NO_POSITION is -1, the starting value of lastSelectedPosition, so this catches both
        // "never picked" and "picked, then deselected".
        if (lastSelectedPosition == RecyclerView.NO_POSITION) {
            // 未选择则提示用户
            ToastHelper.show("请选择一条记录作为回溯起点")
            return
        }
        // 通过 LiveEventBus 发送回溯起点位置（索引 + 1）
        LiveEventBus
            .get<Int>("chatHistoryAction")
            .post(lastSelectedPosition + 1)
        // The page closes right after posting, so the selection is sent at most once per visit.
        finish()
    }
}
