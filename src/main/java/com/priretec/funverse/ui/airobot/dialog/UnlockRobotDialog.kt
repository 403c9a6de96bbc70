/*
 * A confirmation dialog for unlocking a character's video call. It shows the character's name and
 * avatar from the arguments, plus the price from the global config. Buttons report 1 for unlock
 * and 0 for cancel through the setBlock callback, after dismissing. The dialog itself charges
 * nothing.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.databinding.DialogUnlockRobotBinding
import com.priretec.funverse.manager.DataStoreManager

/**
 * 解锁角色视频通话的确认弹窗
 *
 * 显示角色和解锁所需钻石（全局配置 ugc_unlock_video_diamond，有优惠价时显示优惠价）。
 * 按钮结果交给 [setBlock]：1 解锁，0 取消；扣费由解锁接口完成，余额不足时接口返回 4002。
 */
class UnlockRobotDialog : MBBaseDialog<DialogUnlockRobotBinding>() {

    companion object {
        fun newInstance(robot: AiRobotBean?): UnlockRobotDialog {
            val bundle = Bundle()
            // Only the name and avatar are copied. A null robot stores nulls, and the title then
            // shows an empty name.
            bundle.putString("name", robot?.name)
            bundle.putString("avatar", robot?.avatar)
            return UnlockRobotDialog().apply { arguments = bundle }
        }
    }

    private var block: ((Int) -> Unit)? = null

    fun setBlock(block: (Int) -> Unit): UnlockRobotDialog {
        this.block = block
        return this
    }

    override fun getLayoutId(): Int = R.layout.dialog_unlock_robot

    override fun initView() {
        super.initView()
        binding.avatarImage.loadImage(arguments?.getString("avatar"))
        binding.titleText.text = "解锁与${arguments?.getString("name").orEmpty()}的视频通话"
        val config = DataStoreManager.globalConfig
        val price = config.ugc_unlock_video_diamond ?: "0"
        val discount = config.ugc_unlock_video_discount
        // A discount that is non-empty and not "0" is shown first. For example, a discount of "30"
        // with a price of "50" gives "30钻石（原价50钻石）"; otherwise only the price shows, with a
        // missing price shown as "0".
        binding.priceText.text = if (!discount.isNullOrEmpty() && discount != "0") {
            "${discount}钻石（原价${price}钻石）"
        } else {
            "${price}钻石"
        }
    }

    override fun initListener() {
        super.initListener()
        // Cancel reports 0. Closing the dialog any other way reports nothing.
        binding.cancelButton.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(0)
        }
        // Confirm reports 1 after the dialog has been dismissed.
        binding.confirmButton.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(1)
        }
    }
}
