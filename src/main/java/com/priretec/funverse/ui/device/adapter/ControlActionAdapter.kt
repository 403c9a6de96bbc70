/*
 * Renders each device control as a titled, collapsible row holding a three-column grid of levels.
 * Selection and expansion for each action live in maps keyed by act_key, so they outlive row
 * recycling. A level tap toggles one selection per action, redraws the grid and reports the new
 * value through onControlClick. An arrow tap flips the grid's visibility and records it.
 */
package com.priretec.funverse.ui.device.adapter

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.base.BaseAdapter
import com.priretec.funverse.base.loadImage
import com.priretec.funverse.bean.DeviceControl
import com.priretec.funverse.databinding.ItemControlActionBinding

class ControlActionAdapter:
    BaseAdapter<DeviceControl, ItemControlActionBinding>(R.layout.item_control_action) {

    // Callback: actKey, levelVal List
    var onControlClick: ((String, List<String>?) -> Unit)? = null
    
    // Local state: actKey -> list of selected level vals
    var selectLevels = mutableMapOf<String, List<String>?>()
    // Local UI state: actKey -> isExpanded
    var expandedStates = mutableMapOf<String, Boolean>()

    override fun convert(holder: BaseDataBindingHolder<ItemControlActionBinding>, item: DeviceControl) {
        // A null act_key becomes the empty key, so all such actions share one selection entry and
        // one expansion entry.
        val actKey = item.act_key ?: ""
        holder.dataBinding?.apply {
            tvTitle.text = item.act_name
            ivIcon.loadImage(item.icon)

            // Handle expand/collapse
            val isExpanded = expandedStates[actKey] ?: true // Default expanded
            rvLevels.visibility = if (isExpanded) android.view.View.VISIBLE else android.view.View.GONE
            ivArrow.setImageResource(if (isExpanded) R.drawable.question_arrow1 else R.drawable.question_arrow2)

            // Setup adapter for child levels
            val levelAdapter = ControlLevelAdapter()
            levelAdapter.selectLevelVal = selectLevels[actKey]
            levelAdapter.setList(item.levels)
            
            rvLevels.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            rvLevels.adapter = levelAdapter

            // Level single-select; tapping the selected level clears it
            levelAdapter.setOnItemClickListener { _, _, position ->
                val level = levelAdapter.getItem(position)
                // The tapped level is compared by element equality with the stored list. With
                // ["1"] stored, tapping the level ["1"] clears it to null, while tapping ["2"]
                // selects ["2"]. The callback then receives that null or the new list.
                val newSelected = if (selectLevels[actKey] == level.level_val) null else level.level_val
                
                selectLevels[actKey] = newSelected
                levelAdapter.selectLevelVal = newSelected
                levelAdapter.notifyDataSetChanged()
                
                onControlClick?.invoke(actKey, newSelected)
            }

            // Expand/Collapse based on the current visibility
            ivArrow.setSingleClick {
                val isVisible = rvLevels.visibility == android.view.View.VISIBLE
                // The new state is written to expandedStates so that a later rebind of this row
                // shows the grid the same way.
                expandedStates[actKey] = !isVisible
                rvLevels.visibility = if (isVisible) android.view.View.GONE else android.view.View.VISIBLE
                ivArrow.setImageResource(if (!isVisible) R.drawable.question_arrow1 else R.drawable.question_arrow2)
            }
        }
    }
}
