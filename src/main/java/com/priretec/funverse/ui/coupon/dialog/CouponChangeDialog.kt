/*
 * Shows a dialog that redeems a typed code and moves one card between input, error and reward
 * views. The text watcher, the submit handler and switchState all share currentState, and
 * switchState decides what the card shows. A submit goes to onExchangeClick when it is set, or
 * else to performClaim, whose result calls showSuccess or showError. initView has to read the
 * arguments, pre-fill the code before it registers the watcher, fill the reward slots and only
 * then apply the state. Callers set the public fields before the view is created, and
 * onDestroyView clears them.
 */
package com.priretec.funverse.ui.coupon.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.PromotionClaimBean
import com.priretec.funverse.bean.PromotionClaimRewardBean
import com.priretec.funverse.bean.toRewardItem
import com.priretec.funverse.databinding.DialogCouponChangeBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.network.ResponseThrowable
import com.priretec.funverse.util.ColorUtil

/**
 * 兑换券弹窗
 *
 * 支持四种状态切换：
 * 1. 默认状态（待输入）- 按钮不可点击
 * 2. 输入中状态 - 输入框有内容，按钮可点击
 * 3. 错误状态 - 显示"兑换码不存在，请核对后重新输入"错误提示
 * 4. 成功状态（领取奖励）- 显示奖励展示框和"知道了"按钮
 */
class CouponChangeDialog : MBBaseDialog<DialogCouponChangeBinding>() {

    /**
     * 弹窗状态枚举
     */
    enum class CouponDialogState {
        DEFAULT,    // 默认状态（待输入）
        INPUTTING,  // 输入中状态
        ERROR,      // 兑换码错误状态
        SUCCESS     // 成功状态（领取奖励）
    }

    /**
     * 奖励数据
     */
    data class RewardItem(
        val name: String,
        val amount: String,
        val iconRes: Int = 0,
        val iconUrl: String? = null
    )

    companion object {
        /**
         * Argument keys for newInstance; the state is stored by its enum name and parsed back in
         * initView.
         */
        private const val ARG_INITIAL_STATE = "initial_state"
        private const val ARG_INITIAL_CODE = "initial_code"
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subtitle"

        /**
         * 创建弹窗实例
         * @param initialState 初始状态
         * @param initialCode 初始兑换码
         * @param title 卡片标题（默认"兑换码"，成功状态默认"兑换成功"）
         * @param subtitle 卡片副标题（默认根据状态不同而变化）
         */
        fun newInstance(
            initialState: CouponDialogState = CouponDialogState.DEFAULT,
            initialCode: String? = null,
            title: String? = null,
            subtitle: String? = null
        ): CouponChangeDialog {
            return CouponChangeDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_INITIAL_STATE, initialState.name)
                    putString(ARG_INITIAL_CODE, initialCode)
                    putString(ARG_TITLE, title)
                    putString(ARG_SUBTITLE, subtitle)
                }
            }
        }
    }

    // 当前状态
    private var currentState: CouponDialogState = CouponDialogState.DEFAULT

    // 初始兑换码
    private var initialCode: String? = null

    // 成功状态时的奖励数据
    var initialRewards: List<RewardItem>? = null

    // 自定义标题和副标题（优先级高于 arguments）
    var customTitle: String? = null
    /**
     * These fields are not written to the arguments, so they survive only as long as this instance
     * does; the newInstance values are kept in the saved arguments.
     */
    var customSubtitle: String? = null

    // 回调
    var onExchangeClick: ((String) -> Unit)? = null
    /**
     * Called after the dialog is dismissed from the SUCCESS button.
     */
    var onSuccessConfirm: (() -> Unit)? = null
    /**
     * Receives the raw claim data, which may be null, after the success view is already shown.
     */
    var onExchangeSuccess: ((PromotionClaimBean?) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_coupon_change

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean = true

    override fun initView() {
        super.initView()

        // 从 arguments 获取初始状态
        val stateName = arguments?.getString(ARG_INITIAL_STATE) ?: CouponDialogState.DEFAULT.name
        // valueOf throws for a name that no constant matches, so an unknown or altered argument
        // falls back to DEFAULT.
        currentState = try {
            CouponDialogState.valueOf(stateName)
        } catch (e: Throwable) {
            CouponDialogState.DEFAULT
        }
        
        // 获取初始兑换码
        initialCode = arguments?.getString(ARG_INITIAL_CODE)

        // 使用传入的标题副标题，若无则从 arguments 获取
        val finalTitle = customTitle ?: arguments?.getString(ARG_TITLE)
        val finalSubtitle = customSubtitle ?: arguments?.getString(ARG_SUBTITLE)
        
        // 预填充兑换码（如果有）
        if (!initialCode.isNullOrEmpty()) {
            binding.codeInput.setText(initialCode)
            // Places the cursor after the pre-filled code. The text watcher is not registered yet,
            // so a non-blank code moves DEFAULT to INPUTTING here.
            binding.codeInput.setSelection(initialCode?.length ?: 0)
            // An initial ERROR or SUCCESS is kept even with a code, so newInstance(ERROR, "ABC")
            // shows "ABC" with the error line under it.
            if (currentState == CouponDialogState.DEFAULT && !initialCode.isNullOrBlank()) {
                currentState = CouponDialogState.INPUTTING
            }
        }

        // 初始化事件监听
        initListeners()
        
        // 初始化奖励示例数据（如果没有传入数据）
        val rewardsToShow = initialRewards ?: getDefaultRewards()
        // The slots are filled before the state is applied. When initialRewards is null, the four
        // sample rewards stay in the slots, and a SUCCESS start shows them because switchState
        // receives null and leaves the slots as they are.
        updateRewards(rewardsToShow)
        
        // 应用初始状态（传入动态文案）
        switchState(currentState, rewards = initialRewards, title = finalTitle, subtitle = finalSubtitle)
    }

    /**
     * 获取默认奖励示例数据
     */
    private fun getDefaultRewards(): List<RewardItem> {
        return listOf(
            RewardItem("金币", "+10086", R.drawable.coin),
            RewardItem("能量", "+10086", R.drawable.ic_energy_tag),
            RewardItem("钻石", "+10086", R.drawable.ic_diamond_purple),
            RewardItem("礼券", "+10086", R.drawable.ic_coupon_change_ticket)
        )
    }

    /**
     * 初始化事件监听
     */
    private fun initListeners() {
        // 关闭按钮点击
        binding.closeButton.setSingleClick { onCloseClick() }

        // 兑换码输入框内容变化监听
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Edits made in ERROR only restore the normal input look here; currentState leaves
            // ERROR without a switchState call, so the title and card image do not change.
            override fun afterTextChanged(s: Editable?) {
                // 成功状态不响应输入变化
                if (currentState == CouponDialogState.SUCCESS) return

                // Whitespace alone counts as empty, so typing "   " keeps the button disabled.
                val text = s?.toString()?.trim() ?: ""

                // 如果当前是错误状态，清除错误提示
                if (currentState == CouponDialogState.ERROR) {
                    // 清除错误状态UI
                    binding.codeInput.setBackgroundResource(R.drawable.bg_coupon_input_normal)
                    binding.errorText.visibility = View.GONE
                }

                // The state follows the trimmed text on every edit, including the programmatic
                // setText calls in showDefault and showInputting.
                if (text.isEmpty()) {
                    currentState = CouponDialogState.DEFAULT
                    updateButtonStyle(false)
                } else {
                    currentState = CouponDialogState.INPUTTING
                    updateButtonStyle(true)
                }
            }
        })

        // 主按钮点击事件
        binding.actionButtonText.setSingleClick { onSubmitClick() }
    }

    /**
     * 根据是否激活更新按钮样式
     */
    private fun updateButtonStyle(isActive: Boolean) {
        // Before the fragment is attached, no view is restyled; switchState applies the style
        // again once the view exists.
        if (!isAdded) return

        if (isActive) {
            // 激活状态：浅粉到黄色渐变背景，黑色文字，可点击
            binding.actionButtonText.setTextColor(ColorUtil.parseColor("#000000"))
            // Both states build a fresh GradientDrawable; the inactive one uses the same color
            // twice, so it paints one flat fill.
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ColorUtil.parseColor("#F3D5FC"),
                    ColorUtil.parseColor("#FEF044")
                )
            ).apply {
                // Radius in pixels: at density 3.0, 24dp gives 72px (see dp2px).
                cornerRadius = dp2px(24f).toFloat()
            }
            binding.actionButtonText.background = drawable
            // isEnabled blocks the click listener, so in DEFAULT the button does nothing even
            // before onSubmitClick checks the state.
            binding.actionButtonText.isEnabled = true
        } else {
            // 未激活状态：深灰色背景，灰色文字，不可点击
            binding.actionButtonText.setTextColor(ColorUtil.parseColor("#B4B5B6"))
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ColorUtil.parseColor("#2C2C2E"),
                    ColorUtil.parseColor("#2C2C2E")
                )
            ).apply {
                cornerRadius = dp2px(24f).toFloat()
            }
            binding.actionButtonText.background = drawable
            binding.actionButtonText.isEnabled = false
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background lets the layout's own card art be the only visible
            // frame, and the dialog spans the full width with a height that wraps its content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * 关闭按钮点击
     */
    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    /**
     * 主按钮点击
     */
    private fun onSubmitClick() {
        // The code is read again from the field on click, so the trimmed text is what gets sent.
        when (currentState) {
            CouponDialogState.DEFAULT -> {
                // 默认状态下不响应点击
            }

            CouponDialogState.INPUTTING, CouponDialogState.ERROR -> {
                val code = binding.codeInput.text?.toString()?.trim() ?: ""
                if (code.isNotEmpty()) {
                    // 已设置 onExchangeClick 时交由外部处理
                    if (onExchangeClick != null) {
                        onExchangeClick?.invoke(code)
                    } else {
                        // 否则直接请求兑换接口
                        performClaim(code)
                    }
                }
            }

            CouponDialogState.SUCCESS -> {
                // 成功状态：点击"知道了"，关闭弹窗
                val confirm = onSuccessConfirm
                dismissAllowingStateLoss()
                confirm?.invoke()
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        // Any exception is swallowed, so hiding the keyboard never stops the success path.
        runCatching {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(binding.codeInput.windowToken, 0)
        }
    }

    /**
     * 执行兑换请求
     */
    fun performClaim(code: String) {
        // The button is disabled while the request runs to block repeated submits; both the
        // success and error callbacks enable it again, and the later switchState restyles it
        // anyway.
        binding.actionButtonText.isEnabled = false
        Request.promotionClaim(code).request(
            null,
            showLoading = false,
            showToast = false,
            onError = { onClaimError(it) },
            success = { res ->
                binding.actionButtonText.isEnabled = true
                if (res.isSuccess) {
                    hideKeyboard()
                    // A null data or rewards list becomes empty, which hides the reward box in
                    // updateRewards.
                    val rewardBeans = res.data?.rewards ?: emptyList()
                    val rewardItems = rewardBeans.map { it.toRewardItem() }
                    showSuccess(rewards = rewardItems)
                    onExchangeSuccess?.invoke(res.data)
                } else {
                    // A blank or null server message falls back to the fixed not-found text, the
                    // same text that onClaimError uses.
                    showError(res.message?.takeIf { it.isNotBlank() } 
                        ?: "兑换码不存在，请核对后重新输入")
                }
            }
        )
    }

    /**
     * 兑换请求网络/业务异常回调
     */
    private fun onClaimError(e: ResponseThrowable) {
        binding.actionButtonText.isEnabled = true
        showError(e.msg?.takeIf { it.isNotBlank() } 
            ?: "兑换码不存在，请核对后重新输入")
    }

    // =========================================================
    //  公开方法
    // =========================================================

    /**
     * 切换状态
     * @param state 目标状态
     * @param errorMsg 错误提示信息（仅错误状态有效）
     * @param rewards 奖励数据（仅成功状态有效）
     * @param title 自定义标题（可选，默认根据状态不同而变化）
     * @param subtitle 自定义副标题（可选，默认根据状态不同而变化）
     */
    fun switchState(
        state: CouponDialogState,
        errorMsg: String? = null,
        rewards: List<RewardItem>? = null,
        title: String? = null,
        subtitle: String? = null
    ) {
        // The state is recorded even when the fragment is not attached, so a call made before the
        // dialog is shown only sets what initView applies later.
        currentState = state
        if (!isAdded) return

        when (state) {
            // DEFAULT, INPUTTING and ERROR share the input card and differ only in the input
            // background, the error line and whether the button is active.
            CouponDialogState.DEFAULT -> {
                // 默认状态
                binding.cardBackground.setImageResource(R.drawable.bg_coupon_change_iput)
                // A null title means the default text; the title and subtitle are set again on
                // every switch, so a custom title passed only once is replaced by a later call
                // without one.
                binding.titleText.text = title ?: "兑换码"
                binding.subtitleText.text = subtitle ?: "输入兑换码，即可兑换对应奖励"
                binding.inputSection.visibility = View.VISIBLE
                binding.successSection.visibility = View.GONE
                binding.codeInput.setBackgroundResource(R.drawable.bg_coupon_input_normal)
                binding.errorText.visibility = View.GONE
                binding.actionButtonText.text = "立即兑换"
                updateButtonStyle(false)
            }

            CouponDialogState.INPUTTING -> {
                // 输入中状态
                binding.cardBackground.setImageResource(R.drawable.bg_coupon_change_iput)
                binding.titleText.text = title ?: "兑换码"
                binding.subtitleText.text = subtitle ?: "输入兑换码，即可兑换对应奖励"
                binding.inputSection.visibility = View.VISIBLE
                binding.successSection.visibility = View.GONE
                binding.codeInput.setBackgroundResource(R.drawable.bg_coupon_input_normal)
                binding.errorText.visibility = View.GONE
                binding.actionButtonText.text = "立即兑换"
                updateButtonStyle(true)
            }

            CouponDialogState.ERROR -> {
                // 兑换码错误状态
                binding.cardBackground.setImageResource(R.drawable.bg_coupon_change_iput)
                binding.titleText.text = title ?: "兑换码"
                binding.subtitleText.text = subtitle ?: "输入兑换码，即可兑换对应奖励"
                binding.inputSection.visibility = View.VISIBLE
                binding.successSection.visibility = View.GONE
                binding.codeInput.setBackgroundResource(R.drawable.bg_coupon_input_error)
                binding.errorText.visibility = View.VISIBLE
                // errorMsg is shown only in this branch; other states ignore it.
                binding.errorText.text = errorMsg ?: "兑换码不存在，请核对后重新输入"
                binding.actionButtonText.text = "立即兑换"
                updateButtonStyle(true)
            }

            CouponDialogState.SUCCESS -> {
                // 成功状态（领取奖励）
                binding.cardBackground.setImageResource(R.drawable.bg_coupon_change_box)
                // customTitle is used only when title is null, and showSuccess always passes a
                // non-null default, so it takes effect only through switchState or initView.
                binding.titleText.text = title ?: customTitle ?: "兑换成功"
                binding.subtitleText.text = subtitle ?: customSubtitle ?: "节日宝箱已开启"
                binding.inputSection.visibility = View.GONE
                binding.successSection.visibility = View.VISIBLE
                // When both rewards and initialRewards are null, the slots keep whatever they
                // showed before.
                rewards?.let { updateRewards(it) } ?: initialRewards?.let { updateRewards(it) }
                binding.actionButtonText.text = "知道了"
                updateButtonStyle(true)
            }
        }
    }

    /**
     * 显示默认状态（待输入）
     * @param title 自定义标题（可选）
     * @param subtitle 自定义副标题（可选）
     */
    fun showDefault(title: String? = null, subtitle: String? = null) {
        // In SUCCESS the watcher ignores this clear, so switchState is what resets the view.
        binding.codeInput.setText("")
        switchState(CouponDialogState.DEFAULT, title = title, subtitle = subtitle)
    }

    /**
     * 显示错误状态
     * @param errorMsg 自定义错误信息
     */
    fun showError(errorMsg: String = "兑换码不存在，请核对后重新输入") {
        switchState(CouponDialogState.ERROR, errorMsg = errorMsg)
    }

    /**
     * 显示输入中状态
     */
    fun showInputting(code: String? = null) {
        // Setting the text fires the watcher, which already sets INPUTTING or DEFAULT before
        // switchState forces INPUTTING, even for an empty code.
        code?.let { binding.codeInput.setText(it) }
        switchState(CouponDialogState.INPUTTING)
    }

    /**
     * 显示成功状态（领取奖励）
     * @param rewards 奖励数据列表
     * @param title 自定义标题（可选，默认"兑换成功"）
     * @param subtitle 自定义副标题（可选，默认"节日宝箱已开启"）
     */
    fun showSuccess(
        rewards: List<RewardItem>? = null,
        title: String = "兑换成功",
        subtitle: String = "节日宝箱已开启"
    ) {
        // The title and subtitle default to non-null values here, so this path never falls back to
        // customTitle or customSubtitle.
        switchState(CouponDialogState.SUCCESS, rewards = rewards, title = title, subtitle = subtitle)
    }

    /** 使用原始奖励 Bean 列表展示成功状态 */
    fun showSuccessWithBeans(
        rewards: List<PromotionClaimRewardBean>?,
        title: String = "兑换成功",
        subtitle: String = "节日宝箱已开启",
    ) {
        // A null bean list stays null, so the existing slots or initialRewards are used instead of
        // hiding the box.
        val items = rewards?.map { it.toRewardItem() }
        showSuccess(rewards = items, title = title, subtitle = subtitle)
    }

    /**
     * 更新奖励展示区域
     * 支持最多4个奖励项，自动根据数据显示/隐藏
     * @param rewards 奖励数据列表
     */
    fun updateRewards(rewards: List<RewardItem>) {
        if (!isAdded) return

        // An empty list hides both the box and its hint line, and the slot views are left as they
        // were.
        if (rewards.isEmpty()) {
            binding.rewardsBox.visibility = View.GONE
            binding.rewardHintText.visibility = View.GONE
            return
        }

        binding.rewardsBox.visibility = View.VISIBLE
        binding.rewardHintText.visibility = View.VISIBLE

        // 奖励项视图数组（Layout, Icon, Amount, Name）
        val rewardViews = listOf(
            Pair(binding.reward1Layout, Triple(binding.reward1Icon, binding.reward1AmountText, binding.reward1NameText)),
            Pair(binding.reward2Layout, Triple(binding.reward2Icon, binding.reward2AmountText, binding.reward2NameText)),
            Pair(binding.reward3Layout, Triple(binding.reward3Icon, binding.reward3AmountText, binding.reward3NameText)),
            Pair(binding.reward4Layout, Triple(binding.reward4Icon, binding.reward4AmountText, binding.reward4NameText))
        )

        // 最多显示4个奖励
        val displayRewards = rewards.take(4)

        // Slots are paired with items by index: with 2 rewards, slots 1 and 2 are shown and slots
        // 3 and 4 are hidden. Items after the fourth are dropped by take(4).
        rewardViews.forEachIndexed { index, (layout, views) ->
            val (icon, amountText, nameText) = views
            
            if (index < displayRewards.size) {
                val reward = displayRewards[index]
                layout.visibility = View.VISIBLE
                
                // 设置图标（支持 URL 和资源 ID）
                when {
                    // A URL wins and iconRes serves as its placeholder. With no URL and an iconRes
                    // of 0, the icon keeps its previous image.
                    !reward.iconUrl.isNullOrEmpty() -> {
                        icon.loadImage(reward.iconUrl, placeholder = reward.iconRes)
                    }
                    reward.iconRes != 0 -> {
                        icon.setImageResource(reward.iconRes)
                    }
                }
                
                // 设置数量和名称
                amountText.text = reward.amount
                nameText.text = reward.name
            } else {
                layout.visibility = View.GONE
            }
        }
    }

    /** 使用原始奖励 Bean 列表更新底部奖励展示区 */
    fun updateRewardsWithBeans(rewards: List<PromotionClaimRewardBean>?) {
        // Unlike showSuccessWithBeans, a null list here becomes empty, which hides the reward box.
        val items = rewards?.map { it.toRewardItem() } ?: emptyList()
        updateRewards(items)
    }

    /**
     * 将 dp 转换为 px
     */
    private fun dp2px(dp: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 24dp at density 2.75 is 66.0, plus 0.5 gives
        // 66.5, which toInt truncates to 66.
        return (dp * scale + 0.5f).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清理回调和数据
        onExchangeClick = null
        onSuccessConfirm = null
        onExchangeSuccess = null
        // Once these are cleared, an instance whose view is created again shows the sample rewards
        // and the default titles unless the fields are set again.
        initialRewards = null
        customTitle = null
        customSubtitle = null
    }
}
