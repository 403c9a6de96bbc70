/*
 * A bottom dialog that cannot be cancelled and lets the user pick one style from a list.
 * newInstance stores the list as JSON and the preselected id in the arguments; initListener reads
 * them back, fills the adapter, and moves the highlight on each row tap. The confirm button passes
 * the chosen bean to block and closes the dialog. Set block before the dialog is shown.
 */
package com.priretec.funverse.ui.airobot.dialog

import android.os.Bundle
import android.view.Gravity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xmxyxl.funverse.R
import com.xy.common.ext.toJsonString
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.AiStyleBean
import com.priretec.funverse.databinding.DialogAllStyleBinding
import com.priretec.funverse.ui.airobot.adapter.AllStyleAdapter

class AllStyleDialog : MBBaseDialog<DialogAllStyleBinding>() {

    companion object {
        fun newInstance(styleId: Long?, styleList: MutableList<AiStyleBean>?): AllStyleDialog {
            val bundle = Bundle()
            // A Bundle cannot store a null Long, so a missing id is saved as 0.
            bundle.putLong("styleId", styleId ?: 0)
            bundle.putString("styleList", styleList.toJsonString())
            return AllStyleDialog().apply {
                arguments = bundle
            }
        }
    }

    var block: ((bean: AiStyleBean?) -> Unit)? = null

    private var adapter: AllStyleAdapter? = null
    private var styleList: MutableList<AiStyleBean>? = null
    private var styleBean: AiStyleBean? = null
    private var styleId: Long? = null

    override fun initListener() {
        // Blank or unparseable JSON gives a null list instead of throwing.
        styleList =
            arguments?.getString("styleList")?.let {
                try {
                    if (it.isNotBlank())
                        JSON.parseObject(it, object : TypeReference<MutableList<AiStyleBean>>() {})
                    else null
                } catch (e: Exception) {
                    null
                }
            }

        // getLong returns 0 when the key is absent, so styleId is 0 rather than null in that case.
        styleId = arguments?.getLong("styleId")

        adapter = AllStyleAdapter().apply {
            setList(styleList)
            selectId = this@AllStyleDialog.styleId
        }

        binding.rvList.adapter = adapter
        // A tap updates both the dialog's state and the adapter's selectId, then redraws every row
        // so the old highlight clears.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as? AiStyleBean
            styleBean = bean
            styleId = bean?.id

            this@AllStyleDialog.adapter?.selectId = bean?.id
            this@AllStyleDialog.adapter?.notifyDataSetChanged()
        }

        binding.ivClose.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.tvBtn.setSingleClick {
            // styleBean is set only by a row tap, so confirming the preselected style without
            // tapping passes null.
            block?.invoke(styleBean)
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_all_style
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun cancelable(): Boolean {
        return false
    }
}
