/*
 * A task-center page that renders state held in SignCoinViewModel and sends user actions back to
 * it. initView builds the 7-column calendar and the task list, and routes taps to signIn,
 * prevMonth, nextMonth, and resetArea with refreshSignedList. It then observes days, yearMonth,
 * isLimitArea, status and isSign to update the views. The task list comes straight from
 * Request.tasks through refreshTask, which runs once at start, after a reward is received and
 * after the sign-in task is completed.
 */
package com.priretec.funverse.ui.sign

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.TaskBean
import com.priretec.funverse.databinding.ActivitySignCoinBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

/**
 * 任务中心：签到统计、签到日历（默认只显示本周，可展开为整月并翻月）、签到、每日任务。
 *
 * 签到与奖励都由服务端决定：签到只发 sign-today，连续天数和金币数以服务端的统计为准；任务奖励在
 * 服务端记为已完成后才能领取。
 */
@Route(path = "/app/SignCoinActivity")
class SignCoinActivity : MBBaseActivity<ActivitySignCoinBinding, SignCoinViewModel>() {

    private lateinit var calendarAdapter: CalendarAdapter
    private lateinit var taskAdapter: TaskAdapter

    override fun getLayoutId(): Int = R.layout.activity_sign_coin

    override fun getPageName(): String = "任务中心"

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).init()
        binding.ivBack.setSingleClick { finish() }

        // Only today's unsigned cell reports a click, so a tap on it signs in.
        calendarAdapter = CalendarAdapter { viewModel.signIn() }
        // Seven columns give one calendar row per week.
        binding.rvCalendar.layoutManager = GridLayoutManager(this, 7)
        binding.rvCalendar.adapter = calendarAdapter

        taskAdapter = TaskAdapter { onTaskClick(it) }
        binding.rvTask.layoutManager = LinearLayoutManager(this)
        binding.rvTask.adapter = taskAdapter

        binding.tvPrevMonth.setSingleClick { viewModel.prevMonth() }
        binding.tvNextMonth.setSingleClick { viewModel.nextMonth() }
        binding.tvToggle.setSingleClick {
            // Switches between this week and the whole month, then reloads the cells.
            viewModel.resetArea()
            viewModel.refreshSignedList()
        }
        binding.btnSign.setSingleClick { viewModel.signIn() }

        viewModel.days.observe(this) { calendarAdapter.submitList(it) }
        viewModel.yearMonth.observe(this) { ym ->
            binding.tvMonth.text = "${ym.year}年${ym.monthValue}月"
        }
        viewModel.isLimitArea.observe(this) { weekOnly ->
            binding.tvToggle.text = if (weekOnly) "展开" else "收起"
            // Week mode always shows the current month, so paging months is offered only in
            // month mode.
            val monthPaging = if (weekOnly) View.INVISIBLE else View.VISIBLE
            binding.tvPrevMonth.visibility = monthPaging
            binding.tvNextMonth.visibility = monthPaging
        }
        // A missing continuous_days or obtain_coin shows as 0.
        viewModel.status.observe(this) { wrapper ->
            binding.tvContinuousDays.text = "已连续签到 ${wrapper.data.continuous_days ?: 0} 天"
            binding.tvObtainCoin.text = "签到累计获得 ${wrapper.data.obtain_coin ?: 0} 金币"
        }
        // This runs on every true value of isSign. Each such value sends completeTasks("14")
        // without a toast; on success it posts taskCompleteAction and reloads the tasks.
        viewModel.isSign.observe(this) { signed ->
            binding.btnSign.text = if (signed) "今日已签到" else "签到"
            // Once signed, the button is disabled and dimmed to half opacity, so it cannot sign in
            // a second time.
            binding.btnSign.isEnabled = !signed
            binding.btnSign.alpha = if (signed) 0.5f else 1f
            if (signed) {
                // 完成签到任务 (task 14), as the reward center does.
                Request.completeTasks("14").request(showToast = false) {
                    LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
                    refreshTask()
                }
            }
        }

        refreshTask()
    }

    private fun refreshTask() {
        Request.tasks().request(viewModel) {
            // A null task list leaves the current rows in place.
            if (it != null) {
                taskAdapter.submitList(it)
            }
        }
    }

    private fun onTaskClick(bean: TaskBean) {
        // Status 1 receives the reward and then reloads the list. Status 0 acts only for task 14,
        // which signs in. Any other status or task does nothing.
        when (bean.completed_status) {
            // 已完成未领取：领取奖励，再刷新列表
            1 -> Request.receiveTasks(bean.id.toString()).request(viewModel) { refreshTask() }
            // 未完成的签到任务在这里就能完成
            0 -> if (bean.id == 14) viewModel.signIn()
        }
    }
}
