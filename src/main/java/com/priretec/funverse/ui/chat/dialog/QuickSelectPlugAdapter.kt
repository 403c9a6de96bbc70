/*
 * RecyclerView adapter that draws a fixed list of plug items, each with its name, description and
 * a radio icon that follows its selected flag. Clicks hand the item to onItemClick. The adapter
 * never changes selection itself, so the caller must update the selected flags and notify the
 * adapter for the icons to change.
 */
package com.priretec.funverse.ui.chat.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xmxyxl.funverse.R
import com.xy.xframework.extensions.setSingleClick
import com.priretec.funverse.bean.DigitalQuickSelectPlugBean
import com.priretec.funverse.databinding.ItemQuickSelectPlugBinding

class QuickSelectPlugAdapter(
    private val list: List<DigitalQuickSelectPlugBean>,
    private val onItemClick: (DigitalQuickSelectPlugBean) -> Unit
) : RecyclerView.Adapter<QuickSelectPlugAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemQuickSelectPlugBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemQuickSelectPlugBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            nameText.text = item.name
            descText.text = item.description

            if (item.selected) {
                iconView.setImageResource(R.drawable.ic_radio_selected)
            } else {
                iconView.setImageResource(R.drawable.ic_radio_unselected)
            }

            // The listener is set again on every bind, so a recycled holder reports the item now
            // at its position.
            clItem.setSingleClick {
                onItemClick(item)
            }
        }
    }

    /**
     * Count comes from the list passed at construction; nothing here replaces that list.
     */
    override fun getItemCount(): Int = list.size
}
