/*
 * Bottom, cancelable confirmation dialog shown before a paid image or video generation.
 * newInstance stores type, cost and balance in dialogArgument, and initView reads them from
 * arguments with the defaults 1, "0" and "0". A type of 1 selects the image texts and icon, and
 * any other value selects the video ones. Confirm dismisses and then runs the block from
 * setBtnBlock, while cancel only dismisses.
 */
package com.priretec.funverse.ui.chat.dialog

import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogGenerateConfirmBinding

class GenerateConfirmDialog : MBBaseDialog<DialogGenerateConfirmBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_generate_confirm

    private var type = 1 // 1: 图片, 其他: 视频
    private var cost = "0"
    private var balance = "0"

    override fun getGravity(): Int = Gravity.BOTTOM
    override fun cancelable(): Boolean = true

    override fun initView() {
        super.initView()
        arguments?.let {
            type = it.getInt("type", 1)
            cost = it.getString("cost", "0")
            balance = it.getString("balance", "0")
        }

        // Cost is shown as given with a minus sign in front, so a cost of "5" appears as "-5".
        binding.costText.text = "-$cost"
        binding.balanceText.text = balance
        
        // Only 1 means image; 0, 2 or any other value falls through to the video texts.
        if (type == 1) {
            binding.titleText.text = "生成图片"
            binding.descText.text = "扣费成功后，角色发送一张对应内容的图片。"
            binding.iconView.setImageResource(R.drawable.ic_chat_top_pic)
            binding.typeTitleText.text = "图片生成"
            binding.typeDescText.text = "角色将发送图片内容"
        } else {
            binding.titleText.text = "生成视频"
            binding.descText.text = "扣费成功后，角色发送一段对应内容的视频。"
            binding.iconView.setImageResource(R.drawable.ic_chat_top_video)
            binding.typeTitleText.text = "视频生成"
            binding.typeDescText.text = "角色将发送视频内容"
        }
        
        binding.cancelView.setSingleClick {
            dismissAllowingStateLoss()
        }
        
        binding.confirmView.setSingleClick {
            dismissAllowingStateLoss()
            // The block runs after the dismiss call; without setBtnBlock, confirm just closes the
            // dialog.
            mBlock?.invoke()
        }
    }

    /**
     * Kept only as a field, not in the arguments bundle, so a recreated instance has no block
     * until setBtnBlock is called again.
     */
    private var mBlock: (() -> Unit)? = null
    /**
     * Returns the same dialog so it can be chained after newInstance.
     */
    fun setBtnBlock(block: () -> Unit): GenerateConfirmDialog {
        mBlock = block
        return this
    }

    companion object {
        fun newInstance(type: Int, cost: String, balance: String): GenerateConfirmDialog {
            val f = GenerateConfirmDialog()
            f.dialogArgument.putInt("type", type)
            f.dialogArgument.putString("cost", cost)
            f.dialogArgument.putString("balance", balance)
            return f
        }
    }
}
