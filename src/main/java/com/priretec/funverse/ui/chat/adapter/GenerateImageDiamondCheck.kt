/*
 * Compares a fetched diamond balance with the cost of generating an image and opens one of two
 * confirmation dialogs. Both dialogs are posted to the item view, so they open from the UI
 * thread's message queue. Only the payment dialog's button result goes on to
 * onDiamondPaymentResult, which calls the binder's doGenerateImage.
 */
package com.priretec.funverse.ui.chat.adapter

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.bean.ChatImageMsgBean
import com.priretec.funverse.bean.ChatTextMsgBean
import com.priretec.funverse.bean.DiamondBean
import com.priretec.funverse.databinding.ItemChatTextBinding
import com.priretec.funverse.ui.dialog.ConfirmRobotDialog

class GenerateImageDiamondCheck(
    private val requiredDiamonds: Int,
    private val holder: BaseDataBindingHolder<ItemChatTextBinding>,
    private val binder: ChatTextBinder,
    private val data: ChatTextMsgBean,
    private val imageMsg: ChatImageMsgBean
) {

    /**
     * A null bean counts as a balance of 0. An equal balance passes: with balance 10 and required
     * 10, the payment dialog opens.
     */
    fun check(bean: DiamondBean?) {
        val balance = bean?.total ?: 0
        if (balance < requiredDiamonds) {
            holder.itemView.post {
                showInsufficientDiamondsDialog(requiredDiamonds, balance)
            }
        } else {
            holder.itemView.post {
                showDiamondPaymentDialog(requiredDiamonds, binder, holder, data, imageMsg)
            }
        }
    }

    private fun showInsufficientDiamondsDialog(required: Int, balance: Int) {
        ConfirmRobotDialog.newInstance(
            title = "钻石不足",
            content = "生成图片需要${required}钻石，当前余额${balance}钻石",
            topRes = R.drawable.ic_star_avatar
        )
            .setBtnBlock { result -> ignoreDialogResult(result) }
            .show()
    }

    private fun ignoreDialogResult(result: Int) {
        // 余额不足时忽略对话框的结果
    }

    /**
     * Takes the same values the class holds as fields and hands them on to the button callback.
     */
    private fun showDiamondPaymentDialog(
        requiredDiamonds: Int,
        binder: ChatTextBinder,
        holder: BaseDataBindingHolder<ItemChatTextBinding>,
        data: ChatTextMsgBean,
        imageMsg: ChatImageMsgBean
    ) {
        ConfirmRobotDialog.newInstance(
            title = "支付${requiredDiamonds}",
            content = "确认后将扣除${requiredDiamonds}钻石",
            topRes = R.drawable.ic_star_avatar,
            titleRightIconRes = R.drawable.diamond,
            titleRightIconSize = 24
        )
            .setBtnBlock { result ->
                onDiamondPaymentResult(binder, holder, data, imageMsg, result)
            }
            .show()
    }

    /**
     * Only result 1 starts generation. Any other button result leaves the message unchanged.
     */
    private fun onDiamondPaymentResult(
        binder: ChatTextBinder,
        holder: BaseDataBindingHolder<ItemChatTextBinding>,
        data: ChatTextMsgBean,
        imageMsg: ChatImageMsgBean,
        result: Int
    ) {
        if (result == 1) {
            binder.doGenerateImage(holder, data, imageMsg)
        }
    }
}
