/*
 * Shows a reward screen with a seven-day sign-in calendar, a sign button, a reward-video button
 * and a task list. Data arrives through the view model's LiveData (newSignStatus, isSign, status,
 * adInfo), which initView observes, and each observer redraws its own part of the screen. The sign
 * button depends on both isSign and newSignStatus, so updateSignButton runs from both observers.
 * When the button shows the signed state it completes task 14 and reloads the tasks. Tapping a
 * finished task claims it and also reloads the list.
 */
package com.priretec.funverse.ui.sign

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.AdInfoBean
import com.priretec.funverse.bean.NewSignStatusBean
import com.priretec.funverse.bean.TaskBean
import com.priretec.funverse.databinding.ActivityRewardCenterBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.FlameAdManager
import com.priretec.funverse.network.Request
import unnamed.ToastHelper

class RewardCenterActivity :
    MBBaseActivity<ActivityRewardCenterBinding, SignCoinViewModel>() {

    /**
     * Assigned in initView before refreshTask is first called; the request callback in refreshTask
     * writes to it.
     */
    private lateinit var taskAdapter: TaskAdapter

    override fun fitsSystemWindows(): Boolean  = false

    override fun getLayoutId(): Int = R.layout.activity_reward_center

    override fun showTitleBar(): Boolean = false

    override fun getPageName(): String = "领取中心"

    override fun initView() {
        super.initView()
        binding.backIcon.setSingleClick {
            onBackClick()
        }
        // Each row click goes to onTaskItemClick, which either claims the reward or navigates,
        // depending on completed_status and id.
        taskAdapter = TaskAdapter {
            onTaskItemClick(it)
        }
        binding.taskList.layoutManager = LinearLayoutManager(this)
        binding.taskList.adapter = taskAdapter

        // 设置水平按钮背景
        val buttonGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#F3D5FC"), Color.parseColor("#FEF044"))
        )
        buttonGradient.cornerRadius = 18f.dpToPx()
        binding.watchVideoButton.background = buttonGradient


        // 1. 外层渐变描边
        val borderGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#F3D5FC"), Color.parseColor("#FEF044"))
        ).apply {
            cornerRadius = 12f.dpToPx()
        }

        // 2. 内层背景色（盖住中间）
        val innerFill = GradientDrawable().apply {
            setColor(Color.parseColor("#443D2A")) // 中间颜色
            cornerRadius = 11f.dpToPx()
        }

        // 3. 叠加两层，内层比外层小 1dp
        val frame = LayerDrawable(arrayOf(borderGradient, innerFill)).apply {
            // Layer 1 is innerFill. Insetting it by 1dp on every side leaves a 1dp ring of the
            // gradient visible as a border. Its 11dp radius is the outer 12dp minus that ring, so
            // the corners stay parallel.
            val inset = 1.dpToPx()
            setLayerInset(1, inset, inset, inset, inset) // 内层缩小
        }

        // 4. 应用到 7 天签到布局
        binding.day7Layout.background = frame

        // 5. 观察数据变化
        val updateSignButtonFunc = { updateSignButton() }

        // The same lambda goes to both observers, so the button is redrawn whenever either sign
        // data or sign state changes.
        viewModel.newSignStatus.observe(this) {
            updateSignStatusView(updateSignButtonFunc,it)
        }

        viewModel.isSign.observe(this) {  onSignStateChanged(updateSignButtonFunc,it) }



        // 签到点击
        binding.signButton.setSingleClick {
            onSignClick()
        }

        // 观察签到状态
        viewModel.status.observe(this){
            onSignStatusChanged(it)
        }

        // 观察广告数据
        viewModel.adInfo.observe(this){
            setAdRewardText(it)
        }

        binding.watchVideoButton.setSingleClick { onRewardVideoClick() }

        // These loads only start the work; their results reach the screen through the observers
        // registered above and through the refreshTask callback.
        viewModel.refreshNewSignStatus()
        viewModel.refreshSignedList()

        refreshTask()



    }

    fun refreshTask(){

        Request.tasks().request {
            // A null result leaves the current list as it is.
            if(it != null){
                taskAdapter.submitList(it)
            }
        }
    }


    private fun onSignStatusChanged(status: SignStatusWrapper) {
        binding.coinValueText.text = "${status.data.obtain_coin} "
        Log.d("RewardCenterActivity", "收到 已连续签到" + status.data.continuous_days + "天")
    }

    private fun onBackClick(){
        finish()
    }

    private fun onTaskItemClick(bean: TaskBean){
        // 任务已完成，领取奖励
        if(bean.completed_status == 1){
            // A completed task is claimed, and the list is then reloaded so the row shows its new
            // state.
            Request.receiveTasks(bean.id.toString()).request {
                refreshTask()
            }
        } else {
            // Unfinished tasks by id: 1 just closes the screen, and 14 (the task that
            // updateSignButton completes) does nothing. Any other id posts "discover" on the
            // mainTabChange bus and then closes the screen.
            when(bean.id){
                1 -> finish()
                14 -> {
                    // 不做处理
                }
                else -> {
                    // 切换到发现页
                    LiveEventBus.get<String>("mainTabChange").post("discover")
                    finish()
                }
            }

        }
    }

    private fun onRewardVideoClick() {
        // Passes type "1". If no video can be shown, onNotReady shows a toast instead.
        FlameAdManager.showRewardVideo(
            activity = this,
            type = "1",
            onNotReady = {
                showAdNotReady()
            }
        )
    }

    /**
     * 观看广告奖励值刷新数据
     */
    private fun setAdRewardText(adInfo: AdInfoBean?) {
        adInfo?.let {
            // A missing reward_amount falls back to 15. A null adInfo leaves the previous text in
            // place.
            val rewardAmount = it.reward_amount ?: 15
            binding.adCoinValueText.text = "$rewardAmount "
        }
    }

    /**
     * 广告不能看显示的提示
     */
    private fun showAdNotReady() {
        ToastHelper.showToast(resources.getString(R.string.ad_not_ready))
    }

    /**
     * 点击签到
     */
    private fun onSignClick() {
        viewModel.signIn()
    }


    /**
     * 展示最新的连续签到状态数据
     */
    private fun updateSignStatusView(updateButton :() -> Unit, bean: NewSignStatusBean?) {

        // With no data, both the calendar and the sign button keep their current state, because
        // updateButton is not reached.
        if(bean == null)
            return

        // 已签到天数（0~n）
        val signedDays = bean.userSignStats?.continuous_days ?: 0

        // 默认领取金币值
        val defaultRewardCoin = bean.defaultRewards?.defaultRewardCoin ?: 20

        // 第7天奖励金币值
        val day7reward = bean.signRewards
            ?.firstOrNull { it?.days == 7 }
            ?.reward_value ?: "60"

        // 更新前6天
        for (i in 0 until 6) {
            // Days 1–4 are children 0–3 of daysRow1, and days 5–6 are children 0–1 of daysRow2.
            // For example, i = 5 maps to daysRow2 child 1.
            val dayLayout = if (i < 4) {
                binding.daysRow1.getChildAt(i) as ViewGroup
            } else {
                binding.daysRow2.getChildAt(i - 4) as ViewGroup
            }

            // Relies on the child order in the layout: the day label first, then a row with the
            // icon and the amount. If that order changes, these casts fail.
            val dayNumber = dayLayout.getChildAt(0) as TextView
            val coinLayout = dayLayout.getChildAt(1) as LinearLayout
            val coinIcon = coinLayout.getChildAt(0) as ImageView
            val coinText = coinLayout.getChildAt(1) as TextView

            dayNumber.text = "第${i + 1}天"
            // Example: with continuous_days = 3, days 1–3 show as claimed in grey, and days 4–6
            // show "+20" when the server gives no defaultRewardCoin.
            if(i < signedDays) {
                // 第一天~第六天，已领
                // 已领
                dayNumber.setTextColor(Color.parseColor("#B0B0B0"))
                coinText.text = "已领"
                coinText.setTextColor(Color.parseColor("#B4B5B6"))
                coinIcon.setImageResource(R.drawable.coin_grey)
                coinIcon.alpha = 1f
            } else {
                // 第一天~第六天，未领
                dayNumber.setTextColor(Color.parseColor("#FFE500"))
                coinText.text = "+$defaultRewardCoin"
                coinText.setTextColor(Color.WHITE)
                coinIcon.setImageResource(R.drawable.coin)
                coinIcon.alpha = 1f
            }
        }

        // 第七天 显示"已领"或奖励金币值
        val day7LayoutCoinText = binding.day7Layout.getChildAt(3) as TextView
        // Day 7 counts as claimed only when continuous_days is 7 or more. Otherwise it shows the
        // day-7 reward, or "60" if no reward has days == 7.
        if(6 < signedDays){
            // 第七天，已领
            // 已领
            binding.day7Text.setTextColor(Color.parseColor("#B0B0B0"))
            day7LayoutCoinText.text = "已领"
            day7LayoutCoinText.setTextColor(Color.parseColor("#B4B5B6"))
            binding.day7CoinIcon.setImageResource(R.drawable.coin_grey)
            binding.day7CoinIcon.alpha = 1f
        } else {
            // 第七天，未领
            binding.day7Text.setTextColor(Color.parseColor("#FFE500"))
            day7LayoutCoinText.text = "+$day7reward"
            day7LayoutCoinText.setTextColor(Color.parseColor("#F4D144"))
            binding.day7CoinIcon.setImageResource(R.drawable.coin)
            binding.day7CoinIcon.alpha = 1f
        }
         binding.day7Text.text = "第7天"
        // Runs after the calendar update so the button's reward text picks up the newSignStatus
        // value that was just delivered.
        updateButton()

    }

    private fun updateSignButton() {
        // A null sign state is treated as not signed.
        val isSigned = viewModel.isSign.value ?: false

        if (isSigned) {
            // 已签到状态 - 黑色文字
            binding.signButtonText.text = "签到成功"
            binding.signRewardText.visibility = View.GONE
            binding.signCoinIcon.visibility = View.GONE
            binding.signButton.isEnabled = false
            // 设置黑色文字
            binding.signButtonText.setTextColor(Color.parseColor("#000000"))

            val grayDrawable = GradientDrawable().apply {
                setColor(Color.parseColor("#CDCDCD"))
                cornerRadius = 28f.dpToPx()
            }
            binding.signButton.background = grayDrawable

            // 完成签到任务
            Request.completeTasks("14").request {
                LiveEventBus.get<Boolean>("taskCompleteAction").post(true)
                refreshTask()
            }

        } else {

            // 未签到状态 - 黑色文字
            binding.signButtonText.text = "签到"
            binding.signRewardText.visibility = View.VISIBLE
            binding.signCoinIcon.visibility = View.VISIBLE
            binding.signButton.isEnabled = true
            // 设置黑色文字
            binding.signButtonText.setTextColor(Color.parseColor("#000000"))
            // 恢复渐变背景
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.parseColor("#F3D5FC"), Color.parseColor("#FEF044"))
            ).apply {
                cornerRadius = 28f.dpToPx()
            }
            binding.signButton.background = gradient

            val value = viewModel.newSignStatus.value

            // 已连续签到的天数
            val days = value?.userSignStats?.continuous_days ?: 0

            // 默认奖励金币值
            val defaultRewardCoin = value?.defaultRewards?.defaultRewardCoin ?: 20

            // 连续签到7天，可领取的金币值。与已连续签到天数没有关系
            val day7RewardCoin = value?.signRewards?.firstOrNull { it?.days == 7 }?.reward_value ?: "60"

            // 已连续签到满6天时显示第7天的奖励金币值，否则显示默认金币值
            val day7RewardCoinValue = if(days >= 6) "+$day7RewardCoin" else "+$defaultRewardCoin"

            binding.signRewardText.text = day7RewardCoinValue

        }
    }

    /**
     * 签到状态改变处理逻辑
     */
    private fun onSignStateChanged(updateButton :() -> Unit,isSigned: Boolean?) {
        // isSigned is not read here; updateSignButton reads viewModel.isSign.value directly.
        updateButton()
    }
}
