/*
 * A bottom sheet for picking interaction mode 1, 2 or 3. The current mode travels in the arguments
 * and drives the highlighting; the update tip depends on appUpdateStatus, which the caller sets
 * before showing. A choice dismisses the sheet and then reports the type and its ModeItem through
 * the block set with setBlock.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.databinding.DialogSelectModeBinding

/**
 * 选择互动模式：1 自由模式，2 波纹模式，3 手势模式。选择结果经 setBlock 交给调用方
 * （聊天页对 2 打开“波纹玩法说明”，故事播放页直接切换）。
 */
class SelectModeDialog : MBBaseDialog<DialogSelectModeBinding>() {

    /** 模式与它的说明文字 */
    data class ModeItem(val type: Int, val name: String)

    companion object {
        const val MODE_FREE = 1
        const val MODE_RIPPLE = 2
        const val MODE_GESTURE = 3

        /**
         * Used only by choose() to pair a type with its ModeItem.
         */
        private val MODES = listOf(
            ModeItem(MODE_FREE, "自由模式"),
            ModeItem(MODE_RIPPLE, "波纹模式"),
            ModeItem(MODE_GESTURE, "手势模式")
        )

        /** 当前模式放进参数，重建后仍能高亮；null 表示未选择 */
        fun newInstance(modeType: Int?): SelectModeDialog {
            return SelectModeDialog().apply {
                // A null mode stores no key, so initView can tell "none" apart from a real value.
                arguments = Bundle().apply { modeType?.let { putInt("modeType", it) } }
            }
        }
    }

    /**
     * DataStoreManager.appUpdateStatus at the time of opening: 1 means a newer version is
     * published, and the dialog then shows the update tip.
     */
    var appUpdateStatus: Int = -1

    private var block: ((Int?, ModeItem?) -> Unit)? = null

    /** 选中后回调（模式类型，模式项） */
    fun setBlock(block: (Int?, ModeItem?) -> Unit) {
        this.block = block
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_mode

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun cancelable(): Boolean = true

    override fun initView() {
        super.initView()
        // The key is checked first because Bundle.getInt returns 0 for a missing key.
        val current = if (arguments?.containsKey("modeType") == true) arguments?.getInt("modeType") else null
        highlight(binding.tvModeFree, current == MODE_FREE)
        highlight(binding.tvModeRipple, current == MODE_RIPPLE)
        highlight(binding.tvModeGesture, current == MODE_GESTURE)
        // appUpdateStatus is read only here, so it must be assigned before the view is built. The
        // default of -1 hides the tip.
        binding.tvUpdateTip.visibility = if (appUpdateStatus == 1) View.VISIBLE else View.GONE

        binding.ivClose.setSingleClick { dismissAllowingStateLoss() }
        binding.tvModeFree.setSingleClick { choose(MODE_FREE) }
        // The click target for the ripple mode is the llModeRipple layout; tvModeRipple only
        // receives the highlight colour.
        binding.llModeRipple.setSingleClick { choose(MODE_RIPPLE) }
        binding.tvModeGesture.setSingleClick { choose(MODE_GESTURE) }
    }

    private fun highlight(view: TextView, selected: Boolean) {
        // Opaque ARGB values: yellow when selected, white otherwise.
        view.setTextColor(if (selected) 0xFFFFE500.toInt() else 0xFFFFFFFF.toInt())
    }

    private fun choose(type: Int) {
        dismissAllowingStateLoss()
        // The ModeItem is looked up from MODES and is found for each of the three types wired
        // above.
        block?.invoke(type, MODES.firstOrNull { it.type == type })
    }
}
