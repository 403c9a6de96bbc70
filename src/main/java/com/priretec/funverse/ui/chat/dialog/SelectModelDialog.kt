/*
 * Lists a robot's digital prompts as radio-style rows in a bottom dialog, with selectId as the
 * single source of which row is marked. The preset id comes from the arguments. A server fetch of
 * the current global setting may then replace it and flip the "all" switch. Tapping a row changes
 * selectId and turns the switch off. Confirm saves the global setting, then the session setting,
 * then dismisses and returns the matching prompt, while clear dismisses and returns null.
 */
package com.priretec.funverse.ui.chat.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.AiRobotBean
import com.priretec.funverse.bean.DigitalPrompt
import com.priretec.funverse.databinding.DialogSelectModelBinding
import com.priretec.funverse.databinding.ItemSelectModelBinding
import com.priretec.funverse.ext.request
import com.priretec.funverse.network.Request

class SelectModelDialog : MBBaseDialog<DialogSelectModelBinding>() {

    companion object {
        /**
         * SelectId is written only when non-null, so initView can tell "no preset" apart from an
         * id of 0.
         */
        fun newInstance(robotBean: AiRobotBean?, selectId: Int? = null): SelectModelDialog {
            val bundle = Bundle()
            bundle.putParcelable("RobotBean", robotBean)
            if (selectId != null) {
                bundle.putInt("SelectId", selectId)
            }
            return SelectModelDialog().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_model

    override fun getGravity(): Int = Gravity.BOTTOM

    var block: ((DigitalPrompt?) -> Unit)? = null
    var robotBean: AiRobotBean? = null
    /**
     * The -1 default is overwritten in initView. A null value means nothing is selected, and
     * confirm then does nothing.
     */
    var selectId: Int? = -1

    /**
     * Kept as a field so the fetch callback and the row click handler can rebind rows after
     * selectId changes.
     */
    private var adapter: BaseAdapter<DigitalPrompt, ItemSelectModelBinding>? = null

    override fun initView() {
        super.initView()

        // The list height is fixed to a third of the screen height, for example 800 px on a 2400
        // px screen.
        val heightPixels = requireContext().resources.displayMetrics.heightPixels
        val layoutParams = binding.promptList.layoutParams
        layoutParams.height = heightPixels / 3
        binding.promptList.layoutParams = layoutParams

        robotBean = arguments?.getParcelable("RobotBean")
        val promptList = robotBean?.digital_prompt ?: arrayListOf()

        // Bundle.getInt gives 0 when the key is absent, so the key is checked first and an absent
        // id reads as null.
        selectId = arguments?.takeIf { it.containsKey("SelectId") }?.getInt("SelectId")

        // Skipped when there is no bean. When the server reports is_all == 1, its
        // digital_prompt_id replaces the preset selectId and the rows are redrawn.
        robotBean?.let {
            Request.getAllDigitalPrompt(it.id.toString()).request { result ->
                result?.let {
                    binding.allSwitch.isChecked = it.is_all == 1
                    // The tip text keeps its layout default when the type name is null or empty.
                    if (!it.ai_prompt_type_name.isNullOrEmpty()) {
                        binding.tipText.text = "用于所有${it.ai_prompt_type_name}聊天"
                    }
                    if (it.is_all == 1) {
                        selectId = it.digital_prompt_id
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        binding.promptList.layoutManager = LinearLayoutManager(context)
        adapter = object : BaseAdapter<DigitalPrompt, ItemSelectModelBinding>(
            R.layout.item_select_model,
            promptList.toMutableList()
        ) {
            override fun convert(
                holder: BaseDataBindingHolder<ItemSelectModelBinding>,
                item: DigitalPrompt
            ) {
                holder.dataBinding?.nameText?.text = item.name
                holder.dataBinding?.subNameText?.text = item.sub_name
                holder.dataBinding?.priceText?.text = "${item.use_chat_num}币/条"
                // Every row is reset to unselected first because views are recycled. Only the row
                // whose id equals selectId gets the selected icon, so a null or unmatched id
                // leaves none marked.
                holder.dataBinding?.radioIcon?.setImageResource(R.drawable.ic_radio_unselected)
                if (item.id == selectId) {
                    holder.dataBinding?.radioIcon?.setImageResource(R.drawable.ic_radio_selected)
                }
            }
        }
        // promptList has the same order as the adapter data, so position maps directly to a
        // prompt. Picking a row clears the switch, and the user must turn it back on to save the
        // choice globally.
        adapter?.setOnItemClickListener { _, v, position ->
            selectId = promptList[position].id
            binding.allSwitch.isChecked = false
            adapter?.notifyDataSetChanged()
        }
        binding.promptList.adapter = adapter

        // Closing returns nothing to the caller.
        binding.closeButton.setSingleClick {
            dismissAllowingStateLoss()
        }

        // Clearing sends no request and reports null to the caller.
        binding.clearButton.setSingleClick {
            dismissAllowingStateLoss()
            block?.invoke(null)
        }

        // Does nothing while selectId is null. The session request is issued from inside the
        // global request's callback, so the dialog stays open until both callbacks have run.
        binding.confirmButton.setSingleClick {
            selectId?.let {
                // The switch state becomes 1 when on and 0 when off.
                val isAll = if (binding.allSwitch.isChecked) 1 else 0
                val promptId = it
                // Save the global setting first, then apply the prompt to this session
                Request.setAllDigitalPrompt(isAll, promptId.toString()).request { result ->
                    Request.setSessionDigitalPrompt(robotBean?.id.toString(), selectId.toString())
                        .request { session ->
                            dismissAllowingStateLoss()
                            // Yields null if selectId matches no listed prompt.
                            block?.invoke(promptList.find { it.id == selectId })
                        }
                }
            }
        }
    }
}
