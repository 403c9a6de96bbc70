/*
 * Side drawer dialog, placed at the end edge, that lists account shortcuts and routes each one to
 * a screen. initView wires every menu row so that a tap first dismisses the dialog and then
 * navigates to that row's route string. The sex row also passes is_chain set to false. onStart
 * sizes the dialog window to three quarters of the screen width and the full height, and applies
 * the SideMenuAnimation style.
 */
package com.priretec.funverse.ui.mine

import android.view.Gravity
import android.view.ViewGroup

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSideMenuBinding
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.ext.withParams

class SideMenuDialog : MBBaseDialog<DialogSideMenuBinding>() {

    companion object {
        fun newInstance() = SideMenuDialog()
    }

    override fun getLayoutId(): Int = R.layout.dialog_side_menu

    override fun getGravity(): Int = Gravity.END


    /**
     * Every row follows the same order, dismissing with state loss allowed before navigating, so
     * the menu is closed while the new screen opens.
     */
    override fun initView() {
        super.initView()

        binding.itemSetting.setSingleClick {
            dismissAllowingStateLoss()
            "/app/SettingActivity".navigation()
        }
        binding.itemAddress.setSingleClick {
            dismissAllowingStateLoss()
            "/app/AddressActivity".navigation()
        }
        binding.itemOrder.setSingleClick {
            dismissAllowingStateLoss()
            "/app/OrderActivity".navigation()
        }
        binding.itemCoupon.setSingleClick {
            dismissAllowingStateLoss()
            "/app/CouponActivity".navigation()
        }
        binding.itemDevice.setSingleClick {
            dismissAllowingStateLoss()
            "/app/DeviceActivity".navigation()
        }
        binding.itemPassword.setSingleClick {
            dismissAllowingStateLoss()
            "/app/PasswordManagerActivity".navigation()
        }
        // Only this row sends an extra parameter with its route.
        binding.itemSex.setSingleClick {
            dismissAllowingStateLoss()
            "/app/SelectSexActivity".withParams("is_chain",false).navigation()
        }
        binding.itemInvite.setSingleClick {
            dismissAllowingStateLoss()
            "/app/InviteActivity".navigation()
        }
        binding.itemQuestion.setSingleClick {
            dismissAllowingStateLoss()
            "/app/QuestionActivity".navigation()
        }
        binding.itemService.setSingleClick {
            dismissAllowingStateLoss()
            "/app/ServiceActivity".navigation()
        }

    }

    override fun onStart() {
        super.onStart()
        // dialog and window are nullable, so when either is missing the safe calls skip the
        // resizing.
        dialog?.window?.apply {
            // the menu takes three quarters of the screen width
            val w = (resources.displayMetrics.widthPixels * 0.75).toInt()
            // For a 1080-pixel-wide screen, 1080 times 0.75 gives 810 pixels of width, and the
            // height fills the screen.
            setLayout(w, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.SideMenuAnimation)
        }
    }


}
