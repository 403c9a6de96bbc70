/*
 * Shows an earnings screen with a back button, two action buttons that pass fixed labels to
 * ToastHelper.show, four tabs and a list of income records. initView wires the clicks, fills
 * recordList with two hard-coded entries, attaches RecordAdapter to rvRecord, then selects the
 * first tab. The adapter reads the same recordList instance the activity fills. Tab state lives
 * only in the views, because switchTab restyles all four tabs on every call and stores no selected
 * index.
 */
package com.priretec.funverse.ui.mine

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseActivity
import com.priretec.funverse.base.MBBaseViewModel
import com.priretec.funverse.databinding.ActivityMyBenefitBinding
import java.util.Objects
import unnamed.ToastHelper

@Route(path = "/app/MyBenefitActivity")
class MyBenefitActivity : MBBaseActivity<ActivityMyBenefitBinding, MBBaseViewModel>() {

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_benefit
    }

    override fun getPageName(): String = "我的收益"

    // 数据列表
    private val recordList = ArrayList<RecordItem>()
    /**
     * Stays null until initRecordList runs inside initView.
     */
    private var recordAdapter: RecordAdapter? = null

    override fun initView() {
        super.initView()

        ImmersionBar.with(this).init()

        // 返回
        binding.btnBack.setSingleClick { onBackClick(it) }

        // The withdraw-record button calls the second action and the withdraw button calls the
        // first, following the comments beside them rather than the order of the buttons.
        binding.btnWithdrawRecord.setSingleClick { onSecondActionClick(it) }   // 提现记录
        binding.btnWithdraw.setSingleClick { onFirstActionClick(it) }    // 去提现

        // 初始化列表
        initRecordList()

        // 初始化 4 个 tab
        initTabs()
    }

    // 模拟数据
    private fun initRecordList() {
        // Entries are appended before the adapter is built, so the first layout shows them with no
        // notify call. Each call appends two more entries, so a second run would repeat them.
        recordList.add(
            RecordItem(
                title = "赠送礼物",
                date = "2025-5-21 00:00",
                amount = "+4.03",
                userName = "示例用户"
            )
        )

        recordList.add(
            RecordItem(
                title = "购买角色",
                date = "2025-5-21 00:00",
                amount = "+4.03",
                userName = "示例用户"
            )
        )

        // Without a layout manager, the RecyclerView lays out no rows.
        binding.rvRecord.layoutManager = LinearLayoutManager(this)
        recordAdapter = RecordAdapter(recordList)
        binding.rvRecord.adapter = recordAdapter
    }

    // 4个 Tab 点击
    private fun initTabs() {
        binding.layoutTabFirst.setSingleClick { onFirstTabClick(it) }
        binding.layoutTabSecond.setSingleClick { onSecondTabClick(it) }
        binding.layoutTabThird.setSingleClick { onThirdTabClick(it) }
        binding.layoutTabFourth.setSingleClick { onFourthTabClick(it) }

        // Index 0 makes the first tab white and bold with its indicator shown, and leaves the
        // other three grey.
        switchTab(0) // 默认选中第一项
    }

    // 切换 Tab
    private fun switchTab(index: Int) {
        // 先清空全部
        unselectTab(binding.tvTabFirst, binding.indicatorTabFirst)
        unselectTab(binding.tvTabSecond, binding.indicatorTabSecond)
        unselectTab(binding.tvTabThird, binding.indicatorTabThird)
        unselectTab(binding.tvTabFourth, binding.indicatorTabFourth)

        // 设置选中项
        when (index) {
            // An index outside 0..3 matches no branch, so every tab stays unselected after the
            // reset above. For example, switchTab(4) greys all four tabs.
            0 -> selectTab(binding.tvTabFirst, binding.indicatorTabFirst)
            1 -> selectTab(binding.tvTabSecond, binding.indicatorTabSecond)
            2 -> selectTab(binding.tvTabThird, binding.indicatorTabThird)
            3 -> selectTab(binding.tvTabFourth, binding.indicatorTabFourth)
        }
    }

    /**
     * The size is 16sp in both states, so only colour, weight and the indicator change. A null
     * indicator still lets the text restyle.
     */
    private fun selectTab(text: TextView, indicator: View?) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        text.setTextColor(Color.WHITE)
        text.typeface = Typeface.DEFAULT_BOLD
        indicator?.visibility = View.VISIBLE
    }

    private fun unselectTab(text: TextView, indicator: View?) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        text.setTextColor(Color.parseColor("#747678"))
        text.typeface = Typeface.DEFAULT
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab row keeps its height
        // when the selection moves.
        indicator?.visibility = View.INVISIBLE
    }

    // Tab 1
    private fun onFirstTabClick(v: View) {
        // Each tab handler ignores the clicked view and passes only its fixed index.
        switchTab(0)
    }

    // Tab 2
    private fun onSecondTabClick(v: View) {
        switchTab(1)
    }

    // Tab 3
    private fun onThirdTabClick(v: View) {
        switchTab(2)
    }

    // Tab 4
    private fun onFourthTabClick(v: View) {
        switchTab(3)
    }

    // 返回
    private fun onBackClick(v: View) {
        finish()
    }

    // 去提现
    private fun onFirstActionClick(v: View) {
        ToastHelper.show("去提现")
    }

    // 提现记录
    private fun onSecondActionClick(v: View) {
        ToastHelper.show("提现记录")
    }

    // 数据模型
    data class RecordItem(
        val title: String,
        val date: String,
        val amount: String,
        val userName: String
    )

    // RecyclerView Adapter
    inner class RecordAdapter(private val list: List<RecordItem>) :
        RecyclerView.Adapter<RecordAdapter.VH>() {

        inner class VH(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * A missing id in item_benefit_record fails with an exception when the holder is
             * created, because the property type is non-null.
             */
            val tvTitle: TextView = view.findViewById(R.id.tvTitle)
            val tvDate: TextView = view.findViewById(R.id.tvDate)
            val tvAmount: TextView = view.findViewById(R.id.tvAmount)
            val tvName: TextView = view.findViewById(R.id.tvName)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            // attachToRoot false lets RecyclerView attach the row itself while the parent still
            // supplies layout params.
            val view: View = Objects.requireNonNull(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_benefit_record, parent, false)
            )
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = list[position]

            holder.tvTitle.text = item.title
            holder.tvDate.text = item.date
            holder.tvAmount.text = item.amount
            holder.tvName.text = item.userName
            // The colour is set on every bind, so a recycled row is yellow whatever the amount's
            // sign.
            holder.tvAmount.setTextColor(Color.parseColor("#FFE500"))

        }

        /**
         * This reads the live list size, so later additions to recordList need an adapter notify
         * call before they appear.
         */
        override fun getItemCount() = list.size
    }
}
