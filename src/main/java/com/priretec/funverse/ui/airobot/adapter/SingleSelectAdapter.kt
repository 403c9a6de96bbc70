/*
 * Shows image tiles in a RecyclerView and lets exactly one be selected at a time. The adapter
 * keeps its own item list, and selectedPosition points at the item whose isSelected flag
 * selectItem last set. Row clicks and setSelectedItem both go through selectItem, which clears the
 * old flag before setting the new one. Each tile shows either a create-more tile, the item's 2D
 * image, an in-progress status, or a regenerate status, checked in that order.
 */
package com.priretec.funverse.ui.airobot.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.xmxyxl.funverse.R
import com.priretec.funverse.base.loadTopImage
import com.priretec.funverse.bean.RobotImgBean
import com.priretec.funverse.ext.isNull

class SingleSelectAdapter(private val onItemSelected: (item: RobotImgBean) -> Unit) :
    RecyclerView.Adapter<SingleSelectAdapter.ViewHolder>() {
    private val items = mutableListOf<RobotImgBean>()
    /**
     * -1 means nothing is selected; only selectItem changes it.
     */
    var selectedPosition = -1
        private set

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vFirst: View = itemView.findViewById(R.id.vFirst)
        val clSelected: ConstraintLayout = itemView.findViewById(R.id.clSelected)
        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        val ivStatus: ImageView = itemView.findViewById(R.id.ivStatus)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)

        init {
            itemView.setOnClickListener {
                // The position can be NO_POSITION during layout changes. Selection runs before the
                // callback, so the listener already sees the new state.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    selectItem(position)
                    onItemSelected(items[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_robot_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items[position]
        // The leading view appears only on the first row.
        holder.vFirst.isVisible = holder.layoutPosition == 0
        holder.clSelected.isVisible = bean.isSelected == true
        // The image starts hidden each bind; only the branch for a 2D url shows it, so status
        // tiles never display an old image.
        holder.ivImage.isVisible = false
        if (bean.createMore) {
            holder.ivStatus.setImageResource(R.drawable.create_more)
            holder.tvStatus.text = "生成更多形象"
        } else if (!bean.image_2d_url.isNull()) {
            holder.ivImage.isVisible = true
            holder.ivImage.loadTopImage(bean.image_2d_url)
        } else if (bean.ai_image_task?.status == 0) {
            holder.ivStatus.setImageResource(R.drawable.create_more)
            holder.tvStatus.text = "生成中..."
        } else {
            holder.ivStatus.setImageResource(R.drawable.create_refresh1)
            holder.tvStatus.text = "重新生成"
        }
    }

    override fun getItemCount(): Int = items.size

    fun addItem(item: RobotImgBean) {
        items.add(item)
        // The new item is last, so its index is size - 1.
        notifyItemInserted(items.size - 1)
    }

    fun updateItems(newItems: List<RobotImgBean>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getItems(): List<RobotImgBean> {
        // Returns a copy, so callers cannot change the adapter's list.
        return items.toList()
    }

    fun setSelectedItem(position: Int) {
        selectItem(position)
    }

    /**
     * Example: with row 2 selected, selecting row 5 clears and redraws row 2, then sets and
     * redraws row 5, and selectedPosition becomes 5. The position passed in must be a valid index.
     */
    private fun selectItem(position: Int) {
        if (selectedPosition in items.indices) {
            items[selectedPosition].isSelected = false
            notifyItemChanged(selectedPosition)
        }
        items[position].isSelected = true
        notifyItemChanged(position)
        selectedPosition = position
    }
}
