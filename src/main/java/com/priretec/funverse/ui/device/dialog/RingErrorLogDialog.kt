/*
 * Shows a dialog that lists locally cached ring SDK log entries from RingSdkLogManager, with a
 * switch between all entries and only errors. Each refresh reads the full log list, writes a
 * summary of totals, filters it locally when the error filter is on, and replaces the adapter's
 * data. Refreshes run on open, on each filter change, after clearing and on every logUpdateEvent
 * emission, so the list follows new entries while the dialog is shown. Copying works per entry
 * through the adapter's callback or for the whole list through the manager's text export, and both
 * go to the system clipboard.
 */
package com.priretec.funverse.ui.device.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogRingErrorLogBinding
import com.priretec.funverse.manager.RingSdkLogItem
import com.priretec.funverse.manager.RingSdkLogManager
import unnamed.ToastHelper

class RingErrorLogDialog : MBBaseDialog<DialogRingErrorLogBinding>() {

    private lateinit var logAdapter: LogAdapter
    /**
     * Drives the button highlight, the rows shown and the flag passed to the text export, so all
     * three stay in step.
     */
    private var onlyErrors = false // 本地过滤标志

    override fun getLayoutId(): Int {
        return R.layout.dialog_ring_error_log
    }

    override fun getWidth(): Int {
        // Sized from the screen rather than the layout, e.g. a 1080px wide screen gives (1080 *
        // 0.94).toInt() = 1015px.
        return (resources.displayMetrics.widthPixels * 0.94f).toInt()
    }

    override fun getHeight(): Int {
        return (resources.displayMetrics.heightPixels * 0.85f).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun cancelable(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()

        // The adapter must exist before its callback is set and before the first refreshData call,
        // which would otherwise hit an uninitialised lateinit.
        logAdapter = LogAdapter()
        binding.rvLogs.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLogs.adapter = logAdapter

        logAdapter.onCopyClick = { item ->
            copyLogItem(item)
        }

        binding.btnClose.setSingleClick {
            dismissDialog()
        }

        binding.btnFilterAll.setSingleClick {
            showAllLogs()
        }

        binding.btnFilterError.setSingleClick {
            showErrorsOnly()
        }

        binding.btnCopyAll.setSingleClick {
            copyAllLogs()
        }

        binding.btnClearLogs.setSingleClick {
            clearLogs()
        }

        updateFilterButtons()
        refreshData()

        // 观察底层实时日志上报事件更新，自动刷新UI列表
        RingSdkLogManager.logUpdateEvent.observe(this) {
            refreshData()
        }
    }

    private fun showAllLogs() {
        // Tapping the already active filter does nothing, avoiding a redundant restyle and reload.
        if (onlyErrors) {
            onlyErrors = false
            updateFilterButtons()
            refreshData()
        }
    }

    private fun showErrorsOnly() {
        if (!onlyErrors) {
            onlyErrors = true
            updateFilterButtons()
            refreshData()
        }
    }

    private fun refreshData() {
        val allLogs = RingSdkLogManager.getLogs(false) // 获取全集进行总数统计
        // The summary always counts the unfiltered list, e.g. 10 entries with 3 errors reads 10
        // and 3 even while only the 3 error rows are shown.
        val errorCount = allLogs.count { it.isError }
        binding.tvSummary.text = "共 ${allLogs.size} 条本地日志缓存 (错误: $errorCount)"

        val displayLogs = if (onlyErrors) {
            allLogs.filter { it.isError }
        } else {
            allLogs
        }
        // A fresh mutable copy replaces the adapter's list wholesale on every refresh.
        logAdapter.setNewInstance(displayLogs.toMutableList())

        // The empty view and the list are toggled as opposites, so exactly one of them is visible.
        binding.layoutEmpty.visibility = if (displayLogs.isEmpty()) View.VISIBLE else View.GONE
        binding.rvLogs.visibility = if (displayLogs.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateFilterButtons() {
        if (!onlyErrors) {
            binding.btnFilterAll.setBackgroundResource(R.drawable.shape_ring_debug_btn_active)
            binding.btnFilterAll.setTextColor(Color.WHITE)
            binding.btnFilterError.setBackgroundResource(R.drawable.shape_ring_debug_btn)
            binding.btnFilterError.setTextColor(Color.parseColor("#CCCCCC"))
        } else {
            binding.btnFilterAll.setBackgroundResource(R.drawable.shape_ring_debug_btn)
            binding.btnFilterAll.setTextColor(Color.parseColor("#CCCCCC"))
            binding.btnFilterError.setBackgroundResource(R.drawable.shape_ring_debug_btn_active)
            binding.btnFilterError.setTextColor(Color.WHITE)
        }
    }

    private fun copyAllLogs() {
        // Passes the current filter flag, so the export is asked for the same view the user has
        // selected.
        val allTxt = RingSdkLogManager.exportAllLogsText(onlyErrors)
        copyToClipboard(allTxt, "已复制全部日志内容至剪贴板")
    }

    private fun clearLogs() {
        RingSdkLogManager.clearLogs()
        // Refreshing right after clearing updates the summary and shows the empty view.
        refreshData()
        ToastHelper.show("已清空 SDK 本地日志缓存")
    }

    private fun copyLogItem(item: RingSdkLogItem) {
        val builder = StringBuilder()
        builder.append(item.timeStr).append(" | ")
        // Builds a line such as "time | 【错误】 action (code=5)", followed by the summary and detail
        // lines when they are not blank.
        builder.append(if (item.isError) "【错误】" else "【成功】").append(" ")
        builder.append(item.action)
        // A null code leaves the code suffix out entirely.
        if (item.code != null) {
            builder.append(" (code=${item.code})")
        }
        builder.append("\n")
        if (item.summary.isNotBlank()) {
            builder.append("摘要: ").append(item.summary).append("\n")
        }
        if (item.detail.isNotBlank()) {
            builder.append(item.detail).append("\n")
        }
        copyToClipboard(builder.toString(), "已复制该条日志至剪贴板")
    }

    private fun copyToClipboard(content: String, successToast: String) {
        try {
            val clipboard = requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("RingLog", content)
            clipboard.setPrimaryClip(clip)
            ToastHelper.show(successToast)
        } catch (e: Exception) {
            ToastHelper.show("复制失败: ${e.message}")
        }
    }

    private fun dismissDialog() {
        // Dismissing with state loss allowed avoids an exception when the host's state is already
        // saved.
        dismissAllowingStateLoss()
    }

    class LogAdapter : BaseQuickAdapter<RingSdkLogItem, BaseViewHolder>(R.layout.item_ring_error_log) {

        /**
         * Set by the dialog; while it is null, the row copy buttons do nothing.
         */
        var onCopyClick: ((RingSdkLogItem) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: RingSdkLogItem) {
            val tvBadge = holder.getView<TextView>(R.id.tvBadge)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val tvAction = holder.getView<TextView>(R.id.tvAction)
            val tvSummary = holder.getView<TextView>(R.id.tvSummary)
            val tvDetail = holder.getView<TextView>(R.id.tvDetail)
            val btnCopy = holder.getView<TextView>(R.id.btnCopyItem)

            if (item.isError) {
                tvBadge.text = "错误"
                tvBadge.setTextColor(Color.parseColor("#FF4D4F"))
                tvBadge.setBackgroundColor(Color.parseColor("#3B2222"))
            } else {
                tvBadge.text = "成功"
                tvBadge.setTextColor(Color.parseColor("#52C41A"))
                tvBadge.setBackgroundColor(Color.parseColor("#223B22"))
            }

            // A code of 5 shows as "time (code=5)", while a null code shows the time alone.
            val codeStr = item.code?.let { " (code=$it)" } ?: ""
            tvTime.text = "${item.timeStr}$codeStr"

            tvAction.text = item.action

            // Both branches set visibility because recycled rows keep the state from earlier
            // items.
            if (item.summary.isNotBlank()) {
                tvSummary.visibility = View.VISIBLE
                tvSummary.text = item.summary
            } else {
                tvSummary.visibility = View.GONE
            }

            if (item.detail.isNotBlank()) {
                tvDetail.visibility = View.VISIBLE
                tvDetail.text = item.detail
            } else {
                tvDetail.visibility = View.GONE
            }

            // The listener is set again on each bind so that it captures this row's current item.
            btnCopy.setSingleClick {
                onCopyClick?.invoke(item)
            }
        }
    }

    companion object {
        fun newInstance(): RingErrorLogDialog {
            return RingErrorLogDialog()
        }
    }
}
