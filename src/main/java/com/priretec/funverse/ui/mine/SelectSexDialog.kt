/*
 * Bottom dialog for choosing male (1) or female (2), which shows the choice by making the chosen
 * label white and bold. newInstance stores sexType in the arguments with 1 as the default.
 * initView reads it back and applies the styling, and each label tap sets sexType and restyles.
 * Confirm dismisses and then passes sexType to block, while cancel only dismisses.
 */
package com.priretec.funverse.ui.mine

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity

import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSelectSexBinding
import com.priretec.funverse.util.ColorUtil

class SelectSexDialog : MBBaseDialog<DialogSelectSexBinding>() {
    var block: ((sex: Int?) -> Unit)? = null

    companion object {
        fun newInstance(sexType: Int?) = SelectSexDialog().apply {
            arguments = Bundle().apply {
                putInt("sexType", sexType ?: 1)
            }
        }
    }

    var sexType: Int? = 1

    /**
     * Any value other than 1, including null or 0, styles female as the selected label.
     */
    private fun selectSex() {
        if (sexType != 1) {
            binding.tvMale.setTextColor(ColorUtil.parseColor("#747678"))
            binding.tvFemale.setTextColor(ColorUtil.parseColor("#FFFFFF"))
            binding.tvMale.setTypeface(null, Typeface.NORMAL)
            binding.tvFemale.setTypeface(null, Typeface.BOLD)
        } else {
            binding.tvMale.setTextColor(ColorUtil.parseColor("#FFFFFF"))
            binding.tvFemale.setTextColor(ColorUtil.parseColor("#747678"))
            binding.tvMale.setTypeface(null, Typeface.BOLD)
            binding.tvFemale.setTypeface(null, Typeface.NORMAL)
        }
    }


    override fun getLayoutId(): Int = R.layout.dialog_select_sex

    override fun cancelable(): Boolean = false

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        super.initView()
        // getInt with default 1 can't return null, but if arguments is null the safe call leaves
        // sexType null, and selectSex then shows female.
        sexType = arguments?.getInt("sexType", 1)
        selectSex()

        binding.tvMale.setSingleClick {
            sexType = 1
            selectSex()
        }
        binding.tvFemale.setSingleClick {
            sexType = 2
            selectSex()
        }

        binding.btnCancel.setSingleClick {
            dismissAllowingStateLoss()
        }
        // Dismiss runs before block, so block sees the value chosen at the moment of the tap.
        binding.btnConfirm.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(sexType)
        }

    }

}
