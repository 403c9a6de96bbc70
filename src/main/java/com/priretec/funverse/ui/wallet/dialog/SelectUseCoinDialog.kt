/*
 * Shows a bottom-anchored dialog that can't be cancelled by the user, lets them pick one type and
 * hands the picked type to block on confirm. newInstance stores the type and the optional list, as
 * JSON, in the arguments. initView reads them back, adds a "全部" entry with type -1 when it is
 * missing, builds one TextView per entry and wires the click handlers. selectType restyles each
 * view by position, which only works because dynamicViews and dataList are filled in the same
 * order. Without a usable list, no views are built and confirming simply returns the initial type.
 */
package com.priretec.funverse.ui.wallet.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xmxyxl.funverse.R
import com.xy.common.ext.toJsonString
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.MBBaseDialog
import com.priretec.funverse.bean.VolumeLogTypeBean
import com.priretec.funverse.databinding.DialogSelectUseCoinBinding
import com.priretec.funverse.util.ColorUtil

class SelectUseCoinDialog : MBBaseDialog<DialogSelectUseCoinBinding>() {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutId(): Int = R.layout.dialog_select_use_coin

    override fun cancelable(): Boolean {
        return false
    }

    /**
     * Filled in the same order as dataList, so index i styles dataList[i].
     */
    private val dynamicViews = mutableListOf<TextView>() // 保存动态创建的 TextView
    /**
     * Receives the current type after the dialog is dismissed by a confirming click; it is never
     * called on cancel.
     */
    var block: ((type: Int?) -> Unit)? = null //函数
    var type: Int? = 1

    private var dataList: MutableList<VolumeLogTypeBean>? = null

    companion object {
        fun newInstance(
            type: Int?,
            dataList:  List<VolumeLogTypeBean>? = null
        ): SelectUseCoinDialog {
            //创建bundle
            val bundle = Bundle().apply {
                // A null type is stored as 0, so a caller passing null arrives with type 0 rather
                // than null, and 0 doesn't match the "全部" entry (-1).
                putInt("type", type ?: 0)
                dataList?.let {
                    putString("dataList", it.toJsonString())
                }
            }
            return SelectUseCoinDialog().apply {
                arguments = bundle
            }
        }
    }

    //初始化view
    override fun initView() {
        super.initView()
        val jsonString = arguments?.getString("dataList")
        val dataList: MutableList<VolumeLogTypeBean>? =
            if (jsonString != null && jsonString.isNotEmpty()) {
                try {
                    if (jsonString.isNotBlank()) {
                        JSON.parseObject(jsonString,
                            object : TypeReference<MutableList<VolumeLogTypeBean>>() {})
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        this.dataList = dataList

        if (dataList != null) {

            // Prevents a second "全部" entry when the caller's list already contains type -1.
            if (!dataList.any { it.type == -1 }) {
                dataList.add(
                    0,
                    VolumeLogTypeBean(
                        "全部",
                        "",
                        -1
                    )
                )
            }


            val container = binding.a
            // Clears any earlier children so entries aren't shown twice.
            container.removeAllViews()

            dataList.forEach { item ->
                val textView = TextView(context).apply {
                    text = item.name
                    setTextColor(ColorUtil.parseColor("#747678"))
                    textSize = 16f
                    gravity = android.view.Gravity.CENTER
                    setPadding(12.dpToPx(), 12.dpToPx(), 12.dpToPx(), 12.dpToPx())
                    height = 70.dpToPx()


                    setSingleClick {
                        onTypeSelected(item, it)
                    }
                }

                container.addView(textView)
                dynamicViews.add(textView)
            }
            // The -1 default only applies if "type" is absent; with newInstance it is always
            // present.
            type = arguments?.getInt("type", -1) ?: -1
            selectType()

            binding.b.setSingleClick {
                dismissOnCancel(it)
            }

            binding.c.setSingleClick {
                confirmAndDismiss(it)
            }

        } else {
            type = arguments?.getInt("type", 0)
            selectType()
            binding.b.setSingleClick {
                dismissOnClick(it)
            }
            binding.c.setSingleClick {
                confirmSelection(it)
            }
        }
    }

    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onTypeSelected(item: VolumeLogTypeBean, view: View) {
        type = item.type
        selectType()
    }
    private fun confirmAndDismiss(view: View) {
        // The dialog is dismissed first, then block receives the type selected at that moment.
        dismissAllowingStateLoss()
        block?.invoke(type)

    }

    //取消
    private fun dismissOnCancel(view: View) {
        dismissAllowingStateLoss()
    }
    //确定
    private fun confirmSelection(view: View) {
        dismissAllowingStateLoss()
        block?.invoke(type)
    }

    private fun selectType(){
        // In the no-list branch no views exist, so this does nothing.
        if(dynamicViews.isNotEmpty()){
            dataList?.forEachIndexed { index, typeItem ->
                val textView = dynamicViews[index]
                // Example: with type 3 and entry types [-1, 3, 5], only index 1 gets the selected
                // style (#FFFFFF, bold); the others get #747678 and normal weight.
                if (type == null || type != typeItem.type) {
                    textView.setTextColor(ColorUtil.parseColor("#747678"))
                    textView.setTypeface(null, Typeface.NORMAL)
                }else{
                    textView.setTextColor(ColorUtil.parseColor("#FFFFFF"))
                    textView.setTypeface(null, Typeface.BOLD)
                }
            }
        }
    }
}
