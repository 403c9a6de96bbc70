/*
 * Shows a dialog that exchanges diamonds for coins at ten coins per diamond. It loads the diamond
 * balance into h, offers six preset amounts in a three-column grid, and also accepts a typed
 * amount in b. Whichever source is active writes the diamond amount to k and the coin total to n.
 * Clicking j sends b's text to Request.diamondExchange and reports true through block, while g
 * reports false. Preset clicks clear b's focus before writing to it, and the text watcher acts
 * only while b has focus, so those writes never count as custom input.
 */
package com.priretec.funverse.ui.wallet.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.DiamondBean
import com.priretec.funverse.databinding.DialogChargeBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.ui.device.GridSpacingItemDecoration
import com.priretec.funverse.ui.mine.RechargeAdapter
import com.priretec.funverse.ui.mine.RechargeItem
import unnamed.ToastHelper

class ChargeDialog : MBBaseDialog<DialogChargeBinding>() {
    /**
     * Receives true after a successful exchange and false when closed through g; when null, nobody
     * is notified.
     */
    var block: ((Boolean) -> Unit)? = null
    private val rechargeList = mutableListOf<RechargeItem>()
    private var rechargeAdapter: RechargeAdapter? = null

    private var currentRecharge: RechargeItem? = null
    /**
     * Returned by cancelable(); nothing shown changes it from true.
     */
    private var dialogCancelable = true
    /**
     * Set by the first positive typed amount and reset by any preset click, so presets are
     * deselected once rather than on every keystroke.
     */
    private var isCustomRechargeSelected = false

    override fun cancelable() = dialogCancelable

    override fun getGravity(): Int {
        return 80
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_charge
    }

    override fun initView() {
        super.initView()
        binding.g.setSingleClick {
            block?.invoke(false)
            dismissAllowingStateLoss()
        }
        binding.j.setSingleClick {

            // Blocks only when the displayed balance text is exactly "0"; the amount in b is not
            // compared against the balance here.
            if (binding.h.text.toString()=="0"){
                ToastHelper.i("当前钻石余额不足\n请先充值后兑换")
                return@setSingleClick
            }
            // Sends b's raw text, which is either typed or written by a preset click or by
            // loadData; the success lambda reports true and closes the dialog.
            Request.diamondExchange(binding.b.text.toString()).request {
                ToastHelper.i("兑换成功!")
                block?.invoke(true)
                dismissAllowingStateLoss()
            }
        }
        // 添加自定义金额输入框的点击事件
        binding.a.setOnClickListener {
            // 获取焦点并显示键盘
            binding.b.requestFocus()
            // The safe cast leaves imm null when there is no context, and then no keyboard is
            // shown.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
            imm?.showSoftInput(binding.b, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
        }
        binding.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                if (input.isNotEmpty() && binding.b.hasFocus()) {
                    // Non-numeric input becomes 0 and takes the default branch, so "abc" shows 1
                    // and "= 10 金币"; typing "25" shows 25 and "= 250 金币".
                    val value = input.toIntOrNull() ?: 0
                    if (value > 0) {
                        // On the first positive entry all presets are unselected and
                        // currentRecharge is dropped; later keystrokes skip the list refresh.
                        if (!isCustomRechargeSelected) {
                            isCustomRechargeSelected = true
                            rechargeList.forEach { it.isSelected = false }
                            rechargeAdapter?.notifyDataSetChanged()
                            currentRecharge = null
                        }
                        binding.k.text = "$value"
                        binding.n.text = "= ${value * 10} 金币"
                    } else {
                        // 1 diamond makes 10 coins, as in the presets and the line above.
                        binding.k.text = "1"
                        binding.n.text = "= 10 金币"
                    }
                } else if (input.isEmpty() && binding.b.hasFocus() && isCustomRechargeSelected) {
                    // 自定义选项被选中但输入框为空时，显示默认金额
                    binding.k.text = "1"
                    binding.n.text = "= 10 金币"
                }
            }
        })
        // The balance request runs alongside the list setup below, and h updates whenever the
        // response arrives.
        Request.diamondNum().request { it: DiamondBean? ->
            binding.h.text=(it?.total.toString())
        }
        // Must run before loadData, whose notifyDataSetChanged needs the adapter created here.
        initRechargeList()
        loadData()
    }

    private fun initRechargeList() {
        binding.f.layoutManager = GridLayoutManager(context, 3)
        binding.f.addItemDecoration(GridSpacingItemDecoration(3, 10, false)) // spanCount=3 表示一行3个，spacing=10 表示间距
        // The click handler resets the custom flag and hides the keyboard before copying the price
        // into b. Then only the clicked row stays selected, and k and n show that preset.
        rechargeAdapter = RechargeAdapter(
            rechargeList,
            R.drawable.shape_coin_recharge_selected,
            R.drawable.coin,
            ContextCompat.getColor(requireContext(), R.color.color_theme),
            "钻石",
            onClick = { position ->
                val item = rechargeList[position]
                // 取消自定义金额的聚焦状态
                isCustomRechargeSelected = false
                binding.b.clearFocus()
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
                imm?.hideSoftInputFromWindow(binding.b.windowToken, 0)

                // 更新充值输入框的值为选中项的price
                binding.b.setText(item.price)

                // 更新选中状态
                rechargeList.forEachIndexed { index, rechargeItem ->
                    rechargeItem.isSelected = index == position
                }

                rechargeAdapter?.notifyDataSetChanged()
                updateSelectedInfo(item)
            }
        )
        binding.f.adapter = rechargeAdapter
    }

    private fun loadData() {
        // Clearing first keeps repeated calls from duplicating rows.
        rechargeList.clear()
        // Each pair is a coin count and a diamond price, always coins divided by ten, the same
        // rate the watcher uses.
        val items = listOf(
            10 to "1",
            20 to "2",
            50 to "5",
            100 to "10",
            200 to "20",
            500 to "50"
        )

        // The index doubles as the item id, and only index 0 starts selected, e.g. RechargeItem(0,
        // 10, "1", true).
        items.forEachIndexed { index, (coins, price) ->
            rechargeList.add(RechargeItem(index, coins, price, index == 0))
        }

        rechargeAdapter?.notifyDataSetChanged()

        // 设置初始选中项
        if (rechargeList.isNotEmpty()) {
            // The exchange sends the amount field's text, so the preselected amount goes there too
            // (the field has no focus, so its watcher leaves the selection alone).
            binding.b.setText(rechargeList[0].price)
            updateSelectedInfo(rechargeList[0])
        }
    }

    /**
     * For the pair 50 to "5", this shows 5 in k and "= 50 金币" in n, and records the item as
     * current.
     */
    private fun updateSelectedInfo(item: RechargeItem) {
        currentRecharge = item
        binding.k.text = "${item.price}"
        binding.n.text = "= ${item.count} 金币"
    }

    companion object {
        /**
         * Arguments stay empty; callers set block on the returned instance.
         */
        fun newInstance(
        ):ChargeDialog{
            val args=Bundle()
            val fragment=ChargeDialog()
            fragment.arguments=args
            return fragment
        }
    }
}
