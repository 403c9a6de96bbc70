/*
 * Screen for picking a voice. Four tabs set gender and history query filters, a popup sets a
 * platform filter, and each change re-runs loadVoiceList, which fills the adapter. On the first
 * tab it makes two requests and builds a list with the recommended voice first, then the selected
 * voice, then the rest, with no duplicates. The adapter holds the current selection:
 * updateConfirmButtonState reads it to style the confirm button, and confirm saves history, posts
 * the bean on the "selectVoice" bus and finishes. Both fetchPlatforms and loadVoiceList run at
 * startup, so the list can load twice.
 */
package com.priretec.funverse.ui.airobot

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.bean.VoicePlatformBean
import com.priretec.funverse.databinding.ActivitySelectVoiceBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.airobot.adapter.SelectVoiceAdapter
import com.priretec.funverse.util.ColorUtil
import com.priretec.funverse.util.SoundUtil
import unnamed.ToastHelper

@Route(path = "/app/SelectVoiceActivity")
class SelectVoiceActivity : MBBaseActivity<ActivitySelectVoiceBinding, MBBaseViewModel>() {
    
    /**
     * Filled from the "voiceId" extra by the injector and used as the recommended voice id; an
     * empty string counts as none.
     */
    @JvmField
    var voiceId: String? = null

    /**
     * Filled from the "selectId" extra and given to the adapter as the initial selection; an empty
     * string becomes null.
     */
    @JvmField
    var selectId: String? = null
    
    /**
     * Null until initView runs; every use goes through ?., so calls made before then do nothing.
     */
    internal var voiceAdapter: SelectVoiceAdapter? = null
    
    /**
     * Values 1 to 4 match tabList positions through index + 1 in selectTab.
     */
    private var tabType = 1 // 当前选中的 Tab，从 1 开始
    private val tabList = mutableListOf<TextView>()
    private val tabLineList = mutableListOf<View>()
    /**
     * Sent as query arguments only for tabs 2 to 4; tab 1 hard-codes (0, 0) and (0, 1).
     */
    private var currentGender = 0
    private var currentIsHistory = 0
    
    // 平台相关
    private var platformList = mutableListOf<VoicePlatformBean>()
    /**
     * When null, loadVoiceList sends every known platform_type, or null if no platforms have
     * loaded yet.
     */
    private var currentPlatformType: Int? = null  // 当前选中的平台类型，null表示全部
    /**
     * A new popup replaces this on each open; item clicks dismiss whichever popup is current.
     */
    private var popupWindow: android.widget.PopupWindow? = null
    
    override fun getPageName(): String {
        return "音色选择"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_voice
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()

        // voiceAdapter is still null here, so the button gets the disabled style.
        updateConfirmButtonState()

        binding.backButton.setSingleClick {
            finish()
        }
        
        // Text views and underline views are added in the same tab order, so index i in both lists
        // belongs to tab i + 1.
        tabList.add(binding.tab1Text)
        tabList.add(binding.tab2Text)
        tabList.add(binding.tab3Text)
        tabList.add(binding.tab4Text)
        
        tabLineList.add(binding.tab1Line)
        tabLineList.add(binding.tab2Line)
        tabLineList.add(binding.tab3Line)
        tabLineList.add(binding.tab4Line)
        
        val adapter = SelectVoiceAdapter()
        // takeIf turns an empty id into null, so the adapter sees no id.
        adapter.setSelectId(selectId?.takeIf { it.isNotEmpty() })
        adapter.setRecommendVoiceId(voiceId?.takeIf { it.isNotEmpty() })
        // The callback only restyles the button; the chosen bean is read from the adapter at
        // confirm time.
        adapter.setOnVoiceSelected { bean ->
            onVoiceSelected(bean)
        }
        voiceAdapter = adapter
        binding.voiceList.adapter = voiceAdapter
        
        // 设置空布局
        val emptyView = layoutInflater.inflate(R.layout.view_empty, binding.voiceList, false)
        val tvTitle = emptyView.findViewById<TextView>(R.id.tvTitle)
        tvTitle?.text = "暂无音色"
        voiceAdapter?.setEmptyView(emptyView)
        
        // Runs again now that the adapter exists, so the style reflects any initial selection the
        // adapter reports.
        updateConfirmButtonState()
        binding.tab1Layout.setSingleClick { 
            onAllTabClick(it)
        }
        binding.tab2Layout.setSingleClick { 
            onFemaleTabClick(it)
        }
        binding.tab3Layout.setSingleClick { 
            onMaleTabClick(it)
        }
        binding.tab4Layout.setSingleClick { 
            onHistoryTabClick(it)
        }
        binding.moreButton.setSingleClick {
            onPlatformButtonClick(it)
        }
        binding.confirmButton.setSingleClick {
            onConfirmClick(it)
        }
        
        // The fetch is asynchronous, so loadVoiceList runs first with an empty platformList and a
        // null filter. The fetch callback then reloads with the platform types.
        fetchPlatforms()
        loadVoiceList()
    }
    
    private fun onAllTabClick(view: View) {
        // Tab to query mapping: 1 = (gender 0, history 0), 2 女声 = gender 2, 3 男声 = gender 1,
        // 4 = history 1.
        tabType = 1
        currentGender = 0
        currentIsHistory = 0
        // Highlighting happens before the request, so the tab changes at once while the list is
        // still loading.
        selectTab()
        loadVoiceList()
    }
    
    private fun onFemaleTabClick(view: View) {
        tabType = 2
        currentGender = 2
        currentIsHistory = 0
        selectTab()
        loadVoiceList()
    }
    
    private fun onMaleTabClick(view: View) {
        tabType = 3
        currentGender = 1
        currentIsHistory = 0
        selectTab()
        loadVoiceList()
    }
    
    private fun onHistoryTabClick(view: View) {
        tabType = 4
        currentGender = 0
        currentIsHistory = 1
        selectTab()
        loadVoiceList()
    }
    
    private fun onPlatformButtonClick(view: View) {
        showPlatformPopup()
    }
    
    private fun onConfirmClick(view: View) {
        val currentVoiceBean = voiceAdapter?.getVoiceBean()
        
        // A selection without an id is treated the same as no selection.
        if (currentVoiceBean == null || currentVoiceBean.id == null) {
            ToastHelper.show("请选择音色")
            return
        }
        
        // Fallback order: the bean's own platform, then the active filter, then 1. Example:
        // platform null and filter 3 gives 3; both null gives 1.
        val platformType = currentVoiceBean.platform ?: currentPlatformType ?: 1
        // Posting the bean and closing the screen happen only inside the callback of the save
        // request.
        Request.saveVoiceHistory(currentVoiceBean.id, platformType).request {
            LiveEventBus.get<VoiceBean>("selectVoice").post(currentVoiceBean)
            finish()
        }
    }
    
    private fun onVoiceSelected(voiceBean: VoiceBean) {
        updateConfirmButtonState()
    }
    
    private fun fetchPlatforms() {
        Request.getVoicePlatformList().request { platforms ->
            platformList.clear()
            if (!platforms.isNullOrEmpty()) {
                platformList.addAll(platforms)
            }
            // The adapter is given this same list instance.
            voiceAdapter?.setPlatformList(platformList)
            voiceAdapter?.notifyDataSetChanged()
            
            // 默认显示全部，调用音色列表
            if (currentPlatformType == null) {
                // The reload happens only while the filter is "all", because only that case
                // depends on the platform types.
                loadVoiceList()
            }
        }
    }
    
    private fun loadVoiceList() {
        // Examples: filter 2 gives [2]; null with loaded types [1, 3] gives [1, 3]; null with no
        // types gives null.
        val platformTypes = if (currentPlatformType != null) {
            listOf(currentPlatformType!!)
        } else {
            platformList.mapNotNull { it.platform_type }.takeIf { it.isNotEmpty() }
        }
        
        when (tabType) {
            // The two requests run in sequence: the history list is requested only inside the
            // callback of the full list.
            1 -> {
                // 全部Tab
                // 第一次请求：全部音色列表
                Request.getVoiceList(0, 0, platformTypes).request { allVoiceList ->
                    // 第二次请求：isHistory=1 的音色列表（用于推荐音色和选中音色的兜底查找）
                    Request.getVoiceList(0, 1, platformTypes).request { freeVoiceList ->
                        val displayList = mutableListOf<VoiceBean>()
                        // Ids are compared as strings to remove duplicates across the three steps
                        // below.
                        val addedIds = mutableSetOf<String>()
                        
                        // 1. 首先展示选中的推荐音色（放在第一位）
                        val recommendVoiceId = voiceAdapter?.getRecommendVoiceId() ?: voiceId
                        // The adapter's recommend id takes precedence over the intent field.
                        if (!recommendVoiceId.isNullOrEmpty()) {
                            // 先从全部列表中查找，如果找不到，再从第二个列表中查找
                            val recommendVoice = allVoiceList?.firstOrNull { it.id?.toString() == recommendVoiceId }
                                ?: freeVoiceList?.firstOrNull { it.id?.toString() == recommendVoiceId }
                            if (recommendVoice != null) {
                                displayList.add(recommendVoice)
                                recommendVoice.id?.let { addedIds.add(it.toString()) }
                            }
                        }
                        
                        // 2. 然后展示选中的实际音色（如果与推荐音色不同）
                        val selectVoiceId = voiceAdapter?.selectId?.toString() ?: selectId
                        // Skipped when it equals the recommend id. Example: both are "5", so only
                        // one entry is added.
                        if (!selectVoiceId.isNullOrEmpty() && !addedIds.contains(selectVoiceId)) {
                            // 先从全部列表中查找，如果找不到，再从第二个列表中查找
                            val selectVoice = allVoiceList?.firstOrNull { it.id?.toString() == selectVoiceId }
                                ?: freeVoiceList?.firstOrNull { it.id?.toString() == selectVoiceId }
                            if (selectVoice != null) {
                                displayList.add(selectVoice)
                                selectVoice.id?.let { addedIds.add(it.toString()) }
                            }
                        }
                        
                        // 3. 最后展示全部音色列表（去重，排除已添加的）
                        allVoiceList?.forEach { voice ->
                            val voiceId = voice.id?.toString()
                            // Voices with a null or empty id bypass duplicate removal and are
                            // always added. History-list voices appear only if they match the
                            // recommend or select id.
                            if (!voiceId.isNullOrEmpty()) {
                                if (!addedIds.contains(voiceId)) {
                                    displayList.add(voice)
                                    addedIds.add(voiceId)
                                }
                            } else {
                                // 如果ID为空，也添加
                                displayList.add(voice)
                            }
                        }
                        
                        // The button is restyled after each load, following whatever getVoiceBean
                        // reports for the new list.
                        voiceAdapter?.setList(displayList)
                        updateConfirmButtonState()
                    }
                }
            }
            else -> {
                // 其他Tab：直接展示列表
                Request.getVoiceList(currentGender, currentIsHistory, platformTypes).request { voices ->
                    voiceAdapter?.setList(voices)
                    // Other tabs show the server list as it is, with no pinning or duplicate
                    // removal.
                    updateConfirmButtonState()
                }
            }
        }
    }
    
    private fun selectTab() {
        tabList.forEachIndexed { index, textView ->
            val lineView = tabLineList[index]
            // Example: tabType 3 makes the third text white and bold and shows its line; the
            // others turn grey and hide their lines.
            if (tabType == index + 1) {
                textView.setTextColor(ColorUtil.parseColor("#FFFFFF"))
                textView.setTypeface(null, android.graphics.Typeface.BOLD)
                lineView.visibility = View.VISIBLE
            } else {
                textView.setTextColor(ColorUtil.parseColor("#747678"))
                textView.setTypeface(null, android.graphics.Typeface.NORMAL)
                lineView.visibility = View.GONE
            }
        }
    }
    
    private fun showPlatformPopup() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_voice_platform, null)
        val rvPlatform = popupView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPlatform)

        val popupList = mutableListOf<VoicePlatformBean>()
        // The "全部" entry has a null type, so picking it resets the filter to all. It also shows as
        // selected when the filter is null, because null == null.
        popupList.add(VoicePlatformBean(platform_name = "全部", platform_type = null))
        popupList.addAll(platformList)

        val popupAdapter = object : BaseAdapter<VoicePlatformBean, com.priretec.funverse.databinding.ItemVoicePlatformPopBinding>(R.layout.item_voice_platform_pop) {
            override fun convert(holder: com.chad.library.adapter.base.viewholder.BaseDataBindingHolder<com.priretec.funverse.databinding.ItemVoicePlatformPopBinding>, item: VoicePlatformBean) {
                val binding = holder.dataBinding ?: return
                binding.text.text = item.platform_name
                // A row is highlighted when its type equals the active filter.
                val isSelected = item.platform_type == currentPlatformType
                if (isSelected) {
                    binding.text.background = ContextCompat.getDrawable(this@SelectVoiceActivity, R.drawable.shape_pop_item_selected)
                    binding.text.setTextColor(ColorUtil.parseColor("#FFE500"))
                } else {
                    binding.text.background = null
                    binding.text.setTextColor(ColorUtil.parseColor("#B0B0B0"))
                }
                binding.text.setSingleClick {
                    // Only the platform filter changes; the current tab and its gender and history
                    // values are kept.
                    currentPlatformType = item.platform_type
                    popupWindow?.dismiss()
                    loadVoiceList()
                }
            }
        }
        rvPlatform.adapter = popupAdapter
        popupAdapter.setList(popupList)
        
        // The popup is focusable, outside-touchable and has a background, which lets a tap outside
        // close it.
        popupWindow = android.widget.PopupWindow(
            popupView,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        
        // 显示在按钮下方，x 偏移 -100px，y 偏移 10px
        popupWindow?.showAsDropDown(binding.moreButton, -100, 10)
    }
    
    /**
     * Multiplies by screen density; for example, 25dp at density 3 gives 75px.
     */
    private fun dp2px(dp: Float): Float {
        val density = resources.displayMetrics.density
        return (dp * density)
    }
    
    internal fun updateConfirmButtonState() {
        // The enabled style depends only on whether the adapter reports a bean; the id check
        // happens at confirm time.
        val hasSelection = voiceAdapter?.getVoiceBean() != null
        
        if (hasSelection) {
            // With a selection the button gets a left-to-right gradient and black text; otherwise
            // it gets flat grey with light text.
            val gradientDrawable = android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ColorUtil.parseColor("#F3D5FC"),
                    ColorUtil.parseColor("#FEF044")
                )
            )
            gradientDrawable.cornerRadius = dp2px(25f)
            binding.confirmButton.background = gradientDrawable
            binding.confirmButton.setTextColor(ColorUtil.parseColor("#000000"))
        } else {
            val gradientDrawable = android.graphics.drawable.GradientDrawable()
            gradientDrawable.setColor(ColorUtil.parseColor("#4A4C4E"))
            gradientDrawable.cornerRadius = dp2px(25f)
            binding.confirmButton.background = gradientDrawable
            binding.confirmButton.setTextColor(ColorUtil.parseColor("#B4B5B6"))
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Stops any media SoundUtil is playing so it does not keep going after the screen is gone.
        SoundUtil.stopMedia()
    }
}
