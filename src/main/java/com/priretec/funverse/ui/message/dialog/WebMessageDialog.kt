/*
 * Shows one inbox message in a centered dialog, taking the message as a parcelable from the
 * fragment arguments. It fills the text fields, up to four reward slots and a single action button
 * whose look follows the message status. For text messages the button only closes the dialog. For
 * unclaimed rewards it claims either through the receive-reward request or locally. It then
 * updates WebMessageManager, the bean and the button, calls onClaimSuccess, and replaces itself
 * with a CouponChangeDialog. Create it through newInstance so that initView finds its argument.
 */
package com.priretec.funverse.ui.message.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.WebMessageBean
import com.priretec.funverse.bean.toRewardItem
import com.priretec.funverse.databinding.DialogWebMessageBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.manager.WebMessageManager
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.coupon.dialog.CouponChangeDialog
import unnamed.ToastHelper

/**
 * Web 站内信详情弹窗
 *
 * 展示单条站内信详情，包含标题、内容、发件人、时间及奖励区域
 * 支持简单文本消息和带奖励消息的不同按钮状态
 */
class WebMessageDialog : MBBaseDialog<DialogWebMessageBinding>() {

    /**
     * Set once in initView; the click handlers use the non-null local copy taken from it, not this
     * field.
     */
    private var messageBean: WebMessageBean? = null

    /** 领取奖励成功的回调，参数为被领取的消息 */
    var onClaimSuccess: ((WebMessageBean) -> Unit)? = null

    companion object {
        private const val ARG_MESSAGE = "arg_message"

        /**
         * Stores the message under ARG_MESSAGE. A dialog built with the plain constructor has no
         * arguments, so initView returns early with empty views.
         */
        fun newInstance(message: WebMessageBean): WebMessageDialog {
            val dialog = WebMessageDialog()
            val args = Bundle()
            args.putParcelable(ARG_MESSAGE, message)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_web_message

    override fun getGravity(): Int = Gravity.CENTER

    override fun cancelable(): Boolean = true

    override fun initView() {
        super.initView()

        messageBean = arguments?.getParcelable(ARG_MESSAGE)
        // With no message, no click listener is attached, not even the close icon's. The dialog
        // can still be cancelled because cancelable returns true.
        val bean = messageBean ?: return

        binding.tvTitle.text = bean.title
        binding.tvContent.text = bean.content
        binding.tvSender.text = bean.sender
        binding.tvTime.text = bean.time

        initRewards(bean)
        updateButtonState(bean)

        binding.ivClose.setSingleClick {
            dismissAllowingStateLoss()
        }

        binding.btnClaimReward.setSingleClick {
            if (bean.isTextMessage) {
                dismissAllowingStateLoss()
                return@setSingleClick
            }
            // Only the unclaimed status reacts to a click. Claimed and expired buttons are
            // disabled by updateButtonState, and other statuses hide the button.
            if (bean.status == WebMessageBean.STATUS_UNCLAIMED) {
                // A numeric id such as "123" goes to the server request. An id that does not parse
                // as a Long is claimed locally in the else branch, with no network call.
                val applyId = bean.id.toLongOrNull()
                if (applyId != null) {
                    // Disabled before the request so repeated taps cannot send duplicate claims.
                    // It is re-enabled on error or on a non-success response, but stays disabled
                    // after success.
                    binding.btnClaimReward.isEnabled = false
                    Request.siteInboxReceiveReward(applyId).request(
                        null,
                        showLoading = true,
                        showToast = false,
                        error = {
                            binding.btnClaimReward.isEnabled = true
                        },
                        success = { response ->
                            if (response.isSuccess()) {
                                // The status must be set to claimed before updateButtonState so
                                // the button shows "已领取" with the watermark. showRewardDialog runs
                                // last because it dismisses this dialog.
                                WebMessageManager.claimReward(bean.id)
                                bean.status = WebMessageBean.STATUS_CLAIMED
                                bean.markAsRead()
                                updateButtonState(bean)
                                ToastHelper.show("领取成功")
                                onClaimSuccess?.invoke(bean)
                                // Rewards returned by the server win. If data is null or an empty
                                // list, the message's own rewards are mapped instead.
                                val rewardItems = response.data?.map { it.toRewardItem() }
                                    ?.takeIf { it.isNotEmpty() }
                                    ?: bean.rewards.map { it.toRewardItem() }
                                showRewardDialog(rewardItems)
                            } else {
                                binding.btnClaimReward.isEnabled = true
                            }
                        }
                    )
                } else {
                    // Same sequence as the success path, done locally without contacting the
                    // server.
                    WebMessageManager.claimReward(bean.id)
                    bean.status = WebMessageBean.STATUS_CLAIMED
                    bean.markAsRead()
                    updateButtonState(bean)
                    ToastHelper.show("领取成功")
                    onClaimSuccess?.invoke(bean)
                    showRewardDialog(bean.rewards.map { it.toRewardItem() })
                }
            }
        }
    }

    /**
     * 设置奖励区域显示
     *
     * 文本消息或无奖励时隐藏整个奖励区
     */
    private fun initRewards(bean: WebMessageBean) {
        // The whole section is hidden for text messages or an empty reward list, and the slot
        // views are left untouched.
        if (bean.isTextMessage || bean.rewards.isEmpty()) {
            binding.llRewardsSection.visibility = View.GONE
            return
        }

        binding.llRewardsSection.visibility = View.VISIBLE

        val itemViewPairs = listOf(
            binding.rewardItem1 to (binding.ivRewardIcon1 to binding.tvRewardText1),
            binding.rewardItem2 to (binding.ivRewardIcon2 to binding.tvRewardText2),
            binding.rewardItem3 to (binding.ivRewardIcon3 to binding.tvRewardText3),
            binding.rewardItem4 to (binding.ivRewardIcon4 to binding.tvRewardText4)
        )

        // There are exactly four fixed slots. With 2 rewards, slots 1 and 2 are filled and 3 and 4
        // are hidden; rewards after the fourth are never shown.
        itemViewPairs.forEachIndexed { index, (itemContainer, views) ->
            val (iconView, textView) = views
            if (index < bean.rewards.size) {
                val reward = bean.rewards[index]
                itemContainer.visibility = View.VISIBLE
                iconView.setImageResource(reward.displayIconRes)
                // trim drops the joining space when a part is blank; for example, an empty name
                // with amount "x10" shows "x10".
                textView.text = "${reward.name} ${reward.amount}".trim()
            } else {
                itemContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The fragment manager is resolved before dismissing this dialog. The activity's manager is
     * used unless the activity is finishing or destroyed. parentFragmentManager throws when the
     * fragment is not attached, so runCatching turns that into null.
     */
    private fun showRewardDialog(rewards: List<CouponChangeDialog.RewardItem>) {
        val activityFragmentManager = activity
            ?.takeUnless { it.isFinishing || it.isDestroyed }
            ?.supportFragmentManager
        val fragmentManager = activityFragmentManager
            ?: runCatching { parentFragmentManager }.getOrNull()

        // This dialog closes even when the reward dialog cannot be shown.
        dismissAllowingStateLoss()

        // Showing a dialog after the state is saved would throw, so the reward dialog is silently
        // skipped in that case.
        if (fragmentManager == null || fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            return
        }

        val rewardDialog = CouponChangeDialog.newInstance(
            CouponChangeDialog.CouponDialogState.SUCCESS,
            title = "获取奖励",
            subtitle = "您已获得:",
        )
        // An empty list leaves the reward dialog's initialRewards at its own default.
        if (rewards.isNotEmpty()) {
            rewardDialog.initialRewards = rewards
        }
        // Any exception from show is swallowed, so a failed reward dialog never crashes the claim
        // flow.
        runCatching {
            rewardDialog.show(fragmentManager, "CouponChangeDialog")
        }
    }

    /**
     * 根据消息状态更新按钮显示
     *
     * - 文本消息: 显示"知道了"按钮
     * - 未领取（status=0）: 显示"领取"按钮（黄色背景）
     * - 已领取（status=1）: 显示"已领取"按钮（灰色背景，禁用）及已领取水印
     * - 已过期（status=2）: 显示"已过期"按钮（灰色背景，禁用）
     */
    private fun updateButtonState(bean: WebMessageBean) {
        // 文本消息仅展示「知道了」
        if (bean.isTextMessage) {
            // Also hides the reward section again, so a text message never shows rewards even if
            // initRewards was skipped.
            binding.llRewardsSection.visibility = View.GONE
            binding.ivClaimedWatermark.visibility = View.GONE
            binding.btnClaimReward.visibility = View.VISIBLE
            binding.btnClaimReward.isEnabled = true
            binding.btnClaimReward.text = "知道了"
            binding.btnClaimReward.setBackgroundColor(Color.parseColor("#FFEC00"))
            binding.btnClaimReward.setTextColor(Color.parseColor("#000000"))
            return
        }

        // 有奖励且状态不为 3 时显示按钮
        val showClaimButton = bean.rewards.isNotEmpty() && bean.status != WebMessageBean.STATUS_NOT_APPLICABLE
        // A message with rewards but STATUS_NOT_APPLICABLE, or with no rewards at all, gets
        // neither a button nor a watermark.
        if (!showClaimButton) {
            binding.btnClaimReward.visibility = View.GONE
            binding.ivClaimedWatermark.visibility = View.GONE
            return
        }

        binding.btnClaimReward.visibility = View.VISIBLE

        // Any status outside unclaimed, claimed and expired hides the button and the watermark.
        when (bean.status) {
            WebMessageBean.STATUS_UNCLAIMED -> {
                binding.btnClaimReward.setBackgroundColor(Color.parseColor("#FFEC00"))
                binding.btnClaimReward.setTextColor(Color.parseColor("#000000"))
                binding.btnClaimReward.isEnabled = true
                binding.btnClaimReward.text = "领取"
                binding.ivClaimedWatermark.visibility = View.GONE
            }

            WebMessageBean.STATUS_CLAIMED -> {
                binding.btnClaimReward.setBackgroundColor(Color.parseColor("#4A4C4E"))
                binding.btnClaimReward.setTextColor(Color.parseColor("#8E8E93"))
                binding.btnClaimReward.isEnabled = false
                binding.btnClaimReward.text = "已领取"
                binding.ivClaimedWatermark.visibility = View.VISIBLE
            }

            WebMessageBean.STATUS_EXPIRED -> {
                binding.btnClaimReward.setBackgroundColor(Color.parseColor("#4A4C4E"))
                binding.btnClaimReward.setTextColor(Color.parseColor("#8E8E93"))
                binding.btnClaimReward.isEnabled = false
                binding.btnClaimReward.text = "已过期"
                binding.ivClaimedWatermark.visibility = View.GONE
            }

            else -> {
                binding.btnClaimReward.visibility = View.GONE
                binding.ivClaimedWatermark.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the caller's lambda is not held once the view is destroyed; a claim finishing
        // later then notifies no one.
        onClaimSuccess = null
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout draw its own background. The width fills
        // the screen and the height wraps the content.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
