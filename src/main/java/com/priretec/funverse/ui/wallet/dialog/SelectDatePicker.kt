/*
 * A bottom dialog with a date wheel for choosing a day between five years ago and today. It opens
 * on the first day of a given year and month. newInstance stores the year and month in the
 * arguments, and initView reads them to set the wheel's range and starting position. Confirm
 * closes the dialog and passes the wheel's year, month and day to block. Cancel only closes it,
 * without calling block.
 */
package com.priretec.funverse.ui.wallet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSelectDateBinding
import java.util.Calendar

class SelectDatePicker : MBBaseDialog<DialogSelectDateBinding>() {

    override fun cancelable(): Boolean = false

    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getLayoutId(): Int = R.layout.dialog_select_date

    var block: ((Int, Int, Int) -> Unit)? = null


    override fun initView() {
        super.initView()
        val calendar = Calendar.getInstance()
        val year = arguments?.getInt("year") ?: calendar.get(Calendar.YEAR)
        // The month is 1-based here, matching the +1 applied to Calendar's 0-based MONTH.
        val month = arguments?.getInt("month") ?: calendar.get(Calendar.MONTH) + 1
        // selectable range starts five years back
        calendar.add(Calendar.YEAR, -5)
        // The arguments are the start, the end and the initially selected date, which is day 1 of
        // the requested month.
        binding.dateWheelLayout.setRange(
            DateEntity.target(calendar),
            DateEntity.today(),
            DateEntity.target(year, month, 1)
        )
        binding.btnCancel.setSingleClick { onCancelClick(it) }
        binding.btnConfirm.setSingleClick { onConfirmClick(it) }
    }

    private fun onConfirmClick(v: View) {
        dismissAllowingStateLoss()
        val selectedYear = binding.dateWheelLayout.selectedYear
        val selectedMonth = binding.dateWheelLayout.selectedMonth
        val selectedDay = binding.dateWheelLayout.selectedDay
        block?.invoke(selectedYear, selectedMonth, selectedDay)
    }

    companion object {
        fun newInstance(
            year: Int,
            month: Int,
        ): SelectDatePicker {
            val bundle = Bundle().also {
                it.putInt("year", year)
                it.putInt("month", month)
            }
            return SelectDatePicker().also {
                it.arguments = bundle
            }
        }
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }
}
