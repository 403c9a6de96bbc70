/*
 * A bottom sheet listing voice templates. The selection id starts from the arguments and changes
 * on tap, with each tap redrawing the radios and playing a preview. Confirm hands over the
 * selected voice, and the "mine" button hands over null. Loaded voices go into the same list the
 * adapter was built on, so refreshing means replacing that list's contents and notifying. Any
 * preview is stopped when the view is destroyed.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.VoiceBean
import com.priretec.funverse.databinding.DialogSelectVoiceBinding
import com.priretec.funverse.databinding.ItemVoiceOptionBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request
import com.priretec.funverse.util.SoundUtil
import unnamed.ToastHelper

/**
 * 聊天页的音色选择弹窗
 *
 * 列出音色模板，点选一项即试听并选中；确认把选中的音色交给 [block]。
 * “我的音色”以 null 交给 [block]，聊天页据此跳到“我的”页的音色标签。
 */
class SelectVoiceDialog : MBBaseDialog<DialogSelectVoiceBinding>() {

    companion object {
        /**
         * @param selectId 角色当前的音色模板 id，列表中预先选中它
         */
        fun newInstance(selectId: Long?): SelectVoiceDialog {
            val bundle = Bundle()
            // A null id stores no key, so nothing is preselected.
            selectId?.let { bundle.putLong("selectId", it) }
            return SelectVoiceDialog().apply { arguments = bundle }
        }
    }

    /** 选择结果：选中的音色，或 null 表示去“我的音色” */
    var block: ((VoiceBean?) -> Unit)? = null

    /**
     * The current choice. It may name a voice that is not in the loaded list.
     */
    private var selectId: Long? = null
    /**
     * The backing list handed to the adapter; it is replaced in place on load.
     */
    private val voices = mutableListOf<VoiceBean>()
    private var adapter: BaseAdapter<VoiceBean, ItemVoiceOptionBinding>? = null

    override fun getLayoutId(): Int = R.layout.dialog_select_voice

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        super.initView()
        // containsKey separates an absent id from 0, because getLong returns 0 when the key is
        // missing.
        selectId = arguments?.takeIf { it.containsKey("selectId") }?.getLong("selectId")

        // A radio is shown selected only when a non-null id equals selectId.
        adapter = object : BaseAdapter<VoiceBean, ItemVoiceOptionBinding>(R.layout.item_voice_option, voices) {
            override fun convert(holder: BaseDataBindingHolder<ItemVoiceOptionBinding>, item: VoiceBean) {
                holder.dataBinding?.nameText?.text = item.name
                holder.dataBinding?.descText?.text = item.description
                holder.dataBinding?.radioIcon?.setImageResource(
                    if (item.id != null && item.id == selectId) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected
                )
            }
        }
        // A tap selects the voice and redraws the whole list. A preview plays only when the voice
        // has a non-empty file URL.
        adapter?.setOnItemClickListener { _, _, position ->
            val voice = voices.getOrNull(position) ?: return@setOnItemClickListener
            selectId = voice.id
            adapter?.notifyDataSetChanged()
            // 试听
            voice.voice_file_url?.takeIf { it.isNotEmpty() }?.let { SoundUtil.playMedia(it) }
        }
        binding.voiceList.adapter = adapter

        // A null list leaves the list empty, and the empty text then shows.
        Request.getVoiceList().request(viewModel) { list ->
            voices.clear()
            list?.let { voices.addAll(it) }
            adapter?.notifyDataSetChanged()
            binding.emptyText.visibility = if (voices.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun initListener() {
        super.initListener()
        binding.closeButton.setSingleClick { dismissAllowingStateLoss() }
        binding.mineButton.setSingleClick {
            dismissAllowingStateLoss()
            // Null tells the caller to go to "my voices".
            block?.invoke(null)
        }
        binding.confirmButton.setSingleClick {
            // The selected id must match a loaded voice. For example, a preselected id missing
            // from the list still leads to the toast.
            val voice = voices.firstOrNull { it.id != null && it.id == selectId }
            if (voice == null) {
                ToastHelper.show("请选择音色")
                return@setSingleClick
            }
            dismissAllowingStateLoss()
            block?.invoke(voice)
        }
    }

    override fun onDestroyView() {
        // Runs on every way of closing, so a preview does not keep playing after the dialog is
        // gone.
        SoundUtil.stopMedia()
        super.onDestroyView()
    }
}
