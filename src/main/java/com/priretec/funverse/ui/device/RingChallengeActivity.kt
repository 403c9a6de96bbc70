/*
 * Shows the challenge difficulty levels and the user's remaining attempt balance, and starts a
 * challenge. Setup asks DeviceViewModel for the wallet and the level list, and the observers pass
 * the results to onWalletLoaded and onChallengeListLoaded, which store them and redraw the screen.
 * A level tap goes through selectLevel to updateLevelUi, which derives a peak percentage and a
 * wave preview from that level's ripple data. Starting checks balance, level and voice in that
 * order, then calls startInchChallenge and opens the play screen with the chosen values. The
 * wallet is fetched again on every resume and after a confirmed charge dialog.
 */
package com.priretec.funverse.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.bean.InchChallengeBean
import com.priretec.funverse.bean.PlotExperienceBean
import com.priretec.funverse.bean.RippleData
import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.databinding.ActivityRingChallengeBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams
import com.priretec.funverse.ui.device.adapter.RingChallengeLevelAdapter
import com.priretec.funverse.ui.device.play.DevicePlayChargeDialog
import com.priretec.funverse.ui.device.play.viewmodel.DeviceViewModel
import unnamed.ToastHelper

@Route(path = "/app/RingChallengeActivity")
class RingChallengeActivity : MBBaseActivity<ActivityRingChallengeBinding, DeviceViewModel>() {

    /**
     * Index into challengeList; onChallengeListLoaded and selectLevel keep it inside the list's
     * range.
     */
    private var selectedLevelIndex = 0
    /**
     * Remaining attempts from the wallet; stays 0 until the wallet loads, which blocks starting.
     */
    private var currentBalance = 0
    private var currentTotalConsume = 0

    private val challengeList = ArrayList<InchChallengeBean>()

    private val levelAdapter by lazy {
        RingChallengeLevelAdapter()
    }

    override fun showTitleBar(): Boolean = false

    override fun fitsSystemWindows(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_ring_challenge

    override fun getPageName() = "边缘挑战"

    override fun initBase() {
        super.initBase()
        viewModel.getInchChallengeWallet()
        viewModel.getInchChallengeList()
    }

    /**
     * Set only by the "selectVoice" event; null events are ignored, so an earlier choice is kept.
     */
    private var selectedVoice: VoiceBean? = null

    override fun initListener() {
        super.initListener()
        LiveEventBus.get<VoiceBean>("selectVoice").observe(this) { voice ->
            if (voice != null) {
                selectedVoice = voice
            }
        }

        binding.back.setSingleClick { finish() }
        binding.ruleInfo.setSingleClick {
            ToastHelper.show("边缘挑战：逐步接近临界点并在关键节点骤然停止，训练自主神经掌控力。")
        }

        // Passes the current voice id to the picker; the id is null when no voice has been chosen
        // yet.
        binding.selectVoice.setSingleClick {
            "/app/SelectVoiceActivity".withParams("selectId", selectedVoice?.id).navigation()
        }

        binding.charge.setSingleClick { showChargeDialog() }

        binding.startChallenge.setSingleClick {
            // A balance of zero or less opens the charge dialog instead of going on to the level
            // and voice checks.
            if (currentBalance <= 0) {
                ToastHelper.show("剩余体验次数不足，请先补充次数")
                showChargeDialog()
                return@setSingleClick
            }
            // Yields an empty string when the list has not loaded or the entry has no id, which
            // the next check catches.
            val levelId = challengeList.getOrNull(selectedLevelIndex)?.id?.toString().orEmpty()
            if (levelId.isEmpty()) {
                ToastHelper.show("请选择难度档位")
                return@setSingleClick
            }
            val voice = selectedVoice
            // name_key must be non-empty because it is sent on as voiceType.
            if (voice == null || voice.name_key.isNullOrEmpty()) {
                ToastHelper.show("请选择声音")
                return@setSingleClick
            }
            // Navigation runs only inside the callback given to startInchChallenge; platform falls
            // back to 1 when the voice has none.
            viewModel.startInchChallenge(levelId) {
                "/app/RingChallengePlayActivity"
                    .withParams("id", levelId)
                    .withParams("remainingCount", currentBalance.toString())
                    .withParams("voiceType", voice.name_key.orEmpty())
                    .withParams("voicePlatform", (voice.platform ?: 1).toString())
                    .withParams("voiceId", voice.id?.toString().orEmpty())
                    .navigation()
            }
        }
    }

    override fun initView() {
        super.initView()
        // Shows a cost of 1 and the starting balance of 0 until the wallet arrives.
        updateConsumeUi(1, currentBalance)

        binding.levelList.apply {
            layoutManager = LinearLayoutManager(this@RingChallengeActivity, RecyclerView.HORIZONTAL, false)
            adapter = levelAdapter
        }
        // Taps go through selectLevel, so the highlight, the scroll position and the detail panel
        // change together.
        levelAdapter.onLevelClick = { _, position ->
            selectLevel(position)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.inchChallengeWalletLiveData.observe(this) { data ->
            onWalletLoaded(data)
        }
        viewModel.inchChallengeListLiveData.observe(this) { list ->
            onChallengeListLoaded(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance each time the screen comes back, for example after playing or
        // charging.
        viewModel.getInchChallengeWallet()
    }

    private fun onWalletLoaded(data: PlotExperienceBean?) {
        // Null data leaves the previous balance and total consumption unchanged.
        if (data != null) {
            currentBalance = data.wallet?.balance ?: 0
            currentTotalConsume = data.wallet?.total_consume ?: 0
            updateConsumeUi(1, currentBalance)
        }
    }

    private fun onChallengeListLoaded(list: List<InchChallengeBean>?) {
        // Levels without ripple data are dropped; if nothing remains, the current list and
        // selection are kept.
        val validList = list?.filter { !it.ripple.isNullOrEmpty() }
        if (!validList.isNullOrEmpty()) {
            challengeList.clear()
            challengeList.addAll(validList)
            levelAdapter.setList(challengeList)
            // Keeps the earlier selection if it is still valid; for example, index 3 with a new
            // list of 2 levels resets to 0.
            val safeIndex = if (selectedLevelIndex in challengeList.indices) selectedLevelIndex else 0
            selectedLevelIndex = safeIndex
            levelAdapter.selectedPosition = selectedLevelIndex
            updateLevelUi(selectedLevelIndex)
        }
    }

    private fun selectLevel(index: Int) {
        if (index !in challengeList.indices) return
        // Tapping the level that is already selected does nothing.
        if (selectedLevelIndex == index) return
        selectedLevelIndex = index
        levelAdapter.selectedPosition = index
        binding.levelList.smoothScrollToPosition(index)
        updateLevelUi(index)
    }

    private fun updateLevelUi(index: Int) {
        val level = challengeList.getOrNull(index) ?: return
        binding.levelName.text = level.name ?: ""
        binding.rounds.text = "${level.rounds ?: 0}轮"
        binding.useTime.text = "${level.use_time ?: 0}分钟"

        // The peak is truncated for display, so 82.7 shows as 82%.
        val peak = calculateMaxPeak(level.ripple)
        binding.peak.text = "峰值${peak.toInt()}%"
        binding.release.text = "释放"

        val waveValues = pickRandomWaveValues(level.ripple)
        binding.waveView.setWaveValues(waveValues)
    }

    /**
     * Takes the largest point value across the channels named by each ripple's config_key,
     * counting null values as 0. It returns 75 when ripples is null or no positive value is found.
     */
    private fun calculateMaxPeak(ripples: List<RippleData>?): Float {
        if (ripples == null) return 75f
        var maxValue = 0f
        ripples.forEach { ripple ->
            val config = ripple.config ?: return@forEach
            val keys = configKeyNames(ripple.config_key)
            val lists = keys.mapNotNull { key ->
                when (key) {
                    "suckList" -> config.suckList
                    "vibrateList" -> config.vibrateList
                    "stretchList" -> config.stretchList
                    else -> null
                }
            }
            lists.forEach { list ->
                list.forEach {
                    val value = it.value ?: 0f
                    if (value > maxValue) maxValue = value
                }
            }
        }
        return if (maxValue > 0f) maxValue else 75f
    }

    /**
     * 从带配置的 ripple 列表中随机选一条，取其 config_key 对应通道的波形数据
     */
    private fun pickRandomWaveValues(ripples: List<RippleData>?): List<Float>? {
        // The choice is random on every call, so reselecting a level can show a different preview.
        val candidates = ripples?.filter { it.config != null } ?: return null
        if (candidates.isEmpty()) return null

        val selected = candidates.random()
        val config = selected.config ?: return null

        val keys = configKeyNames(selected.config_key)
        val lists = keys.mapNotNull { key ->
            when (key) {
                "stretchList" -> config.stretchList
                "vibrateList" -> config.vibrateList
                "suckList" -> config.suckList
                else -> null
            }
        }.filter { it.isNotEmpty() }

        if (lists.isEmpty()) return null

        // 选峰值加点数最大的通道
        val best = lists.maxByOrNull { list ->
            val peak = list.map { it.value ?: 0f }.maxOrNull() ?: 0f
            // Score is peak plus point count; for example, peak 60 with 10 points scores 70 and
            // beats peak 65 with 3 points, which scores 68.
            peak + list.size
        } ?: return null

        // Null point values become 0 in the preview.
        return best.map { it.value ?: 0f }
    }

    private fun configKeyNames(configKey: String?): List<String> {
        if (configKey != null) {
            // For example, "suckList, vibrateList" gives two names. An empty string gives no
            // names, so no channel is read, while null falls back to all three channels.
            return configKey.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        }
        return listOf("vibrateList", "suckList", "stretchList")
    }

    private fun showChargeDialog() {
        // Passes the current balance and total consumption so the dialog can show them.
        val dialog = DevicePlayChargeDialog.newInstance(
            currentBalance,
            1,
            currentTotalConsume,
            1
        )
        // Only a confirmed dialog refreshes the wallet.
        dialog.setBlock { confirm ->
            if (confirm) {
                viewModel.getInchChallengeWallet()
            }
        }
        dialog.show(supportFragmentManager, "DevicePlayChargeDialog")
    }

    private fun updateConsumeUi(consumeTimes: Int, remainingTimes: Int) {
        // Legacy HTML mode renders the cost in bold yellow and the remaining count in white.
        binding.consumeInfo.text = Html.fromHtml(
            "本次消耗 <font color='#FFDF00'><b>$consumeTimes</b></font> 次 · 剩余 <font color='#FFFFFF'>$remainingTimes</font> 次",
            Html.FROM_HTML_MODE_LEGACY
        )
    }
}
