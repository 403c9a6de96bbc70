/*
 * Shows a fixed list of RecordItem rows in a RecyclerView. onCreateViewHolder inflates the diamond
 * record row layout, VH looks up its four views once per holder, and onBindViewHolder copies the
 * title, date and amount text and picks the amount color from isIncrease.
 */
package com.priretec.funverse.ui.mine

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xmxyxl.funverse.R

class RecordAdapter (private val list: List<RecordItem>) : RecyclerView.Adapter<RecordAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_diamond_record, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = list[position]
        holder.tvTitle.text = item.title
        holder.tvDate.text = item.date
        holder.tvAmount.text = item.amount
        // Every row shows the same diamond icon, whatever the item.
        holder.ivIcon.setImageResource(R.drawable.diamond)
        // Both branches set a color because a recycled holder keeps the previous row's color, so
        // an increase row reused for a decrease would stay blue otherwise.
        if (item.isIncrease) {
            holder.tvAmount.setTextColor(Color.parseColor("#3399FF"))
        } else {
            holder.tvAmount.setTextColor(Color.WHITE)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Caches the row's views so each bind avoids a repeated findViewById.
     */
    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvAmount: TextView = view.findViewById(R.id.tvAmount)
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
    }
}
