/*
 * Shows a centered dialog with the remaining, per-use and total experience counts, all read from
 * the arguments Bundle that newInstance fills in. Both buttons dismiss the dialog first and then
 * report the choice through the optional block. The charge button also opens the diamond page
 * before reporting true.
 */
package com.priretec.funverse.ui.device.play

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogDevicePlayChargeBinding
import com.priretec.funverse.ext.navigation

/**
 * 体验次数不足 / 补充次数弹窗：显示剩余次数、本次消耗与累计消耗，"去充值"进入钻石页。
 *
 * 回调 true 表示用户去充值（调用方回来后重新读取钱包），false 表示取消。
 * type：1 边缘挑战，2 剧情体验，只影响说明文字。
 */
class DevicePlayChargeDialog : MBBaseDialog<DialogDevicePlayChargeBinding>() {

    /**
     * Held only in memory and not in the arguments, so it must be set through setBlock on the
     * instance that is shown; when null, the buttons only dismiss the dialog.
     */
    private var block: ((Boolean) -> Unit)? = null

    /**
     * Returns this dialog, so it can be chained between newInstance and show.
     */
    fun setBlock(block: (Boolean) -> Unit) = apply { this.block = block }

    override fun getLayoutId(): Int = R.layout.dialog_device_play_charge

    override fun getGravity(): Int = Gravity.CENTER

    override fun initView() {
        super.initView()
        // Bundle.getInt returns 0 for a missing key, so these elvis defaults apply only when
        // arguments itself is null; in that case consume becomes 1 and type becomes 1.
        val balance = arguments?.getInt("balance") ?: 0
        val consume = arguments?.getInt("consume") ?: 1
        val totalConsume = arguments?.getInt("totalConsume") ?: 0
        val type = arguments?.getInt("type") ?: 1
        // The title depends only on balance against consume: balance 1 with consume 2 gives the
        // insufficient-count title, and balance 3 with consume 2 gives the top-up title.
        binding.tvTitle.text = if (balance < consume) "体验次数不足" else "补充体验次数"
        binding.tvBalance.text = "$balance"
        // Any type other than 2 uses the per-challenge wording.
        binding.tvConsume.text = if (type == 2) "每段剧情消耗 $consume 次" else "每次挑战消耗 $consume 次"
        binding.tvTotal.text = "累计已使用 $totalConsume 次"
    }

    override fun initListener() {
        super.initListener()
        binding.tvCancel.setSingleClick {
            dismissAllowingStateLoss()
            // The callback runs after dismissAllowingStateLoss, so the caller sees the dialog
            // already closing.
            block?.invoke(false)
        }
        binding.tvCharge.setSingleClick {
            dismissAllowingStateLoss()
            "/app/MyDiamondActivity".navigation()
            // True is reported right after navigation to the diamond page starts, not when the
            // user comes back from it.
            block?.invoke(true)
        }
    }

    companion object {
        fun newInstance(balance: Int, consume: Int, totalConsume: Int, type: Int): DevicePlayChargeDialog {
            return DevicePlayChargeDialog().apply {
                arguments = Bundle().apply {
                    putInt("balance", balance)
                    putInt("consume", consume)
                    putInt("totalConsume", totalConsume)
                    putInt("type", type)
                }
            }
        }
    }
}
