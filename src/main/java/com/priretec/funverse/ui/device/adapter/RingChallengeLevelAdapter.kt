/*
 * A RecyclerView adapter that shows one text label per InchChallengeBean and marks the row at
 * selectedPosition with highlighted colours, bold text and a stroke, while every other row gets
 * plain colours and a zero stroke. A tap does not move the selection by itself. It only reports
 * the item and its current position through onLevelClick, so the caller must assign
 * selectedPosition to change the highlight.
 */
package com.priretec.funverse.ui.device.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.InchChallengeBean
import com.priretec.funverse.databinding.ItemRingChallengeLevelBinding

/**
 * 难度等级选择适配器
 */
class RingChallengeLevelAdapter :
    BaseQuickAdapter<InchChallengeBean, BaseDataBindingHolder<ItemRingChallengeLevelBinding>>(
        R.layout.item_ring_challenge_level
    ) {

    /**
     * Rebinds only the previous and the new row, so moving the selection from 0 to 2 redraws rows
     * 0 and 2 and leaves the others untouched.
     */
    var selectedPosition = 0
        set(value) {
            val oldPosition = field
            field = value
            notifyItemChanged(oldPosition)
            notifyItemChanged(value)
        }

    var onLevelClick: ((InchChallengeBean, Int) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<ItemRingChallengeLevelBinding>, item: InchChallengeBean) {
        val binding = holder.dataBinding ?: return
        // The selection is compared against the holder's live adapter position at bind time.
        val isSelected = holder.bindingAdapterPosition == selectedPosition
        // A null name is shown as empty text.
        binding.levelText.text = item.name ?: ""
        if (isSelected) {
            binding.levelText.setBackgroundColor(android.graphics.Color.parseColor("#212218"))
            binding.levelText.setTextColor(android.graphics.Color.parseColor("#FEF044"))
            binding.levelText.paint.isFakeBoldText = true
            // 选中态描边（通过反射设置 strokeColor/strokeWidth）
            try {
                // The stroke setters are looked up by reflection. If levelText's class has no such
                // methods, getMethod throws, and the catch leaves only the colour and bold
                // styling. The stroke width is half a dp, so a density of 3 gives 1.5 px.
                val strokeColorMethod = binding.levelText.javaClass.getMethod("setStrokeColor", Int::class.java)
                val strokeWidthMethod = binding.levelText.javaClass.getMethod("setStrokeWidth", Float::class.java)
                strokeColorMethod.invoke(binding.levelText, android.graphics.Color.parseColor("#FEF044"))
                strokeWidthMethod.invoke(binding.levelText, context.resources.displayMetrics.density * 0.5f)
            } catch (_: Exception) {
                // ignore
            }
        } else {
            binding.levelText.setBackgroundColor(android.graphics.Color.parseColor("#1AFFFFFF"))
            binding.levelText.setTextColor(android.graphics.Color.parseColor("#B4B5B6"))
            binding.levelText.paint.isFakeBoldText = false
            try {
                // Holders are recycled, so an unselected row must clear any stroke left over from
                // a selected bind. Only the width is reset; the stroke colour stays as it was.
                val strokeWidthMethod = binding.levelText.javaClass.getMethod("setStrokeWidth", Float::class.java)
                strokeWidthMethod.invoke(binding.levelText, 0f)
            } catch (_: Exception) {
                // ignore
            }
        }
        binding.root.setSingleClick { _: View ->
            val position = holder.bindingAdapterPosition
            // The position is read at click time rather than bind time, and NO_POSITION is skipped
            // so a callback never gets an invalid index.
            if (position != RecyclerView.NO_POSITION) {
                onLevelClick?.invoke(item, position)
            }
        }
    }
}
