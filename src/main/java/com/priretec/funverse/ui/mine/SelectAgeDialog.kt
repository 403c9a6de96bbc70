/*
 * Bottom dialog that lets the user pick an age from 18 to 99 on a wheel and hands it back through
 * block. newInstance stores the starting age in the arguments, defaulting to 18. initView reads it
 * back, fills the wheel and updates age whenever the wheel selects a row. Confirm dismisses and
 * then invokes block with age, while cancel only dismisses.
 */
package com.priretec.funverse.ui.mine

import android.os.Bundle
import android.view.Gravity

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSelectAgeBinding

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

class SelectAgeDialog : MBBaseDialog<DialogSelectAgeBinding>() {
    var block: ((age: Int) -> Unit)? = null

    companion object {
        fun newInstance(age: Int?) = SelectAgeDialog().apply {
            arguments = Bundle().apply {
                putInt("age", age ?: 18)
            }
        }
    }
    /**
     * Starts at 1, but initView overwrites it from the arguments before any use.
     */
    var age: Int = 1


    override fun getLayoutId(): Int = R.layout.dialog_select_age

    override fun cancelable(): Boolean = false

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        super.initView()
        age = arguments?.getInt("age", 18) ?: 18
        val ageList = mutableListOf<String>()
        for (i in 18..99){
            ageList.add(i.toString())
        }
        binding.wheelView.setData(ageList)
        // The wheel's start is set only when age is within 18..99; otherwise age keeps its passed
        // value until the wheel reports a selection.
        if (age in 18..99) binding.wheelView.setDefaultValue(age.toString())
        binding.wheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }

            override fun onWheelSelected(view: WheelView?, position: Int) {
                // position indexes ageList, so position 0 gives 18 and position 81 gives 99.
                age = ageList[position].toIntOrNull() ?: 18
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }
        })

        binding.btnCancel.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(age)
        }

    }

}
