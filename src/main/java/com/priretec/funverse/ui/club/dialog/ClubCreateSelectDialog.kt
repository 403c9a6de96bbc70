/*
 * Shows a full-screen, centred, cancelable dialog offering club creation choices. Each button
 * first dismisses the dialog, then either reports its choice through the callback set by
 * setBtnCallBack or opens the role selection route itself.
 */
package com.priretec.funverse.ui.club.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogClubCreateSelectBinding
import com.priretec.funverse.ext.navigation

class ClubCreateSelectDialog : MBBaseDialog<DialogClubCreateSelectBinding>() {
    var block: ((Int) -> Unit)? = null
    /**
     * This only stores a value if arguments exists, so build the dialog through newInstance first;
     * otherwise the call does nothing.
     */
    fun putString(key: String, value: String?) = apply { arguments?.putString(key, value) }
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.CENTER
    override fun cancelable() = true

    override fun getLayoutId() = R.layout.dialog_club_create_select

    override fun fitsSystemWindows() = false

    fun setBtnCallBack(block: (Int) -> Unit) = apply { this.block = block }

    override fun initListener() {
        // The callback gets 0, 1 or 3, never 2, because button c navigates directly and does not
        // call the callback.
        binding.a.setSingleClick { dismissAllowingStateLoss(); block?.invoke(0) }
        binding.b.setSingleClick { dismissAllowingStateLoss(); block?.invoke(1) }
        binding.c.setSingleClick { dismissAllowingStateLoss(); "/app/ClubSelectRoleActivity".navigation() }
        binding.e.setSingleClick { dismissAllowingStateLoss(); block?.invoke(3) }

    }

    override fun getAnimation(): Int {
        return R.style.popAnimation
    }

    companion object {
        /**
         * Creating an empty Bundle here is what lets putString store values later.
         */
        fun newInstance(): ClubCreateSelectDialog =
            ClubCreateSelectDialog().apply {
                arguments = Bundle()
            }
    }
}
