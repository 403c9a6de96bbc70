/*
 * Bottom-anchored dialog where the user picks one of three options; on confirm it passes the
 * picked code string to a listener. The starting code comes from the "sexType" argument and is
 * kept in currentSexType. Each option tap overwrites that code and repaints all three options
 * through updateSexSelection. Confirming hands currentSexType to the callback from
 * setOnConfirmListener and then dismisses.
 */
package com.priretec.funverse.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogFilterSexBinding

class FilterSexDialog : MBBaseDialog<DialogFilterSexBinding>() {

    /**
     * Holds "1", "2" or "3" after a tap. Before any tap it holds the argument value, and the
     * default "0" is drawn as option 3.
     */
    private var currentSexType = "0"
    /**
     * Set through setOnConfirmListener. While it is null, confirming only dismisses.
     */
    private var onConfirm: ((String) -> Unit)? = null

    companion object {

        fun newInstance(sexType: String = "0") = FilterSexDialog().apply {
            arguments = Bundle().apply {
                putString("sexType", sexType)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_filter_sex;
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM;
    }

    override fun initListener() {
        // 初始化
        currentSexType = arguments?.getString("sexType", "0") ?: "0"
        // Paints the argument value before any tap, so the dialog opens with the passed selection
        // already shown.
        updateSexSelection()
        binding.tvSexType1.setSingleClick {
            selectSex1(it)
        }
        binding.tvSexType2.setSingleClick {
            selectSex2(it)
        }
        binding.tvSexType3.setSingleClick {
            selectSex3(it)
        }
        binding.btnConfirm.setSingleClick {
            confirmSexSelection(it)
        }

    }

    fun setOnConfirmListener(listener: (String) -> Unit) {
        onConfirm = listener
    }

    private fun selectSex2(view: View?) {
        currentSexType = "2"
        updateSexSelection()
    }

    private  fun selectSex1(view: View?) {
        currentSexType = "1"
        updateSexSelection()
    }

    private fun selectSex3(view: View?) {
        currentSexType = "3"
        updateSexSelection()
    }
// 确认选择
    private fun confirmSexSelection(view: View?) {
        // Sends whatever is current. Confirming without a tap after newInstance() sends "0", even
        // though option 3 is the one drawn as selected.
        onConfirm?.invoke(currentSexType)

        dismiss()
    }
// 更新性别选择状态
    private fun updateSexSelection() {
        // 重置所有选项背景和文字颜色
        binding.tvSexType1.setBackgroundResource(R.drawable.shape_151516_16)
        // All three options are reset first, so only one stays highlighted after a change.
        binding.tvSexType1.setTextColor(resources.getColor(R.color.color_btn_cancel))
        binding.tvSexType2.setBackgroundResource(R.drawable.shape_151516_16)
        binding.tvSexType2.setTextColor(resources.getColor(R.color.color_btn_cancel))
        binding.tvSexType3.setBackgroundResource(R.drawable.shape_151516_16)
        binding.tvSexType3.setTextColor(resources.getColor(R.color.color_btn_cancel))

        // Any code other than "1" or "2" falls to option 3; for example, "0" or an unknown
        // argument highlights tvSexType3.
        when(currentSexType){
            "1" -> {
                binding.tvSexType1.setBackgroundResource(R.drawable.theme_btn_sure)
                binding.tvSexType1.setTextColor(Color.BLACK)
            }
            "2" -> {
                binding.tvSexType2.setBackgroundResource(R.drawable.theme_btn_sure)
                binding.tvSexType2.setTextColor(Color.BLACK)
            }
            else -> {
                binding.tvSexType3.setBackgroundResource(R.drawable.theme_btn_sure)
                binding.tvSexType3.setTextColor(Color.BLACK)
            }
        }
    }
}
