/*
 * Bottom sheet that lists up to four phone prefixes and reports the one the user taps. The caller
 * must supply the list with setPrefixes and the listener with setOnSelectListener before the view
 * is built. initListener reads prefixes once to fill, show or hide the four fixed option views,
 * then calls updateSelection to highlight the entry whose countryCode matches the code passed to
 * newInstance. Tapping an option hands its prefix to the listener and then dismisses.
 */
package com.priretec.funverse.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.PhonePrefix
import com.priretec.funverse.databinding.DialogPhonePrefixSelectorBinding

/**
 * 手机号前缀选择弹窗
 * - 从底部弹出
 */
class PhonePrefixSelectorDialog : MBBaseDialog<DialogPhonePrefixSelectorBinding>() {

    companion object {
        private const val KEY_CURRENT_COUNTRY_CODE = "currentCountryCode"

        /**
         * Only the code is stored in the arguments Bundle, so it is restored when the fragment is
         * recreated. The prefix list and the listener are plain fields and come back empty or
         * null.
         */
        fun newInstance(currentCountryCode: String = "86"): PhonePrefixSelectorDialog {
            return PhonePrefixSelectorDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CURRENT_COUNTRY_CODE, currentCountryCode)
                }
            }
        }
    }

    private var prefixes: List<PhonePrefix> = emptyList()
    private var currentCountryCode: String = "86"
    private var onSelectListener: ((PhonePrefix) -> Unit)? = null



    override fun getLayoutId(): Int = R.layout.dialog_phone_prefix_selector

    override fun initListener() {
        // 从 arguments 获取当前选中的国家码
        currentCountryCode = arguments?.getString(KEY_CURRENT_COUNTRY_CODE, "86") ?: "86"

        // 绑定选项点击事件
        val optionViews = listOf(
            binding.optionChina,
            binding.optionHongKong,
            binding.optionMacau,
            binding.optionTaiwan
        )

        // Slots are filled by position, not by name. With two prefixes, optionChina and
        // optionHongKong show prefixes[0] and prefixes[1] and the other two are hidden. Any prefix
        // after the fourth is never shown.
        optionViews.forEachIndexed { index, view ->
            if (index < prefixes.size) {
                val prefix = prefixes[index]
                view.visibility = View.VISIBLE
                view.text = prefix.displayName
                view.setSingleClick { selectAndDismiss(prefix) }
            } else {
                view.visibility = View.GONE
            }
        }

        // 更新选中状态
        updateSelection()
    }

    private fun selectAndDismiss(prefix: PhonePrefix) {
        // The listener gets the prefix before the dismiss request. With no listener set, a tap
        // only closes the sheet.
        onSelectListener?.invoke(prefix)
        dismiss()
    }

    private fun updateSelection() {
        val optionViews = listOf(
            binding.optionChina,
            binding.optionHongKong,
            binding.optionMacau,
            binding.optionTaiwan
        )

        optionViews.forEachIndexed { index, view ->
            if (index < prefixes.size) {
                val prefix = prefixes[index]
                // Only a slot whose countryCode equals the stored code is highlighted. If none
                // match, every visible slot keeps the unselected style.
                val isSelected = prefix.countryCode == currentCountryCode
                if (isSelected) {
                    view.setBackgroundResource(R.drawable.theme_btn_sure)
                    view.setTextColor(Color.BLACK)
                } else {
                    view.setBackgroundResource(R.drawable.shape_151516_16)
                    view.setTextColor(resources.getColor(R.color.color_btn_cancel))
                }
            }
        }
    }

    // 底部显示
    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * 设置前缀列表
     */
    fun setPrefixes(prefixes: List<PhonePrefix>) = apply {
        // This must run before the view is set up, because the option slots read the list only in
        // initListener.
        this.prefixes = prefixes
    }

    /**
     * 设置选择监听器
     */
    fun setOnSelectListener(listener: (PhonePrefix) -> Unit) {
        onSelectListener = listener
    }
}
