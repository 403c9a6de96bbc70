/*
 * Shows a robot's play commands as wrapping chips in a bottom-anchored dialog and hands the tapped
 * command to a caller-supplied callback. newInstance packs the robot bean into the fragment
 * arguments. initView reads it back under the same key, builds a Flexbox list whose items flow
 * across rows, and binds each command's name. A tap dismisses the dialog and then invokes block,
 * so the caller must set block before the user taps.
 */
package com.priretec.funverse.ui.chat.dialog

import android.os.Bundle
import android.view.Gravity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.dpToPx
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.PlayCommands
import com.priretec.funverse.databinding.DialogPlaySelectBinding
import com.priretec.funverse.databinding.ItemPlayCommandBinding

class PlaySelectDialog : MBBaseDialog<DialogPlaySelectBinding>() {

    companion object {
        /**
         * The bean is stored under "RobotBean", the same key initView reads. A null bean is
         * allowed and later yields an empty list.
         */
        fun newInstance(robotBean: AiRobotBean?): PlaySelectDialog {
            val bundle = Bundle()
            bundle.putParcelable("RobotBean", robotBean)
            return PlaySelectDialog().apply {
                arguments = bundle
            }
        }
    }

    private var robotBean: AiRobotBean? = null
    /**
     * Assigned by the caller after newInstance. If it is still null, a tap only dismisses the
     * dialog.
     */
    var block: ((PlayCommands) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_play_select

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Converted from 32 dp to pixels on every read.
     */
    override val margin: Int
        get() = 32.dpToPx()

    override fun fitsSystemWindows(): Boolean = false

    override fun initListener() {

    }

    override fun initView() {
        super.initView()

        robotBean = arguments?.getParcelable("RobotBean")
        binding.recyclerView.layoutManager=FlexboxLayoutManager(context).apply {
                setFlexDirection(FlexDirection.ROW) // 水平排列
                setFlexWrap(FlexWrap.WRAP)         // 允许换行
        }

        // A missing bean or a null play_commands field both give an empty list, so the dialog
        // shows no chips.
        val playCommands = robotBean?.play_commands ?: arrayListOf()
        // The adapter gets a mutable copy of the list. The click handler indexes the original
        // list, which has the same order and size.
        val adapter = object : BaseAdapter<PlayCommands, ItemPlayCommandBinding>(R.layout.item_play_command, playCommands.toMutableList()) {
            override fun convert(
                holder: BaseDataBindingHolder<ItemPlayCommandBinding>,
                item: PlayCommands,
            ) {
                holder.dataBinding?.nameText?.text = item.name
            }
        }
        // The bounds check drops any reported position outside playCommands, so indexing never
        // throws.
        adapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < playCommands.size) {
                val commands = playCommands[position]
                // Uses the state-loss variant so dismissing does not throw if the host has already
                // saved state. The callback runs after the dismiss request.
                dismissAllowingStateLoss()
                block?.invoke(commands)
            }
        }
        binding.recyclerView.adapter = adapter
    }

}
