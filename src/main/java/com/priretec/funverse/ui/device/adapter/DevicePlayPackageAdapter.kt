package com.priretec.funverse.ui.device.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.priretec.funverse.databinding.ItemDevicePlayPackageBinding

/**
 * Shows a fixed list of play packages as rounded cards and strokes the border of each item whose
 * isSelected is true. Taps only report the position through onItemSelected. The caller must update
 * isSelected and notify the adapter for the border to move.
 */
class DevicePlayPackageAdapter(
    private val list: List<PlayPackageItem>,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<DevicePlayPackageAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemDevicePlayPackageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The listener is installed once per holder, so the position is looked up when
                // tapped. The tap is ignored while the holder has no adapter position.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemSelected(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDevicePlayPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.tvTitle.text = item.title
        holder.binding.tvDesc.text = item.desc
        holder.binding.viewRecommend.isVisible = item.isRecommend
        
        // Rounded background, stroked when selected
        val density = holder.itemView.context.resources.displayMetrics.density
        // Converts dp to px with +0.5 rounding. At density 2.75 the border is 3 px and the corner
        // radius is 44.5 px.
        val borderWidth = (1 * density + 0.5f).toInt() // 1dp
        val cornerRadius = 16 * density + 0.5f
        
        // Each bind builds a new drawable, so rows do not share one background. A zero-width
        // stroke removes the border from unselected items.
        val background = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            setColor(0xff2c2c2e.toInt())
            if (item.isSelected){
                setStroke(borderWidth, 0xFFFEF044.toInt())
            }else{
                setStroke(0,0x00.toInt())
            }
        }
        holder.binding.layoutItem.background = background
    }

    override fun getItemCount(): Int = list.size
}
