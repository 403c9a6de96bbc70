/*
 * Fetches a ring's raw data map and shows it in a dialog as pretty-printed JSON, filtered by a
 * category tab. initView wires the click handlers and tabs. It then uses the map cached by
 * RingSdkLogManager if that map is non-empty; otherwise it calls fetchSdkData when RingManager
 * reports a connection, or shows a not-connected hint. fetchSdkData stores a returned map in
 * currentDataMap and calls updateContentDisplay, which renders the header and the JSON for
 * selectedCategory. copyCurrentJson copies whatever text was last rendered.
 */
package com.priretec.funverse.ui.device.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogRingRawDataBinding
import com.priretec.funverse.manager.RingManager
import com.priretec.funverse.manager.RingSdkLogManager
import unnamed.ToastHelper

/**
 * 从戒指 SDK 拉取原始结构化数据 (Map) 并以格式化 JSON 展示的对话框
 * 功能特点：
 * 1. 戒指 SDK 已连接且无缓存时，直接发起拉取。
 * 2. 按分类格式化显示 JSON，支持一键复制。
 */
class RingRawDataDialog : MBBaseDialog<DialogRingRawDataBinding>() {

    // 缓存最新拉取的 Map 数据
    private var currentDataMap: Map<String, Any>? = null
    /**
     * Set true when a query starts and back to false in onComplete; the click handler checks it so
     * a second query cannot start while one is still running.
     */
    private var isFetching = false
    
    // 当前选中的查看页签
    private var selectedCategory = "ALL"

    // JSON 序列化工具实例
    private val prettyGson by lazy { createPrettyGson() }

    override fun getLayoutId(): Int = R.layout.dialog_ring_raw_data

    /**
     * Sizes are fractions of the screen: on a 1080 by 2400 pixel display the dialog is 1026 by
     * 2112 pixels.
     */
    override fun getWidth(): Int = (resources.displayMetrics.widthPixels * 0.95f).toInt()
    override fun getHeight(): Int = (resources.displayMetrics.heightPixels * 0.88f).toInt()
    override fun getGravity(): Int = Gravity.CENTER
    override fun cancelable(): Boolean = true

    override fun initView() {
        super.initView()

        // 1. 设置点击监听
        binding.t.setSingleClick { dismissAllowingStateLoss() }
        // The isFetching check backs up the disabled state that fetchSdkData sets on the same
        // view.
        binding.r.setSingleClick { if (!isFetching) fetchSdkData() }
        binding.q.setSingleClick { copyCurrentJson() }

        // 2. 设置 Tab 分类切换
        setupCategoryTabs()

        // 3. Dialog 展示时，尝试读取 Manager 已有的缓存 Map 数据，能拿到就用，拿不到就拉取
        val cachedData = RingSdkLogManager.getLatestRawData()
        // An empty cached map counts as no cache, so a connected ring is queried instead of
        // showing an empty result.
        if (cachedData != null && cachedData.isNotEmpty()) {
            currentDataMap = cachedData
            updateContentDisplay()
        } else {
            if (RingManager.isConnected()) {
                // 已连接且没有缓存，立即拉取数据
                fetchSdkData()
            } else {
                // 未连接，展示提示
                binding.K.text = "设备: 未连接 | 提示: 请先连接戒指后再拉取"
                binding.H.visibility = View.VISIBLE
                binding.J.text = "当前戒指未连接，且暂无历史原始数据缓存。\n连接设备后点击【调用SDK拉取】查看。"
            }
        }
    }

    /**
     * 从 SDK 拉取戒指原始数据
     */
    private fun fetchSdkData() {
        // Checked again here because this method is also reached from a click, and the connection
        // may have dropped since initView.
        if (!RingManager.isConnected()) {
            ToastHelper.show("设备未连接，无法从戒指直接拉取数据")
            return
        }

        // The flag, visibility, enabled state and text colour set here are all restored at the
        // start of onComplete, whether the query succeeded or not.
        isFetching = true
        binding.v.visibility = View.VISIBLE
        binding.r.isEnabled = false
        binding.r.setTextColor(android.graphics.Color.parseColor("#88FFFFFF"))
        binding.I.text = "正在准备调用 SDK 读取戒指原始数据..."

        // onProgress overwrites the status text with each message; onComplete receives a success
        // flag, a message and the data map.
        RingManager.queryAllRawSdkData(
            onProgress = { text ->
                binding.I.text = text
            },
            onComplete = { success, msg, data ->
                isFetching = false
                binding.v.visibility = View.GONE
                binding.r.isEnabled = true
                binding.r.setTextColor(android.graphics.Color.WHITE)

                if (success && data.isNotEmpty()) {
                    // A successful result replaces any earlier map, including one loaded from the
                    // cache.
                    currentDataMap = data
                    updateContentDisplay()
                    ToastHelper.show(msg)
                } else {
                    ToastHelper.show("拉取失败: $msg")
                    // 拉取失败但返回了数据且当前尚无数据时，仍展示返回的数据
                    if (currentDataMap == null && data.isNotEmpty()) {
                        currentDataMap = data
                        updateContentDisplay()
                    }
                }
            }
        )
    }

    /**
     * 构建带格式化、不做 HTML 转义并保留 null 字段的 Gson 实例
     */
    private fun createPrettyGson(): Gson {
        // serializeNulls keeps keys whose value is null, so such entries still appear in the ALL
        // view.
        return GsonBuilder()
            .setPrettyPrinting() // 开启格式化（带缩进与换行）
            .disableHtmlEscaping() // 禁止 HTML 转义
            .serializeNulls() // 保留 null 字段
            .create()
    }

    private fun setupCategoryTabs() {
        // Each Triple pairs a tab view with the map key it selects; the third element is not read
        // by either loop. Keys must match the branches of the when in updateContentDisplay, or the
        // else branch shows the whole map.
        val tabs = listOf(
            Triple(binding.y, "ALL", "全量数据"),
            Triple(binding.F, "historySport", "历史运动"),
            Triple(binding.B, "historyHeart", "历史心率"),
            Triple(binding.E, "historySleep", "历史睡眠"),
            Triple(binding.C, "nowStep", "当前步数"),
            Triple(binding.D, "realDataSnapshot", "实时快照"),
             Triple(binding.z, "historyBloodOxygen", "历史血氧"),
            Triple(binding.A, "deviceInfo", "设备信息")
        )

        for ((textView, category, _) in tabs) {
            textView.setSingleClick {
                // Clicking the tab that is already selected does nothing, so there is no re-render
                // and no scroll reset.
                if (selectedCategory != category) {
                    selectedCategory = category
                    updateTabStyles(tabs)
                    updateContentDisplay()
                }
            }
        }
        // Applied once at setup so the initial ALL tab is highlighted before any click.
        updateTabStyles(tabs)
    }

    private fun updateTabStyles(tabs: List<Triple<TextView, String, String>>) {
        for ((textView, category, _) in tabs) {
            if (category == selectedCategory) {
                textView.setBackgroundResource(R.drawable.shape_ring_debug_btn_active)
                textView.setTextColor(android.graphics.Color.WHITE)
            } else {
                textView.setBackgroundResource(R.drawable.shape_ring_debug_btn)
                textView.setTextColor(android.graphics.Color.parseColor("#CCCCCC"))
            }
        }
    }

    /**
     * 将当前 Map 的选定分类内容渲染到 TextView 中
     */
    private fun updateContentDisplay() {
        val dataMap = currentDataMap
        if (dataMap == null || dataMap.isEmpty()) {
            binding.H.visibility = View.VISIBLE
            binding.J.text = ""
            binding.K.text = "设备: -- | 拉取时间: --"
            binding.G.text = ""
            return
        }

        binding.H.visibility = View.GONE

        // 渲染 Top Bar 设备信息
        val deviceName = (dataMap["deviceName"] as? String)?.takeIf { it.isNotBlank() } ?: "智能戒指"
        val mac = (dataMap["mac"] as? String)?.takeIf { it.isNotBlank() } ?: "--"
        val queryTime = (dataMap["queryTime"] as? String) ?: "--"
        binding.K.text = "设备: $deviceName ($mac) | 时间: $queryTime"

        // 按照选中的 Tab 准备数据
        val targetData: Any? = when (selectedCategory) {
            "ALL" -> dataMap
            "historyHeart" -> dataMap["historyHeart"]
            "historySleep" -> dataMap["historySleep"]
            "historySport" -> dataMap["historySport"]
            "nowStep" -> dataMap["nowStep"]
            "realDataSnapshot" -> dataMap["realDataSnapshot"]
            "historyBloodOxygen" -> dataMap["historyBloodOxygen"]
            "deviceInfo" -> dataMap["deviceInfo"]
            else -> dataMap
        }

        // 格式化 JSON 并设置
        try {
            val prettyJson = prettyGson.toJson(targetData)
            binding.J.text = prettyJson
            // The size counts characters of the pretty-printed string, indentation and newlines
            // included.
            binding.G.text = "大小: ${prettyJson.length} 字符"
        } catch (e: Exception) {
            // 兼容降级
            binding.J.text = targetData.toString()
            binding.G.text = "大小: ${targetData.toString().length} 字符"
        }

        // 滚动到顶部
        binding.x.scrollTo(0, 0)
    }

    /**
     * 将格式化后的原始 JSON 复制到剪贴板
     */
    private fun copyCurrentJson() {
        // Copies the rendered text, so the clipboard gets only the selected category, or the whole
        // map when ALL is selected.
        val content = binding.J.text.toString()
        // Blank text, or text that begins with a placeholder prefix, counts as nothing to copy,
        // so placeholder hints are not placed on the clipboard.
        if (content.isBlank() || content.startsWith("点击上方") || content.startsWith("当前戒指未连接")) {
            ToastHelper.show("暂无数据可复制")
            return
        }

        try {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // RingRawJson is only the clip's label; the copied content is the text itself.
            val clip = ClipData.newPlainText("RingRawJson", content)
            clipboard.setPrimaryClip(clip)
            ToastHelper.show("已复制当前分类 JSON 数据至剪贴板")
        } catch (e: Exception) {
            ToastHelper.show("复制失败: ${e.message}")
        }
    }

    companion object {
        /**
         * 创建实例
         */
        fun newInstance(): RingRawDataDialog {
            return RingRawDataDialog()
        }
    }
}
