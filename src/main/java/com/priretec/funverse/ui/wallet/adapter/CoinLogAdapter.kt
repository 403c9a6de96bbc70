/*
 * Binds coin ledger entries: each row shows its timestamp, a title looked up from use_type within
 * the income or expense direction, and the amount with a + or - sign.
 */
package com.priretec.funverse.ui.wallet.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.bean.CoinDiamondLogBean
import com.priretec.funverse.databinding.ItemCoinLogBinding

/**
 * LoadMoreModule adds the base adapter library's load-more paging support to this list.
 */
class CoinLogAdapter: BaseAdapter<CoinDiamondLogBean, ItemCoinLogBinding>(R.layout.item_coin_log), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemCoinLogBinding>,
        item: CoinDiamondLogBean
    ) {
        val dataBinding = holder.dataBinding ?: return
        dataBinding.createdAtText.text = item.created_at
        // inc_or_dec == 1 marks an income entry, anything else an expense
        if (item.inc_or_dec == 1) {
            // Income titles cover only use_type 0, 1, 9, 11, 12 and 13; any other code, including
            // an expense code, leaves titleText unchanged.
            when (item.use_type) {
                0 -> dataBinding.titleText.text = "新用户注册"
                13 -> dataBinding.titleText.text = "任务奖励"
                12 -> dataBinding.titleText.text = "签到奖励"
                11 -> dataBinding.titleText.text = "邀新奖励"
                9 -> dataBinding.titleText.text = "竞拍解冻"
                1 -> dataBinding.titleText.text = "购买金币"
            }
            // For example, num 50 shows as "+50" here and as "-50" in the expense branch; the sign
            // comes from inc_or_dec, not from num.
            dataBinding?.amountText?.text = "+" + item.num
        }else {
            when (item.use_type) {
                10 -> dataBinding.titleText.text = "竞拍"
                8 -> dataBinding.titleText.text = "竞拍冻结"
                7 -> dataBinding.titleText.text = "订阅扣费"
                6 -> dataBinding.titleText.text = "购买礼物"
                5 -> dataBinding.titleText.text = "苹果客服退款"
                4 -> dataBinding.titleText.text = "解锁数字人故事"
                3 -> dataBinding.titleText.text = "解锁数字人"
                2 -> dataBinding.titleText.text = "购买视频时长"
            }
            dataBinding?.amountText?.text = "-" + item.num
        }
    }
}
