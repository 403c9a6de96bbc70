/*
 * Binds string tags in one of two looks chosen by type: 2 shows the stroked layout, and any other
 * value shows the plain text. Items equal to placeHolderTag are drawn as blank space with a
 * transparent background. All other tags get the filled background.
 */
package com.priretec.funverse.ui.airobot.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.databinding.ItemPersonalityTagBinding

/**
 * 标签适配器
 */
class PersonalityTagAdapter(val type: Int = 1) :
    BaseAdapter<String, ItemPersonalityTagBinding>(R.layout.item_personality_tag) {

    companion object {
        /**
         * A string of spaces, so a placeholder cell keeps the width of its text while showing
         * nothing.
         */
        const val placeHolderTag = "           "
    }

    override fun convert(holder: BaseDataBindingHolder<ItemPersonalityTagBinding>, item: String) {
        holder.dataBinding?.let {
            if (type == 2) {
                it.layoutTagStroke.visibility = View.VISIBLE
                it.tvTag.visibility = View.GONE
            } else {
                it.layoutTagStroke.visibility = View.GONE
                it.tvTag.visibility = View.VISIBLE
            }
            if (item == placeHolderTag) {
                it.viewSelectBg.setBackgroundResource(R.color.transparent)
                it.tvTag.text = placeHolderTag
                it.tvTagStroke.text = placeHolderTag
                // Both text views have already been set, so the shared assignments below are
                // skipped.
                return
            } else {
                it.viewSelectBg.setBackgroundResource(R.drawable.shape_4a4c4e_8)
            }
            it.tvTag.text = item
            it.tvTagStroke.text = item
        }
    }

}
