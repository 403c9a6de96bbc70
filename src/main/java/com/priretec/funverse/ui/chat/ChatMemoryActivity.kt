/*
 * Shows and edits a robot's chat-memory settings: an on/off switch, a short-term round count from
 * 0 to 20, and a long-term entry count capped by a capacity taken from the server. It also lists
 * the long-term summaries stored in the local database and lets the user delete them. initView
 * restores the per-robot values from a CacheStore and wires up the switch, seek bar and tabs, then
 * switchTab picks a tab and loadDataForTab refills the list. Each onResume fetches the capacity
 * and then runs updateMemoryStats, which reloads the current tab. currentTab, currentCapacityValue
 * and currentSummaryCount are shared by the seek bar, the tip text and the adapter's capacity
 * card.
 */
package com.priretec.funverse.ui.chat

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.github.fendavex.EasyLinearLayout
import com.github.fendavex.EasyTextView
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.showToast
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.databinding.ActivityChatMemoryBinding
import com.priretec.funverse.db.AppDatabase
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.request
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.dialog.CommonDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch


/**
 * The view model type parameter is the object handed to request() when the capacity config is
 * fetched.
 */
class ChatMemoryActivity : MBBaseActivity<ActivityChatMemoryBinding, ChatMemoryViewModel>() {

    /**
     * Filled from the navigation extra named "id" and used as the robot key for every cache entry
     * and database query. A null value is read as "" wherever it is used.
     */
    @JvmField
    @Autowired(name = "id")
    var id: String? = null

    /**
     * Kept as a String extra and parsed in initView. A missing or non-numeric value opens tab 0.
     */
    @JvmField
    @Autowired(name = "tabIndex")
    var tabIndex: String? = null

    /**
     * 0 means the short-term tab. Any other value is handled as the long-term tab, both by the
     * seek bar listener and by loadDataForTab.
     */
    private var currentTab = 0
    /**
     * Stays null until initList runs, so the safe calls to notifyDataSetChanged do nothing before
     * then.
     */
    private var adapter: MemoryAdapter? = null

    // 数据
    private val displayList = mutableListOf<MemoryMockBean>()

    /**
     * Restored from the cache in initView and changed only by onMemoryToggled.
     */
    private var isMemoryEnabled = true
    /**
     * Short-term round count. Its default of 8 matches the default used when the cache is read.
     */
    private var memoryCount = 8
    /**
     * Long-term entry count chosen on the seek bar. Every path that sets it clamps it to
     * currentCapacityValue.
     */
    private var longMemoryCount = 0
    /**
     * Long-term capacity. It starts from the cached copy and is overwritten by the server value in
     * loadSummaryConfig. It is the seek bar max on tab 1 and the denominator in the tip and the
     * capacity card.
     */
    private var currentCapacityValue = 0
    /**
     * Number of stored long-term summaries. It is set from the database and read by the tip text
     * and the capacity card binding.
     */
    private var currentSummaryCount = 0

    /**
     * Every setting is stored under a prefix joined to the robot id, so each robot keeps its own
     * values.
     */
    private val memoryStore by lazy { CacheStore.getCacheStoreWithKey("RobotMemorySettings") }

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_chat_memory

    override fun getPageName() = "角色记忆"

    /**
     * Restores the cached state before any listener is attached, so writing the initial switch
     * state and seek bar progress does not trigger the persistence code below.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()

        binding.ivBack.setSingleClick {
            finish()
        }

        val robotId = id ?: ""
        //记忆：开启或者关闭
        isMemoryEnabled = memoryStore.readBool("MemoryEnabled_" + robotId, true)
        //读取短期轮次和长期容量
        memoryCount = memoryStore.readInt("MemoryCount_" + robotId, 8)
        currentCapacityValue = memoryStore.readInt("LongMemoryCapacity_" + robotId, 0) // 默认 0，等待网络更新

        // -1 marks a long-term count that was never saved.
        val savedLongCount = memoryStore.readInt("LongMemoryCount_" + robotId, -1)
        // A saved count is clamped to the cached capacity without being written back. For example,
        // saved 5 with capacity 0 gives 0. With no saved value the count equals the capacity.
        longMemoryCount = if (savedLongCount != -1) savedLongCount.coerceAtMost(currentCapacityValue) else currentCapacityValue

        binding.switchButton.isChecked = isMemoryEnabled
        binding.clSecond.isVisible = isMemoryEnabled
        binding.tvTitle.isVisible = isMemoryEnabled
        // Matches the fixed short-term maximum that switchTab sets for tab 0.
        binding.seekBar.max = 20
        binding.seekBar.progress = memoryCount
        binding.etInput.text = memoryCount.toString() + "轮"
        binding.tvTitle.text = memoryCount.toString()
        // 初始化短期值
        lifecycleScope.launch {
            // Shows the size of the list returned for this robot with the "1" argument.
            // updateMemoryStats and loadDataForTab refresh the same label the same way.
            val dao = AppDatabase.getInstance().messageDao()
            val count = dao.getShowMsgByRobotId(robotId, "1").size
            binding.tvValue.text = count.toString()
        }
        // Placeholder that stays until updateMemoryStats or a long-term load writes the real count
        // and capacity.
        binding.tvTip.text = "0/0"
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            onMemoryToggled(robotId, isChecked)
        }

        // One seek bar serves both tabs, so currentTab decides which counter it edits and which
        // cache key it writes.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from code in switchTab and loadSummaryConfig also reaches this
                // callback. The guard keeps those changes from overwriting counters or the cache.
                if (fromUser) {
                    if (currentTab == 0) {
                        memoryCount = progress
                        binding.etInput.text = progress.toString() + "轮"
                        binding.tvTitle.text = progress.toString()
                        updateBubblePosition()
                        // The value is persisted on every step of the drag, not only when the drag
                        // ends.
                        memoryStore.write("MemoryCount_" + robotId, memoryCount)
                    } else {
                        longMemoryCount = progress
                        binding.etInput.text = progress.toString() + "条"
                        binding.tvTitle.text = progress.toString()
                        updateBubblePosition()
                        memoryStore.write("LongMemoryCount_" + robotId, longMemoryCount)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Reloads the current tab once the finger lifts.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                loadDataForTab(currentTab)
            }
        })

        // Posted so the bubble is placed after the seek bar and label have been measured. Before
        // layout their widths are zero.
        binding.seekBar.post { updateBubblePosition() }

        initTabs()
        initList()
        // 加载数据
        switchTab(tabIndex?.toIntOrNull() ?: 0)

        // The guide is posted to the root view, so it appears after this setup has finished.
        showNewbieGuide()
    }

    override fun onResume() {
        super.onResume()
        // Refetches the capacity on every resume, including the first one after initView.
        loadSummaryConfig()
    }

    override fun showTitleBar(): Boolean = false

    /**
     * The adapter holds the same displayList instance, so loadDataForTab only changes that list
     * and then notifies the adapter.
     */
    private fun initList() {
        binding.rvMemories.layoutManager = LinearLayoutManager(this)
        adapter = MemoryAdapter(displayList)
        binding.rvMemories.adapter = adapter
    }

    /**
     * Picks the config with current_use == 1, or else the first one, and stores its value as the
     * capacity. Success and error both end in updateMemoryStats, which also reloads the current
     * tab. An empty or null list changes nothing before that call.
     */
    private fun loadSummaryConfig() {
        val currentRobotId = id ?: ""
        // Without a robot id there is no network call and no stats refresh.
        if (currentRobotId.isEmpty()) return

        // 获取配置列表
        Request.getSummaryConfig(currentRobotId)
            .request(
                viewModel,
                showLoading = false,
                onSuccess = { list ->
                    if (!list.isNullOrEmpty()) {
                        // 找第一个 current_use 为 1 的配置，没有则取第一个
                        val targetConfig =
                            list.find { it.current_use == 1 }
                                ?: list.firstOrNull()

                        targetConfig?.let {
                            // A null value gives a capacity of 0, which disables the long-term
                            // seek bar.
                            currentCapacityValue = it.value ?: 0
                            memoryStore.write(
                                "LongMemoryCapacity_" + currentRobotId,
                                currentCapacityValue
                            )

                            // 检查已保存的长期数量是否超过新容量，如果超过则截断
                            val savedCount = memoryStore.readInt(
                                "LongMemoryCount_" + currentRobotId, -1
                            )
                            // Same clamp as switchTab. Saved 15 with a new capacity of 10 gives
                            // 10, and 10 is written back. Saved 7 keeps 7 and writes nothing.
                            longMemoryCount = if (savedCount == -1) {
                                currentCapacityValue
                            } else {
                                savedCount.coerceAtMost(currentCapacityValue).also {
                                    if (savedCount > currentCapacityValue) {
                                        memoryStore.write(
                                            "LongMemoryCount_" + currentRobotId,
                                            it
                                        )
                                    }
                                }
                            }

                            // 更新 UI 并刷新当前数据 (实现实时修改)
                            if (currentTab == 1) {
                                // Only refreshed when tab 1 is showing. On tab 0 the new capacity
                                // is stored and applied the next time switchTab(1) runs.
                                binding.tvCount.text = currentCapacityValue.toString()
                                binding.seekBar.max = currentCapacityValue
                                binding.seekBar.progress = longMemoryCount
                                binding.etInput.text = longMemoryCount.toString() + "条"
                                binding.tvTitle.text = longMemoryCount.toString()
                                updateBubblePosition()
                            }
                        }
                    }
                    updateMemoryStats()
                },
                onError = {
                    updateMemoryStats()
                }
            )
    }

    /**
     * llThird opens tab 0 (short term) and llSecond opens tab 1 (long term).
     */
    private fun initTabs() {
        binding.llThird.setSingleClick { switchTab(0) }
        binding.llSecond.setSingleClick { switchTab(1) }
    }

    /**
     * Sets currentTab first so that any seek bar callbacks fired by the progress changes below
     * already see the new tab.
     */
    private fun switchTab(index: Int) {
        currentTab = index

        // Both tabs are cleared before one is selected. An index other than 0 or 1 leaves both
        // unselected but still loads the long-term list.
        unselectTab(binding.tvHint, binding.evSecond)
        unselectTab(binding.tvAction, binding.evFirst)

        val robotId = id ?: ""

        when (index) {
            0 -> {
                selectTab(binding.tvHint, binding.evSecond)
                binding.tvSubtitle.text = "短期记忆轮数"
                // The short-term range is fixed at 0 to 20, and the label shows that maximum.
                binding.tvCount.text = "20"
                binding.seekBar.max = 20
                binding.seekBar.progress = memoryCount
                binding.etInput.text = memoryCount.toString() + "轮"
                binding.tvTitle.text = memoryCount.toString()
                updateBubblePosition()
            }

            1 -> {
                selectTab(binding.tvAction, binding.evFirst)
                binding.tvSubtitle.text = "长期记忆条数"
                binding.tvCount.text = currentCapacityValue.toString()
                // The max is set before the progress below, so the restored count is applied
                // against the current capacity.
                binding.seekBar.max = currentCapacityValue

                // 长期记忆条数使用单独 Key，默认值为当前容量
                val savedCount = memoryStore.readInt(
                    "LongMemoryCount_" + robotId,
                    -1
                )
                // A count of -1 (never saved) becomes the full capacity. A saved count above the
                // capacity is trimmed and the trimmed value is saved.
                longMemoryCount = if (savedCount == -1) {
                    currentCapacityValue
                } else {
                    savedCount.coerceAtMost(currentCapacityValue).also {
                        if (savedCount > currentCapacityValue) {
                            memoryStore.write(
                                "LongMemoryCount_" + robotId,
                                it
                            )
                        }
                    }
                }

                binding.seekBar.progress = longMemoryCount
                binding.etInput.text = longMemoryCount.toString() + "条"
                binding.tvTitle.text = longMemoryCount.toString()
                updateBubblePosition()
            }
        }
        // Reloads the list every time a tab is chosen, including the first call from initView.
        loadDataForTab(index)
    }

    /**
     * A selected tab gets white bold text and shows its indicator view.
     */
    private fun selectTab(tv: TextView, ev: View) {
        tv.setTextColor(Color.WHITE); tv.typeface = Typeface.DEFAULT_BOLD; ev.isVisible = true
    }

    /**
     * An unselected tab gets grey regular text and hides its indicator.
     */
    private fun unselectTab(tv: TextView, ev: View) {
        tv.setTextColor(Color.parseColor("#888888")); tv.typeface = Typeface.DEFAULT; ev.isVisible = false
    }

    private fun loadDataForTab(index: Int) {
        // The backing list is emptied at once and the adapter is told straight away. The list is
        // refilled inside the coroutine below, after the database read.
        displayList.clear()
        adapter?.notifyDataSetChanged()
        val robotId = id ?: ""

        // Index 0 only refreshes the short-term label and hides the list. Every other index builds
        // the long-term list.
        if (index == 0) {
            // 加载短期数据
            lifecycleScope.launch {
                val dao = AppDatabase.getInstance().messageDao()
                val count = dao.getShowMsgByRobotId(robotId, "1").size
                binding.tvValue.text = count.toString()
                // 短期模式不展示列表数据
                adapter?.notifyDataSetChanged()
                // Both the list and the empty view are hidden on the short-term tab, whatever the
                // database holds.
                binding.rvMemories.isVisible = false
                binding.emptyView.isVisible = false
            }
        } else {
            // 显式加载长期记忆数据
            lifecycleScope.launch {
                val dao = AppDatabase.getInstance().messageDao()
                // currentSummaryCount is set here, before the list is rebuilt, so the capacity
                // card binds with the fresh count.
                val summaries = dao.getAllLongSummariesByRobotId(robotId)
                currentSummaryCount = summaries.size

                binding.tvTip.text = "$currentSummaryCount/$currentCapacityValue"
                // 列表首项为容量控件
                displayList.clear()
                // Row 0 is always the capacity card, with type 3. Its "0" id is never parsed,
                // since that row has no delete action.
                displayList.add(
                    MemoryMockBean(
                        "0",
                        3,
                        "长期记忆容量",
                        "",
                        ""
                    )
                )
                // Numbering starts at 1 in query order. createdAt goes to Date(Long), so it is
                // read as epoch milliseconds and shown in the device locale.
                summaries.forEachIndexed { i, s ->
                    val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(
                        Date(s.createdAt)
                    )
                    displayList.add(
                        MemoryMockBean(
                            s.id.toString(),
                            2,
                            "${i + 1}.长期记忆",
                            s.summary,
                            date,
                            s.msgId
                        )
                    )
                }
                adapter?.notifyDataSetChanged()
                binding.rvMemories.isVisible = true
                // The list stays visible so the capacity card still shows. The empty view appears
                // on top only when there are no summaries.
                binding.emptyView.isVisible = summaries.isEmpty()
            }
        }
    }

    /**
     * Centres the value label over the thumb. With a seek bar width of 300, padding 10/10,
     * progress 8, max 20 and a 40-wide label: track 280, thumbX = 10 + 280*8/20 = 122,
     * translationX = 122 - 20 = 102.
     */
    private fun updateBubblePosition() {
        val seekBar = binding.seekBar
        val textView = binding.tvTitle
        // Posted so the widths read here are measured values rather than the zeros seen before
        // layout.
        seekBar.post {
            val thumbWidth = textView.width
            val seekBarWidth = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
            val progress = seekBar.progress
            val max = seekBar.max
            // A max of 0 (capacity 0 on tab 1) would divide by zero, so the label is pinned to the
            // left padding. The integer division rounds the offset down.
            val thumbX = if (max > 0) {
                seekBar.paddingLeft + (seekBarWidth * progress / max)
            } else {
                seekBar.paddingLeft
            }
            textView.translationX = (thumbX - thumbWidth / 2).toFloat()
        }
    }

    // 修改记忆开关后的逻辑
    private fun onMemoryToggled(robotId: String, isChecked: Boolean) {
        // Hides the settings area and the bubble label when memory is turned off. They are only
        // re-aligned when it is turned on again.
        isMemoryEnabled = isChecked
        binding.clSecond.isVisible = isChecked
        binding.tvTitle.isVisible = isChecked

        if (isChecked) {
            "记忆已开启".showToast()
            binding.ivAvatar.setImageResource(R.drawable.ic_chat_memory_on_tag)
            // The label was hidden, so its position is computed again once it is visible.
            updateBubblePosition()
        } else {
            "记忆已关闭".showToast()
            binding.ivAvatar.setImageResource(R.drawable.ic_chat_memory_off_tag)
        }
        // Saved under the robot-specific key that initView reads with a default of true.
        memoryStore.write("MemoryEnabled_" + robotId, isChecked)
        updateMemoryStats()
    }

    /**
     * Called after a toggle, after the capacity fetch and from the adapter after a delete. The
     * counts are read in order, then loadDataForTab reloads the tab in a second coroutine.
     */
    fun updateMemoryStats() {
        val robotId = id ?: ""
        if (robotId.isEmpty()) return

        lifecycleScope.launch {
            val dao = AppDatabase.getInstance().messageDao()
            // 更新长期记忆总数
            val lCount = dao.getLongSummaryCount(robotId)
            currentSummaryCount = lCount
            // Uses the count query here, while loadDataForTab counts the rows it loads. Both write
            // the same tip text.
            binding.tvTip.text = "$lCount/$currentCapacityValue"

            // 更新短期记忆数
            val sCount = dao.getShowMsgByRobotId(robotId, "1").size
            binding.tvValue.text = sCount.toString()

            // Called last so the list is rebuilt after the counters above are updated.
            loadDataForTab(currentTab)
        }
    }

    /**
     * Highlights clContainer with a dashed rounded frame over a custom guide layout, which is
     * dismissed by a tap anywhere or a tap on the highlight.
     */
    private fun showNewbieGuide() {
        binding.root.post {
            // The post can run after the activity has started finishing, and showing the guide
            // then is skipped.
            if (isFinishing || isDestroyed) return@post

            // 动态计算 dp 对应的像素值
            val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
            val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
            val dashWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)

            // 保存引导显示时的控制器，供点击高亮区域时使用
            var isControllerRemoved: Controller? = null

            // A tap on the highlight removes the guide through the controller captured in
            // onShowed. It does nothing if onShowed has not run yet.
            val mCustomComponent = HighlightOptions.Builder()
                .setOnClickListener { view ->
                    isControllerRemoved?.remove()
                }
                .setOnHighlightDrewListener { canvas, rectF ->
                    val paint = Paint().apply {
                        isAntiAlias = true
                        style = Paint.Style.STROKE
                        setStrokeWidth(strokeWidth)
                        color = Color.WHITE
                        pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashWidth), 0f)
                    }
                    // The corner radius equals the radius passed to addHighLight below, so the
                    // frame follows the cut-out shape.
                    canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
                }
                .build()
            // Registered under a fixed label with alwaysShow(true) each time initView runs.
            NewbieGuide.with(this)
                .setLabel("ChatMemoryNewbieGuide")
                .alwaysShow(true)
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onRemoved(controller: Controller?) {
                    }

                    override fun onShowed(controller: Controller?) {
                        // Stores the controller that the highlight click listener needs to remove
                        // the guide.
                        isControllerRemoved = controller
                    }
                })
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            binding.clContainer,//高亮区域
                            HighLight.Shape.ROUND_RECTANGLE,//高亮区域形状
                            radius,//圆角大小
                            gap,//内边距
                            mCustomComponent    //高亮样式
                        )
                        .setLayoutRes(R.layout.view_chat_memory_guide)    //自定义引导View布局
                        .setEverywhereCancelable(true)
                )
                .show()

        }
    }

    /**
     * Reads the list it is given at each call, so changes to displayList show up after a notify.
     * View types: 3 is the capacity card, 2 a long-term item, and anything else a short-term item.
     */
    inner class MemoryAdapter(private val list: List<MemoryMockBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(pos: Int) = list[pos].type

        /**
         * Views are built in code, so each holder finds its children by the tags set in the create
         * methods.
         */
        override fun onCreateViewHolder(p: ViewGroup, t: Int) = when (t) {
            3 -> CapacityViewHolder(createCapacityView())
            2 -> LongTermViewHolder(createLongTermView())
            else -> ShortTermViewHolder(createShortTermView())
        }

        /**
         * Dispatches on the holder class, which follows from the view type chosen in
         * onCreateViewHolder.
         */
        override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {
            val item = list[p]
            when (h) {
                is CapacityViewHolder -> {
                    // The capacity card reads the activity fields, not the item, so it always
                    // shows the latest loaded counts.
                    h.tvCapacity.text =
                        "${currentSummaryCount}/${currentCapacityValue}"
                    h.pb.max = currentCapacityValue
                    h.pb.progress = currentSummaryCount
                    // Floored at zero. A capacity of 10 with 12 stored summaries shows 0 left, not
                    // -2.
                    val remain =
                        (currentCapacityValue - currentSummaryCount).coerceAtLeast(0)
                    h.tvRemaining.text = "还可保存 $remain 条"
                    // The click listener is replaced on every bind, so a recycled view never keeps
                    // an old listener.
                    h.btnExpand.setSingleClick { onSummaryClick(this@ChatMemoryActivity) }
                }

                is LongTermViewHolder -> {
                    h.tvTitle.text = item.title; h.tvContent.text = item.content;
                    h.tvTime.text = item.time
                    // Captures the item bound at this position, so the dialog deletes the summary
                    // shown in that row.
                    h.btnDelete.setSingleClick {
                        onDeleteClick(
                            item,
                            this@ChatMemoryActivity,
                        )
                    }
                }

                is ShortTermViewHolder -> {
                    h.tvTitle.text = item.title; h.tvContent.text = item.content;
                    h.tvTime.text = item.time
                }
            }
        }

        override fun getItemCount() = list.size

        /**
         * Opens the summary screen with the activity's robot id as the "robotId" parameter.
         */
        private fun onSummaryClick(activity: ChatMemoryActivity) {
            "/app/SummaryActivity".withParams(
                "robotId",
                activity.id,
            ).navigation()
        }

        /**
         * Asks for confirmation before deleting. The dialog result is passed to onDeleteConfirmed.
         */
        private fun onDeleteClick(item: MemoryMockBean, activty: ChatMemoryActivity) {
            CommonDialog.newInstance("提示", "是否确认删除该记忆？")
                .setBtnBlock { block ->
                    onDeleteConfirmed(item, activty, block)
                }
                .show()
        }

        private fun onDeleteConfirmed(item: MemoryMockBean, activty: ChatMemoryActivity, block: Int) {
            // Only a result of 1 deletes. Any other result closes the dialog without changes.
            if (block == 1) {
                // An id that does not parse as a Long stops the delete before any database work.
                val id = item.id.toLongOrNull() ?: return
                lifecycleScope.launch {
                    val dao = AppDatabase.getInstance().messageDao()
                    dao.deleteLongSummaryByPrimaryId(id)
                    // The message flag is only cleared for a positive msgId.
                    if (item.msgId > 0) {
                        dao.updateMessageHasLong(item.msgId, false)
                    }
                    "删除成功".showToast()
                    // Reloads the counts and the current tab so the deleted row and the capacity
                    // card update.
                    activty.updateMemoryStats()
                }
            }
        }


        /**
         * Builds the capacity card in code. The tags "capacity", "pb", "remaining" and "expand"
         * must match the lookups in CapacityViewHolder.
         */
        private fun createCapacityView(): View {
            val image = GradientDrawable().apply {
                setColor(Color.parseColor("#1AFFFFFF"))
                cornerRadius = 16.dpToPx().toFloat()
            }

            val container = EasyLinearLayout(this@ChatMemoryActivity).apply {
                orientation = LinearLayout.VERTICAL
                // RecyclerView.LayoutParams is used because this container is the item root.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = 15.dpToPx()
                }
                // Same rounded translucent card background as the other item types.
                background = image
                setPadding(20.dpToPx(), 20.dpToPx(), 20.dpToPx(), 20.dpToPx())
            }

            // Top row: the title block takes the spare width through weight 1, and the count value
            // sits at the right.
            val horizontalGroup = LinearLayout(this@ChatMemoryActivity).apply {
                orientation =
                    LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            val leftTag = LinearLayout(this@ChatMemoryActivity).apply {
                orientation =
                    LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }

            val tvLongMemoryCountTitle =
                TextView(this@ChatMemoryActivity).apply {
                    text = "长期记忆容量"
                    setTextColor(Color.WHITE);
                    textSize = 16f;
                    typeface = Typeface.DEFAULT_BOLD
                }
            leftTag.addView(tvLongMemoryCountTitle)
            val tvLongMemoryCountSubTitle =
                TextView(this@ChatMemoryActivity).apply {
                    text = "当前角色独立生效"
                    setTextColor(Color.parseColor("#888888"));
                    textSize = 12f;
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = 4.dpToPx() }
                }
            leftTag.addView(tvLongMemoryCountSubTitle)

            val tvCapacity = TextView(this@ChatMemoryActivity).apply {
                tag = "capacity"; text = "0/0"; setTextColor(Color.parseColor("#FEF044")); textSize = 20f; typeface =
                Typeface.DEFAULT_BOLD
            }

            horizontalGroup.addView(leftTag)
            horizontalGroup.addView(tvCapacity)

            // The horizontal style gives a determinate bar. Max and progress start at 0 and are
            // set on bind.
            val pb = ProgressBar(
                this@ChatMemoryActivity,
                null,
                android.R.attr.progressBarStyleHorizontal
            ).apply {
                tag = "pb"; max = 0; progress = 0
                progressDrawable =
                    resources.getDrawable(R.drawable.layer_progress_yellow, null)
                layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6.dpToPx()).apply { topMargin = 16.dpToPx() }
            }

            // Footer row: the remaining-count text takes the spare width, and the expand button
            // sits at the right.
            val footerRow = LinearLayout(this@ChatMemoryActivity).apply {
                orientation = LinearLayout.HORIZONTAL; gravity =
                Gravity.CENTER_VERTICAL; layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = 16.dpToPx() }
            }
            val remainingText = TextView(this@ChatMemoryActivity).apply {
                tag = "remaining"; text = "还可保存 0 条"; setTextColor(Color.parseColor("#888888")); textSize = 12f; layoutParams =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }
            footerRow.addView(remainingText)
            // 扩容按钮的渐变色
            val yellowWhiteGradient =
                intArrayOf(Color.parseColor("#F3D5FC"), Color.parseColor("#FEF044"))
            // Tagged "expand" so the holder can attach the navigation click on bind.
            val expandBtn = EasyTextView(this@ChatMemoryActivity).apply {
                tag = "expand"; text = "扩容"; setTextColor(Color.BLACK); textSize = 14f; typeface =
                Typeface.DEFAULT_BOLD
                // The two colours run left to right across the button.
                background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, yellowWhiteGradient).apply {
                    cornerRadius = 10.dpToPx().toFloat()
                }
                setPadding(16.dpToPx(), 6.dpToPx(), 16.dpToPx(), 6.dpToPx())
            }

            footerRow.addView(expandBtn)
            container.addView(horizontalGroup); container.addView(pb); container.addView(footerRow)

            return container
        }

        /**
         * Builds a long-term item: a title row with a delete pill, then the content and time
         * texts, all found again by tag.
         */
        private fun createLongTermView(): View {
            val image = GradientDrawable().apply {
                setColor(Color.parseColor("#1AFFFFFF"))
                cornerRadius = 16.dpToPx().toFloat()
            }
            val container = EasyLinearLayout(this@ChatMemoryActivity).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = 15.dpToPx()
                }
                background = image
                setPadding(20.dpToPx(), 20.dpToPx(), 20.dpToPx(), 20.dpToPx())
            }

            val titleRow = LinearLayout(this@ChatMemoryActivity).apply {
                orientation = LinearLayout.HORIZONTAL; gravity =
                Gravity.CENTER_VERTICAL; layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val titleTv = TextView(this@ChatMemoryActivity).apply {
                tag = "title"; setTextColor(Color.WHITE); textSize = 16f; typeface =
                Typeface.DEFAULT_BOLD; layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }

            // The "del" tag is on the whole pill, so a tap on the icon or the label starts the
            // delete.
            val delIcon = EasyLinearLayout(this@ChatMemoryActivity).apply {
                tag = "del"; orientation =
                LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#33FFFFFF"))
                    cornerRadius = 12.dpToPx().toFloat()
                }
                setPadding(8.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
                addView(
                    ImageView(this@ChatMemoryActivity).apply {
                        setImageResource(R.drawable.ic_delete_tag); layoutParams =
                        LinearLayout.LayoutParams(12.dpToPx(), 12.dpToPx())
                    })
                addView(
                    TextView(this@ChatMemoryActivity).apply {
                        text = "删除"; setTextColor(Color.parseColor("#888888")); textSize = 12f; layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginStart = 4.dpToPx() }
                    })

            }
            titleRow.addView(titleTv); titleRow.addView(delIcon)

            val contentTv = TextView(this@ChatMemoryActivity).apply {
                tag = "content"; setTextColor(Color.parseColor("#BBBBBB")); textSize = 14f; setLineSpacing(
                4.dpToPx().toFloat(), 1f
            ); layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = 12.dpToPx() }
            }

            val timeTv = TextView(this@ChatMemoryActivity).apply {
                tag = "time"; setTextColor(Color.parseColor("#555555")); textSize = 12f; layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = 12.dpToPx() }
            }

            container.addView(titleRow); container.addView(contentTv); container.addView(timeTv)
            return container
        }

        /**
         * Same layout as the long-term item without the delete pill. It is built for any view type
         * other than 2 or 3.
         */
        private fun createShortTermView(): View {
            val image = GradientDrawable().apply {
                setColor(Color.parseColor("#1AFFFFFF"))
                cornerRadius = 16.dpToPx().toFloat()
            }
            val container = EasyLinearLayout(this@ChatMemoryActivity).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = 15.dpToPx()
                }
                background = image
                setPadding(20.dpToPx(), 20.dpToPx(), 20.dpToPx(), 20.dpToPx())
            }
            val titleRow = LinearLayout(this@ChatMemoryActivity).apply {
                orientation =
                    LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL; layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val titleTv = TextView(this@ChatMemoryActivity).apply {
                tag = "title"; setTextColor(Color.WHITE); textSize = 16f; typeface =
                Typeface.DEFAULT_BOLD; layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }
            titleRow.addView(titleTv)
            val contentTv = TextView(this@ChatMemoryActivity).apply {
                tag = "content"; setTextColor(Color.parseColor("#BBBBBB")); textSize = 14f; setLineSpacing(
                4.dpToPx().toFloat(), 1f
            ); layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = 12.dpToPx() }
            }
            val timeTv = TextView(this@ChatMemoryActivity).apply {
                tag = "time"; setTextColor(Color.parseColor("#555555")); textSize = 12f; layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = 12.dpToPx() }
            }
            container.addView(titleRow); container.addView(contentTv); container.addView(timeTv)
            return container
        }
    }

    /**
     * Looks up the children by the tags set in createCapacityView. A missing tag would make these
     * non-null fields fail at creation.
     */
    inner class CapacityViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvCapacity: TextView = v.findViewWithTag("capacity"); val pb: ProgressBar =
        v.findViewWithTag("pb"); val tvRemaining: TextView =
            v.findViewWithTag("remaining"); val btnExpand: EasyTextView = v.findViewWithTag("expand")
    }

    /**
     * Uses the "title", "content" and "time" tags from createShortTermView.
     */
    inner class ShortTermViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle: TextView = v.findViewWithTag("title"); val tvContent: TextView =
            v.findViewWithTag("content"); val tvTime: TextView = v.findViewWithTag("time")
    }

    /**
     * Uses the same three tags as the short-term holder, plus the delete pill from
     * createLongTermView.
     */
    inner class LongTermViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle: TextView = v.findViewWithTag("title"); val tvContent: TextView =
            v.findViewWithTag("content"); val tvTime: TextView = v.findViewWithTag("time")
        /**
         * Typed as View because the pill is a layout, not a button.
         */
        val btnDelete: View = v.findViewWithTag("del")
    }
}
