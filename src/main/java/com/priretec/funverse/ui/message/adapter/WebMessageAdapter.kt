package com.priretec.funverse.ui.message.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.WebMessageBean
import com.priretec.funverse.databinding.ItemWebMessageBinding

/**
 * Web 消息列表适配器
 */
class WebMessageAdapter : BaseAdapter<WebMessageBean, ItemWebMessageBinding>(R.layout.item_web_message) {

    var onItemClickListener: ((WebMessageBean, Int) -> Unit)? = null
    var onActionClickListener: ((WebMessageBean, Int) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<ItemWebMessageBinding>, item: WebMessageBean) {
        val binding = holder.dataBinding ?: return

        val hasRewards = item.rewards.isNotEmpty()
        val isTextMessage = item.isTextMessage

        // ============================================
        // 状态图标
        // ============================================
        // 文本消息无奖励，已读判断更简单（直接看 isRead）
        // 奖励消息：status=0 为未开；status=1/2 为已开；无奖励或 status=3 看 isRead
        val isOpen = when {
            // Order matters. Text messages use isRead, status 0, 1 and 2 decide directly, and
            // status 3 falls back to isRead. Any other status with rewards is shown as not open.
            isTextMessage -> item.isRead
            item.status == WebMessageBean.STATUS_UNCLAIMED -> false
            item.status == WebMessageBean.STATUS_CLAIMED || item.status == WebMessageBean.STATUS_EXPIRED -> true
            item.rewards.isEmpty() || item.status == WebMessageBean.STATUS_NOT_APPLICABLE -> item.isRead
            else -> false
        }

        binding.statusIcon.setImageResource(
            if (isOpen) R.drawable.ic_web_message_open
            else R.drawable.ic_web_message_normal
        )

        // ============================================
        // 标题
        // ============================================
        binding.titleText.text = item.title

        // 标题约束：文本消息上下居中，其余仅顶部对齐；右侧避让红点
        (binding.titleText.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            val bottomNeeded = if (isTextMessage) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            // Layout params are reassigned only when the constraints differ, because each
            // assignment requests a new layout on every bind.
            if (lp.bottomToBottom != bottomNeeded || lp.endToStart != R.id.vRedDot || lp.endToEnd != ConstraintLayout.LayoutParams.UNSET) {
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.bottomToBottom = bottomNeeded
                lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                lp.endToStart = R.id.vRedDot
                binding.titleText.layoutParams = lp
            }
        }

        // ============================================
        // 过期时间（文本消息和非未领取状态不显）
        // ============================================
        val hasExpireText = !item.expireText.isNullOrEmpty()
        if (isTextMessage || !hasExpireText || item.status != WebMessageBean.STATUS_UNCLAIMED) {
            // 文本消息 / 无过期时间 / 非待领取
            binding.expireText.visibility = View.GONE
        } else {
            binding.expireText.text = item.expireText
            binding.expireText.visibility = View.VISIBLE
        }

        // ============================================
        // 红点
        // ============================================
        binding.redDot.visibility = if (item.isUnread) View.VISIBLE else View.GONE

        // ============================================
        // 操作按钮（文本消息隐藏）
        // ============================================
        if (isTextMessage || !hasRewards || item.status == WebMessageBean.STATUS_NOT_APPLICABLE) {
            // Every branch sets visibility, because a reused holder may still show the button from
            // a previous item.
            binding.actionButton.visibility = View.GONE
        } else {
            binding.actionButton.visibility = View.VISIBLE
            when (item.status) {
                WebMessageBean.STATUS_UNCLAIMED -> {
                    binding.actionButton.setBackgroundColor(Color.parseColor("#FFEC00"))
                    binding.actionButton.setTextColor(Color.parseColor("#000000"))
                    binding.actionButton.text = "待领取"
                }
                WebMessageBean.STATUS_CLAIMED -> {
                    binding.actionButton.setBackgroundColor(Color.parseColor("#4A4C4E"))
                    binding.actionButton.setTextColor(Color.parseColor("#8E8E93"))
                    binding.actionButton.text = "已领取"
                }
                WebMessageBean.STATUS_EXPIRED -> {
                    binding.actionButton.setBackgroundColor(Color.parseColor("#4A4C4E"))
                    binding.actionButton.setTextColor(Color.parseColor("#8E8E93"))
                    binding.actionButton.text = "已过期"
                }
                else -> binding.actionButton.visibility = View.GONE
            }
        }

        // ============================================
        // 奖励图标行
        // ============================================
        if (isTextMessage) {
            // Existing chips stay in the container for reuse and are only hidden with the row.
            binding.rewardScroll.visibility = View.GONE
        } else {
            bindRewardChips(binding, item)
        }

        // ============================================
        // 点击监听
        // ============================================
        binding.itemRoot.setOnClickListener {
            // The position is read at click time, not bind time, so it follows later inserts and
            // removals. It can be -1 once the item is gone.
            onItemClickListener?.invoke(item, holder.getBindingAdapterPosition())
        }
        binding.actionButton.setOnClickListener {
            onActionClickListener?.invoke(item, holder.getBindingAdapterPosition())
        }
    }

    private fun bindRewardChips(binding: ItemWebMessageBinding, item: WebMessageBean) {
        val rewards = item.rewards
        if (rewards.isEmpty()) {
            binding.rewardScroll.visibility = View.GONE
            return
        }
        binding.rewardScroll.visibility = View.VISIBLE
        val container = binding.rewardChips
        val ctx = binding.root.context

        // Chips from earlier binds stay in the container. The count is taken before inflating, so
        // the hide loop below only reaches old chips. With 5 existing and 3 rewards, chips 3 and 4
        // are hidden. With 2 existing and 4 rewards, 2 are inflated and nothing is hidden.
        val existing = container.childCount
        for (i in rewards.indices) {
            val chip = if (i < existing) {
                container.getChildAt(i).apply { visibility = View.VISIBLE }
            } else {
                // The layout is inflated without attaching, so the chip itself is returned and
                // gets the container's layout params. It is added exactly once.
                LayoutInflater.from(ctx).inflate(R.layout.item_web_message_reward_chip, container, false)
                    .also { container.addView(it) }
            }
            val reward = rewards[i]
            val ivIcon: ImageView? = chip.findViewById(R.id.ivChipIcon)
            val tvAmount: TextView? = chip.findViewById(R.id.tvChipAmount)

            // 宝箱/VIP/SVIP 用专属标签图标，其它类型用 displayIconRes
            val iconRes = when (reward.type) {
                5 -> R.drawable.ic_reward_box_tag     // 宝箱
                6 -> R.drawable.ic_reward_vip_tag     // VIP
                7 -> R.drawable.ic_reward_svip_tag    // SVIP
                else -> reward.displayIconRes
            }
            ivIcon?.setImageResource(iconRes)

            // 有金额时显示金额，否则隐藏
            val amountText = reward.amount
            if (amountText.isNullOrEmpty()) {
                tvAmount?.visibility = View.GONE
            } else {
                tvAmount?.text = amountText
                tvAmount?.visibility = View.VISIBLE
            }

            // 点击等同点击整条消息
            chip.setOnClickListener { binding.itemRoot.performClick() }
        }

        // 多余 chip 隐藏（复用池）
        for (i in rewards.size until existing) {
            container.getChildAt(i).visibility = View.GONE
        }

        // A recycled scroll view keeps its old offset, so it is reset to the first chip.
        binding.rewardScroll.scrollTo(0, 0)
    }
}
