/*
 * Bottom dialog for choosing which functions and which duration band to filter ripples by. The
 * selections live in the companion lists, which outlast any one dialog. initView reads them to
 * preselect chips, and confirm rewrites configKeys and times and then calls block(true). Close and
 * cancel only dismiss: they leave the lists untouched and do not call block.
 */
package com.priretec.funverse.ui.ripple.dialog

import android.os.Bundle
import android.view.Gravity
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.RippleTimeBean
import com.priretec.funverse.databinding.DialogFilterRippleBinding
import com.priretec.funverse.ui.ripple.adapter.RippleFilterAdapter

class FilterRippleDialog  : MBBaseDialog<DialogFilterRippleBinding>() {

    /**
     * These lists are static, so every instance shares them, and a caller reads the chosen filter
     * from here once block fires.
     */
    companion object {
        var times: MutableList<Long> = mutableListOf()
        var configKeys: MutableList<String> = mutableListOf()
        var deviceIds: MutableList<Long> = mutableListOf()

        fun newInstance(): FilterRippleDialog {
            val bundle = Bundle()
            val dialog = FilterRippleDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var functionAdapter: RippleFilterAdapter? = null
    private var timeAdapter: RippleFilterAdapter? = null

    /**
     * Bands are in milliseconds, so 5 min is 1000 * 60 * 5 = 300000. The last band runs from 40 to
     * 100 minutes.
     */
    private var timeList: List<RippleTimeBean> = mutableListOf<RippleTimeBean>().apply {

        add(RippleTimeBean("0-5 min", 0L, 1000L * 60 * 5))
        add(RippleTimeBean("5-10 min", 1000L * 60 * 5, 1000L * 60 * 10))
        add(RippleTimeBean("10-20 min", 1000L * 60 * 10, 1000L * 60 * 20))
        add(RippleTimeBean("20-30 min", 1000L * 60 * 20, 1000L * 60 * 30))
        add(RippleTimeBean("30-40 min", 1000L * 60 * 30, 1000L * 60 * 40))
        add(RippleTimeBean("超过 40 min", 1000L * 60 * 40, 1000L * 60 * 100))

    }

    /**
     * 点击回调
     * */
    var block: ((Boolean) -> Unit)? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun cancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_filter_ripple
    }

    override fun initView() {
        super.initView()

        // Chip indices 0, 1 and 2 stand for vibrateList, suckList and stretchList. They are marked
        // before setList so the first bind already shows them.
        functionAdapter = RippleFilterAdapter().apply {
            if (configKeys.contains("vibrateList")) {
                positionList.add(0)
            }
            if (configKeys.contains("suckList")) {
                positionList.add(1)
            }
            if (configKeys.contains("stretchList")) {
                positionList.add(2)
            }
            setList(mutableListOf<String>().apply {
                add("震动")
                add("吮吸")
                add("伸缩")
            })
        }
        binding.rvFunction.setAdapter(functionAdapter)
        functionAdapter?.setOnItemClickListener { adapter, view, position ->

            functionAdapter?.clickPosition(position)

        }

        timeAdapter = RippleFilterAdapter().apply {

            // Only the first stored time, which is a band's start, is matched against the band
            // starts. For example, times [600000, 1200000] selects index 2, the 10-20 min band. A
            // value that matches no start leaves selectPosition at -1.
            if (times.isNotEmpty()) {

                val time = times.firstOrNull()
                time?.let {
                    for (i in 0 until timeList.size) {
                        if (time == timeList[i].start) {
                            selectPosition = i
                            break
                        }
                    }
                }

            }

            setList(timeList.map { it.name.toString() })
        }
        binding.rvTime.setAdapter(timeAdapter)
        // Single choice: tapping the selected band clears it to -1, and tapping another band
        // replaces it.
        timeAdapter?.setOnItemClickListener { adapter, view, position ->

            if (timeAdapter?.selectPosition == position) {
                timeAdapter?.selectPosition = -1
            } else {
                timeAdapter?.selectPosition = position
            }
            timeAdapter?.notifyDataSetChanged()

        }

        binding.ivClose.setSingleClick {

            dismissAllowingStateLoss()

        }

        binding.tvCancel.setSingleClick {
            dismissAllowingStateLoss()
        }

        binding.tvConfirm.setSingleClick {
            // Rebuilds configKeys in the fixed order vibrateList, suckList, stretchList from
            // whichever chips are selected.
            configKeys.clear()
            if (functionAdapter?.positionList?.contains(0) == true) {
                configKeys.add("vibrateList")
            }
            if (functionAdapter?.positionList?.contains(1) == true) {
                configKeys.add("suckList")
            }
            if (functionAdapter?.positionList?.contains(2) == true) {
                configKeys.add("stretchList")
            }
            times.clear()
            // A selected band stores [start, end], so index 0 gives [0, 300000]. With no band
            // selected, times stays empty.
            val pos = timeAdapter?.selectPosition ?: -1
            if (pos in 0 until timeList.size) {
                times.add(timeList[pos].start ?: 0L)
                times.add(timeList[pos].end ?: 0L)
            }
            block?.invoke(true)
            dismissAllowingStateLoss()
        }

    }

}
