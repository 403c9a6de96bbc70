/*
 * Asks the user to confirm deleting a robot and reports the choice through block. The positive
 * button passes true and the negative one passes false. Both buttons dismiss the dialog before
 * invoking block.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogRobotDeleteBinding

/**
 * <pre>
 * desc   : 删除机器人 dialog
</pre> *
 */
class RobotDeleteDialog : MBBaseDialog<DialogRobotDeleteBinding>() {


    var block: ((Boolean) -> Unit)? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_robot_delete
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Returning false here leaves the two buttons as the close paths handled in this class, and
     * each of them reports a result through block.
     */
    override fun cancelable(): Boolean {
        return false
    }

    override fun initListener() {
        binding.btnNegative.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(false)
        }
        binding.btnPositive.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(true)
        }
    }

    companion object {
        fun newInstance(): RobotDeleteDialog {
            val bundle = Bundle()
            val fragment = RobotDeleteDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
