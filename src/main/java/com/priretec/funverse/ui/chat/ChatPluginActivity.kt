/*
 * Shows chat plugins grouped into tabs by plugin type, lets the user switch each plugin on or off,
 * and saves every on/off state in a CacheStore keyed by prompt type and, when logged in, by user
 * id. In initView the activity asks the view model for the types. The types observer builds the
 * tab views and selects the first tab. switchTab then asks for that type's plugins. The plugins
 * observer works out each plugin's state, refills displayList and refreshes the adapter and the
 * bottom totals. The adapter shares displayList and enforces the per-type and membership rules,
 * writing each change to the store.
 */
package com.priretec.funverse.ui.chat

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.showToast
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.setEvBgGradient
import com.priretec.funverse.bean.ChatPluginBean
import com.priretec.funverse.bean.ChatPluginTypeBean
import com.priretec.funverse.databinding.ActivityChatPluginBinding
import com.priretec.funverse.databinding.ItemChatPluginBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.manager.UserManager
import com.priretec.funverse.ui.dialog.CommonDialog


class ChatPluginActivity : MBBaseActivity<ActivityChatPluginBinding, ChatPluginViewModel>() {

    /**
     * Cleared and refilled by the types observer; index i here is also child i of llTabs, which
     * switchTab and the tab click handlers rely on.
     */
    private var typeList = mutableListOf<ChatPluginTypeBean>()
    /**
     * The same instance is handed to the adapter, so new data appears only by clearing and
     * refilling this list and then notifying; reassigning it would detach the adapter.
     */
    private val displayList = ArrayList<ChatPluginBean>()

    /**
     * Injected through ARouter Autowired; it must be set before chatPluginStore is first read,
     * because the lazy key is built only once.
     */
    @Autowired
    @JvmField
    var selectedPromptType: String? = null

    private val chatPluginStore: CacheStore by lazy {
        // Example: with selectedPromptType "x", a logged-in user and getUserId() returning 7, the
        // key is "ChatPluginStore_x_7". Login state is also checked only once, at first access.
        val key = if (selectedPromptType != null) "ChatPluginStore_$selectedPromptType" else "ChatPluginStore"
        if (UserManager.isLogin()) CacheStore.getCacheStoreWithKey("${key}_${UserManager.getUserId()}")
        else CacheStore.getCacheStoreWithKey(key)
    }

    private var adapter: ChatPluginAdapter? = null
    private var currentTab = 0

    override fun getLayoutId() = R.layout.activity_chat_plugin

    override fun fitsSystemWindows() = false

    override fun showTitleBar() = false

    override fun getPageName() = "聊天插件"

    override fun initView() {
        super.initView()

        ImmersionBar.with(this).init()

        binding.ivBack.setSingleClick { finish() }
        binding.btnSave.setEvBgGradient("#F3D5FC","#FEF044")
        // Writes isOpen for every plugin in displayList that has a name_key. That covers only the
        // current tab. The switch listener has already written each change, so these writes repeat
        // the same values.
        binding.btnSave.setSingleClick {
            displayList.forEach { bean ->
                if (bean.name_key.isNotEmpty()) {
                    chatPluginStore.write(bean.name_key, bean.isOpen)
                }
            }
            "保存成功".showToast()
            finish()
        }

        // The adapter must exist before the plugins observer runs, since that observer only calls
        // adapter?.notifyDataSetChanged().
        initList()
        updateBottomStats()

        // The request is made before the observers are attached; LiveData delivers its latest
        // value to an observer once it becomes active, so an early result is still received.
        viewModel.getChatPlugTypes()

        viewModel.typesLiveData.observe(this) { types ->
            typeList.clear()
            typeList.addAll(types)
            initTabs()
            // With an empty type list the tabs are removed and no plugin request is made, so
            // displayList keeps whatever it held before.
            if (typeList.isNotEmpty()) {
                switchTab(0)
            }
        }

        viewModel.pluginsLiveData.observe(this) { plugins ->
            displayList.clear()
            // A null result leaves displayList empty.
            if (plugins != null) {
                plugins.forEach { bean ->
                    if (bean.name_key.isNotEmpty()) {
                        // A stored value wins. Otherwise the state comes from is_default == 1 and
                        // is written to the store, so later loads read it back. Plugins with an
                        // empty name_key take the default every time and are never stored.
                        if (chatPluginStore.containsKey(bean.name_key)) {
                            bean.isOpen = chatPluginStore.readBool(bean.name_key)
                        } else {
                            bean.isOpen = bean.is_default == 1
                            if (bean.name_key.isNotEmpty()) {
                                chatPluginStore.write(bean.name_key, bean.isOpen)
                            }
                        }
                    } else {
                        bean.isOpen = bean.is_default == 1
                    }
                }
                displayList.addAll(plugins)
            }
            // The whole list is replaced, so a full refresh is used instead of ranged
            // notifications.
            adapter?.notifyDataSetChanged()
            updateBottomStats()
        }

        showNewbieGuide()
    }

    private fun showNewbieGuide() {
        // Posting waits until after layout, so the highlighted views have real bounds when the
        // guide measures them.
        binding.root.post {
            showGuide()
        }
    }

    private fun showGuide() {
        // The posted runnable can run after the activity has started finishing, so showing a guide
        // is skipped in that case.
        if (isFinishing || isDestroyed) return

        // 10dp is used both as the highlight padding and as the corner radius of the dashed
        // outline; the 4dp radius below goes only to the library's highlight shape.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        val dashLen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)

        // Set in onShowed; until then a tap on a highlight does nothing, and afterwards it removes
        // the whole guide.
        var controllerRef: Controller? = null

        val dashedHighlight = HighlightOptions.Builder()
            .setOnClickListener { controllerRef?.remove() }
            .setOnHighlightDrewListener { canvas, rectF ->
                val paint = Paint().apply {
                    isAntiAlias = true
                    style = Paint.Style.STROKE
                    this.strokeWidth = strokeWidth
                    color = Color.WHITE
                    // Dashes and gaps are each 2dp long.
                    pathEffect = DashPathEffect(floatArrayOf(dashLen, dashLen), 0f)
                }
                canvas.drawRoundRect(rectF, padding.toFloat(), padding.toFloat(), paint)
            }
            .build()

        // With alwaysShow(false) the library skips the guide once it has been shown under this
        // label.
        val builder = NewbieGuide.with(this)
            .setLabel("ChatPluginNewbieGuide")
            .alwaysShow(false)
            .setOnGuideChangedListener(object : OnGuideChangedListener {
                override fun onShowed(controller: Controller?) {
                    controllerRef = controller
                }
                override fun onRemoved(controller: Controller?) {}
            })

        // The first page outlines the parent of tvTopLabel and the bottom bar; the second page
        // outlines the save button.
        val guide1 = GuidePage.newInstance()
            .addHighLight((binding.tvTopLabel.parent as View), HighLight.Shape.ROUND_RECTANGLE, padding, radius, dashedHighlight)
            .addHighLight(binding.clBottom, HighLight.Shape.ROUND_RECTANGLE, padding, radius, dashedHighlight)
            .setLayoutRes(R.layout.view_chat_plug_guide1).setEverywhereCancelable(true)

        val guide2 = GuidePage.newInstance()
            .addHighLight(binding.btnSave, HighLight.Shape.ROUND_RECTANGLE, padding, radius, dashedHighlight)
            .setLayoutRes(R.layout.view_chat_plug_guide2).setEverywhereCancelable(true)

        builder.addGuidePage(guide1).addGuidePage(guide2).show()
    }

    private fun initList() {
        binding.rvPlugins.layoutManager = LinearLayoutManager(this)
        adapter = ChatPluginAdapter(displayList) {
            updateBottomStats()
        }
        binding.rvPlugins.adapter = adapter
    }

    /**
     * Each tab captures its own index, so a tap selects typeList[index].
     */
    private fun initTabs() {
        binding.llTabs.removeAllViews()
        typeList.forEachIndexed { index, item ->
            val tv = TextView(this).apply {
                text = item.name
                textSize = 14f
                setPadding(16.dpToPx(), 6.dpToPx(), 16.dpToPx(), 6.dpToPx())
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = 10.dpToPx()
                }
                setSingleClick {
                    switchTab(index)
                }
            }
            binding.llTabs.addView(tv)
        }
    }

    /**
     * Restyles every tab and then loads plugins for the chosen type; index must be a valid
     * position in typeList.
     */
    private fun switchTab(index: Int) {
        currentTab = index
        for (i in 0 until binding.llTabs.childCount) {
            val tv = binding.llTabs.getChildAt(i) as TextView
            if (i == index) {
                tv.setTextColor(Color.parseColor("#000000"))
                tv.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor("#F3D5FC"), Color.parseColor("#FEF044"))
                ).apply { cornerRadius = 15.dpToPx().toFloat() }
            } else {
                tv.setTextColor(Color.parseColor("#888888"))
                tv.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#1AFFFFFF"))
                    cornerRadius = 15.dpToPx().toFloat()
                }

                // Clears any tint so the translucent white fill shows as set.
                tv.backgroundTintList = null
            }
        }

        val typeId = typeList[index].id
        viewModel.getChatPlugs(typeId.toString(), selectedPromptType)
    }

    /**
     * Sums token costs only over open plugins in displayList, which holds the current tab.
     * Example: open plugins costing 2–5 and 3–8 give "5~13".
     */
    private fun updateBottomStats() {
        var openCount = 0
        var minCost = 0
        var maxCost = 0
        displayList.forEach { bean ->
            if (bean.isOpen) {
                openCount++
                minCost += bean.min_token
                maxCost += bean.max_token
            }
        }
        val openText = "已开启 $openCount 个插件"
        val spannable = SpannableStringBuilder(openText)
        val color = Color.parseColor("#FEF044")
        // The text before the count has no digits, so indexOf finds the count itself. Example: 12
        // open gives a span two characters long.
        val start = openText.indexOf(openCount.toString())
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            start + openCount.toString().length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvOpenCount.text = spannable

        // No open plugins shows "0" rather than "0~0".
        if (openCount == 0) {
            binding.tvTotalCostBottom.text = "0"
            binding.tvTotalCostTop.text = "0"
        } else {
            val costText = "$minCost~$maxCost"
            binding.tvTotalCostBottom.text = costText
            binding.tvTotalCostTop.text = costText
        }
    }

    /**
     * Inner class, so it can use the activity's chatPluginStore; list is the activity's
     * displayList.
     */
    inner class ChatPluginAdapter(
        private val list: List<ChatPluginBean>,
        private val onSwitchChanged: () -> Unit
    ) : RecyclerView.Adapter<ChatPluginAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemChatPluginBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemChatPluginBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = list[position]
            holder.binding.titleText.text = bean.name
            holder.binding.descText.text = bean.describe
            // Removing the listener before setting isChecked stops a recycled holder's old
            // listener from firing for the previous bean.
            holder.binding.openSwitch.setOnCheckedChangeListener(null)
            holder.binding.openSwitch.isChecked = bean.isOpen

            Glide.with(holder.binding.iconView.context)
                .load(bean.icon_img)
                .into(holder.binding.iconView)

            // tagText is always hidden here; subTagFirstText is shown only when level_membership
            // is 1.
            holder.binding.tagText.visibility = View.GONE

            if (bean.level_membership == 1) {
                holder.binding.subTagFirstText.visibility = View.VISIBLE
            } else {
                holder.binding.subTagFirstText.visibility = View.GONE
            }
            holder.binding.subTagSecondText.visibility = View.VISIBLE
            holder.binding.subTagSecondText.text = "+${bean.min_token}~${bean.max_token} 陪伴能量"

            setupSwitchListener(holder, bean)
        }

        /**
         * Handles three cases in order: switching off a required type, switching on a members-only
         * plugin without membership, and enforcing max_choose_num for the type.
         */
        private fun setupSwitchListener(holder: ViewHolder, bean: ChatPluginBean) {
            holder.binding.openSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    // 插件类型为必选时不能关闭开关
                    val plugType = bean.chat_plug_type
                    val minChooseNum = plugType?.min_choose_num ?: 0
                    // Any min_choose_num above zero blocks switching this plugin off, however many
                    // others of its type are open. The revert runs with the listener removed so it
                    // does not re-enter, then the listener is attached again.
                    if (minChooseNum > 0) {
                        holder.binding.openSwitch.setOnCheckedChangeListener(null)
                        holder.binding.openSwitch.isChecked = true
                        bean.isOpen = true
                        if (bean.name_key.isNotEmpty()) {
                            chatPluginStore.write(bean.name_key, true)
                        }
                        setupSwitchListener(holder, bean)
                        val typeName = plugType?.name ?: ""
                        "${typeName}插件类型为必选".showToast()
                        return@setOnCheckedChangeListener
                    }
                }

                // The new state is accepted and stored before the switch-on checks, which may roll
                // it back.
                bean.isOpen = isChecked
                if (bean.name_key.isNotEmpty()) {
                    chatPluginStore.write(bean.name_key, isChecked)
                }

                if (isChecked) {
                    // Without memberInfo a level_membership 1 plugin is set back to off and a
                    // dialog is shown; action 1 opens the VIP center. onSwitchChanged is skipped,
                    // which is harmless because the state ends unchanged.
                    if (bean.level_membership == 1 && UserManager.memberInfo == null) {
                        holder.binding.openSwitch.setOnCheckedChangeListener(null)
                        holder.binding.openSwitch.isChecked = false
                        bean.isOpen = false
                        if (bean.name_key.isNotEmpty()) {
                            chatPluginStore.write(bean.name_key, false)
                        }
                        setupSwitchListener(holder, bean)

                        CommonDialog.newInstance("${bean.name}为会员功能\n开通后即可使用").apply {
                            setBtnBlock { action ->
                                if (action == 1) "/app/VipCenterActivity".navigation()
                            }
                            show()
                        }
                        return@setOnCheckedChangeListener
                    }

                    // 同一类型下插件的个数，如果只能单选，则其他的都关闭，如果可以多选，则可以开启多个，这个逻辑要在开关打开时处理
                    val plugType = bean.chat_plug_type
                    val typeId = plugType?.id
                    val maxChooseNum = plugType?.max_choose_num ?: 0

                    // Example: with max 1 and one other plugin of the type open, that one is
                    // closed. With max 2 and three others open, the first two in list order are
                    // closed, leaving two open in total.
                    if (maxChooseNum > 0 && typeId != null) {
                        // list is displayList, so only plugins from the current tab are counted.
                        val sameTypeOpenList = list.filter { 
                            it.isOpen && it.chat_plug_type?.id == typeId && it.id != bean.id 
                        }
                        if (sameTypeOpenList.size >= maxChooseNum) {
                            val countToClose = sameTypeOpenList.size - maxChooseNum + 1
                            for (i in 0 until countToClose) {
                                val update = sameTypeOpenList[i]
                                update.isOpen = false
                                if (update.name_key.isNotEmpty()) {
                                    chatPluginStore.write(update.name_key, false)
                                }
                            }
                            // A full refresh redraws the switches that were turned off in other
                            // rows.
                            notifyDataSetChanged()
                        }
                    }
                    
                    "${bean.name}插件开启成功!".showToast()
                }

                // Refreshes the bottom count and token range after an accepted change.
                onSwitchChanged.invoke()
            }
        }
    }
}
