/*
 * Shows a centred dialog built from the dialog_daily_coin layout, created through newInstance. In
 * this class the only wired control is view b, which closes the dialog.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogDailyCoinBinding

class RobotDailyCoinDialog : MBBaseDialog<DialogDailyCoinBinding>() {

    var onUploadClick: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_daily_coin

    override fun getGravity() = Gravity.CENTER

    override fun initView() {
        super.initView()

        // setSingleClick comes from the xframework extensions. Here the click only dismisses and
        // fires no callback.
        binding.b.setSingleClick {
            dismiss()
        }
    }

    companion object {
        fun newInstance(): RobotDailyCoinDialog {
            return RobotDailyCoinDialog()
        }
    }
}
